/*
 * Decides where a tapped house ad takes the user. Guests always get the raw URL in an external
 * browser. Signed-in users have the URL parsed and resolved twice, once by URIHandler into a next
 * action and once into an optional home tab selection, and then one branch is picked in order.
 * Item pages opened from an ad get a referer derived from the handler's ad location and the
 * creative id.
 */
package com.calnelin.roomclip.app.ad.internal

import android.app.Activity
import android.widget.Toast
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.browser.ExternalBrowser
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.HouseAdLocation
import com.calnelin.roomclip.utils.UserDefault
import java.net.URI

class AdTransitionHandler(private val activity: Activity, private val location: HouseAdLocation) {

    fun onClick(clickUrl: String, creativeId: HouseAdCreativeId) {
        moveToAdUrl(clickUrl, creativeId)
    }

    private fun moveToAdUrl(clickUrl: String, creativeId: HouseAdCreativeId) {
        // Guests skip URI parsing and in-app routing entirely, so a malformed URL is passed to the
        // browser unchecked.
        if (UserDefault.getInstance().isGuestUser) {
            ExternalBrowser.open(clickUrl).execute(activity)
            return
        }
        val uri: URI
        try {
            uri = URI.create(clickUrl)
        } catch (exception: Exception) {
            Toast.makeText(activity, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
            ErrorReport.recordException(exception)
            return
        }

        val action = URIHandler.handle(uri)
        val select = HomeTabSelectAction.select(uri)

        // Branches are checked top to bottom, so a tab selection on the landing screen wins over
        // everything else, even when the URI also resolves to an item.
        when {
            activity is LandingActivity && select != null -> select.execute(activity)
            // shouldOpenHomeTab is true only for a non-null SelectBottomTabAction on the ITEM tab,
            // so select is non-null whenever this branch runs; other tabs fall through to the
            // URIHandler action.
            select.shouldOpenHomeTab() -> MainActivity.openAsSingleTopPage(select!!).execute(activity)
            action is URIHandler.NextAction.Item -> {
                val detailOpenAction = action.itemDetailOpenAction
                // Without a detail opener the item URI is handled like any other link and gets no
                // ad referer.
                if (detailOpenAction == null) {
                    action.openAction().execute(activity)
                } else {
                    detailOpenAction.execute(activity, itemReferer(creativeId))
                }
            }
            else -> action.openAction().execute(activity)
        }
    }

    private fun HomeTabSelectAction?.shouldOpenHomeTab(): Boolean {
        return when (this) {
            is HomeTabSelectAction.SelectBottomTabAction -> id == RcBottomNavigationId.ITEM
            else -> false
        }
    }

    /**
     * Maps the handler's ad location to the matching ad referer; any other location kind throws
     * IllegalStateException, which is reached only when an item detail opener is present.
     */
    private fun itemReferer(creativeId: HouseAdCreativeId): ItemReferer {
        return when (location.kind) {
            HouseAdLocation.HOME_TOP -> ItemReferer.adHomeTopBanner(creativeId)
            HouseAdLocation.HOME_LISTED_PHOTOS -> ItemReferer.adHomeListedPhotos(creativeId)
            HouseAdLocation.SEARCH_RESULT_PHOTOS -> ItemReferer.adSearchResultPhotos(creativeId)
            else -> error("対応する ActionLocation がありません: $location")
        }
    }
}
