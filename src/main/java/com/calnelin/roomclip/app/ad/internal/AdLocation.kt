/*
 * Lists the ad placements, each paired with the label string it reports under.
 */
package com.calnelin.roomclip.app.ad.internal

enum class AdLocation(val gaLabel: String) {
    HOME_LISTED_PHOTOS("ad_home_listed_photos"),
    SEARCH_RESULT_PHOTOS("ad_search_result_photos"),
    ;
}
