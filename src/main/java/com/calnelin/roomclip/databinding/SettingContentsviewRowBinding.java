/*
 * Abstract base for a settings row layout with three variables, a checked flag, a change listener
 * and a title, and no views exposed by reference. The subclass applies the values. The static
 * inflate methods build the row from setting_contentsview_row and return its binding, attaching it
 * to a parent if asked.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class SettingContentsviewRowBinding extends ViewDataBinding {

    // variables
    protected Boolean mIsChecked;
    protected View.OnClickListener mOnChange;
    protected String mTitle;

    protected SettingContentsviewRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the value and schedules a rebind, as the other setters do.
     */
    public abstract void setIsChecked(Boolean IsChecked);
    /**
     * Returns the stored Boolean as is, which is null until a value is set, so callers must check
     * before unboxing.
     */
    public Boolean getIsChecked() {
        return mIsChecked;
    }
    /**
     * The listener is a View.OnClickListener, so a change is reported as a click on the view it is
     * attached to.
     */
    public abstract void setOnChange(View.OnClickListener OnChange);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnChange() {
        return mOnChange;
    }
    public abstract void setTitle(String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    public static SettingContentsviewRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Delegates to the four-argument overload with the default component from
            // DataBindingUtil.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingContentsviewRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return (SettingContentsviewRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_contentsview_row, root, attachToRoot, component);
    }
}
