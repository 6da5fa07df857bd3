/*
 * Declares the typed binding for the fullscreen video layout. It exposes the reload icon and the
 * media3 PlayerView as public final fields, and holds two bindable values: a flag that shows the
 * message view and a click listener for it. Callers get an instance through the static inflate or
 * bind methods, which all pass R.layout.fullscreen_video_activity to ViewDataBinding. The abstract
 * setters are implemented by the subclass, which pushes the values into views on the next binding
 * pass, while the getters only return the stored fields.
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

public abstract class FullscreenVideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView messageViewReloadIcon;

  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  /**
   * Defaults to false until setShowMessageView is called; the getter returns this field whether or
   * not a binding pass has applied it yet.
   */
  @Bindable
  protected boolean mShowMessageView;

  /**
   * Null until set; the value is only held here, and the implementing subclass applies it to a
   * view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickErrorMessage;

  protected FullscreenVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView messageViewReloadIcon,
      androidx.media3.ui.PlayerView playerView) {
    // _localFieldCount is handed straight to ViewDataBinding, and the two views come from the
    // subclass's mapped layout and are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageViewReloadIcon = messageViewReloadIcon;
    this.playerView = playerView;
  }

  public abstract void setShowMessageView(boolean showMessageView);

  public boolean getShowMessageView() {
    return mShowMessageView;
  }

  public abstract void setOnClickErrorMessage(@Nullable android.view.View.OnClickListener onClickErrorMessage);

  @Nullable
  public android.view.View.OnClickListener getOnClickErrorMessage() {
    return mOnClickErrorMessage;
  }

  @NonNull
  public static FullscreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent, so any app-wide default
    // component set there is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fullscreen_video_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FullscreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<FullscreenVideoActivityBinding>inflateInternal(inflater, R.layout.fullscreen_video_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FullscreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fullscreen_video_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FullscreenVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FullscreenVideoActivityBinding>inflateInternal(inflater, R.layout.fullscreen_video_activity, null, false, component);
  }

  public static FullscreenVideoActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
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
  public static FullscreenVideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fullscreen_video_activity layout.
    return (FullscreenVideoActivityBinding)bind(component, view, R.layout.fullscreen_video_activity);
  }
}
