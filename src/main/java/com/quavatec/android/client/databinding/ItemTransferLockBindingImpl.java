/*
 * Binds a lock name onto an unnamed TextView and a checked flag onto the checkbox; the imageView
 * is only found and passed to the base class. Each setter stores its value, sets a dirty bit under
 * the object lock, fires a property change and requests a rebind. executeBindings takes and clears
 * all bits and updates only the view properties whose bits are set. Bit 0x1 is the lock name, 0x2
 * the checked flag and 0x4 means refresh everything.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ItemTransferLockBindingImpl extends ItemTransferLockBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, at slot 3; slots 1 and 2 are filled by mapBindings
        // without entries here.
        sViewsWithIds.put(R.id.image_view, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemTransferLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots so indices 1 to 3 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTransferLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the checkbox and slot 3 the imageView, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // This TextView receives the lock name in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The checkbox has its tag cleared like the other bound views, since executeBindings
        // writes its checked state.
        this.checkbox.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Schedules a first pass so name and checked state are written even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone passes both the 0x5 and 0x6 masks, so both views
            // are refreshed.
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
        // Matches the id setLockname passes to notifyPropertyChanged; unknown ids return false so
        // the caller knows the value was not taken.
        if (47 == variableId) {
            setLockname((java.lang.String) variable);
        }
        else if (11 == variableId) {
            // Unboxes through Boolean, so a null value throws NullPointerException.
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLockname(@Nullable java.lang.String Lockname) {
        // Stored before the flag is raised, so a pass that sees bit 0x1 reads the new name.
        this.mLockname = Lockname;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        // Stored before bit 0x2 is raised, so a pass that sees it reads the new state.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified before the rebind request.
        notifyPropertyChanged(11);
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
            // Copy and clear under the lock, so a setter called during the updates leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the name bit or full refresh. After only setChecked, flags are 0x2: 0x2 & 0x5 is
        // 0, so the text is left alone, and 0x2 & 0x6 passes below.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mLockname);
        }
        // 0x6 is the checked bit or full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, mChecked);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
