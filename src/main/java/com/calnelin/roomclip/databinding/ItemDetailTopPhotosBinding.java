/*
 * Declares the binding for the top photo area: a ViewPager2 and a user image view exposed as
 * public fields, plus seven bindable values held in protected fields. Setters are abstract, so a
 * subclass decides how each value reaches the views. Getters only return the stored field, so they
 * report the last value set rather than what the views currently show. The static inflate methods
 * inflate R.layout.item_detail_top_photos, and the three-argument form supplies the default
 * binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class ItemDetailTopPhotosBinding extends ViewDataBinding {
  /**
   * Being a primitive, this starts as false until setHasUser is called.
   */
  protected boolean mHasUser;

  protected String mLayout;

  protected View.OnClickListener mOnClickLeft;

  protected View.OnClickListener mOnClickRight;

  protected View.OnClickListener mOnClickUser;

  protected String mPosition;

  protected String mUserName;

  @NonNull
  public final CycleImageLoadingView userImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass looks up the two views and passes them in, and they stay fixed for the life of
   * the binding.
   */
  protected ItemDetailTopPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleImageLoadingView userImage, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userImage = userImage;
    this.viewPager = viewPager;
  }

  public abstract void setLayout(@Nullable String Layout);

  @Nullable
  public String getLayout() {
      return mLayout;
  }

  public abstract void setOnClickUser(@Nullable View.OnClickListener OnClickUser);

  @Nullable
  public View.OnClickListener getOnClickUser() {
      return mOnClickUser;
  }

  /**
   * Takes a primitive boolean, so callers cannot pass null through this setter.
   */
  public abstract void setHasUser(boolean HasUser);

  public boolean getHasUser() {
      return mHasUser;
  }

  public abstract void setOnClickLeft(@Nullable View.OnClickListener OnClickLeft);

  @Nullable
  public View.OnClickListener getOnClickLeft() {
      return mOnClickLeft;
  }

  public abstract void setOnClickRight(@Nullable View.OnClickListener OnClickRight);

  @Nullable
  public View.OnClickListener getOnClickRight() {
      return mOnClickRight;
  }

  public abstract void setPosition(@Nullable String Position);

  @Nullable
  public String getPosition() {
      return mPosition;
  }

  public abstract void setUserName(@Nullable String UserName);

  @Nullable
  public String getUserName() {
      return mUserName;
  }

  @NonNull
  public static ItemDetailTopPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. The result is cast from inflateInternal to this abstract type.
   */
  @NonNull
  @Deprecated
  public static ItemDetailTopPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDetailTopPhotosBinding)ViewDataBinding.<ItemDetailTopPhotosBinding>inflateInternal(inflater, R.layout.item_detail_top_photos, root, attachToRoot, component);
  }
}
