/*
 * Holds the landing screen's views: a bottom navigation bar, a container, four section views and a
 * nested binding for an included notice layout. There are no variables, so callers only reach the
 * views through these final fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.item.external.ShoppingHomeView;
import com.calnelin.roomclip.app.social.internal.home.HomeView;
import com.calnelin.roomclip.app.social.internal.home.common.RcBottomNavigationView;
import com.calnelin.roomclip.app.social.internal.news.NewsView;
import com.calnelin.roomclip.app.user.external.MyPageView;

public abstract class ActivityLandingBinding extends ViewDataBinding {

    @NonNull
    public final RcBottomNavigationView bottomNavigationView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final HomeView homeView;

    @NonNull
    public final ShoppingHomeView itemView;

    @NonNull
    public final MyPageView myPageView;

    /**
     * A nested binding, not a plain view. Its own pending bindings are run through this parent.
     */
    @NonNull
    public final NewsNoticeViewImportantBinding newsNoticeViewImportant;

    @NonNull
    public final NewsView newsView;

    /**
     * Views must be passed in this parameter order. The subclass casts them from its array slots.
     */
    protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RcBottomNavigationView bottomNavigationView
        , FrameLayout container
        , HomeView homeView
        , ShoppingHomeView itemView
        , MyPageView myPageView
        , NewsNoticeViewImportantBinding newsNoticeViewImportant
        , NewsView newsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.container = container;
        this.homeView = homeView;
        this.itemView = itemView;
        this.myPageView = myPageView;
        this.newsNoticeViewImportant = newsNoticeViewImportant;
        this.newsView = newsView;
    }

}
