/*
 * Fills one bill row from a Bill.ListBean: the amount, two formatted dates, a status label, and
 * the visibility of tvIsOverdue, tvPay and llRealDate. setBill, or setVariable with id 18, stores
 * the bean and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings reads and clears
 * the flags under the lock, then rewrites every bound view when either bit was set.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ItemBillBindingImpl extends ItemBillBinding {

    /**
     * Maps view ids to slots 4 to 9 of the bindings array. Slots 1 to 3 are filled without this
     * table, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_latest_date, 4);
        sViewsWithIds.put(R.id.ll_real_date, 5);
        sViewsWithIds.put(R.id.ll_rent, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.tv_is_overdue, 8);
        sViewsWithIds.put(R.id.tv_pay, 9);
    }
    // the amount, the date to pay by and the date paid
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first execution writes every view, even before a bill
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and is left unhandled.
        if (18 == variableId) {
            setBill((com.quavatec.android.client.model.Bill.ListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBill(@Nullable com.quavatec.android.client.model.Bill.ListBean Bill) {
        this.mBill = Bill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 18, the id setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(18);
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
        // Bit 0x1 (bill set) or bit 0x2 (full refresh) causes all views to be rewritten. There is
        // no per-field check.
        if ((dirtyFlags & 0x3L) != 0) {
            com.quavatec.android.client.model.Bill.ListBean bill = mBill;
            int statusText = 0;
            boolean unpaid = false;
            // With a null bill, statusText stays 0 and unpaid stays false. Every text then becomes
            // null and the three toggled views are hidden.
            if (bill != null) {
                unpaid = bill.getStatus() == com.quavatec.android.client.model.Bill.STATUS_WAIT_TO_PAY;
                // A status equal to STATUS_ALREADY_PAID gets words_paid, STATUS_OFFLINE_PAID gets
                // words_offline_paid, and any other status gets words_unpaid.
                statusText = bill.getStatus() == com.quavatec.android.client.model.Bill.STATUS_ALREADY_PAID ? R.string.words_paid
                        : bill.getStatus() == com.quavatec.android.client.model.Bill.STATUS_OFFLINE_PAID ? R.string.words_offline_paid : R.string.words_unpaid;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bill == null ? null : String.valueOf(bill.getAmount()));
            // Both dates go through DateUtil with the pattern yyyy.MM.dd.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bill == null ? null : com.quavatec.android.client.utils.DateUtil.getFormatTimeString(bill.getRentCollectDate(), "yyyy.MM.dd"));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bill == null ? null : com.quavatec.android.client.utils.DateUtil.getFormatTimeString(bill.getRentPaidDate(), "yyyy.MM.dd"));
            // statusText is a string resource id, resolved through the root view's Context only
            // when a bill is present, so the default of 0 is never looked up.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, bill == null ? null : getRoot().getContext().getString(statusText));
            // Only getIsOverdue() == 1 shows tvIsOverdue. A value of 0, any other value, or a null
            // bill hides it.
            this.tvIsOverdue.setVisibility(bill != null && bill.getIsOverdue() == 1 ? View.VISIBLE : View.GONE);
            this.tvPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
            // llRealDate and tvPay are opposites for a non-null bill: an unpaid bill shows tvPay
            // and hides llRealDate, and any other status does the reverse.
            this.llRealDate.setVisibility(bill != null && !unpaid ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
