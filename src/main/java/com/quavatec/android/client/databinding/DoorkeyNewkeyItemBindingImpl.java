/*
 * Collects the layout's named views into a bindings array through an id-to-index table and passes
 * them to the base constructor, then acts as a static binding with no variables or dirty state.
 * The public constructor calls mapBindings before delegating to the private one because the views
 * must be found before super runs.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class DoorkeyNewkeyItemBindingImpl extends DoorkeyNewkeyItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc_view, 1);
        sViewsWithIds.put(R.id.arc_view2, 2);
        sViewsWithIds.put(R.id.ic_lock, 3);
        sViewsWithIds.put(R.id.ic_lock2, 4);
        sViewsWithIds.put(R.id.lock_bg, 5);
        // Indices 1 to 6 are taken by ids and index 0 is the root, so mapBindings is asked for 7
        // slots.
        sViewsWithIds.put(R.id.remote_unlock, 6);
    }

    public DoorkeyNewkeyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DoorkeyNewkeyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root slot, so the fragment field receives the root view cast to
        // LinearLayout; the other casts follow the table above.
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.MyArcView) bindings[1]
            , (com.quavatec.android.client.customview.MyArcView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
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
