/*
 * Holds typed references to the five views of the photo detail taker header: a shop badge image, a
 * follow toggle, the posted-time and user-name texts and a user image. Callers get an instance
 * from inflate, which inflates R.layout.photo_detail_taker_header through
 * ViewDataBinding.inflateInternal and casts the result. A concrete subclass passes the views it
 * has found to the protected constructor.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.RcToggleButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class PhotoDetailTakerHeaderBinding extends ViewDataBinding {
  public final ImageView photoDetailBadgeShop;

  public final RcToggleButton photoDetailFollowButton;

  public final TextView photoDetailPostedTime;

  public final CycleImageLoadingView photoDetailUserImage;

  public final TextView photoDetailUserNameText;

  protected PhotoDetailTakerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoDetailBadgeShop, RcToggleButton photoDetailFollowButton, TextView photoDetailPostedTime,
      CycleImageLoadingView photoDetailUserImage, TextView photoDetailUserNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDetailBadgeShop = photoDetailBadgeShop;
    this.photoDetailFollowButton = photoDetailFollowButton;
    this.photoDetailPostedTime = photoDetailPostedTime;
    this.photoDetailUserImage = photoDetailUserImage;
    this.photoDetailUserNameText = photoDetailUserNameText;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload, so both
   * entry points end in the same inflateInternal call.
   */
  public static PhotoDetailTakerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailTakerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only if the binding created for this layout is a
    // PhotoDetailTakerHeaderBinding; otherwise it throws ClassCastException.
    return (PhotoDetailTakerHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.photo_detail_taker_header, root, attachToRoot, component);
  }
}
