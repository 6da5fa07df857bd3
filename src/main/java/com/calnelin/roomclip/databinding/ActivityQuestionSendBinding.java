/*
 * Declares the bound views of the question sending screen and one variable, the click handler for
 * sending. A subclass locates the views, passes them in already cast, and implements the setter
 * that attaches the handler to a button.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.app.item.external.ItemLocationPointingScrollView;
import com.calnelin.roomclip.app.item.external.ItemLocationPointingView;
import com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionsLocationView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityQuestionSendBinding extends ViewDataBinding {

    /**
     * Read back through getOnClickSend; it stays null until the setter is called.
     */
    protected View.OnClickListener mOnClickSend;
    
    public final AlreadyAskedQuestionsLocationView alreadyAskedQuestionsView;
    
    /**
     * This is the binding of an included layout, not a view; the subclass registers it as a child
     * so it rebinds along with this binding.
     */
    public final QuestionSendHistoryItemsBinding historyItems;
    
    public final RecyclerView imageThumbnails;
    
    public final ItemLocationPointingView itemLocationPointingView;
    
    public final LoadingLayout loadingLayout;
    
    public final ImageLoadingView mainImage;
    
    public final ItemLocationPointingScrollView scrollView;
    
    /**
     * Stores what the subclass constructor found; no view is looked up or changed here.
     */
    protected ActivityQuestionSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlreadyAskedQuestionsLocationView alreadyAskedQuestionsView
        , QuestionSendHistoryItemsBinding historyItems
        , RecyclerView imageThumbnails
        , ItemLocationPointingView itemLocationPointingView
        , LoadingLayout loadingLayout
        , ImageLoadingView mainImage
        , ItemLocationPointingScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyAskedQuestionsView = alreadyAskedQuestionsView;
        this.historyItems = historyItems;
        this.imageThumbnails = imageThumbnails;
        this.itemLocationPointingView = itemLocationPointingView;
        this.loadingLayout = loadingLayout;
        this.mainImage = mainImage;
        this.scrollView = scrollView;
    }
    /**
     * The subclass stores the handler, marks it dirty and schedules a pass that puts it on the
     * send button.
     */
    public abstract void setOnClickSend(android.view.View.OnClickListener onClickSend);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickSend() {
        return mOnClickSend;
    }

}
