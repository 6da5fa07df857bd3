/*
 * Binds the question sending layout: the view tree is mapped once into an eleven-slot array, and
 * the views and two included bindings are kept. Each rebind attaches the send handler to the
 * button at slot 1. Setting the handler or invalidating only records dirty bits and requests a
 * pass; executeBindings reads and clears the bits under the lock, sets the listener when needed,
 * then runs both includes.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityQuestionSendBindingImpl extends ActivityQuestionSendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 2 is the layout holding the two includes, a border at slot 3 and the history items
        // at slot 4. Slots 5 to 10 are the views found by id.
        sIncludes.setIncludes(2, new String[]{"rc_border", "question_send_history_items"},
            new int[]{3, 4},
            new int[]{com.calnelin.roomclip.R.layout.rc_border,
                com.calnelin.roomclip.R.layout.question_send_history_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.loading_layout, 5);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.scroll_view, 6);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.main_image, 7);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.already_asked_questions_view, 8);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.item_location_pointing_view, 9);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.image_thumbnails, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final com.calnelin.roomclip.databinding.RcBorderBinding mboundView21;

    public ActivityQuestionSendBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionSendBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
            , (com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionsLocationView) bindings[8]
            , (com.calnelin.roomclip.databinding.QuestionSendHistoryItemsBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.calnelin.roomclip.app.item.external.ItemLocationPointingView) bindings[9]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[5]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[7]
            , (com.calnelin.roomclip.app.item.external.ItemLocationPointingScrollView) bindings[6]
            );
        // historyItems is registered as a child right after the super constructor stores it; the
        // border binding follows once it is cast below.
        setContainedBinding(this.historyItems);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button has no id entry, so mapBindings finds it by its tag alone, and only this
        // private field reaches it.
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.calnelin.roomclip.databinding.RcBorderBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the full-rebind bit. The 0x6 mask in executeBindings covers it, so
                // the listener is put back on the button.
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        historyItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (historyItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false.
        if (118 == variableId) {
            setOnClickSend((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnClickSend(android.view.View.OnClickListener OnClickSend) {
        // For example, setOnClickSend(listener) stores the listener and sets bit 0x2. The next
        // pass finds 0x2 within 0x6 and calls setOnClickListener on the button.
        this.mOnClickSend = OnClickSend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickSend = mOnClickSend;

        if ((dirtyFlags & 0x6L) != 0) {

            // A null handler is passed straight through, which clears the button's listener.
            this.mboundView1.setOnClickListener(onClickSend);
        }
        // Both includes get their own pass on every run, whether or not this binding had dirty
        // bits.
        executeBindingsOn(mboundView21);
        executeBindingsOn(historyItems);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
