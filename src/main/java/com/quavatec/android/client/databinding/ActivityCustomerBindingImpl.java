/*
 * Concrete binding for activity_customer that switches the start drawable of the feedback TextView
 * on the isReply variable: ic_feedback_red_pot when it is true, and ic_feedback when it is false
 * or null. setIsReply stores the value, sets dirty bit 0x1, notifies property 32 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the
 * object's lock. If either bit is set, it picks the drawable and applies it with
 * TextViewBindingAdapter.setDrawableStart. Twelve views are located by id, and feedback, at slot
 * 1, comes from the bindings array without an id.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.android.client.R;

public class ActivityCustomerBindingImpl extends ActivityCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent here, so feedback reaches the bindings array without an id entry.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.problem, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.rl_official_web, 6);
        sViewsWithIds.put(R.id.ll_web_address, 7);
        sViewsWithIds.put(R.id.ll_sound, 8);
        sViewsWithIds.put(R.id.rl_ali, 9);
        sViewsWithIds.put(R.id.ali, 10);
        sViewsWithIds.put(R.id.rl_alexa, 11);
        sViewsWithIds.put(R.id.alexa, 12);
        sViewsWithIds.put(R.id.rl_smart_custom, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, feedback at 1, and the twelve id-bearing views at 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id map; for example, alexa is slot 12 and toolbar is slot 2. The
        // order must match the parent constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[2]
            );
        // feedback is the one view this binding updates, and its tag is reset here along with the
        // root's.
        this.feedback.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh and replaces the all-ones starting value. Under mask
                // 0x3 in executeBindings it triggers the drawable update just as a setIsReply call
                // (0x1) does.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 matches the id that setIsReply passes to notifyPropertyChanged; any other id returns
        // false.
        if (32 == variableId) {
            // If the id matches but the object is not a Boolean, this cast throws
            // ClassCastException.
            setIsReply((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsReply(@Nullable java.lang.Boolean IsReply) {
        this.mIsReply = IsReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
        // The field is read once so the branch below works on one value even if setIsReply runs
        // meanwhile.
        java.lang.Boolean isReply = mIsReply;
        android.graphics.drawable.Drawable androidDatabindingAdapterTextViewBindingAdapterSetDrawableStartFeedbackAndroidDrawableIcFeedbackRedPotIcFeedback = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsReply = false;

        // Inside this block, safeUnbox turns a null Boolean into false, so a null isReply selects
        // ic_feedback.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(isReply)
                androidxDatabindingViewDataBindingSafeUnboxIsReply = ViewDataBinding.safeUnbox(isReply);
            // Records the chosen branch only in the local copy, 0x8 for true and 0x4 for false;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsReply) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: setIsReply(true) leaves flags at 0x1, the value unboxes to true, and
            // ic_feedback_red_pot is loaded; setIsReply(null) loads ic_feedback.
            if (androidxDatabindingViewDataBindingSafeUnboxIsReply) {
                    // read @drawable/ic_feedback_red_pot
                    androidDatabindingAdapterTextViewBindingAdapterSetDrawableStartFeedbackAndroidDrawableIcFeedbackRedPotIcFeedback = getDrawableFromResource(feedback, R.drawable.ic_feedback_red_pot);
            }
            else {
                    // read @drawable/ic_feedback
                    androidDatabindingAdapterTextViewBindingAdapterSetDrawableStartFeedbackAndroidDrawableIcFeedbackRedPotIcFeedback = getDrawableFromResource(feedback, R.drawable.ic_feedback);
            }
        }
        // Uses the same mask as the block above, so a drawable is applied exactly when one was
        // just resolved.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.feedback, androidDatabindingAdapterTextViewBindingAdapterSetDrawableStartFeedbackAndroidDrawableIcFeedbackRedPotIcFeedback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
