/*
 * Declares the view references and the header-title variable for the photo-detail articles layout,
 * along with static factories that inflate that layout or bind to an existing view. Every inflate
 * and bind overload without a component argument forwards to the one that takes it, passing
 * DataBindingUtil.getDefaultComponent(), so only the component-taking versions reach
 * ViewDataBinding. The concrete subclass supplies setHeaderTitle and fills the three ArticleView
 * fields through the protected constructor.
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

public abstract class PhotoDetailArticlesContentBinding extends ViewDataBinding {
  @NonNull
  public final com.calnelin.roomclip.app.social.external.ArticleView articleView1;

  @NonNull
  public final com.calnelin.roomclip.app.social.external.ArticleView articleView2;

  @NonNull
  public final com.calnelin.roomclip.app.social.external.ArticleView articleView3;

  /**
   * Last value given to setHeaderTitle, returned as is by getHeaderTitle; it stays null until a
   * title is set.
   */
  @Bindable
  protected java.lang.String mHeaderTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three ArticleView arguments are
   * stored once and never reassigned, because the fields are final.
   */
  protected PhotoDetailArticlesContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.app.social.external.ArticleView articleView1,
      com.calnelin.roomclip.app.social.external.ArticleView articleView2,
      com.calnelin.roomclip.app.social.external.ArticleView articleView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleView1 = articleView1;
    this.articleView2 = articleView2;
    this.articleView3 = articleView3;
  }

  /**
   * Left to the subclass; getHeaderTitle only reads mHeaderTitle, so an implementation must write
   * that field for the getter to see the new value.
   */
  public abstract void setHeaderTitle(@Nullable java.lang.String headerTitle);

  @Nullable
  public java.lang.String getHeaderTitle() {
    return mHeaderTitle;
  }

  @NonNull
  public static PhotoDetailArticlesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_articles_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailArticlesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only serves as
    // the parent for layout parameters.
    return ViewDataBinding.<PhotoDetailArticlesContentBinding>inflateInternal(inflater, R.layout.photo_detail_articles_content, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoDetailArticlesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_articles_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailArticlesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is not attached anywhere and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<PhotoDetailArticlesContentBinding>inflateInternal(inflater, R.layout.photo_detail_articles_content, null, false, component);
  }

  public static PhotoDetailArticlesContentBinding bind(@NonNull View view) {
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
  public static PhotoDetailArticlesContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of
    // photo_detail_articles_content and casts it to this type.
    return (PhotoDetailArticlesContentBinding)bind(component, view, R.layout.photo_detail_articles_content);
  }
}
