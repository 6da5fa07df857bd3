/*
 * Declares the binding for one photo page: a FillingImageView exposed as a public field and a
 * click listener held in a protected field. The abstract setter leaves it to a subclass to apply
 * the listener, and the getter returns only the stored value. The static inflate methods inflate
 * R.layout.item_detail_top_photos_photo, and the three-argument form supplies the default binding
 * component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.FillingImageView;

public abstract class ItemDetailTopPhotosPhotoBinding extends ViewDataBinding {
  protected View.OnClickListener mOnClick;

  @NonNull
  public final FillingImageView image;

  protected ItemDetailTopPhotosPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FillingImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The getter below reports whatever this setter last stored, not the listener currently on the
   * view.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  @NonNull
  public static ItemDetailTopPhotosPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailTopPhotosPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and the result is cast to this abstract type.
    return (ItemDetailTopPhotosPhotoBinding)ViewDataBinding.<ItemDetailTopPhotosPhotoBinding>inflateInternal(inflater, R.layout.item_detail_top_photos_photo, root, attachToRoot, component);
  }
}
