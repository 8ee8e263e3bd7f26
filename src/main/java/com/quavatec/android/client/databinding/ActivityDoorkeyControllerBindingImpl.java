/*
 * Finds the four id-tagged views of this layout through mapBindings and passes them, cast to their
 * widget types, into the base binding's fields; with no variables or observed fields, nothing
 * happens after construction.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityDoorkeyControllerBindingImpl extends ActivityDoorkeyControllerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 4 follow the base constructor's parameter order: admin_passcode to
        // adminPasscode, erase_passcode to erasePasscode, modules, then swipe_refresh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.admin_passcode, 1);
        sViewsWithIds.put(R.id.erase_passcode, 2);
        sViewsWithIds.put(R.id.modules, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
    }

    public ActivityDoorkeyControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, so slot 4 for the swipe-refresh view is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityDoorkeyControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.GridLayout) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            );
        // Runs after super has captured the views, then clears the root's tag before setRootTag
        // attaches this binding.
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
