/*
 * Declares the two bound views of the accept settings screen, a loading layout and a recycler
 * view, which a subclass finds and passes in. There is no binding variable.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityUserAcceptSettingsBinding extends ViewDataBinding {
    
    public final LoadingLayout loadingLayout;
    
    public final RecyclerView recyclerView;
    
    /**
     * Stores the views handed in by the subclass; nothing else happens here.
     */
    protected ActivityUserAcceptSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

}
