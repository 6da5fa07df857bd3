/*
 * Typed handle for item_search_filter_bottom_sheet. It exposes the two price EditTexts and the
 * NestedScrollView, and holds six bindable values: two booleans, a shipping place string and three
 * click listeners. Setters are abstract so the subclass can flag which value changed and rebind
 * only the matching view; getters here just return the last stored value. All the static inflate
 * and bind overloads reach ViewDataBinding with R.layout.item_search_filter_bottom_sheet,
 * supplying DataBindingUtil's default DataBindingComponent when the caller gives none.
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

public abstract class ItemSearchFilterBottomSheetBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor. No bindable value here feeds it, so callers read and write
   * its text directly.
   */
  @NonNull
  public final android.widget.EditText maxPriceText;

  @NonNull
  public final android.widget.EditText minPriceText;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Holds the last value passed to setIsInStock; like any boolean field it starts false until set.
   */
  @Bindable
  protected boolean mIsInStock;

  @Bindable
  protected android.view.View.OnClickListener mOnClickIsInStock;

  @Bindable
  protected boolean mFreeShipping;

  /**
   * May be null; the subclass passes it unchanged to its text view.
   */
  @Bindable
  protected java.lang.String mShippingPlace;

  /**
   * Listeners are stored as given and may be null; the subclass hands each to setOnClickListener
   * on its view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickShippingPlace;

  @Bindable
  protected android.view.View.OnClickListener mOnClickFreeShipping;

  /**
   * Views arrive in the order maxPriceText, minPriceText, scrollView, matching slots 4, 5 and 6,
   * which the subclass maps by id.
   */
  protected ItemSearchFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText maxPriceText,
      android.widget.EditText minPriceText,
      androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxPriceText = maxPriceText;
    this.minPriceText = minPriceText;
    this.scrollView = scrollView;
  }

  public abstract void setIsInStock(boolean isInStock);

  /**
   * Returns the stored field, not the switch's state, so toggling the switch leaves this value
   * unchanged unless the click listener calls setIsInStock.
   */
  public boolean getIsInStock() {
    return mIsInStock;
  }

  public abstract void setOnClickIsInStock(@Nullable android.view.View.OnClickListener onClickIsInStock);

  @Nullable
  public android.view.View.OnClickListener getOnClickIsInStock() {
    return mOnClickIsInStock;
  }

  public abstract void setFreeShipping(boolean freeShipping);

  public boolean getFreeShipping() {
    return mFreeShipping;
  }

  public abstract void setShippingPlace(@Nullable java.lang.String shippingPlace);

  /**
   * Null until setShippingPlace is called.
   */
  @Nullable
  public java.lang.String getShippingPlace() {
    return mShippingPlace;
  }

  public abstract void setOnClickShippingPlace(@Nullable android.view.View.OnClickListener onClickShippingPlace);

  @Nullable
  public android.view.View.OnClickListener getOnClickShippingPlace() {
    return mOnClickShippingPlace;
  }

  public abstract void setOnClickFreeShipping(@Nullable android.view.View.OnClickListener onClickFreeShipping);

  @Nullable
  public android.view.View.OnClickListener getOnClickFreeShipping() {
    return mOnClickFreeShipping;
  }

  @NonNull
  public static ItemSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_filter_bottom_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFilterBottomSheetBinding>inflateInternal(inflater, R.layout.item_search_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and attachToRoot false, so no parent's layout params are applied
    // to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_filter_bottom_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFilterBottomSheetBinding>inflateInternal(inflater, R.layout.item_search_filter_bottom_sheet, null, false, component);
  }

  public static ItemSearchFilterBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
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
  public static ItemSearchFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchFilterBottomSheetBinding)bind(component, view, R.layout.item_search_filter_bottom_sheet);
  }
}
