/*
 * Declares what the keyword selection screen binds: a question string and a current-page string,
 * plus a keyword list, a loading layout and a toolbar held as public final views. The constructor
 * stores the views once. Getters return the protected fields, and a subclass supplies setters that
 * store the value and schedule a rebind.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingKeywordSelectFragmentBinding extends ViewDataBinding {

    // variables
    protected String mQuestionText;
    protected String mCurrentPage;

    // views
    public final androidx.recyclerview.widget.RecyclerView keywordList;
    public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;
    public final com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar;

    protected OnboardingKeywordSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView keywordList
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout
        , com.calnelin.roomclip.views.RcSimpleToolbar rcToolbar
        ) {
        // Views are assigned after super returns, so they are final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordList = keywordList;
        this.loadingLayout = loadingLayout;
        this.rcToolbar = rcToolbar;
    }
    public abstract void setQuestionText(@Nullable String QuestionText);

    @Nullable
    public String getQuestionText() {
        return mQuestionText;
    }
    public abstract void setCurrentPage(@Nullable String CurrentPage);

    @Nullable
    public String getCurrentPage() {
        return mCurrentPage;
    }
}
