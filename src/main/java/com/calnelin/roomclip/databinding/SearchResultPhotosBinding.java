/*
 * Abstract base for the search result photos layout. It exposes the included search counter
 * binding and a ComposeView named list, and declares no variables. The static bind methods attach
 * a binding to a view already inflated from search_result_photos.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class SearchResultPhotosBinding extends ViewDataBinding {

    // views
    public final SearchCounterBinding counter;
    public final ComposeView list;

    protected SearchResultPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchCounterBinding counter, ComposeView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counter = counter;
        this.list = list;
    }

    public static SearchResultPhotosBinding bind(View view) {
            // Delegates to the two-argument overload with the default component from
            // DataBindingUtil.
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchResultPhotosBinding bind(View view, Object component) {
        return (SearchResultPhotosBinding)bind(component, view, R.layout.search_result_photos);
    }
}
