/*
 * Abstract base for the search result fragment binding. It holds the nullable shouldShowBalloon
 * flag and public references to the included onboarding balloon and search box bindings, the
 * sliding tab layout and the ViewPager2. The subclass turns the flag into the balloon's
 * visibility, and the static bind methods attach to a view that is already inflated.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.RcSlidingTabLayout;

public abstract class SearchResultFragmentBinding extends ViewDataBinding {

    // variables
    protected Boolean mShouldShowBalloon;
    // views
    public final OnboardingSearchBalloonBinding onboardingBalloon;
    public final SearchBoxBinding searchEdittext;
    public final RcSlidingTabLayout slidingTabs;
    public final ViewPager2 viewPager;

    protected SearchResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OnboardingSearchBalloonBinding onboardingBalloon, SearchBoxBinding searchEdittext, RcSlidingTabLayout slidingTabs, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardingBalloon = onboardingBalloon;
        this.searchEdittext = searchEdittext;
        this.slidingTabs = slidingTabs;
        this.viewPager = viewPager;
    }
    /**
     * The implementation stores the flag and schedules a rebind. The balloon's visibility changes
     * on the next binding pass.
     */
    public abstract void setShouldShowBalloon(Boolean ShouldShowBalloon);

    @androidx.annotation.Nullable
    public Boolean getShouldShowBalloon() {
        return mShouldShowBalloon;
    }

    public static SearchResultFragmentBinding bind(View view) {
            // Delegates to the two-argument overload with the default component from
            // DataBindingUtil.
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchResultFragmentBinding bind(View view, Object component) {
        // The binding is looked up by the search_result_fragment layout id and cast to this type.
        return (SearchResultFragmentBinding)bind(component, view, R.layout.search_result_fragment);
    }
}
