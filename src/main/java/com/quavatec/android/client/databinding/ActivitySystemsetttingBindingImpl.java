/*
 * Binds a settings layout to twelve id-bearing views: two CheckBoxes, a LinearLayout, seven
 * RelativeLayouts, a plain View and a TextView. The static table gives each id an array slot, and
 * the public constructor has mapBindings fill a 13-entry array from the root's view tree. The
 * private constructor then casts the slots, in order, into the base constructor's arguments. There
 * are no variables or observed fields, so every update hook is inert.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivitySystemsetttingBindingImpl extends ActivitySystemsetttingBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 through 12 in the same order as the constructor's casts, so moving an
        // id here means moving its matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_sound, 1);
        sViewsWithIds.put(R.id.gesture_group_rv, 2);
        sViewsWithIds.put(R.id.loginout_rv, 3);
        sViewsWithIds.put(R.id.my_prompt_rv, 4);
        sViewsWithIds.put(R.id.nav_customer, 5);
        sViewsWithIds.put(R.id.nav_transfer, 6);
        sViewsWithIds.put(R.id.nav_transfer_gateway, 7);
        sViewsWithIds.put(R.id.open_door_voice_rv, 8);
        sViewsWithIds.put(R.id.rl_lock_user_manage, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.touch_unlock_checkbox, 11);
        sViewsWithIds.put(R.id.tv_del_account, 12);
    }

    public ActivitySystemsetttingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the array length, which is the highest slot used here (12) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivitySystemsetttingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type of that id in the layout, or construction throws
        // ClassCastException. Slot 10, the toolbar, is kept as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[12]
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
