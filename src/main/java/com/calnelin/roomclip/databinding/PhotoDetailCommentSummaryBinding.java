/*
 * Holds typed references to three views of the photo_detail_comment_summary layout: an
 * UnscrollGridView list, its LinearLayout container and a Button. It also offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. No bindable variables are declared, so callers only read the view fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelin.roomclip.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class PhotoDetailCommentSummaryBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from the view array built by the concrete binding.
   */
  @NonNull
  public final com.calnelin.roomclip.common.design.UnscrollGridView photoDetailCommentList;

  @NonNull
  public final android.widget.LinearLayout photoDetailCommentListContainer;

  @NonNull
  public final android.widget.Button photoDetailForwardToComments;

  protected PhotoDetailCommentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.common.design.UnscrollGridView photoDetailCommentList,
      android.widget.LinearLayout photoDetailCommentListContainer,
      android.widget.Button photoDetailForwardToComments) {
    // The base class sizes its observable-field tracking from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDetailCommentList = photoDetailCommentList;
    this.photoDetailCommentListContainer = photoDetailCommentListContainer;
    this.photoDetailForwardToComments = photoDetailForwardToComments;
  }

  @NonNull
  public static PhotoDetailCommentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflated root gets layout parameters from
    // that parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_comment_summary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailCommentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type parameter fixes the return type, so no cast is needed. The layout id picks which
    // concrete binding is created.
    return ViewDataBinding.<PhotoDetailCommentSummaryBinding>inflateInternal(inflater, R.layout.photo_detail_comment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoDetailCommentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes are not turned into layout
    // parameters until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_comment_summary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailCommentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhotoDetailCommentSummaryBinding>inflateInternal(inflater, R.layout.photo_detail_comment_summary, null, false, component);
  }

  public static PhotoDetailCommentSummaryBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PhotoDetailCommentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding. The view must
    // come from this layout for the cast to hold.
    return (PhotoDetailCommentSummaryBinding)bind(component, view, R.layout.photo_detail_comment_summary);
  }
}
