/*
 * Binds a layout to five id-bearing views. The static table maps each id to an array slot, and
 * mapBindings walks the root's view tree to fill a six-entry array by those slots. The private
 * constructor then casts slots 1 to 5 into the base fields in declaration order. No variables or
 * observed fields exist, so every update hook is inert.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityTransferGatewayBindingImpl extends ActivityTransferGatewayBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the cast order below: code is 1, get_code is 2, receiver is 3,
        // recycler_view is 4 and transfer is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code, 1);
        sViewsWithIds.put(R.id.get_code, 2);
        sViewsWithIds.put(R.id.receiver, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.transfer, 5);
    }

    public ActivityTransferGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 is the highest slot used here (5) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityTransferGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a different widget type than its cast expects throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Clears the root's tag before setRootTag records this binding on it.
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
