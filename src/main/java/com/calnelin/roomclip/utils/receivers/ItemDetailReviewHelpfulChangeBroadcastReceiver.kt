/*
 * Forwards broadcasts about whether a review was helpful to a listener. The action name comes from
 * ItemReviewHelpfulUpdatedEvents, and each intent is decoded into a review id and a helpful flag
 * that go straight to onChangeWasHelpful.
 */
package com.calnelin.roomclip.utils.receivers

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.app.item.external.ItemReviewHelpfulUpdatedEvents
import com.calnelin.roomclip.generated.api.ItemReviewId

class ItemDetailReviewHelpfulChangeBroadcastReceiver(private val listener: OnChangeItemDetailHelpfulListener) : BaseBroadcastReceiver() {

	override fun getActionName(): String {
		return ItemReviewHelpfulUpdatedEvents.name
	}

	interface OnChangeItemDetailHelpfulListener {
		fun onChangeWasHelpful(reviewId: ItemReviewId, wasHelpful: Boolean)
	}

	/**
	 * Both parameters are non-null here, so no null check is needed before decoding.
	 */
	override fun onReceive(context: Context, intent: Intent) {
		val (itemReviewId, wasHelpful)  = ItemReviewHelpfulUpdatedEvents.fromIntent(intent)
		listener.onChangeWasHelpful(itemReviewId, wasHelpful)
	}
}
