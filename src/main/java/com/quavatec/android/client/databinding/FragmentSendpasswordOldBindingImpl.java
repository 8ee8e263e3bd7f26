/*
 * Binds a layout that includes gen_passcode and also has two views found by id, and passes the
 * binding lifecycle on to the included binding. Two static tables tell mapBindings where each
 * object goes. The private constructor casts the slots into the base fields, and invalidation,
 * pending checks, lifecycle owner and execution each reach the inner binding too.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class FragmentSendpasswordOldBindingImpl extends FragmentSendpasswordOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: the root at 0, the included binding at 1, and the two id-matched views
        // at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"gen_passcode"},
            new int[] {1},
            new int[] {R.layout.gen_passcode});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.pwd_type, 3);
    }

    public FragmentSendpasswordOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSendpasswordOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes ll, llGetPasscode, pwdType in that order, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.quavatec.android.client.databinding.GenPasscodeBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any flags, including the all-ones starting value, with the full-refresh
            // bit 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes a full refresh reach its views.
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
        // Property 0 of field 0 sets bit 0x1 and returns true. Every other combination returns
        // false with the flags untouched.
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
        synchronized(this) {
            // Resets under the same lock that onFieldChange and invalidateAll use, so bits set
            // afterwards survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(llGetPasscode);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
