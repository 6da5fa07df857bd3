/*
 * Exposes typed fields for the photo reference selection screen. They match the photo reference
 * list binding, except that the empty state photoListNoPhoto is a LinearLayout rather than a
 * TextView. The fields are final and are filled once by the protected constructor from views a
 * concrete subclass has located.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class PhotoReferenceSelectionListBinding extends ViewDataBinding {
  public final LoadingLayout photoListLoadingView;

  public final LinearLayout photoListNoPhoto;

  public final RecyclerView photoListPhotos;

  public final RcSwipeRefreshLayout photoListRefreshView;

  public final RcSimpleToolbar photoListToolbar;

  /**
   * ViewDataBinding receives the component, root and local field count first. The five views are
   * stored after that, in the order the subclass casts them.
   */
  protected PhotoReferenceSelectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout photoListLoadingView, LinearLayout photoListNoPhoto,
      RecyclerView photoListPhotos, RcSwipeRefreshLayout photoListRefreshView,
      RcSimpleToolbar photoListToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoListLoadingView = photoListLoadingView;
    this.photoListNoPhoto = photoListNoPhoto;
    this.photoListPhotos = photoListPhotos;
    this.photoListRefreshView = photoListRefreshView;
    this.photoListToolbar = photoListToolbar;
  }
}
