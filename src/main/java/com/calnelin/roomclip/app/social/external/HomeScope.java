/*
 * Defines the home screen tabs in display order, each pairing a string identifier with the string
 * resource for its tab title.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.R;

public enum HomeScope {
    /**
     * HomeView uses each constant's ordinal as its pager position and saved tab index, so
     * reordering constants reorders the tabs.
     */
    HOME("HomeTopView", R.string.HOME_TAB_NAME_HOME),
    FOLLOWING("HomeFollowingView", R.string.HOME_TAB_NAME_FOLLOWING),
    MAG_ARTICLES("HomeMagView", R.string.HOME_TAB_NAME_MAG_ARCHIVE),
    EVENT("HomeEventView", R.string.HOME_TAB_NAME_EVENT),
    SHOP_PAGES("HomeShopView", R.string.HOME_TAB_SHOP_PAGES),
    MONITORS("HomeMonitors", R.string.HOME_TAB_MONITORS),
    ITEM_TAGGED("HomeItemTaggedView", R.string.HOME_TAB_NAME_ITEM_TAGGED),
    ;

    public final String identifier;
    public final int tabNameResId;

    HomeScope(String identifier, int tabNameResId) {
        this.identifier = identifier;
        this.tabNameResId = tabNameResId;
    }
}
