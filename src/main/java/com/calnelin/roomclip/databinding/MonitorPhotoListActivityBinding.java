/*
 * Abstract binding exposing a list, a loading layout, a toolbar and the nested binding of an
 * included layout, plus one nullable Boolean variable. The subclass's setter stores the value in
 * mShowNoPhotoText and uses it to pick the visibility of the list and the included view. The
 * getter just returns that field, so it is null until something sets it.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class MonitorPhotoListActivityBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final LoadingLayout loadingLayout;
    public final MonitorPhotoListNoPhotoBinding noPhotoView;
    protected Boolean mShowNoPhotoText;
    public final RcSimpleToolbar toolBar;

    public abstract void setShowNoPhotoText(Boolean noPhotoText);

    @androidx.annotation.Nullable
    public Boolean getShowNoPhotoText() {
        return mShowNoPhotoText;
    }

    protected MonitorPhotoListActivityBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, LoadingLayout loadingLayout, MonitorPhotoListNoPhotoBinding monitorPhotoListNoPhotoBinding, RcSimpleToolbar rcSimpleToolbar) {
        super(bindingComponent, view, localFieldCount);
        this.list = recyclerView;
        this.loadingLayout = loadingLayout;
        this.noPhotoView = monitorPhotoListNoPhotoBinding;
        this.toolBar = rcSimpleToolbar;
    }
}
