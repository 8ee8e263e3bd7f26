/*
 * Maps six form views plus an extra LinearLayout at index 1 that has no id entry, and shows or
 * hides that layout from the isPermanent flag. setIsPermanent and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under lock
 * before applying the flag.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityAddIccardOrFingerPrintBindingImpl extends ActivityAddIccardOrFingerPrintBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.cb_permanent, 3);
        sViewsWithIds.put(R.id.edt_name, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAddIccardOrFingerPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 fills the root LinearLayout field, index 1 is mboundView1, and
        // indexes 2 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityAddIccardOrFingerPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass applies the flag; at this point mDirtyFlags drops
        // from all ones to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 bit is dropped, yet the 0x3 mask still
            // triggers a refresh.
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
        // Only id 24 is handled; the value is unboxed to boolean, so a null variable throws
        // NullPointerException.
        if (24 == variableId) {
            setIsPermanent((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsPermanent(boolean IsPermanent) {
        this.mIsPermanent = IsPermanent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        // Bit 0x1 from setIsPermanent or bit 0x2 from invalidateAll refreshes visibility. For
        // example, setIsPermanent(true) leaves 0x1, so mboundView1 becomes GONE, while false makes
        // it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mIsPermanent ? View.GONE : View.VISIBLE);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
