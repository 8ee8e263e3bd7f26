/*
 * Shows a Vacation's name and its start-to-end date range in two text views. setVacation, or
 * setVariable with id 40, stores the value and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock before writing both views.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavatec.android.client.utils.DateUtil;

public class ItemHolidayBindingImpl extends ItemHolidayBinding {

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHolidayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots with neither an include table nor an id table: the root and the two
        // bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemHolidayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Called from the constructor, this replaces the all-ones start with 0x2 so the first
            // execution writes both views.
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
        // Returns false for any id other than 40, leaving the value unused.
        if (40 == variableId) {
            setVacation((com.quavatec.android.client.model.Vacation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVacation(@Nullable com.quavatec.android.client.model.Vacation Vacation) {
        this.mVacation = Vacation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 40 before scheduling the rebind that reads mVacation.
        notifyPropertyChanged(40);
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
        // Writes only when a flag is set and a vacation is present. With mVacation null, both
        // views keep whatever they showed before.
        if ((dirtyFlags & 0x3L) != 0 && mVacation != null) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mVacation.getVacationName());
            // The second view reads start + " - " + end, with each date formatted by DateUtil
            // using the pattern yyyy.MM.dd.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
                    DateUtil.getFormatTimeString(mVacation.getVacationStartDate(), "yyyy.MM.dd") + " - "
                    + DateUtil.getFormatTimeString(mVacation.getVacationEndDate(), "yyyy.MM.dd"));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
