/*
 * Declares the bindable state of a "see more" item, a title string and a click listener, and the
 * static inflate methods that create the item's layout. The setters are abstract, so the subclass
 * decides how each value is applied. The getters return the stored fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeSeeMoreBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mOnClick;
    protected ItemHomeSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The layout has no directly exposed views, so the constructor only passes its arguments
        // to the base class.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ItemHomeSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item_home_see_more layout into root, attaching only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.<ItemHomeSeeMoreBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_home_see_more, root, attachToRoot, component);
    }
}
