/*
 * Binds the list-select popup layout, which has no views with ids and no variables. It only
 * registers the root; the binding hooks are empty.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PopwindowDownUpListSelectBindingImpl extends PopwindowDownUpListSelectBinding {

    /**
     * No child view is mapped, so the root is passed straight to the superclass.
     */
    public PopwindowDownUpListSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing it.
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
