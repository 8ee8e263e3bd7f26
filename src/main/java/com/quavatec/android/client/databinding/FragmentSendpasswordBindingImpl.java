/*
 * Binds a layout whose root includes gen_passcode and passes the binding lifecycle on to that
 * inner binding. mapBindings creates the inner binding from the static include table.
 * Invalidation, pending checks, lifecycle owner and execution each reach it as well.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavatec.android.client.R;

public class FragmentSendpasswordBindingImpl extends FragmentSendpasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Uses two slots: slot 0 is the root that holds the include, and slot 1 receives the
        // included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"gen_passcode"},
            new int[] {1},
            new int[] {R.layout.gen_passcode});
    }

    public FragmentSendpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private FragmentSendpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.quavatec.android.client.databinding.GenPasscodeBinding) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-refresh bit 0x2. When called from the constructor,
            // this also overwrites the all-ones starting value.
            mDirtyFlags = 0x2L;
        }
        llGetPasscode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when no flags are set.
        if (llGetPasscode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llGetPasscode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property 0 of field 0 sets bit 0x1 and returns true. Any other change returns false
        // and leaves the flags alone.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use, so a change arriving
        // later leaves fresh bits for the next pass. The included binding is executed whatever the
        // flags held.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(llGetPasscode);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
