/*
 * Looks up four views by id into a five-slot bindings array and passes them, cast to their custom
 * view types, to the base constructor. Lookup happens in the public constructor before delegating,
 * so the array is ready when super runs; afterwards the binding has no variables and nothing to
 * rebind.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class DoorkeycarItemBindingImpl extends DoorkeycarItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc_view_down, 1);
        sViewsWithIds.put(R.id.arc_view_up, 2);
        sViewsWithIds.put(R.id.ftv_down, 3);
        // Slots 1 to 4 match the base constructor's parameter order (arcViewDown, arcViewUp,
        // ftvDown, ftvUp); slot 0 stays with the root, hence size 5.
        sViewsWithIds.put(R.id.ftv_up, 4);
    }

    public DoorkeycarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DoorkeycarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.MyArcView) bindings[1]
            , (com.quavatec.android.client.customview.MyArcView) bindings[2]
            , (com.quavatec.android.client.customview.FontTextView) bindings[3]
            , (com.quavatec.android.client.customview.FontTextView) bindings[4]
            );
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because no dirty state is kept.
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
