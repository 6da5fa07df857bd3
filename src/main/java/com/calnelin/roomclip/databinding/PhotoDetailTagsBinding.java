/*
 * Exposes the LineBreakingListView of the photo detail tags layout and provides inflate methods
 * that create the concrete binding for that layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.LineBreakingListView;

public abstract class PhotoDetailTagsBinding extends ViewDataBinding {
  public final LineBreakingListView photoDetailTagList;

  protected PhotoDetailTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineBreakingListView photoDetailTagList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass looked up; the field is final.
    this.photoDetailTagList = photoDetailTagList;
  }

  public static PhotoDetailTagsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailTagsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates photo_detail_tags and returns its binding, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<PhotoDetailTagsBinding>inflateInternal(inflater, R.layout.photo_detail_tags, root, attachToRoot, component);
  }
}
