/*
 * Declares the binding for one image thumbnail. It exposes an ImageLoadingView handle and holds
 * three bindable values: a selected flag, a click listener and an end-margin flag. Setters are
 * abstract and implemented by a subclass, and the getters return the protected fields they write,
 * which stay null until set. The static inflate methods create the question_send_image_thumbnail
 * layout with either the default or a given binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class QuestionSendImageThumbnailBinding extends ViewDataBinding {
    /**
     * Both flags are boxed and may be null; the subclass treats null as false when it binds them.
     */
    protected Boolean mIsSelected;
    protected View.OnClickListener mOnClick;
    protected Boolean mShowEndMargin;
    public final ImageLoadingView thumbnail;

    public abstract void setIsSelected(Boolean bool);

    @androidx.annotation.Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    public abstract void setOnClick(View.OnClickListener onClickListener);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setShowEndMargin(Boolean bool);

    @androidx.annotation.Nullable
    public Boolean getShowEndMargin() {
        return mShowEndMargin;
    }

    protected QuestionSendImageThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageLoadingView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    /**
     * The value from getDefaultComponent is passed on.
     */
    public static QuestionSendImageThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionSendImageThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (QuestionSendImageThumbnailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_send_image_thumbnail, root, attachToRoot, component);
    }
}
