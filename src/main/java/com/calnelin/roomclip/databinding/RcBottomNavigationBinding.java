/*
 * Abstract binding for the rc_bottom_navigation layout, with five buttons and an included
 * news-count badge. Two listener variables are stored in protected fields by the subclass setters
 * and returned by the getters. One listener is shared by the four tab buttons and the other
 * belongs to the post button. inflate resolves the layout through ViewDataBinding.inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class RcBottomNavigationBinding extends ViewDataBinding {

    public final Button homeButton;
    public final Button itemButton;
    public final Button myPageButton;
    public final Button newsButton;
    /**
     * The only field marked NonNull, because it is a contained include binding rather than a plain
     * view.
     */
    @androidx.annotation.NonNull
    public final BadgeNewsCountBinding newsScore;
    public final Button postButton;
    /**
     * Attached only to postButton when bindings execute.
     */
    protected View.OnClickListener mOnClickCamera;
    /**
     * One listener serves the home, item, news and my-page buttons, so the handler has to tell
     * tabs apart by the clicked view.
     */
    protected View.OnClickListener mOnClickTab;

    protected RcBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button homeButton, Button itemButton, Button myPageButton, Button newsButton, BadgeNewsCountBinding newsScore,
        Button postButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeButton = homeButton;
        this.itemButton = itemButton;
        this.myPageButton = myPageButton;
        this.newsButton = newsButton;
        this.newsScore = newsScore;
        this.postButton = postButton;
    }

    public abstract void setOnClickCamera(@androidx.annotation.Nullable View.OnClickListener onClickCamera);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickCamera() {
        return mOnClickCamera;
    }

    public abstract void setOnClickTab(@androidx.annotation.Nullable View.OnClickListener onClickTab);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickTab() {
        return mOnClickTab;
    }

    /**
     * Forwards to the four-argument overload, using the default component from DataBindingUtil.
     */
    @androidx.annotation.NonNull
    public static RcBottomNavigationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.rc_bottom_navigation with an explicit component and casts the result to
     * this type.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RcBottomNavigationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RcBottomNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rc_bottom_navigation, root, attachToRoot, component);
    }

}
