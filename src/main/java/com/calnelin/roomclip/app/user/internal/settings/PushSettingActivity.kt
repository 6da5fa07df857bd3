/*
 * Shows the signed-in user's push notification settings as a list. onCreate binds the layout,
 * attaches a PushSettingAdapter and starts fetchPushSettings. That method sends a GET to the
 * user's push settings endpoint, decodes the response and turns each PushType into a
 * PushSettingItem with an on/off flag. initialLoad drives the loading layout while the request
 * runs, and the items reach the adapter only when the request succeeds. PushType is the single
 * list of setting kinds, and this screen's items and the action tracker's views both depend on it.
 */
package com.calnelin.roomclip.app.user.internal.settings

import androidx.databinding.DataBindingUtil
import android.os.Bundle

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.BaseFragmentActivity
import com.calnelin.roomclip.databinding.ActivityPushSettingBinding
import com.calnelin.roomclip.generated.GetUserPushSettings
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.utils.UserDefault

import rx.Single

internal class PushSettingActivity : BaseFragmentActivity() {
    companion object {
        /**
         * The bundle is empty because the screen reads its user from UserDefault, not from intent
         * extras.
         */
        fun open(): OpenAction {
            return OpenAction.of(PushSettingActivity::class.java, Bundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPushSettingBinding>(this, R.layout.activity_push_setting)
        val adapter = PushSettingAdapter(this)
        binding.listView.adapter = adapter
        val pushSettings = fetchPushSettings()

        // The adapter is filled only in doOnSuccess, so a failed or errored load leaves the list
        // empty.
        pushSettings.initialLoad(binding.loadingLayout)
                .doOnSuccess { adapter.addAll(it) }
                .subscribe(subscriber())
    }

    /**
     * Push通知の種別と、その表示用の文字列リソース.
     */
    enum class PushType(val stringRes: Int) {
        /**
         * Declaration order sets the row order, because fetchPushSettings builds its items from
         * values().
         */
        LIKE(R.string.user_setting_push_like),
        COMMENT(R.string.user_setting_push_comment),
        FOLLOW(R.string.user_setting_push_follow),
        FOLDER_SAVE(R.string.user_setting_push_save),
        MAG_PUBLISHED(R.string.user_setting_push_mag),
        ADMIN_INFO(R.string.user_setting_push_admin_info),
    }

    /**
     * APIを叩いてサーバーからPush通知設定を取得する
     */
    private fun fetchPushSettings(): Single<List<PushSettingItem>> {
        // Without a stored user ID, the method returns an error Single instead of making a
        // request, and the failure flows into initialLoad like any other error.
        val userId = UserDefault.getUserIdNum(this)?.let { UserId(it) } ?: return Single.error(NullPointerException("UserId is null"))
        // The Function supplies the transport: given the attribute map, it performs the GET on the
        // templated path and decodes the raw response with the generated decode info.
        val param = GetUserPushSettings.Param(object : Function<AttributeMap, Single<GetUserPushSettings.Response>> {
            override fun apply(map: AttributeMap): Single<GetUserPushSettings.Response> {
                return ApiService.from(this@PushSettingActivity)
                        .request("GET", "/users/{user_id}/push_settings", map)
                        .map { Decodable.decode(GetUserPushSettings.Response.DECODE_INFO, it) }
            }
        })
        return param
                .userId(userId).build()
                .map { response ->
                    val body = response.body
                    // Each flag is on only when its field equals exactly "1"; any other value
                    // reads as off.
                    PushType.values().map {
                        when (it) {
                            PushType.LIKE -> PushSettingItem(it, body.pushLike == "1")
                            PushType.COMMENT -> PushSettingItem(it, body.pushComment == "1")
                            PushType.FOLLOW -> PushSettingItem(it, body.pushFollow == "1")
                            PushType.FOLDER_SAVE -> PushSettingItem(it, body.pushFolderSave == "1")
                            PushType.MAG_PUBLISHED -> PushSettingItem(it, body.pushMagPublished == "1")
                            PushType.ADMIN_INFO -> PushSettingItem(it, body.pushAdminInformation == "1")
                        }

                    }
                }
    }
}
