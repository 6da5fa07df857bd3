/*
 * Abstract binding for the rc_article_view layout. It exposes the included badge binding, the
 * eye-catch image and the title and subtitle text views, and it holds two layout variables, the
 * top and bottom padding choices. Subclasses implement the two setters, which store values in the
 * protected fields that the getters return. Instances come from inflate, which hands the layout id
 * to ViewDataBinding.inflateInternal and casts the result.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.external.ArticleView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class RcArticleViewBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BadgeMagArticleListPrBinding badgePr;
    @androidx.annotation.NonNull
    public final ImageLoadingView eyeCatch;
    @androidx.annotation.NonNull
    public final TextView subTitle;
    @androidx.annotation.NonNull
    public final TextView title;
    /**
     * Written only by the subclass setters. A null value leaves every padding spacer GONE, because
     * only the Dp8 and Dp16 values make a spacer visible.
     */
    protected ArticleView.BottomPadding mBottomPadding;
    protected ArticleView.TopPadding mTopPadding;

    protected RcArticleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BadgeMagArticleListPrBinding badgePr, ImageLoadingView eyeCatch, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgePr = badgePr;
        this.eyeCatch = eyeCatch;
        this.subTitle = subTitle;
        this.title = title;
    }

    public abstract void setBottomPadding(@androidx.annotation.Nullable ArticleView.BottomPadding bottomPadding);

    @androidx.annotation.Nullable
    public ArticleView.BottomPadding getBottomPadding() {
        return mBottomPadding;
    }

    public abstract void setTopPadding(@androidx.annotation.Nullable ArticleView.TopPadding topPadding);

    @androidx.annotation.Nullable
    public ArticleView.TopPadding getTopPadding() {
        return mTopPadding;
    }

    @androidx.annotation.NonNull
    public static RcArticleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() before inflating, as the other inflate entry points in these bindings also
        // do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.rc_article_view with the given binding component and casts the returned
     * ViewDataBinding to this type.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RcArticleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RcArticleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rc_article_view, root, attachToRoot, component);
    }

}
