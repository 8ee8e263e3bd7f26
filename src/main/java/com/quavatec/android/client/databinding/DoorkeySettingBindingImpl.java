/*
 * Builds an eighteen-slot bindings array from the root view, with index 0 for the root and indices
 * 1 to 17 filled by looking up each view id in a static table, then casts each slot and passes it
 * to the base constructor. The public constructor runs that lookup and hands the array to a
 * private constructor, since the views must be in hand before super is called. After construction
 * the binding is static: it has no variables, no observed fields and no dirty flags.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class DoorkeySettingBindingImpl extends DoorkeySettingBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attendance_cb, 1);
        sViewsWithIds.put(R.id.clock_rv, 2);
        sViewsWithIds.put(R.id.diagnosis_rv, 3);
        sViewsWithIds.put(R.id.freeze_lock_cb, 4);
        sViewsWithIds.put(R.id.gateway_list, 5);
        sViewsWithIds.put(R.id.remote_unlock_value, 6);
        sViewsWithIds.put(R.id.rl_freeze_lock, 7);
        sViewsWithIds.put(R.id.rl_lamp, 8);
        sViewsWithIds.put(R.id.rl_lock_audio, 9);
        sViewsWithIds.put(R.id.rl_nb, 10);
        sViewsWithIds.put(R.id.rl_remote_unlock, 11);
        sViewsWithIds.put(R.id.rl_wireless_keyboard, 12);
        sViewsWithIds.put(R.id.space1, 13);
        sViewsWithIds.put(R.id.tv_auto_lock, 14);
        sViewsWithIds.put(R.id.tv_freeze_lock_info, 15);
        sViewsWithIds.put(R.id.tv_lamp_time, 16);
        // Index numbers follow the base constructor's parameter order, so inserting a view means
        // renumbering later entries and raising the slot count passed to mapBindings.
        sViewsWithIds.put(R.id.upload_log, 17);
    }

    public DoorkeySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private DoorkeySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears the root's tag and then attaches this binding to root via setRootTag.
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
