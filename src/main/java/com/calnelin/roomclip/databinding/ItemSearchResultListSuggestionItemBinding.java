/*
 * Declares the binding type for one suggestion row, which has two variables: a message string and
 * a click listener. The implementation fills these protected fields. Each getter returns the last
 * value set, and null before any setter has run.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultListSuggestionItemBinding extends ViewDataBinding {
    protected String mMessage;
    protected android.view.View.OnClickListener mOnClick;

    protected ItemSearchResultListSuggestionItemBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The implementation stores the message in mMessage and schedules a rebind. The text reaches
     * the view only when that pass runs.
     */
    public abstract void setMessage(String message);

    @androidx.annotation.Nullable
    public String getMessage() {
        return mMessage;
    }
    /**
     * The implementation stores the listener in mOnClick, so getOnClick reflects the new value at
     * once, before the view is updated.
     */
    public abstract void setOnClick(android.view.View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public static ItemSearchResultListSuggestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultListSuggestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_search_result_list_suggestion_item and returns the binding
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<ItemSearchResultListSuggestionItemBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_search_result_list_suggestion_item, root, attachToRoot, component);
    }
}
