/*
 * Builds the actions that open item screens without starting them. Most methods return the
 * OpenAction that the target activity's open gives. The detail screen instead gets an
 * ItemDetailOpenAction, which holds the ids until execute receives the activity and the referer.
 * At that point it sends the referral log and then opens ItemDetailActivity.
 */
package com.calnelin.roomclip.app.item.external

import android.app.Activity
import com.calnelin.roomclip.app.item.internal.cart.CartActivity
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddActivity
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemDetailActivity
import com.calnelin.roomclip.app.item.internal.selection.RcsSelectionItemsActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.RCsSelectionId

/**
 * Entry points that return an OpenAction for the item screens rather than starting them directly.
 */
object ItemOpenActions {
    /** アイテム詳細を開く (遷移元を referer として記録する) */
    fun openItemDetail(referralItemId: ItemId): ItemDetailOpenAction =
        ItemDetailOpenAction(referralItemId.toItemIdOrOldProductId(), referralItemId, null)

    /**
     * productId selects the item shown. itemId only decides whether execute sends a referral log,
     * and itemDetailCaller is handed on to ItemDetailActivity.open.
     */
    fun openItemDetail(
        productId: ItemIdOrOldProductId,
        itemId: ItemId? = null,
        itemDetailCaller: PhotoId? = null,
    ): ItemDetailOpenAction = ItemDetailOpenAction(productId, itemId, itemDetailCaller)

    /** 遷移元を記録せずにアイテム詳細を開く */
    fun openItemDetailWithNoReferer(productId: ItemIdOrOldProductId): OpenAction =
        ItemDetailActivity.open(productId, null)

    fun openCart(): OpenAction = CartActivity.open()

    /** 投稿済みの写真にアイテムを付ける */
    fun openItemAddActivity(photoId: PhotoId): OpenAction =
        ItemAddActivity.open(photoId, true, null, false)

    /** 投稿直後の写真にアイテムを付ける; the result comes back with requestCode */
    fun openItemAddActivityForNewPhoto(photoId: PhotoId, requestCode: Int, newPostWithItem: Boolean): OpenAction =
        ItemAddActivity.open(photoId, false, requestCode, newPostWithItem)

    fun openSelectionItems(selectionId: RCsSelectionId): OpenAction =
        RcsSelectionItemsActivity.open(selectionId)

    /**
     * Sends the referral log (when the item id is known) before the detail screen opens.
     */
    class ItemDetailOpenAction(
        private val productId: ItemIdOrOldProductId,
        private val itemId: ItemId?,
        private val itemDetailCaller: PhotoId?,
    ) {
        // A new execute call repeats both the log and the opening, so calling it twice logs twice.
        fun execute(activity: Activity, referer: ItemReferer?) {
            // With a null itemId nothing is logged and the screen still opens. The referer, which
            // may be null, is passed on as it is.
            itemId?.let { ItemTransitionLogger.sendReferralLog(activity, it, referer) }
            // The log is sent before the screen is started, in the same call.
            ItemDetailActivity.open(productId, itemDetailCaller).execute(activity)
        }
    }
}
