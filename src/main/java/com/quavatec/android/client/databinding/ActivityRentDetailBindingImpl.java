/*
 * Concrete rent-detail binding that turns a BillDetail and an offline flag into amount texts and
 * view visibility. setDetail and setIsOffline store their value, set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings later copies and clears the bits, then recomputes only the groups
 * whose bits are set: the amount texts for detail, and the visibility of llBottom and mboundView9
 * for isOffline. The constructor takes fifteen slots from mapBindings, keeps the views it updates,
 * and ends with invalidateAll so the first pass fills everything.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.BillDetail;


public class ActivityRentDetailBindingImpl extends ActivityRentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only four views are reached by id, into slots 11 to 14; the
        // constructor takes slots 0 to 10 from the same array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavatec.android.client.R.id.rl_point_info, 11);
        sViewsWithIds.put(com.quavatec.android.client.R.id.cb_use_point, 12);
        sViewsWithIds.put(com.quavatec.android.client.R.id.tv_money, 13);
        sViewsWithIds.put(com.quavatec.android.client.R.id.tv_pay, 14);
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityRentDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Each updated view has its tag cleared after mapping. setRootTag then links root to this
        // binding.
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings (0xa and 0xc), so a full
                // invalidation refills every text and both visibilities.
                mDirtyFlags = 0x8L;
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
        // 31 and 49 are the same ids that setDetail and setIsOffline pass to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails
        // at its cast with ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setIsPaid((Boolean) variable);
        }
        else if (31 == variableId) {
            setDetail((BillDetail) variable);
        }
        else if (49 == variableId) {
            setIsOffline((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPaid(@Nullable Boolean IsPaid) {
        this.mIsPaid = IsPaid;
    }
    @Override
    public void setDetail(@Nullable BillDetail Detail) {
        // Bit 0x2 marks detail. Observers of this binding are told property 31 changed, and
        // requestRebind schedules executeBindings. A null detail is accepted, and its amounts then
        // format as 0.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsOffline(@Nullable Boolean IsOffline) {
        // Bit 0x4 marks isOffline. The notify-then-rebind order is the same as in setDetail.
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setter that runs during the pass leave its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass works from one snapshot even if
        // a setter runs meanwhile.
        java.lang.Boolean isOffline = mIsOffline;
        com.quavatec.android.client.model.BillDetail detail = mDetail;
        // These defaults are what reach the views when detail is null: every amount formats as 0
        // and the point-info text stays null.
        double detailGetGasFee = 0;
        double detailGetPropertyManagementFee = 0;
        double detailGetElectricityFee = 0;
        double detailGetBroadbandFee = 0;
        double detailGetTotal = 0;
        double detailGetWaterFee = 0;
        double detailGetRent = 0;
        java.lang.String detailGetPointInfo = null;
        java.lang.String rentText = null;
        java.lang.String waterFeeText = null;
        java.lang.String electricityFeeText = null;
        java.lang.String gasFeeText = null;
        java.lang.String propertyManagementFeeText = null;
        java.lang.String broadbandFeeText = null;
        java.lang.String totalText = null;
        int llBottomVisibility = 0;
        int mboundView9Visibility = 0;
        boolean ifMIsOffline = false;

        // 0xa is 0x2 (detail) plus 0x8 (full pass). After only setIsOffline the flags are 0x4, and
        // 0x4 & 0xa is 0, so no text is reformatted.
        if ((dirtyFlags & 0xaL) != 0) {
                if (detail != null) {
                    detailGetGasFee = detail.getGasFee();
                    detailGetPropertyManagementFee = detail.getPropertyManagementFee();
                    detailGetElectricityFee = detail.getElectricityFee();
                    detailGetBroadbandFee = detail.getBroadbandFee();
                    detailGetTotal = detail.getTotal();
                    detailGetWaterFee = detail.getWaterFee();
                    detailGetPointInfo = detail.getPointInfo();
                    detailGetRent = detail.getRent();
                }

                // Every amount uses the same words_rmb format string, fetched from the resources
                // of the view that will show it.
                gasFeeText = java.lang.String.format(mboundView4.getResources().getString(R.string.words_rmb), detailGetGasFee);
                propertyManagementFeeText = java.lang.String.format(mboundView5.getResources().getString(R.string.words_rmb), detailGetPropertyManagementFee);
                electricityFeeText = java.lang.String.format(mboundView3.getResources().getString(R.string.words_rmb), detailGetElectricityFee);
                broadbandFeeText = java.lang.String.format(mboundView6.getResources().getString(R.string.words_rmb), detailGetBroadbandFee);
                totalText = java.lang.String.format(mboundView7.getResources().getString(R.string.words_rmb), detailGetTotal);
                waterFeeText = java.lang.String.format(mboundView2.getResources().getString(R.string.words_rmb), detailGetWaterFee);
                rentText = java.lang.String.format(mboundView1.getResources().getString(R.string.words_rmb), detailGetRent);
        }
        // 0xc is 0x4 (isOffline) plus 0x8. safeUnbox turns a null Boolean into false, so a null
        // flag leaves the bottom bar visible and mboundView9 hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            ifMIsOffline = safeUnbox(isOffline);

            if((dirtyFlags & 0xcL) != 0) {
                if(ifMIsOffline) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // offline bills hide the bottom bar and show mboundView9 instead
                llBottomVisibility = ifMIsOffline ? View.GONE : View.VISIBLE;
                mboundView9Visibility = ifMIsOffline ? View.VISIBLE : View.GONE;
        }
        // Visibility is touched only when its group is dirty, so a detail-only change keeps the
        // last visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llBottom.setVisibility(llBottomVisibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rentText);
            TextViewBindingAdapter.setText(this.mboundView2, waterFeeText);
            TextViewBindingAdapter.setText(this.mboundView3, electricityFeeText);
            TextViewBindingAdapter.setText(this.mboundView4, gasFeeText);
            TextViewBindingAdapter.setText(this.mboundView5, propertyManagementFeeText);
            TextViewBindingAdapter.setText(this.mboundView6, broadbandFeeText);
            TextViewBindingAdapter.setText(this.mboundView7, totalText);
            // The point info is set as given, with no formatting.
            TextViewBindingAdapter.setText(this.mboundView8, detailGetPointInfo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched here, so no field change can trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
