/*
 * Hosts the home screen: a search box above a tab strip bound to a view pager with one fragment
 * page per HomeScope constant, in ordinal order. initView must run before any other method, since
 * it builds the binding and the per-tab page locations that selectTab, getCurrentPage and the
 * adapter read. Page changes go through PageChangeListener, which updates the tracker's active
 * scope, the current position, the activity's selected page, the saved tab preference and home
 * video playback. Reselecting a tab scrolls the visible fragment back to its top.
 */
package com.calnelin.roomclip.app.social.internal.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.SearchBoxSupport;
import com.calnelin.roomclip.app.photo.external.SearchFormParams;
import com.calnelin.roomclip.app.social.external.HomeScope;
import com.calnelin.roomclip.app.social.internal.home.timeline.HomePhotoTrackingManager;
import com.calnelin.roomclip.common.design.EdgeToEdgeViewSupportKt;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;
import com.calnelin.roomclip.common.tracking.firebase.PageLocation;
import com.calnelin.roomclip.controllers.activities.LandingActivity;
import com.calnelin.roomclip.databinding.HomeViewBinding;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class HomeView extends LinearLayout {

    private HomeViewBinding binding;
    /**
     * Pager index of the shown tab, always used as a HomeScope ordinal; restored from and saved to
     * shared preferences.
     */
    private int currentPosition = 0;
    /**
     * Optional; while it is null, tab changes skip scope tracking.
     */
    private HomePhotoTrackingManager tracker;
    /**
     * One PageLocation per HomeScope, indexed by ordinal, so a tab's fragment and its tracking
     * Page share the same location object.
     */
    private List<PageLocation> pageLocations;

    public HomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initView(final LandingActivity activity, final FragmentManager supportFragmentManager) {
        // Fails fast, before anything is inflated, when no fragment manager is supplied.
        if (supportFragmentManager == null) {
            throw new IllegalStateException();
        }

        pageLocations = new ArrayList<>(HomeScope.values().length);
        // Only the number of scopes matters here: each iteration adds one new location from the
        // activity's page types.
        for (HomeScope homeScope : HomeScope.values()) {
            pageLocations.add(activity.getPageTypes().createPageLocation());
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Attaches the inflated home_view to this layout, so the binding's views become children
        // of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_view, this, true);
        EdgeToEdgeViewSupportKt.safeDrawingLayoutMargin(binding.searchEditText.getRoot(), true, true, true, true, true);
        // Wires the search box for the home screen with an empty photo query.
        SearchBoxSupport.INSTANCE.initFromHome(binding.searchEditText, activity, new SearchFormParams.Photo(""));

        binding.tabViewPager.setAdapter(new HomeViewPager(supportFragmentManager));
        // With seven scopes the limit is six, so every page stays attached once created instead of
        // being torn down when it leaves the screen.
        binding.tabViewPager.setOffscreenPageLimit(HomeScope.values().length - 1);
        binding.tabViewPager.addOnPageChangeListener(new PageChangeListener(activity));

        // Only reselection acts: tapping the tab that is already selected scrolls its page to the
        // top.
        binding.slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabSelected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToTop(supportFragmentManager);
            }
        });
        // Creates the tabs from the pager's adapter and its getPageTitle, so it has to follow
        // setAdapter.
        binding.slidingTabs.setupWithViewPager(binding.tabViewPager);

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(activity);
        // The stored index must be a valid HomeScope ordinal, since getFragmentTypeByPos indexes
        // values() directly.
        currentPosition = sharedPreferencesManager.getHomeLastTab();
        selectTab(getFragmentTypeByPos(currentPosition));
    }

    public void selectTab(HomeScope scope) {
        // The page-change listener then carries the tracking, saving and video updates for the new
        // position.
        binding.tabViewPager.setCurrentItem(scope.ordinal());
    }

    public void recordCurrentScreenToGA(Context context) {
    }

    /**
     * Persists currentPosition, which initView reads back as the starting tab.
     */
    public void saveSelectedTab() {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getContext());
        sharedPreferencesManager.setHomeLastTab(currentPosition);
    }

    /**
     * Re-announces the current tab's scope to the tracker, if one is set.
     */
    public void sendTlScreenView() {
        trackTlFragmentView(currentPosition);
    }

    /**
     * Builds a new Page on each call from the current position's location and tracking name.
     */
    public ActionLog.Page getCurrentPage() {
        return getPage(currentPosition);
    }

    public void setTracker(HomePhotoTrackingManager tracker) {
        this.tracker = tracker;
    }

    /**
     * Maps each pager position to a new fragment for the HomeScope with that ordinal.
     */
    private class HomeViewPager extends FragmentPagerAdapter {

        HomeViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return HomeScope.values().length;
        }

        @Override
        public Fragment getItem(int position) {
            ActionLog.Page page = getPage(position);

            // Shop and monitor pages are created without a location; the other tabs get the same
            // location getPage uses for that position.
            switch (HomeScope.values()[position]) {
                case HOME:
                    return HomeFragment.Companion.create(pageLocations.get(position));
                case FOLLOWING:
                    return TimelineFragment.create(pageLocations.get(position));
                case MAG_ARTICLES:
                    return MagArticlesFragment.Companion.create(pageLocations.get(position));
                case EVENT:
                    return EventTopFragment.Companion.create(pageLocations.get(position));
                case SHOP_PAGES:
                    return ShopPagesFragment.Companion.create();
                case MONITORS:
                    return MonitorsFragment.Companion.create();
                case ITEM_TAGGED:
                    return ItemsTimelineFragment.create(pageLocations.get(position));
                default:
                    // Not reached while every HomeScope constant has a case above.
                    throw new RuntimeException();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Resolves the scope's title resource against this view's context.
            int tabNameResId = HomeScope.values()[position].tabNameResId;
            return getContext().getString(tabNameResId);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        private final LandingActivity activity;

        public PageChangeListener(LandingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int newPos) {
            // Tracking uses newPos directly; currentPosition must be updated before getCurrentPage
            // and saveSelectedTab read it.
            trackTlFragmentView(newPos);
            currentPosition = newPos;
            activity.getPageTypes().selectPage(getCurrentPage());
            saveSelectedTab();
            // Passes true to pause home videos for any tab but HOME, and false to resume them when
            // HOME is shown.
            updateVideoPlayerState(activity, getFragmentTypeByPos(newPos) != HomeScope.HOME);
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) { }

        @Override
        public void onPageScrollStateChanged(int i) { }
    }

    /**
     * Does nothing until setTracker has supplied a tracker.
     */
    private void trackTlFragmentView(int pos) {
        if (this.tracker != null) {
            tracker.setActiveScope(getFragmentTypeByPos(pos));
        }
    }

    /**
     * Tracking names for Page objects; the empty fallback is not reached while all seven scopes
     * have cases.
     */
    private String getFaTrackingName(int pos) {
        switch (getFragmentTypeByPos(pos)) {
            case HOME:
                return "HomeTop";
            case FOLLOWING:
                return "HomeFollowing";
            case ITEM_TAGGED:
                return "HomeItemTagged";
            case MAG_ARTICLES:
                return "HomeMag";
            case EVENT:
                return "HomeEvent";
            case SHOP_PAGES:
                return "HomeShop";
            case MONITORS:
                return "HomeMonitors";
            default:
                return "";
        }
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a pos outside 0 to values().length - 1.
     */
    private HomeScope getFragmentTypeByPos(int pos) {
        return HomeScope.values()[pos];
    }

    /**
     * Example: pos 1 gives a Page holding the FOLLOWING tab's location and the name HomeFollowing.
     */
    private ActionLog.Page getPage(int pos) {
        return new ActionLog.Page(pageLocations.get(pos), getFaTrackingName(pos), null);
    }

    private void scrollToTop(FragmentManager supportFragmentManager) {
        Fragment fragment = SmoothScrollUtils.INSTANCE.findCurrentFragment(binding.tabViewPager, supportFragmentManager);

        // Fragments with their own scroll-to-top handle it themselves; any other fragment falls
        // back to a generic scroll of its root view.
        if (fragment instanceof SmoothScrollUtils.TopScrollable) {
            ((SmoothScrollUtils.TopScrollable) fragment).scrollToTop();

        } else if (fragment != null) {
            View view = fragment.getView();
            // Requires the fragment's root view to be a ViewGroup, or the cast throws.
            ViewGroup viewGroup = (ViewGroup) view;
            SmoothScrollUtils.INSTANCE.scrollToTop(viewGroup, 5);
        }
    }

    /**
     * Scans the fragments of the activity's support fragment manager and pauses or resumes video
     * in each HomeFragment found.
     */
    public void updateVideoPlayerState(LandingActivity activity, Boolean pauseVideo) {
        FragmentManager tagsFragmentManager = activity.getSupportFragmentManager();
        List<Fragment> tagsFragment = tagsFragmentManager.getFragments();
        for (Fragment fragment : tagsFragment) {
            if (fragment instanceof HomeFragment) {
                if (pauseVideo) {
                    ((HomeFragment) fragment).pauseVideoPlayerWithViewChange();
                } else if (getFragmentTypeByPos(currentPosition) == HomeScope.HOME) {
                    // Refreshes the player state first, then signals that video is displayed.
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    homeFragment.updateVideoPlayerState();
                    homeFragment.onDisplayVideo();
                } else {
                    // When neither pausing nor on HOME, the scan stops at the first HomeFragment
                    // found without touching any later ones.
                    break;
                }
            }
        }
    }
}
