/*
 * Declares the binding for one award card in an event's awards layout: the card root, the photo,
 * the user's image and a button carrying the user's name. It also holds three bindable strings:
 * award title, dummy award title and user name. Getters for them are here, while the setters are
 * left to a subclass that decides how each is shown. The static factories either inflate
 * R.layout.event_awards_award or wrap an existing view, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() along.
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

public abstract class EventAwardsAwardBinding extends ViewDataBinding {
  /**
   * The four view fields are final and assigned only by the constructor, in the order its
   * parameters list them.
   */
  @NonNull
  public final com.calnelin.roomclip.common.design.image.RoundedCornersImageView photoImageView;

  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImageView;

  @NonNull
  public final android.widget.Button userNameButton;

  /**
   * The three strings are nullable, and each getter returns null until a value has been stored in
   * its field.
   */
  @Bindable
  protected java.lang.String mAwardTitle;

  @Bindable
  protected java.lang.String mDummyAwardTitle;

  @Bindable
  protected java.lang.String mUserName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it goes straight to
   * ViewDataBinding.
   */
  protected EventAwardsAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.common.design.image.RoundedCornersImageView photoImageView,
      androidx.cardview.widget.CardView rootView,
      com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImageView,
      android.widget.Button userNameButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImageView = photoImageView;
    this.rootView = rootView;
    this.userImageView = userImageView;
    this.userNameButton = userNameButton;
  }

  public abstract void setAwardTitle(@Nullable java.lang.String awardTitle);

  @Nullable
  public java.lang.String getAwardTitle() {
    return mAwardTitle;
  }

  public abstract void setDummyAwardTitle(@Nullable java.lang.String dummyAwardTitle);

  @Nullable
  public java.lang.String getDummyAwardTitle() {
    return mDummyAwardTitle;
  }

  public abstract void setUserName(@Nullable java.lang.String userName);

  @Nullable
  public java.lang.String getUserName() {
    return mUserName;
  }

  /**
   * Passing attachToRoot true adds the inflated card to root at once; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static EventAwardsAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.event_awards_award, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EventAwardsAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventAwardsAwardBinding>inflateInternal(inflater, R.layout.event_awards_award, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the card to a parent
   * themselves.
   */
  @NonNull
  public static EventAwardsAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.event_awards_award, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EventAwardsAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EventAwardsAwardBinding>inflateInternal(inflater, R.layout.event_awards_award, null, false, component);
  }

  /**
   * Binds to a view that is already inflated rather than creating a new one.
   */
  public static EventAwardsAwardBinding bind(@NonNull View view) {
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
  public static EventAwardsAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to pick the binding class, and the cast then gives the typed result.
    return (EventAwardsAwardBinding)bind(component, view, R.layout.event_awards_award);
  }
}
