/*
 * Holds typed, final references to the views of R.layout.activity_systemsettting. It declares no
 * bindable variables and no included layouts. The inflate overloads create the view tree and the
 * bind overloads wrap one already inflated; each goes through a ViewDataBinding helper and casts
 * the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Because the fields are assigned only in the constructor,
 * any behaviour for these rows and checkboxes has to be attached to the views from outside this
 * class.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

public abstract class ActivitySystemsetttingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSound;
    @NonNull
    public final RelativeLayout gestureGroupRv;
    @NonNull
    public final LinearLayout loginoutRv;
    @NonNull
    public final RelativeLayout myPromptRv;
    @NonNull
    public final RelativeLayout navCustomer;
    @NonNull
    public final RelativeLayout navTransfer;
    @NonNull
    public final RelativeLayout navTransferGateway;
    @NonNull
    public final RelativeLayout openDoorVoiceRv;
    @NonNull
    public final RelativeLayout rlLockUserManage;
    @NonNull
    public final View toolbar;
    @NonNull
    public final CheckBox touchUnlockCheckbox;
    @NonNull
    public final TextView tvDelAccount;

    /**
     * All twelve views are positional, so a subclass must keep this order. toolbar is typed only
     * as View, so a caller needs a cast to reach anything more specific.
     */
    protected ActivitySystemsetttingBinding(Object bindingComponent, View root, int localFieldCount, CheckBox cbSound, RelativeLayout gestureGroupRv, LinearLayout loginoutRv, RelativeLayout myPromptRv, RelativeLayout navCustomer, RelativeLayout navTransfer, RelativeLayout navTransferGateway, RelativeLayout openDoorVoiceRv, RelativeLayout rlLockUserManage, View toolbar, CheckBox touchUnlockCheckbox, TextView tvDelAccount) {
        super(bindingComponent, root, localFieldCount);
        this.cbSound = cbSound;
        this.gestureGroupRv = gestureGroupRv;
        this.loginoutRv = loginoutRv;
        this.myPromptRv = myPromptRv;
        this.navCustomer = navCustomer;
        this.navTransfer = navTransfer;
        this.navTransferGateway = navTransferGateway;
        this.openDoorVoiceRv = openDoorVoiceRv;
        this.rlLockUserManage = rlLockUserManage;
        this.toolbar = toolbar;
        this.touchUnlockCheckbox = touchUnlockCheckbox;
        this.tvDelAccount = tvDelAccount;
    }

    /**
     * root may be null; attachToRoot decides, under LayoutInflater rules, whether the inflated
     * settings layout is added to root.
     */
    @NonNull
    public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySystemsetttingBinding)ViewDataBinding.<ActivitySystemsetttingBinding>inflateInternal(inflater, R.layout.activity_systemsettting, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false. The caller must add the root view
     * to a parent before it is laid out.
     */
    @NonNull
    public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySystemsetttingBinding)ViewDataBinding.<ActivitySystemsetttingBinding>inflateInternal(inflater, R.layout.activity_systemsettting, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_systemsettting; the layout id lets the helper
     * check that the view belongs to this binding type.
     */
    public static ActivitySystemsetttingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The same as the one-argument bind, but the caller supplies the component, which may be null.
     */
    @Deprecated
    public static ActivitySystemsetttingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySystemsetttingBinding)bind(component, view, R.layout.activity_systemsettting);
    }

}
