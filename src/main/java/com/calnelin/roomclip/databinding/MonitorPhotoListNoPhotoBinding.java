/*
 * Abstract binding exposing two header views of its layout, a sub-header view and an article view,
 * as final fields the constructor sets once from views the subclass has already located.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.social.external.ArticleView;
import com.calnelin.roomclip.common.design.SubHeaderView;

public abstract class MonitorPhotoListNoPhotoBinding extends ViewDataBinding {
    public final SubHeaderView countHeader;
    public final ArticleView infoHeader;

    protected MonitorPhotoListNoPhotoBinding(Object bindingComponent, View view, int localFieldCount, SubHeaderView subHeaderView, ArticleView articleView) {
        super(bindingComponent, view, localFieldCount);
        this.countHeader = subHeaderView;
        this.infoHeader = articleView;
    }
}
