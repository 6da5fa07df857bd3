/*
 * Gives typed access to the single RecyclerView of the tag_pickup_photos_carousel layout, with
 * factories that inflate or bind that layout. There are no bindable values, so callers configure
 * the carousel directly through the field.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelin.roomclip.R;

public abstract class TagPickupPhotosCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carousel;

  /**
   * The subclass passes the mapped root as this argument, so carousel and the binding's root are
   * the same view.
   */
  protected TagPickupPhotosCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }

  @NonNull
  public static TagPickupPhotosCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagPickupPhotosCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the
    // RecyclerView.
    return ViewDataBinding.<TagPickupPhotosCarouselBinding>inflateInternal(inflater, R.layout.tag_pickup_photos_carousel, root, attachToRoot, component);
  }

  public static TagPickupPhotosCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagPickupPhotosCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagPickupPhotosCarouselBinding)bind(component, view, R.layout.tag_pickup_photos_carousel);
  }
}
