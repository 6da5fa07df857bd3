/*
 * Sends a PUT to the user accept settings path to change one of the user's receive settings. A
 * request names the setting with a PutUserAcceptSettingsSettingType and gives its new boolean
 * value. Param encodes these two values as "settingType" and "value" and decodes from the same
 * keys. The companion supplies the method and path, and Response is an empty reply with no
 * attributes.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

class PutUserAcceptSettings(private val client: ApiService) {
    companion object : ApiDescription(
        "PUT",
        "/v2/2212/user_accept_settings",
        false
    )

    /**
     * ユーザーの受信設定を変更されたときに更新
     */
    data class Param(
        val settingType: PutUserAcceptSettingsSettingType,
        val value: Boolean
    ) : CompositeValue {
        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {
            /**
             * The attribute takes PutUserAcceptSettingsSettingType as its description, just as
             * PhotoId does in the photo endpoints.
             */
            private val SETTING_TYPE = Attribute.of(PutUserAcceptSettingsSettingType, "settingType")
            private val VALUE = Attribute.of(Boolean, "value")
            override fun onDecode(decoder: CompositeValue.Decoder): Param =
                    Param(decoder(SETTING_TYPE), decoder(VALUE))
        }
        override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<Attribute<*>, Any?>> =
                arrayOf(encoder(SETTING_TYPE, settingType), encoder(VALUE, value))
    }

    /**
     * Has no attributes, so decoding always returns this single object whatever the reply holds.
     */
    object Response : CompositeValue.Description<Response>(Response::class), CompositeValue.NoAttribute {
        override fun onDecode(decoder: CompositeValue.Decoder): Response = Response
    }

    /**
     * One call changes one setting, so updating several settings needs one request each.
     */
    suspend fun request(
        settingType: PutUserAcceptSettingsSettingType,
        value: Boolean
    ) = client.request(Companion, Param(settingType, value), false, Response)
}
