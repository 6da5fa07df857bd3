/*
 * Holds final references to the five views of a photo item list screen: a toolbar, a loading
 * layout, a RecyclerView, an empty-state TextView and the root FrameLayout. A subclass finds these
 * views and passes them up through the constructor, so they are set once and never reassigned.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class PhotoDetailItemsActivityBinding extends ViewDataBinding {

    public final LoadingLayout loadingLayout;
  public final TextView photoListNoPhotoText;
  public final RecyclerView photoListPhotos;
  public final RcSimpleToolbar rcSimpleToolbar;
  public final android.widget.FrameLayout root;
    protected PhotoDetailItemsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LoadingLayout loadingLayout
    , TextView photoListNoPhotoText
    , RecyclerView photoListPhotos
    , RcSimpleToolbar rcSimpleToolbar
    , android.widget.FrameLayout root) {
        // The subclass passes 0 as the local field count, since nothing observable is bound.
        super(_bindingComponent, _root, _localFieldCount);
      this.loadingLayout = loadingLayout;
      this.photoListNoPhotoText = photoListNoPhotoText;
      this.photoListPhotos = photoListPhotos;
      this.rcSimpleToolbar = rcSimpleToolbar;
      this.root = root;
    }
}
