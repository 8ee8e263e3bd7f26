/*
 * Concrete binding for activity_apart_repair that fills three TextViews from a BannerInfo
 * variable: company name, customer service telephone and point info. setInfo stores the object,
 * sets dirty bit 0x1, notifies property id 16 and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings reads and clears the flags under the object's lock. When either bit is set,
 * it calls the three getters and writes their results with TextViewBindingAdapter.setText. The
 * three TextViews have no ids and are found by mapBindings, while the five id-bearing views go to
 * the parent.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityApartRepairBindingImpl extends ActivityApartRepairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are left out of this map, so those three TextViews are reached only through
        // the bindings array that mapBindings fills, not by id.
        sViewsWithIds.put(R.id.ll_apart, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityApartRepairBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, three TextViews without ids at 1 to 3, and the five
        // id-bearing views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityApartRepairBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is ImageView, LinearLayout, TabLayout, Toolbar, ViewPager,
        // so each slot index here must match the id map above; for example, iv_phone is slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces the all-ones starting value. It differs
                // from the 0x1 that setInfo sets, but both fall under the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setInfo passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (16 == variableId) {
            // If the id matches but the object is not a BannerInfo, this cast throws
            // ClassCastException.
            setInfo((com.quavatec.android.client.model.BannerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.quavatec.android.client.model.BannerInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Example: after setInfo the flags are 0x1, so the next executeBindings finds 0x1 & 0x3
        // nonzero and rewrites all three texts.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingAdapterTextViewBindingAdapterSetTextMboundView1CompanyName = null;
        java.lang.String mboundView2InfoCustomerServiceTelephone = null;
        // The field is copied once so all three reads use the same object even if setInfo runs
        // again meanwhile.
        com.quavatec.android.client.model.BannerInfo info = mInfo;
        java.lang.String mboundView3InfoPointInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, the three strings stay null and each TextView is set with
                // null.
                if (info != null) {
                    // read info.companyName
                    androidDatabindingAdapterTextViewBindingAdapterSetTextMboundView1CompanyName = info.getCompanyName();
                    // read info.customerServiceTelephone
                    mboundView2InfoCustomerServiceTelephone = info.getCustomerServiceTelephone();
                    // read info.pointInfo
                    mboundView3InfoPointInfo = info.getPointInfo();
                }
        }
        // Both checks use the same 0x3 mask, so the reads and writes happen together; for example,
        // 0x2 from invalidateAll also rewrites the texts.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidDatabindingAdapterTextViewBindingAdapterSetTextMboundView1CompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2InfoCustomerServiceTelephone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3InfoPointInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
