/*
 * Abstract base for the search form page binding. It holds the nullable showListView flag and
 * public references to the included search box binding, the RecyclerView and the status bar guard
 * view. The subclass decides how the flag changes the views, and the static bind methods attach a
 * binding to a view that is already inflated.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;

public abstract class SearchFormPageBinding extends ViewDataBinding {

    // variables
    protected Boolean mShowListView;
    // views
    public final SearchBoxBinding searchTopEdittext;
    public final RecyclerView searchTopRecyclerview;
    public final View statusBarGuardView;

    protected SearchFormPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchBoxBinding searchTopEdittext, RecyclerView searchTopRecyclerview, View statusBarGuardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchTopEdittext = searchTopEdittext;
        this.searchTopRecyclerview = searchTopRecyclerview;
        this.statusBarGuardView = statusBarGuardView;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setShowListView(Boolean ShowListView);

    @androidx.annotation.Nullable
    public Boolean getShowListView() {
        return mShowListView;
    }

    public static SearchFormPageBinding bind(View view) {
            // Delegates to the two-argument overload with the default component held by
            // DataBindingUtil.
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchFormPageBinding bind(View view, Object component) {
        // The binding is looked up by the search_form_page layout id, and the result is cast to
        // this type.
        return (SearchFormPageBinding)bind(component, view, R.layout.search_form_page);
    }
}
