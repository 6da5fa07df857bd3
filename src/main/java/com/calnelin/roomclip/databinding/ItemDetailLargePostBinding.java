/*
 * Declares the variables of the large-post row (user name, layout and comment texts, an
 * extra-top-margin flag and two click listeners) along with the post image and user image views.
 * The subclass implements the setters and writes the values to the views. inflate reads
 * item_detail_large_post and casts the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ItemDetailLargePostBinding extends ViewDataBinding {
  // variables
  protected View.OnClickListener mOnClickUser;
  protected String mUserName;
  protected String mLayout;
  /**
   * False by default, which the subclass maps to a hidden top Space.
   */
  protected boolean mExtraTopMargin;
  protected String mComment;
  protected View.OnClickListener mOnClick;

  protected ItemDetailLargePostBinding(Object bindingComponent, View root, int localFieldCount
      , ImageLoadingView image, CycleImageLoadingView userImage) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.userImage = userImage;
  }

    /**
     * Inflates item_detail_large_post with the default component.
     */
    public static ItemDetailLargePostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
public static ItemDetailLargePostBinding inflate (
    LayoutInflater inflater,
    ViewGroup root,
    boolean attachToRoot,
    Object component
  ) {
    // root may be null when attachToRoot is false; the inflated view then gets no parent layout
    // parameters.
    return (ItemDetailLargePostBinding) ViewDataBinding.inflateInternal(
         inflater,
         com.calnelin.roomclip.R.layout.item_detail_large_post
      , root, attachToRoot, component);
}

  public abstract void setComment(String comment);

  @androidx.annotation.Nullable
  public String getComment() {
      return mComment;
  }

  public abstract void setExtraTopMargin(boolean extraTopMargin);

  /**
   * Primitive, so there is no Nullable annotation.
   */
  public boolean getExtraTopMargin() {
      return mExtraTopMargin;
  }

  public abstract void setLayout(String layout);

  @androidx.annotation.Nullable
  public String getLayout() {
      return mLayout;
  }

  public abstract void setOnClick(View.OnClickListener onClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  public abstract void setOnClickUser(View.OnClickListener onClickUser);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClickUser() {
      return mOnClickUser;
  }

  public abstract void setUserName(String userName);

  @androidx.annotation.Nullable
  public String getUserName() {
      return mUserName;
  }

  /**
   * Assigned once in the constructor; no variable of this binding writes to image or userImage.
   */
  public final ImageLoadingView image;
  public final CycleImageLoadingView userImage;
}
