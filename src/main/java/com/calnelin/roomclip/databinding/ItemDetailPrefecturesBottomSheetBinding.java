/*
 * Exposes the prefectures bottom sheet's LoadingLayout root and its RecyclerView as final fields
 * set once by the constructor. The bind methods attach a binding to an already inflated view of
 * R.layout.item_detail_prefectures_bottom_sheet rather than inflating one; the one-argument form
 * supplies DataBindingUtil's default component and casts the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ItemDetailPrefecturesBottomSheetBinding extends ViewDataBinding {
    /**
     * The layout's root view, taken from index 0 of the mapped views.
     */
    public final LoadingLayout loadingLayout;
    public final RecyclerView recyclerView;

    protected ItemDetailPrefecturesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

    public static ItemDetailPrefecturesBottomSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailPrefecturesBottomSheetBinding bind(View view, Object bindingComponent) {
        return (ItemDetailPrefecturesBottomSheetBinding)bind(bindingComponent, view, R.layout.item_detail_prefectures_bottom_sheet);
    }
}
