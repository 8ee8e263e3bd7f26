/*
 * Concrete binding for fragment_sendpasswordforthree. Its static tables tell mapBindings where
 * each of the 16 view slots lies, and the private constructor casts those slots into the parent's
 * fields. The overrides keep the mDirtyFlags word in step with the included passcode layout
 * binding, and every method that touches that word does so under the instance lock. The layout
 * declares no variables, so executeBindings only clears the flags and runs the included binding's
 * pending work.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class FragmentSendpasswordforthreeBindingImpl extends FragmentSendpasswordforthreeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table is sized to the 16 binding slots. setIncludes(0, ...) records that the root in
    // slot 0 holds the include tagged gen_passcode_layout, whose binding goes into slot 1 and is
    // built from R.layout.gen_passcode_layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
            new String[] {"gen_passcode_layout"},
            new int[] {1},
            new int[] {R.layout.gen_passcode_layout});
    // Maps view ids to slots 2 through 15, since slots 0 and 1 are taken by the root and the
    // include. The indices cast in the constructor must match these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle_mode_rl, 2);
    sViewsWithIds.put(R.id.circle_model_tv, 3);
    sViewsWithIds.put(R.id.circle_model_value, 4);
    sViewsWithIds.put(R.id.rl_permanent, 5);
    sViewsWithIds.put(R.id.cb_permanent, 6);
    sViewsWithIds.put(R.id.ll_period, 7);
    sViewsWithIds.put(R.id.starttime_rl, 8);
    sViewsWithIds.put(R.id.starttime_textview, 9);
    sViewsWithIds.put(R.id.starttime_value_textview, 10);
    sViewsWithIds.put(R.id.endtime_rl, 11);
    sViewsWithIds.put(R.id.endtime_textview, 12);
    sViewsWithIds.put(R.id.endttime_value_text, 13);
    sViewsWithIds.put(R.id.info, 14);
    sViewsWithIds.put(R.id.gen_passcode, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentSendpasswordforthreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 16-entry array using both tables. The count must
    // be the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentSendpasswordforthreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index follows the table. For example, cb_permanent is mapped to slot 6, so
    // bindings[6] becomes cbPermanent, and slot 1 holds the included binding object.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (com.quavatec.android.client.databinding.GenPasscodeLayoutBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // The root LinearLayout (slot 0) is kept privately. Its layout tag is cleared once mapping has
    // read it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Associates this binding with the root view, so a later bind on that view finds this
    // instance.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full refresh, and bit 0x1 for a change in the included binding.
        // Assigning rather than OR-ing replaces any bits that were already set.
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so its own full pass also runs.
    llGetPasscode.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists if either this binding or the included one has work. For example, after
    // onChangeLlGetPasscode sets 0x1, this returns true.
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
    // Forwards the owner, so the included binding follows the same lifecycle as the outer one.
    llGetPasscode.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is observed. Any other id returns false, and no
    // rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeLlGetPasscode((com.quavatec.android.client.databinding.GenPasscodeLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLlGetPasscode(com.quavatec.android.client.databinding.GenPasscodeLayoutBinding LlGetPasscode, int fieldId) {
    // 0 means any property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              // Setting bit 0x1 and returning true tells the base class that this binding needs a
              // rebind.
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
      // Taking a snapshot of the flags and clearing them under the lock means a change that
      // arrives during this pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs whatever the included binding has pending. This is the only work done, because this
    // layout binds no variables.
    executeBindingsOn(llGetPasscode);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
