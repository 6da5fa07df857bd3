/*
 * Declares the preference keys kept under the "user_config" name; as with SHOPIFY_CART_ID and
 * "cart_check_out_id", stored strings need not match entry names.
 */
package com.calnelin.roomclip.app.system.external

import android.content.Context
import com.calnelin.roomclip.common.misc.RcPreferences

/**
 * ユーザーの利用環境、設定の情報プリファレンス
 */
class UserConfigPreferences(context: Context) : RcPreferences(context, "user_config") {
    enum class Key(override val key: String) : PreferencesKey {
        SHOPIFY_CART_ID("cart_check_out_id"),
        GOOGLE_CONNECTION_STATUS("google_connection_status")
    }

    override val keyList: List<String>
        get() = Key.entries.map { it.key }
}
