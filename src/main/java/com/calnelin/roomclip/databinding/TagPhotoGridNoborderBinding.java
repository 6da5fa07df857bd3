/*
 * Exposes the two views of the tag_photo_grid_noborder layout, an item mark image and a photo
 * image, as final fields, with factories that inflate or bind that layout. The layout has no
 * bindable values, so the binding serves only as typed view lookup.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class TagPhotoGridNoborderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemMark;

  @NonNull
  public final ImageLoadingView photoGridImage;

  /**
   * The argument order is item mark, then photo image; the subclass must match this order when it
   * casts from its mapped array.
   */
  protected TagPhotoGridNoborderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMark, ImageLoadingView photoGridImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMark = itemMark;
    this.photoGridImage = photoGridImage;
  }

  @NonNull
  public static TagPhotoGridNoborderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagPhotoGridNoborderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagPhotoGridNoborderBinding>inflateInternal(inflater, R.layout.tag_photo_grid_noborder, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from tag_photo_grid_noborder, using the default component.
   */
  public static TagPhotoGridNoborderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagPhotoGridNoborderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagPhotoGridNoborderBinding)bind(component, view, R.layout.tag_photo_grid_noborder);
  }
}
