/*
 * Binds the question detail layout: the view tree is mapped once into an array, and the views and
 * two included bindings are kept. On each rebind the isReplyView flag becomes the visibility of
 * both includes. The setter and invalidateAll only record dirty bits and request a pass;
 * executeBindings then reads and clears those bits under the object's lock, applies the visibility
 * and runs both included bindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityQuestionDetailBindingImpl extends ActivityQuestionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped array has ten slots: 0 is the root, 1 is the layout holding the two includes
        // at 2 and 3, and 4 to 9 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"question_detail_reply_comment_view", "question_detail_one_point_advice"},
            new int[]{2, 3},
            new int[]{com.calnelin.roomclip.R.layout.question_detail_reply_comment_view,
                com.calnelin.roomclip.R.layout.question_detail_one_point_advice});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.loading_layout, 4);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.scroll_view, 5);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.user_image, 6);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.question_comment_text, 7);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.main_image, 8);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.item_location_red_line_view, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.calnelin.roomclip.databinding.QuestionDetailOnePointAdviceBinding mboundView11;

    public ActivityQuestionDetailBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the view tree once and fills the ten slots in the order the two tables
        // give; the private constructor then casts each slot to its type.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionDetailBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
            , (com.calnelin.roomclip.app.photo.internal.photodetail.question.QuestionDetailItemLocationView) bindings[9]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[4]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.calnelin.roomclip.databinding.QuestionDetailReplyCommentViewBinding) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds bound views by their tags, and the tag is cleared once the view is
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calnelin.roomclip.databinding.QuestionDetailOnePointAdviceBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.replyCommentView);
        // Links the root view to this binding, so the binding can be looked up from the view.
        setRootTag(_root);
        // Marks everything dirty, so the first pass applies the visibility even if the setter is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit alone. The 0x6 mask in
                // executeBindings includes that bit, so the visibility is reapplied.
                mDirtyFlags = 0x4L;
        }
        replyCommentView.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either include has some, checking its own bits
        // first.
        if (replyCommentView.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (58 == variableId) {
            setIsReplyView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void setIsReplyView(java.lang.Boolean IsReplyView) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new value.
        this.mIsReplyView = IsReplyView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass sets a fresh bit and asks for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isReplyView = mIsReplyView;
        int androidxDatabindingViewDataBindingSafeUnboxIsReplyViewViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsReplyView = false;

        if ((dirtyFlags & 0x6L) != 0) {

                    // safeUnbox turns a null Boolean into false. For example, a null isReplyView
                    // gives GONE, while true gives VISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxIsReplyView = ViewDataBinding.safeUnbox(isReplyView);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsReplyView) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // the included views are shown only for a reply
                    androidxDatabindingViewDataBindingSafeUnboxIsReplyViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsReplyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both included roots share one visibility value, so the reply comment and the advice
            // layout appear or vanish together.
            this.mboundView11.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsReplyViewViewVISIBLEViewGONE);
            this.replyCommentView.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsReplyViewViewVISIBLEViewGONE);
        }
        // Each include gets its own chance to bind on every pass, whether or not this binding's
        // bits were dirty.
        executeBindingsOn(replyCommentView);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
