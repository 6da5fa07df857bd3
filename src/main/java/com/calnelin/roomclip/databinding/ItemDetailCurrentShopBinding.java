/*
 * Declares the variables of the current-shop row (a name, a flag for the return-policy link and
 * three click listeners) and the user image view. Getters live here and setters are left to the
 * subclass that also updates the views. inflate reads item_detail_current_shop and casts the
 * result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class ItemDetailCurrentShopBinding extends ViewDataBinding {
  // variables
  protected View.OnClickListener mOnClickUser;
  protected String mName;
  protected View.OnClickListener mOnClickReturnPolicyButton;
  /**
   * Defaults to false, which the subclass maps to a hidden return-policy button until the flag is
   * set.
   */
  protected boolean mShouldShowReturnPolicyLink;
  protected View.OnClickListener mOnClickStartMessage;

  protected ItemDetailCurrentShopBinding(Object bindingComponent, View root, int localFieldCount
      , CycleImageLoadingView userImage) {
    super(bindingComponent, root, localFieldCount);
    this.userImage = userImage;
  }

    /**
     * Inflates item_detail_current_shop with the default component.
     */
    public static ItemDetailCurrentShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the default binding component, so callers need not supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
public static ItemDetailCurrentShopBinding inflate (
    LayoutInflater inflater,
    ViewGroup root,
    boolean attachToRoot,
    Object component
  ) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ItemDetailCurrentShopBinding) ViewDataBinding.inflateInternal(
         inflater,
         com.calnelin.roomclip.R.layout.item_detail_current_shop
      , root, attachToRoot, component);
}

  public abstract void setName(String name);

  @androidx.annotation.Nullable
  public String getName() {
      // Null until setName is called with a value.
      return mName;
  }

  public abstract void setOnClickReturnPolicyButton(View.OnClickListener onClickReturnPolicyButton);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClickReturnPolicyButton() {
      return mOnClickReturnPolicyButton;
  }

  public abstract void setOnClickStartMessage(View.OnClickListener onClickStartMessage);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClickStartMessage() {
      return mOnClickStartMessage;
  }

  public abstract void setOnClickUser(View.OnClickListener onClickUser);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClickUser() {
      return mOnClickUser;
  }

  public abstract void setShouldShowReturnPolicyLink(boolean shouldShowReturnPolicyLink);

  /**
   * No Nullable annotation, because a primitive boolean cannot be null.
   */
  public boolean getShouldShowReturnPolicyLink() {
      return mShouldShowReturnPolicyLink;
  }

  /**
   * Final and assigned once, in the constructor.
   */
  public final CycleImageLoadingView userImage;
}
