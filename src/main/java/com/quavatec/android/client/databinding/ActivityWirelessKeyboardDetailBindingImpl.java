/*
 * Writes the bound keyboard's wirelessKeyboardName into a TextView and tracks pending work in a
 * two-bit dirty mask guarded by the object lock. setWirelessKeyboard and invalidateAll set bits
 * and request a rebind; executeBindings later takes and clears the mask, then updates the text if
 * either bit was set. The constructor ends with invalidateAll so the first pass writes the text.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityWirelessKeyboardDetailBindingImpl extends ActivityWirelessKeyboardDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_mac_id takes slot 2; slot 1 is the text view found by tag rather than by id, and slot
        // 0 is the root, giving 3 slots.
        sViewsWithIds.put(R.id.tv_mac_id, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityWirelessKeyboardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityWirelessKeyboardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x2 requests a full refresh and also replaces the all-ones
            // value from the field initializer.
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
        if (23 == variableId) {
            setWirelessKeyboard((com.quavatec.android.client.model.WirelessKeyboardObj) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWirelessKeyboard(@Nullable com.quavatec.android.client.model.WirelessKeyboardObj WirelessKeyboard) {
        this.mWirelessKeyboard = WirelessKeyboard;
        synchronized(this) {
            // 0x1 marks the keyboard as changed; right after construction the mask is 0x2, so it
            // becomes 0x3 until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        // 0x3 covers both bits, so a new keyboard or invalidateAll rewrites the text; a null
        // keyboard sets null text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mWirelessKeyboard == null ? null : mWirelessKeyboard.wirelessKeyboardName);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
