/*
 * Holds typed, final references to the views of the registration layout and creates them through
 * static factories. The inflate overloads build R.layout.activity_register, and the bind overloads
 * wrap a view tree that already exists. Each path ends in a ViewDataBinding helper whose result is
 * cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The three included-layout bindings (accountPassword,
 * layoutCode, selCity) are registered as contained bindings when the object is built, so the
 * parent can pass rebinds and lifecycle down to them.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavatec.android.client.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final LayoutAccountPasswordBinding accountPassword;
    @NonNull
    public final RadioButton email;
    @NonNull
    public final LayoutVerificationCodeBinding layoutCode;
    @NonNull
    public final RadioButton phone;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView register;
    @NonNull
    public final LayoutSelectCountryBinding selCity;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView xieyi;

    /**
     * Views arrive as positional arguments, so a subclass must pass them in exactly this order.
     * Each included binding is handed to setContainedBinding right after its field is assigned,
     * which ties it to this binding.
     */
    protected ActivityRegisterBinding(Object bindingComponent, View root, int localFieldCount, LayoutAccountPasswordBinding accountPassword, RadioButton email, LayoutVerificationCodeBinding layoutCode, RadioButton phone, RadioGroup radioGroup, TextView register, LayoutSelectCountryBinding selCity, View toolbar, TextView xieyi) {
        super(bindingComponent, root, localFieldCount);
        this.accountPassword = accountPassword;
        setContainedBinding(this.accountPassword);
        this.email = email;
        this.layoutCode = layoutCode;
        setContainedBinding(this.layoutCode);
        this.phone = phone;
        this.radioGroup = radioGroup;
        this.register = register;
        this.selCity = selCity;
        setContainedBinding(this.selCity);
        this.toolbar = toolbar;
        this.xieyi = xieyi;
    }

    /**
     * root may be null; attachToRoot decides, under LayoutInflater rules, whether the inflated
     * layout is added to root or only uses it for layout parameters.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and with attachToRoot false, so the layout is detached until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_register; the layout id is passed along so the
     * helper can match the view to this binding type.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }

}
