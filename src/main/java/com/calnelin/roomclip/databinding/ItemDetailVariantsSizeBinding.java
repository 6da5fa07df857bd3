/*
 * Declares the binding for one size option row: a TextView exposed as menuEditText, plus a name
 * and a click listener held in protected fields. Setters are abstract, so a subclass decides how
 * the values reach the view, and getters return only the stored fields. The static inflate methods
 * inflate R.layout.item_detail_variants_size, and the three-argument form supplies the default
 * binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailVariantsSizeBinding extends ViewDataBinding {
  protected String mName;

  protected View.OnClickListener mOnClick;

  @NonNull
  public final TextView menuEditText;

  /**
   * The subclass locates the text view and passes it in, and it stays fixed for the life of the
   * binding.
   */
  protected ItemDetailVariantsSizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView menuEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuEditText = menuEditText;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
      return mName;
  }

  @NonNull
  public static ItemDetailVariantsSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailVariantsSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and the result is cast to this abstract type.
    return (ItemDetailVariantsSizeBinding)ViewDataBinding.<ItemDetailVariantsSizeBinding>inflateInternal(inflater, R.layout.item_detail_variants_size, root, attachToRoot, component);
  }
}
