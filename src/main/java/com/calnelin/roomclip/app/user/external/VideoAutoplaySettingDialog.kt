/*
 * Shows a single-choice dialog of video autoplay options and saves the chosen option's id to user
 * preferences as soon as a row is tapped. showDialog logs an open event, then builds the fragment
 * with the page in its arguments and the tracker and close callback set directly on the instance,
 * and shows it. onCreateDialog reads the stored id to pick the checked row. It also wires
 * selection to store the id and dismiss, and the cancel button to log. Each custom event carries
 * the page, the event name and the autoplay state stored at the moment of logging.
 */
package com.calnelin.roomclip.app.user.external

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.generated.tracking.VideoAutoPlaySettingSectionTracker

/**
 * 動画の自動再生設定を出すダイアログ
 *
 * 現在の設定状態を選択肢表示して、選択時に、即設定を更新
 */
class VideoAutoplaySettingDialog : DialogFragment() {
    /**
     * Read from arguments in onCreateDialog, and empty when no page was passed.
     */
    private lateinit var page: String
    /**
     * Set only by showDialog, not from arguments; if the system recreates this fragment it is
     * uninitialized, and the selection or cancel handlers skip the tracker logging.
     */
    private lateinit var tracker: VideoAutoPlaySettingSectionTracker
    /**
     * Like tracker, this is set only through showDialog, so it is null after the fragment is
     * recreated and onDismiss then calls nothing.
     */
    private var onDialogClosed: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val localActivity = requireActivity()
        val userActionPreferences = UserActionPreferences(localActivity)

        page = arguments?.getString(EXTRA_PAGE) ?: ""

        // Rows follow the enum's declaration order, so a tapped row index maps straight to
        // VideoAutoplayState.entries[which].
        val autoplayItems = VideoAutoplayState.entries.map {
            requireActivity().getString(it.stringResId)
        }
        // This is -1 when the stored id matches no state, which leaves no row checked.
        val checkedItem = getCheckedItem()
        val builder = AlertDialog.Builder(localActivity, R.style.VideoAutoplaySetting_Dialog)
            .setTitle(R.string.VIDEO_AUTOPLAY_SETTING_TITLE)
            .setSingleChoiceItems(autoplayItems.toTypedArray(), checkedItem) { dialog, which ->
                val selectedItem = VideoAutoplayState.entries[which]
                if (::tracker.isInitialized) {
                    VideoAutoplaySettingKt.selectItem(tracker, selectedItem)
                }
                // The id is stored before dismiss, so the close callback runs after the new value
                // is saved.
                userActionPreferences.set(UserActionPreferences.Key.VIDEO_AUTOPLAY_STATUS, selectedItem.id)
                dismiss()
            }
            .setNegativeButton(R.string.CANCEL) { dialog, which ->
                sendLog(localActivity, page, "video_play_setting_cancel")
                if (::tracker.isInitialized) {
                    tracker.autoplayDialogCancelButton.sendLog(null)
                }
            }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDialogClosed?.invoke()
    }

    /**
     * This runs on back press or an outside touch, not on the negative button, so its log does not
     * repeat the one from the button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val localActivity = requireActivity()

        sendLog(localActivity, page, "video_play_setting_cancel")
    }

    private fun setOnDialogClosedListener(onDialogClosed: (() -> Unit)?) {
        this.onDialogClosed = onDialogClosed
    }

    private fun getCheckedItem(): Int {
        val localActivity = requireActivity()
        val userActionPreferences = UserActionPreferences(localActivity)
        // When no value is stored, the default is ALWAYS's id, so ALWAYS is shown checked.
        val key = userActionPreferences[UserActionPreferences.Key.VIDEO_AUTOPLAY_STATUS, VideoAutoplayState.ALWAYS.id]
        VideoAutoplayState.entries.forEachIndexed() { i, videoAutoplayState ->
            if (videoAutoplayState.id == key) {
                return i
            }
        }
        return -1
    }

    companion object {
        private const val EXTRA_PAGE = "page"

        /**
         * This falls back to ALWAYS both when nothing is stored and when the stored id matches no
         * state, whereas getCheckedItem returns -1 in the latter case.
         */
        fun getSelectedState(activity: Activity): VideoAutoplayState =
            UserActionPreferences(activity).run {
                get<Int>(UserActionPreferences.Key.VIDEO_AUTOPLAY_STATUS, VideoAutoplayState.ALWAYS.id).let {
                    VideoAutoplayState.entries.firstOrNull { value ->
                        value.id == it
                    } ?: VideoAutoplayState.ALWAYS
                }
            }

        /**
         * ユーザーからの自動再生許可の設定ダイアログを表示する
         */
        fun showDialog(activity: FragmentActivity, page: String,
                       tracker: VideoAutoPlaySettingSectionTracker,
                       onDialogClosed: (() -> Unit)?) {
            sendLog(activity, page, "video_play_setting_open")

            val fragment = VideoAutoplaySettingDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PAGE, page)
                }
                setOnDialogClosedListener(onDialogClosed)
                this.tracker = tracker
            }
            fragment.show(activity.supportFragmentManager, VideoAutoplaySettingDialog::class.java.simpleName)
        }
        private fun sendLog(activity: FragmentActivity, page: String, event: String) {
            val selectedState = getSelectedState(activity).fbEventText
            val params = mapOf(
                "page" to page,
                "event" to event,
                "autoplay" to selectedState
            )
            val localService = LocalServices.get(activity)
            localService.customEventLogger.log("AutoVideoPlaySetting", params)
        }
    }
}
