/*
 * Gives typed view references and three bindable variables for the rent-detail screen, which
 * displays a BillDetail. Callers get an instance from the inflate or bind factories, all of which
 * pass R.layout.activity_rent_detail to ViewDataBinding helpers and cast the result to this type.
 * Data goes in through setDetail, setIsOffline and setIsPaid. Those setters are abstract here, so
 * the subclass owns dirty-flag tracking and rebinding, while the getters in this class only return
 * the stored fields.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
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
import com.quavatec.android.client.model.BillDetail;

public abstract class ActivityRentDetailBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbUsePoint;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlPointInfo;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPay;
    /**
     * The fields are protected so the subclass setters can write them. They are Boolean objects,
     * so null is possible, and each getter returns null until its setter has run.
     */
    @Bindable
    protected Boolean mIsPaid;
    @Bindable
    protected BillDetail mDetail;
    @Bindable
    protected Boolean mIsOffline;

    /**
     * This layout has no included bindings, so nothing is registered with setContainedBinding. The
     * five views are positional and must be passed in this order.
     */
    protected ActivityRentDetailBinding(Object bindingComponent, View root, int localFieldCount, CheckBox cbUsePoint, LinearLayout llBottom, RelativeLayout rlPointInfo, TextView tvMoney, TextView tvPay) {
        super(bindingComponent, root, localFieldCount);
        this.cbUsePoint = cbUsePoint;
        this.llBottom = llBottom;
        this.rlPointInfo = rlPointInfo;
        this.tvMoney = tvMoney;
        this.tvPay = tvPay;
    }

    /**
     * An implementation decides whether storing the value also schedules a rebind.
     */
    public abstract void setIsPaid(@Nullable Boolean IsPaid);

    public abstract void setDetail(@Nullable BillDetail Detail);

    public abstract void setIsOffline(@Nullable Boolean IsOffline);

    @Nullable
    public Boolean getIsPaid() {
        return mIsPaid;
    }

    @Nullable
    public BillDetail getDetail() {
        return mDetail;
    }

    @Nullable
    public Boolean getIsOffline() {
        return mIsOffline;
    }

    /**
     * root may be null; attachToRoot decides, under LayoutInflater rules, whether the result is
     * added to root.
     */
    @NonNull
    public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRentDetailBinding)ViewDataBinding.<ActivityRentDetailBinding>inflateInternal(inflater, R.layout.activity_rent_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRentDetailBinding)ViewDataBinding.<ActivityRentDetailBinding>inflateInternal(inflater, R.layout.activity_rent_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_rent_detail, using the default component.
     */
    public static ActivityRentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentDetailBinding)bind(component, view, R.layout.activity_rent_detail);
    }

}
