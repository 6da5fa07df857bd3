/*
 * Sends item referral and conversion events for the stored user id, and does nothing when
 * UserDefault returns no id. Both methods build a UserId from that value and launch the request on
 * backgroundScope, so callers return at once and never wait for the result. Conversion also logs a
 * Firebase Analytics event first.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.generated.api.ItemConversionLogging
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReferralLogging
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

object ItemTransitionLogger {
    fun sendReferralLog(context: Context, itemId: ItemId, referer: ItemReferer?) {
        UserDefault.getUserIdNum(context)?.let {
            val userId = UserId(it.toInt())
            backgroundScope.launch {
                // When referer is null, all three location fields are passed as null, and the
                // referral is still logged.
                ItemReferralLogging(context.api).request(
                    userId,
                    itemId,
                    referer?.actionLocation, referer?.locationId, referer?.locationType
                )
            }
        }
    }

    fun sendConversionLog(context: Context, itemId: ItemId) {
        UserDefault.getUserIdNum(context)?.let {
            val userId = UserId(it.toInt())
            backgroundScope.launch {
                FirebaseAnalytics.getInstance(context).logEvent(
                    "item_transfer",
                    Bundle().apply { putInt("item_id", itemId.convertToIntegerValue()) }
                )
                // Conversion passes null for the three location fields that a referral takes from
                // its referer.
                ItemConversionLogging(context.api).request(userId, itemId, null, null, null)
            }
        }
    }
}
