/*
 * Binds the top video item of the home list to a TopVideoViewModel. It moves the model's
 * PlayerView into this item, fills in the thumbnail, badge and link, and wires the controller
 * buttons, settings popup and dialogs back to the model. bind runs these steps in a fixed order:
 * impression log, player view, data, player event listener, controller wiring, then guidance. The
 * model's player callbacks then drive the message overlay (downloading, or error with reload) and
 * the play state. Taps are logged through a per-bind ActionTracker, and plain events go through
 * sendLog.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.app.user.external.VideoAutoplaySettingDialog
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.databinding.HomeTopVideoViewBinding
import com.calnelin.roomclip.generated.tracking.VideoAutoPlaySettingSectionTracker
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * The activity supplies dialogs, preferences, services and the app config. The section is passed
 * to every tracker this holder builds.
 */
internal class HomeTopVideoViewHolder(
    private val activity: FragmentActivity,
    private val binding: HomeTopVideoViewBinding,
    private val section: AbstractActionTracker.Section,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each property is one named view event, built through view(...). The base class also gets 0
     * and the video id wrapped in ActionLog.Value, so every tap is logged against that video.
     */
    internal class ActionTracker(section: AbstractActionTracker.Section, videoId: Int) :
        AbstractActionTracker(section, 0, ActionLog.Value.of(videoId)) {
        val mainPlayButton = view("center_play_button")
        val link = view("link_button")
        val menuButton = view("menu_button")
        val soundButton = view("mute_button")
        val pauseButton = view("play_toggle_button")
        val reloadButton = view("reload_button")
        val fullScreenButton = view("full_screen_button")
        val menuAutoplay = view("menu_autoplay")
        val menuHideVideo = view("menu_hide_video")
        val hideVideoOk = view("hide_video_ok")
        val hideVideoCancel = view("hide_video_cancel")
    }

    fun bind(
        viewModel: TopVideoViewModel,
        onClick: (String) -> Unit,
        onHideView: () -> Unit,
    ) {
        // A new tracker is built on every bind, so a reused holder logs taps under the video it
        // currently shows.
        val tracker = ActionTracker(section = section, videoId = viewModel.videoId)

        // An impression is sent on every bind, rebinds included, with the player's position at
        // that moment.
        sendLog(id = viewModel.videoId, event = "impression", currentPosition = viewModel.playerCurrentPosition)

        setPlayerView(viewModel.playerView)
        setData(viewModel, onClick, tracker)
        // This is a plain assignment, so it replaces any listener an earlier bind set on the same
        // model; only the most recently bound holder reacts to its player.
        setVideoPlayerEventListener(viewModel, tracker)
        bindPlayerController(viewModel, tracker, onHideView)
        showGuidanceIfNeeded()
    }

    private fun bindPlayerController(
        model: TopVideoViewModel,
        tracker: ActionTracker,
        onHideView: () -> Unit,
    ) {
        val videoController = binding.videoController
        val isPlayWhenReady = model.playWhenReady()
        // The inverse of playWhenReady is sent. The main play button sends false to start
        // playback, so with the same meaning this re-applies the current play state and marks it
        // AUTO.
        model.changePlayerStatus(activity, !isPlayWhenReady, TopVideoViewModel.ActionTrigger.AUTO)

        videoController.videoPauseButton.setOnClickListener(
            tracker.pauseButton.onClick {
                // The checked state is read inside the click listener, and its negation is sent as
                // the status flag. While playing, onPlayerStateChanged has set this button to
                // checked.
                val playWhenReady = !videoController.videoPauseButton.isChecked
                model.changePlayerStatus(activity, playWhenReady, TopVideoViewModel.ActionTrigger.USER_CLICK)
            },
        )
        // The button is checked only when the configured volume is exactly 1f; any other value,
        // including 0.5f, shows it unchecked. The same test feeds the full-screen mute flag below.
        videoController.videoVolumeButton.isChecked = RcApplication.get(activity).rcVideoConfig.audioVolume == 1f
        videoController.videoVolumeButton.setOnCheckedChangeListener(
            { checkedButton, isChecked ->
                model.changePlayerVolume(isChecked)
                tracker.soundButton.sendLog(checkedButton)
            },
        )
        videoController.mainPlayButton.setOnClickListener(
            tracker.mainPlayButton.onClick {
                // The download starts only when the model reports it is needed. The controller is
                // switched to its playing look at once, before any player callback arrives.
                if (model.needsDownloadVideo) model.downloadVideo()
                videoController.setIsPlaying(true)
                model.changePlayerStatus(activity, false, TopVideoViewModel.ActionTrigger.USER_CLICK)
            },
        )
        // Any non-zero position counts as already started. For example, 12000 ms shows the playing
        // look and 0 shows the start screen.
        videoController.setIsPlaying(model.playerCurrentPosition != 0L)
        videoController.setShowMessageView(false)

        val settingButton = videoController.settingButton
        // The popup is created once per bind and reused for every tap on the setting button.
        val popupMenu = createMenu(settingButton, model, tracker, onHideView)

        videoController.settingButton.setOnClickListener(
            tracker.menuButton.onClick {
                popupMenu.show()
            },
        )

        videoController.fullScreenButton.setOnClickListener(
            tracker.fullScreenButton.onClick {
                // The current play flag, position and volume state go to the full-screen screen so
                // it can continue from the same point.
                FullScreenVideoActivity.open(
                    model.videoId,
                    model.videoUrl,
                    model.playWhenReady(),
                    model.playerCurrentPosition,
                    RcApplication.get(activity).rcVideoConfig.audioVolume == 1f,
                ).execute(activity)
            },
        )
    }

    private fun createMenu(
        view: View,
        model: TopVideoViewModel,
        tracker: ActionTracker,
        onHideView: () -> Unit,
    ): PopupMenu {
        val popupMenu = PopupMenu(activity, view)
        popupMenu.inflate(R.menu.video_settings)
        popupMenu.setOnMenuItemClickListener {
            // This runs for every item click before the id is checked, including unknown ids,
            // which then return false and leave the click unhandled.
            model.changePlayerStatus(activity, true, TopVideoViewModel.ActionTrigger.AUTO)
            when (it.itemId) {
                R.id.menu_video_autoplay -> {
                    openVideoAutoplaySettingDialog(model)
                    tracker.menuAutoplay.sendLog(view)
                    true
                }
                R.id.menu_video_hide -> {
                    openVideoHideConfirmationDialog(model, tracker, onHideView)
                    tracker.menuHideVideo.sendLog(view)
                    true
                }
                else -> false
            }
        }
        return popupMenu
    }

    private fun openVideoAutoplaySettingDialog(model: TopVideoViewModel) {
        // The dialog gets its own generated tracker, with the same section and video id.
        val tracker = VideoAutoPlaySettingSectionTracker(section, 0, ActionLog.Value.of(model.videoId))
        VideoAutoplaySettingDialog.showDialog(
            activity,
            "Home",
            tracker,
        ) {
            // When the lambda runs, false is sent, as the main play button does. If the guidance
            // overlay is showing, it is hidden and its preference is stored as false, so
            // showGuidanceIfNeeded keeps it hidden on later binds.
            model.changePlayerStatus(activity, false, TopVideoViewModel.ActionTrigger.AUTO)
            if (binding.videoGuidance.visibility == View.VISIBLE) {
                binding.videoGuidance.visibility = View.GONE
                val preferences = UserActionPreferences(activity)
                preferences.set(UserActionPreferences.Key.VIDEO_HOME_TOP_SHOULD_SHOW_GUIDANCE, false)
            }
        }
    }

    private fun openVideoHideConfirmationDialog(
        model: TopVideoViewModel,
        tracker: ActionTracker,
        onHideView: () -> Unit,
    ) {
        val confirmationText = activity.getString(R.string.VIDEO_HIDE_SETTING_TEXT)
        val okText = activity.getString(R.string.VIDEO_HIDE_SETTING_OK)
        ConfirmationDialog.create("", confirmationText, okText)
            .setOnPositiveClickListener {
                // The caller's hide callback runs first, then the OK tap is logged with no view.
                onHideView()
                tracker.hideVideoOk.sendLog(null)
            }
            .setOnCancelListener {
                // Cancelling sends false, the same value the main play button uses.
                model.changePlayerStatus(activity, false, TopVideoViewModel.ActionTrigger.AUTO)
                tracker.hideVideoCancel.sendLog(null)
            }
            .show(activity)
    }

    /**
     * Values are logged as strings under the "HomeTopVideo" event. For example, id 42 at 1500 ms
     * gives "42" and "1500". The autoplay text is read from the dialog's saved state each time
     * this runs.
     */
    internal fun sendLog(id: Int, event: String, currentPosition: Long) {
        val params = mapOf(
            "event" to event,
            "video_id" to id.toString(),
            "position_ms" to currentPosition.toString(),
            "autoplay" to VideoAutoplaySettingDialog.getSelectedState(activity).fbEventText,
        )
        LocalServices.get(activity).customEventLogger.log("HomeTopVideo", params)
    }

    private fun setData(model: TopVideoViewModel, onClickLink: (String) -> Unit, tracker: ActionTracker) {
        val videoController = binding.videoController
        videoController.setBadgeText(model.badgeText)
        // The thumbnail background is reset to transparent first. A reused holder may still carry
        // the black backdrop from an earlier request.
        videoController.thumbnailImage.setBackgroundColor(Color.TRANSPARENT)
        // This backdrop color stays until the player reports STATE_READY, which clears it.
        videoController.thumbnailBackgroundView.setBackgroundColor(ContextCompat.getColor(activity, R.color.rc_image_background))
        // The thumbnail is shown on a black backdrop while the image request runs. It stays visible
        // once the image loads, and is hidden again if the request fails.
        activity.imageLoader
            .from(model.thumbnailImageUrl)
            .onRequestEvent(
                onStart = {
                    videoController.thumbnailImage.visibility = View.VISIBLE
                    videoController.thumbnailImage.setBackgroundColor(ContextCompat.getColor(activity, R.color.pure_black))
                },
                onSuccess = { videoController.thumbnailImage.visibility = View.VISIBLE },
                onError = { _, _ ->
                    videoController.thumbnailImage.visibility = View.GONE
                },
            )
            .into(videoController.thumbnailImage)
        videoController.linkTextView.text = model.linkInfo.text
        binding.setOnClickLink(
            tracker.link.onClick {
                // The click reads the URL from the model captured in this bind.
                onClickLink(model.linkInfo.url)
            },
        )
    }

    private fun setPlayerView(view: PlayerView) {
        // The container is emptied so a player view from an earlier bind does not stay behind it.
        if (binding.playerContainer.childCount > 0) binding.playerContainer.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        // The view is detached from its current parent because addView rejects a child that
        // already has one. Existing layout params are kept; otherwise it fills the container.
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        binding.playerContainer.addView(view, layoutParams)
    }

    private fun setVideoPlayerEventListener(
        model: TopVideoViewModel,
        tracker: ActionTracker,
    ) {
        val videoController = binding.videoController
        model.playerEventListener =
            object : TopVideoViewModel.VideoPlayerEventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Buffering and ended are handled only while playWhenReady is true, but ready
                    // is handled either way. Idle, and buffering or ended while paused, change
                    // nothing.
                    if (playWhenReady && playbackState == Player.STATE_BUFFERING) {
                        videoController.setShowMessageView(true)
                        showVideoDownloadMessage()
                    } else if (playbackState == Player.STATE_READY) {
                        videoController.thumbnailBackgroundView.setBackgroundColor(Color.TRANSPARENT)
                        videoController.setShowMessageView(false)
                        // This keeps the pause toggle in step with the player; the toggle's click
                        // listener reads this checked state.
                        videoController.videoPauseButton.isChecked = playWhenReady
                        if (playWhenReady) videoController.setIsPlaying(true)
                    } else if (playWhenReady && playbackState == Player.STATE_ENDED) {
                        // Rewind to the start shortly after playback has ended
                        Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .doOnCompleted {
                                // The rewind, the controller reset and the "finish" log run one
                                // second later on the main thread. The position is read after
                                // returnToVideoTop has run.
                                model.returnToVideoTop(activity)
                                videoController.setIsPlaying(false)
                                sendLog(id = model.videoId, event = "finish", currentPosition = model.playerCurrentPosition)
                            }
                            .subscribe()
                    }
                }

                override fun onPlayerError() {
                    videoController.setShowMessageView(true)
                    // The error layout replaces the message text and makes the message view
                    // tappable for a reload.
                    showPlayerErrorMessage(model, tracker)
                }
            }
    }

    private fun showGuidanceIfNeeded() {
        val preferences = UserActionPreferences(activity)
        val shouldShowGuidance = preferences.get(UserActionPreferences.Key.VIDEO_HOME_TOP_SHOULD_SHOW_GUIDANCE, true)
        val autoPlayCount = preferences.get(UserActionPreferences.Key.VIDEO_HOME_TOP_AUTOPLAY_COUNT, 0)
        // The guidance shows only while its flag is still true (the default) and at least 3
        // autoplays are stored. For example, a count of 2 hides it and 3 shows it.
        if (shouldShowGuidance && autoPlayCount >= 3) {
            binding.videoGuidance.visibility = View.VISIBLE
        } else {
            binding.videoGuidance.visibility = View.GONE
        }
    }

    internal fun showPlayerErrorMessage(model: TopVideoViewModel, tracker: ActionTracker) {
        val videoController = binding.videoController
        videoController.messageView.text = activity.getString(R.string.VIDEO_LOAD_ERROR)
        videoController.messageViewReloadIcon.visibility = View.VISIBLE
        videoController.messageView.setOnClickListener(
            tracker.reloadButton.onClick {
                // After a reload, the message switches to the downloading text, which also removes
                // this listener, so later taps do not reload again.
                model.reloadVideo()
                showVideoDownloadMessage()
            },
        )
    }

    internal fun showVideoDownloadMessage() {
        val videoController = binding.videoController
        videoController.messageView.text = activity.getString(R.string.VIDEO_DOWNLOADING)
        // Clearing the listener makes the downloading message inert until an error sets a reload
        // listener again.
        videoController.messageView.setOnClickListener(null)
        videoController.messageViewReloadIcon.visibility = View.GONE
    }

    companion object {
        fun create(
            activity: FragmentActivity,
            parent: ViewGroup,
            section: AbstractActionTracker.Section,
        ): RecyclerView.ViewHolder {
            // The layout is inflated without attaching it, because RecyclerView attaches item
            // views itself. The controller icons are tinted white once here, not on every bind.
            val binding = HomeTopVideoViewBinding.inflate(activity.layoutInflater, parent, false)
            val videoController = binding.videoController
            DrawableColorConverter.convertImageDrawable(activity, videoController.mainPlayButton, R.color.base_00_white)
            DrawableColorConverter.convertCompoundDrawables(activity, videoController.linkTextView, R.color.base_00_white)
            DrawableColorConverter.convertImageDrawable(activity, videoController.fullScreenButton, R.color.base_00_white)
            DrawableColorConverter.convertImageDrawable(activity, videoController.settingButton, R.color.base_00_white)
            DrawableColorConverter.convertCompoundDrawables(activity, videoController.videoPauseButton, R.color.base_00_white)
            DrawableColorConverter.convertCompoundDrawables(activity, videoController.videoVolumeButton, R.color.base_00_white)
            DrawableColorConverter.convertImageDrawable(activity, videoController.messageViewReloadIcon, R.color.base_00_white)
            return HomeTopVideoViewHolder(activity = activity, binding = binding, section = section)
        }
    }
}
