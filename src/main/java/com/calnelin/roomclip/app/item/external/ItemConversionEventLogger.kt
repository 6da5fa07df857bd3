/*
 * Sends Firebase Analytics ecommerce events built from generated API models, turning each item
 * into a Bundle through getBundle. The single-item events take value and currency from the item
 * itself, so value is one unit's price whatever the quantity. Each call looks up FirebaseAnalytics
 * from the given context, and no state is kept between calls.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.calnelin.roomclip.generated.api.GaItemInfo
import com.calnelin.roomclip.generated.api.PostCartDetailScreen

/** Firebase Analytics リテールeコマース標準イベントへのイベント送信をまとめる */
object ItemConversionEventLogger {

    /**
     * ex: add_to_cart イベント向けのBundle組み立て
     */
    fun GaItemInfo.getBundle(): Bundle = bundleOf(
        "item_id" to itemId,
        "item_name" to itemName,
        "price" to price,
        "currency" to currency,
        "quantity" to quantity,
        "item_variant" to itemVariant
    )

    fun viewItem(context: Context, param: GaItemInfo) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(
            "view_item",
            bundleOf(
                "value" to param.price,
                "currency" to param.currency,
                "items" to arrayOf(param.getBundle())
            )
        )
    }

    fun addToCart(context: Context, param: GaItemInfo) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(
            "add_to_cart",
            bundleOf(
                "value" to param.price,
                "currency" to param.currency,
                "items" to arrayOf(param.getBundle())
            )
        )
    }

    /**
     * Here value and transaction_id come from the sales record, and items holds one bundle per
     * sold item, in list order.
     */
    fun purchase(context: Context, param: PostCartDetailScreen.GaSalesInfo) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(
            "purchase",
            bundleOf(
                "value" to param.value,
                "transaction_id" to param.transactionId,
                "currency" to param.currency,
                "items" to param.items.map { it.getBundle() }
            )
        )
    }
}
