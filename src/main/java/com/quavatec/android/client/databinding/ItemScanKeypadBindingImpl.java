/*
 * Binds a name string and an isAdable flag onto one unnamed TextView, while tvSignal is only
 * located and passed to the base class. Each setter stores its value, sets a dirty bit under the
 * object lock, fires a property change and requests a rebind. executeBindings later takes and
 * clears all bits and updates only the view properties whose bits are set. Bit 0x1 is name, 0x2 is
 * isAdable and 0x4 means refresh everything.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ItemScanKeypadBindingImpl extends ItemScanKeypadBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvSignal goes to slot 2 by id; slot 1, the TextView kept as mboundView1, is filled by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.tv_signal, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemScanKeypadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 3 slots so indices 1 and 2 are both valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemScanKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // This TextView receives both the name text and the enabled state in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the view reflects current values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks, so every view
            // property is refreshed.
            mDirtyFlags = 0x4L;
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
        // Matches the id setName passes to notifyPropertyChanged; an unknown id returns false so
        // the caller knows the value was not taken.
        if (28 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (17 == variableId) {
            // Unboxes through Boolean, so a null value here throws NullPointerException.
            setIsAdable((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also sees
        // the new name.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the change before asking for a rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setIsAdable(boolean IsAdable) {
        this.mIsAdable = IsAdable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // Copy and clear under the lock, so a setter running while views update leaves its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the name bit or full refresh. After only setName, flags are 0x1: 0x1 & 0x5
        // passes, 0x1 & 0x6 is 0, so the enabled state is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mName);
        }
        // 0x6 is the isAdable bit or full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setEnabled(mIsAdable);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
