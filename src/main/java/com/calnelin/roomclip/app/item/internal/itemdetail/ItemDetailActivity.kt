package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Activity
import com.calnelin.roomclip.app.item.external.ItemTransitionLogger
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.browser.ExternalBrowser
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PostRcsItemBrowsingHistory

/**
 * The conversion log is sent before the browser opens, so it is recorded even though the activity
 * may leave the foreground.
 */
fun openShopSite(activity: Activity, itemId: ItemId, url: String) {
    ItemTransitionLogger.sendConversionLog(activity, itemId)
    ExternalBrowser.open(url).execute(activity)
}

/**
 * Suspends until the request returns; failures surface to the caller.
 */
internal suspend fun recordBrowsingHistory(id: ItemId, service: ApiService) {
    PostRcsItemBrowsingHistory(service).request(id)
}
