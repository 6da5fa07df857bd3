/*
 * Backs the push notification settings list, where each row is a checkbox for one push type and
 * tapping it sends that one flag to the server. getView binds a PushSettingItem to a row and
 * attaches a click listener wrapped by the action tracker. The listener calls updatePushStatus,
 * which builds a PUT request through updateParam and flips the box back if the request fails. No
 * other flag is sent, so a tap changes at most one setting.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.UpdateUserAboutPush
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.GASendEvent
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

internal class PushSettingAdapter
constructor(val activity: PushSettingActivity) : ArrayAdapter<PushSettingItem>(activity, 2131427560) {

    // Created once per adapter from the activity's main page type, and used to wrap every row's
    // click listener.
    private val actionTracker: PushSettingActionTracker

    init {
        this.actionTracker = PushSettingActionTracker(this.activity.getPageTypes().mainPage())
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A view that Android hands back is reused; a new row is inflated only when none is given,
        // and it is not attached to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity)
                    .inflate(2131427560, parent, false)
        }

        val pushSettingItem = getItem(position)

        val checkBox = convertView!!.findViewById<View>(R.id.checkbox)!! as CheckBox
        checkBox.text = this.activity.getString(pushSettingItem!!.pushType.stringRes)
        checkBox.isChecked = pushSettingItem!!.isChecked
        // The CheckBox has already toggled itself when onClick runs, so isChecked is the requested
        // new state: tapping an unchecked box sends "1".
        checkBox.setOnClickListener(this.actionTracker.getView(pushSettingItem!!.pushType).onClick { it ->
            val isChecked = checkBox.isChecked
            // revert the checkbox when the update fails
            updatePushStatus(pushSettingItem!!.pushType, isChecked)
                    .doOnError { throwable -> checkBox.isChecked = !isChecked }
                    .subscribe(this.activity.subscriber())
        })
        return convertView
    }

    internal fun updatePushStatus(pushType: PushSettingActivity.PushType,
                                  isChecked: Boolean): Single<UpdateUserAboutPush.Response> {

        GASendEvent.run(getContext(), getContext().javaClass.simpleName, this.javaClass.simpleName,
                Thread.currentThread().stackTrace[2].methodName, 0L, false)

        // With no stored user id, no request is made and the caller gets an error Single, which
        // getView's doOnError handles like any other failure.
        val rawUserId = UserDefault.getUserIdNum(this.activity)
        if (rawUserId != null) {
            val userId = UserId(rawUserId)
            val commonParam = updateParam(userId).userId(userId)
            val flagValue = if (isChecked) "1" else "0"

            // Only the tapped type's field is set, to "1" or "0"; a type not listed leaves the
            // parameters holding only the user id.
            when (pushType) {
                PushSettingActivity.PushType.LIKE -> commonParam.pushLike(flagValue)
                PushSettingActivity.PushType.COMMENT -> commonParam.pushComment(flagValue)
                PushSettingActivity.PushType.FOLLOW -> commonParam.pushFollow(flagValue)
                PushSettingActivity.PushType.FOLDER_SAVE -> commonParam.pushFolderSave(flagValue)
                PushSettingActivity.PushType.MAG_PUBLISHED -> commonParam.pushMagPublished(flagValue)
                PushSettingActivity.PushType.ADMIN_INFO -> commonParam.pushAdminInformation(flagValue)
                else -> {}
            }
            return commonParam.build()
        } else {
            return Single.error(NullPointerException("UserId is null"))
        }
    }

    // The Function takes the assembled parameter map and sends it as a PUT to /users/{user_id},
    // with a token derived from the user's integer id, then decodes the reply into a Response.
    private fun updateParam(userId: UserId): UpdateUserAboutPush.Param<Single<UpdateUserAboutPush.Response>> {
        return UpdateUserAboutPush.Param(Function { map ->
            val token = ApiTokenUtils.createPushSettingPutToken(userId.convertToIntegerValue())
            ApiService.from(context).request("PUT", "/users/{user_id}", token, map).map { o -> Decodable.decode(UpdateUserAboutPush.Response.DECODE_INFO, o) }
        })
    }
}
