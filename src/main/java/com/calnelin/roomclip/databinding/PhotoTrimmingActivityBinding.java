/*
 * Declares the binding for the photo trimming screen. It holds two views fixed at construction, a
 * TrimmingView and an RcSimpleToolbar, and three bindable variables: the next and rotate click
 * listeners and a profile-picture flag. Getters return the stored fields, while setters are
 * abstract and left to a concrete subclass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.TrimmingView;

public abstract class PhotoTrimmingActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TrimmingView picture;
    @NonNull
    public final RcSimpleToolbar toolBar;
    // variables
    @Bindable
    protected Boolean mIsForProfilePicture;
    @Bindable
    protected View.OnClickListener mOnClickNext;
    @Bindable
    protected View.OnClickListener mOnClickRotate;

    /**
     * localFieldCount goes straight to ViewDataBinding. The two views are assigned once and never
     * replaced.
     */
    protected PhotoTrimmingActivityBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TrimmingView picture
        , RcSimpleToolbar toolBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.toolBar = toolBar;
    }
    public abstract void setOnClickNext(@Nullable View.OnClickListener OnClickNext);

    @Nullable
    public View.OnClickListener getOnClickNext() {
        return mOnClickNext;
    }
    public abstract void setOnClickRotate(@Nullable View.OnClickListener OnClickRotate);

    @Nullable
    public View.OnClickListener getOnClickRotate() {
        return mOnClickRotate;
    }
    /**
     * The flag is a nullable Boolean, so getIsForProfilePicture may return null as well as true or
     * false.
     */
    public abstract void setIsForProfilePicture(@Nullable java.lang.Boolean IsForProfilePicture);

    @Nullable
    public java.lang.Boolean getIsForProfilePicture() {
        return mIsForProfilePicture;
    }
}
