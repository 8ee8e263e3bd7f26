/*
 * Binds this layout by locating sixteen id-tagged views once and handing them to the base
 * constructor. The static table maps each resource id to an array slot, and mapBindings fills
 * those slots from the inflated view tree. The private constructor then casts each slot into the
 * matching base-constructor argument. No variables or observable fields exist, so all refresh
 * hooks do nothing after construction.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityDiscoveryBindingImpl extends ActivityDiscoveryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array; slots run 1 to 16 without
        // gaps, so a new view needs the next free slot and a larger array size in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_bicycle_lock, 1);
        sViewsWithIds.put(R.id.activity_discory_adddoorkey, 2);
        sViewsWithIds.put(R.id.activity_discory_cylinder, 3);
        sViewsWithIds.put(R.id.activity_discory_padlock, 4);
        sViewsWithIds.put(R.id.activity_discory_parklock, 5);
        sViewsWithIds.put(R.id.activity_safe_lock, 6);
        sViewsWithIds.put(R.id.bicycle_lock, 7);
        sViewsWithIds.put(R.id.car, 8);
        sViewsWithIds.put(R.id.cylinder, 9);
        sViewsWithIds.put(R.id.iv_remote_control, 10);
        sViewsWithIds.put(R.id.ll_all_lock, 11);
        sViewsWithIds.put(R.id.lock, 12);
        sViewsWithIds.put(R.id.padlock, 13);
        sViewsWithIds.put(R.id.rl_remote_control, 14);
        sViewsWithIds.put(R.id.safe_lock, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
    }

    public ActivityDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots so the highest table index, 16, fits; slot 0 is never read by the
        // cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match slot order: for example R.id.padlock maps to 13, so
        // bindings[13] becomes the thirteenth view argument, cast to ImageView; a mismatched cast
        // here throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            );
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
