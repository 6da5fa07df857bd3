/*
 * Exposes typed fields for the photo reference list screen: a loading layout, a no-photo text, the
 * photo RecyclerView, a swipe-refresh container and a toolbar. The fields are final and are set
 * once by the protected constructor, which a concrete subclass calls with views it has already
 * located; no static factory is declared here.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class PhotoReferenceListBinding extends ViewDataBinding {
  public final LoadingLayout photoListLoadingView;

  public final TextView photoListNoPhotoText;

  public final RecyclerView photoListPhotos;

  public final RcSwipeRefreshLayout photoListRefreshView;

  public final RcSimpleToolbar photoListToolbar;

  /**
   * The argument order must match the casts that the subclass performs on its binding array.
   */
  protected PhotoReferenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout photoListLoadingView, TextView photoListNoPhotoText, RecyclerView photoListPhotos,
      RcSwipeRefreshLayout photoListRefreshView, RcSimpleToolbar photoListToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoListLoadingView = photoListLoadingView;
    this.photoListNoPhotoText = photoListNoPhotoText;
    this.photoListPhotos = photoListPhotos;
    this.photoListRefreshView = photoListRefreshView;
    this.photoListToolbar = photoListToolbar;
  }
}
