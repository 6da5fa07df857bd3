/*
 * Declares the handles of the home screen layout: a nested search box binding, a sliding tab strip
 * and a ViewPager for tab pages, all set once in the constructor.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnelin.roomclip.common.design.RcSlidingTabLayout;

public abstract class HomeViewBinding extends ViewDataBinding {


    /**
     * Holds a binding for the included search box layout, not a view; its root is reached through
     * that binding.
     */
    public final SearchBoxBinding searchEditText;
    public final RcSlidingTabLayout slidingTabs;
    public final ViewPager tabViewPager;

    protected HomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SearchBoxBinding searchEditText, RcSlidingTabLayout slidingTabs, ViewPager tabViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.slidingTabs = slidingTabs;
        this.tabViewPager = tabViewPager;
    }

}
