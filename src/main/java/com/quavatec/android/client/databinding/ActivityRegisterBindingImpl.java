/*
 * Concrete binding for the registration screen. A static table maps each view id and each include
 * to a slot in a 10-element array, which mapBindings fills from the root, and the private
 * constructor hands those slots to the abstract parent. The layout declares no variables, so its
 * binding work is forwarding: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each visit selCity, accountPassword and layoutCode in turn. mDirtyFlags records
 * which include reported a change through onFieldChange. executeBindings clears it under the
 * object's lock before running the child bindings.
 */
package com.quavatec.android.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 10 must equal the array size given to mapBindings. The includes under
        // slot 0 (the root) go to slots 2, 3 and 4. The three arrays must stay aligned index by
        // index: layout_account_password is second in each, so it lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_select_country", "layout_account_password", "layout_verification_code"},
            new int[] {2, 3, 4},
            new int[] {com.quavatec.android.client.R.layout.layout_select_country, 
                com.quavatec.android.client.R.layout.layout_account_password, com.quavatec.android.client.R.layout.layout_verification_code});
        // Each value is the slot the constructor reads for that id. For example, R.id.toolbar
        // fills slot 1, which becomes the toolbar field, and R.id.email fills slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavatec.android.client.R.id.toolbar, 1);
        sViewsWithIds.put(com.quavatec.android.client.R.id.radio_group, 5);
        sViewsWithIds.put(com.quavatec.android.client.R.id.phone, 6);
        sViewsWithIds.put(com.quavatec.android.client.R.id.email, 7);
        sViewsWithIds.put(com.quavatec.android.client.R.id.register, 8);
        sViewsWithIds.put(com.quavatec.android.client.R.id.xieyi, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 3 is the count of watched local fields, one per include. It matches the
        // three cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.quavatec.android.client.databinding.LayoutAccountPasswordBinding) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (com.quavatec.android.client.databinding.LayoutVerificationCodeBinding) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.quavatec.android.client.databinding.LayoutSelectCountryBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared once the views are mapped. setRootTag then records this
        // binding on root, and invalidateAll schedules the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 in the mapping at the end of the class and forces a full pass. The
                // includes are invalidated too, so their views refresh in the same pass.
                mDirtyFlags = 0x8L;
        }
        selCity.invalidateAll();
        accountPassword.invalidateAll();
        layoutCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only mDirtyFlags. Each include keeps its own pending state and is asked
        // outside the lock, and any single pending one makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selCity.hasPendingBindings()) {
            return true;
        }
        if (accountPassword.hasPendingBindings()) {
            return true;
        }
        if (layoutCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables; every id is reported as handled
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every include receives the same owner, so the expressions inside them observe the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        selCity.setLifecycleOwner(lifecycleOwner);
        accountPassword.setLifecycleOwner(lifecycleOwner);
        layoutCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index under which a watched object was registered: 0 for selCity, 1
        // for accountPassword, 2 for layoutCode. Any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelCity((com.quavatec.android.client.databinding.LayoutSelectCountryBinding) object, fieldId);
            case 1 :
                return onChangeAccountPassword((com.quavatec.android.client.databinding.LayoutAccountPasswordBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCode((com.quavatec.android.client.databinding.LayoutVerificationCodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelCity(com.quavatec.android.client.databinding.LayoutSelectCountryBinding SelCity, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1 and returns true so a rebind follows;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountPassword(com.quavatec.android.client.databinding.LayoutAccountPasswordBinding AccountPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCode(com.quavatec.android.client.databinding.LayoutVerificationCodeBinding LayoutCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during the pass sets
        // fresh bits for the next one. The included bindings then run their own pending work in
        // order.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(selCity);
        executeBindingsOn(accountPassword);
        executeBindingsOn(layoutCode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selCity
        flag 1 (0x2L): accountPassword
        flag 2 (0x4L): layoutCode
        flag 3 (0x8L): null
    flag mapping end*/
}
