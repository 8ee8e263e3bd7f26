/*
 * Shows a Staff's name in one TextView. setStaff stores the object, sets dirty bit 0x1 under the
 * lock, fires a property change and requests a rebind. executeBindings takes and clears the bits
 * and, if the staff bit or the full-refresh bit 0x2 is set, writes the name into the view. The
 * constructor calls invalidateAll so the first pass always runs.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemStaffBindingImpl extends ItemStaffBinding {

    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes no id table, so slot 1 of the 2-slot array is filled by mapBindings from the tree
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The TextView in slot 1 receives the staff name.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Forces the first pass so the text is written even if setStaff is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id setStaff passes to notifyPropertyChanged; any other id returns false to show
        // the value was not taken.
        if (46 == variableId) {
            // A value that is not a Staff throws ClassCastException here.
            setStaff((com.quavatec.android.client.model.Staff) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStaff(@Nullable com.quavatec.android.client.model.Staff Staff) {
        // Stored before the flag is raised, so a pass that sees bit 0x1 also reads the new object.
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
            // Copy and clear under the lock, so a setStaff call during the update leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // 0x3 is the staff bit or the full-refresh bit; e.g. flags 0x2 from invalidateAll give 0x2
        // & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Staff writes null text instead of throwing; otherwise getStaffName supplies
            // the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mStaff == null ? null : mStaff.getStaffName());
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
