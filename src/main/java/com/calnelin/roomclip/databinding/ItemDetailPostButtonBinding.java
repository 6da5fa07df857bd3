/*
 * Declares the post-button row: one click-listener variable and the camera button view. The getter
 * is here and the setter is left to a subclass. inflate reads item_detail_post_button, and the
 * three-argument form passes the default binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailPostButtonBinding extends ViewDataBinding {
  // variables
  protected View.OnClickListener mOnClick;

  protected ItemDetailPostButtonBinding(Object bindingComponent, View root, int localFieldCount
      , Button cameraButton) {
    super(bindingComponent, root, localFieldCount);
    this.cameraButton = cameraButton;
  }

    /**
     * Inflates item_detail_post_button with the default component.
     */
    public static ItemDetailPostButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component, so callers need not pass one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
public static ItemDetailPostButtonBinding inflate (
    LayoutInflater inflater,
    ViewGroup root,
    boolean attachToRoot,
    Object component
  ) {
    // The cast assumes the layout inflates to this binding type.
    return (ItemDetailPostButtonBinding) ViewDataBinding.inflateInternal(
         inflater,
         com.calnelin.roomclip.R.layout.item_detail_post_button
      , root, attachToRoot, component);
}

  public abstract void setOnClick(View.OnClickListener onClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      // Null until setOnClick is called with a listener.
      return mOnClick;
  }

  /**
   * Final and assigned once, in the constructor.
   */
  public final Button cameraButton;
}
