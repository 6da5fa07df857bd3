/*
 * Declares what a search onboarding balloon binds: two click listener variables, plus two balloon
 * layouts and a top margin view held as public final fields. The constructor stores the views
 * once. Getters return the protected fields, and a subclass supplies setters that store the
 * listener and schedule a rebind.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingSearchBalloonBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener mOnClickSeePhoto;
    protected View.OnClickListener mOnClickClose;

    // views
    public final android.widget.LinearLayout recommendedPhotoBalloon;
    public final android.widget.LinearLayout searchKeywordBalloon;
    public final android.view.View topMargin;

    protected OnboardingSearchBalloonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout recommendedPhotoBalloon
        , android.widget.LinearLayout searchKeywordBalloon
        , android.view.View topMargin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendedPhotoBalloon = recommendedPhotoBalloon;
        this.searchKeywordBalloon = searchKeywordBalloon;
        this.topMargin = topMargin;
    }
    public abstract void setOnClickSeePhoto(@Nullable View.OnClickListener OnClickSeePhoto);

    @Nullable
    public View.OnClickListener getOnClickSeePhoto() {
        return mOnClickSeePhoto;
    }
    public abstract void setOnClickClose(@Nullable View.OnClickListener OnClickClose);

    @Nullable
    public View.OnClickListener getOnClickClose() {
        return mOnClickClose;
    }
}
