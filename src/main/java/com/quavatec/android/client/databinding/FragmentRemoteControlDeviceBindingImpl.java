/*
 * Builds the remote-control binding by scanning the inflated tree once for eight view ids and
 * passing the found views to the abstract base. A static table maps each id to a slot and drives
 * the scan. The private constructor then casts each slot to its field type. No view is bound to
 * data, so the update hooks do nothing and setVariable accepts any id.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class FragmentRemoteControlDeviceBindingImpl extends FragmentRemoteControlDeviceBinding {

    /**
     * Maps each view id to a slot in the array that mapBindings fills. Slot 0 belongs to the root,
     * so the ids use slots 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftv_down, 1);
        sViewsWithIds.put(R.id.ftv_locking, 2);
        sViewsWithIds.put(R.id.ftv_pause, 3);
        sViewsWithIds.put(R.id.ftv_up, 4);
        sViewsWithIds.put(R.id.ll_down, 5);
        sViewsWithIds.put(R.id.ll_locking, 6);
        sViewsWithIds.put(R.id.ll_pause, 7);
        sViewsWithIds.put(R.id.ll_up, 8);
    }

    public FragmentRemoteControlDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for nine slots: the root plus the eight ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentRemoteControlDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of a different type than its field would throw ClassCastException
        // at this cast.
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.FontTextView) bindings[1]
            , (com.quavatec.android.client.customview.FontTextView) bindings[2]
            , (com.quavatec.android.client.customview.FontTextView) bindings[3]
            , (com.quavatec.android.client.customview.FontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The tag is cleared before setRootTag marks the root with this binding.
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
