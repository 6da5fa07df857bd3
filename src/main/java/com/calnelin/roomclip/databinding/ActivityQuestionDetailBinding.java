/*
 * Declares the bound views of the question detail screen and one variable that says whether the
 * reply parts are shown. A subclass finds the views, hands them in already cast and stores them
 * once in final fields, and it also supplies the setter that applies the variable.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.photo.internal.photodetail.question.QuestionDetailItemLocationView;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {

    /**
     * Read back through getIsReplyView. It stays null until the setter is called, and the binding
     * pass treats null as false, so the reply parts start hidden.
     */
    protected Boolean mIsReplyView;
    
    public final QuestionDetailItemLocationView itemLocationRedLineView;
    
    public final LoadingLayout loadingLayout;
    
    public final ImageLoadingView mainImage;
    
    public final TextView questionCommentText;
    
    /**
     * This is the binding of an included layout rather than a view; the subclass shows or hides
     * its root view.
     */
    public final QuestionDetailReplyCommentViewBinding replyCommentView;
    
    public final ScrollView scrollView;
        
    public final CycleImageLoadingView userImage;
    
    /**
     * Only stores the views that the subclass constructor has already located and cast.
     */
    protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QuestionDetailItemLocationView itemLocationRedLineView
        , LoadingLayout loadingLayout
        , ImageLoadingView mainImage
        , TextView questionCommentText
        , QuestionDetailReplyCommentViewBinding replyCommentView
        , ScrollView scrollView
        , CycleImageLoadingView userImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLocationRedLineView = itemLocationRedLineView;
        this.loadingLayout = loadingLayout;
        this.mainImage = mainImage;
        this.questionCommentText = questionCommentText;
        this.replyCommentView = replyCommentView;
        this.scrollView = scrollView;
        this.userImage = userImage;
    }
    public abstract void setIsReplyView(java.lang.Boolean isReplyView);

    @androidx.annotation.Nullable
    public java.lang.Boolean getIsReplyView() {
        return mIsReplyView;
    }

}
