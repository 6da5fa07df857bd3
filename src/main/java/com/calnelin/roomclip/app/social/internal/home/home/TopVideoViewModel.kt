/*
 * Manages one home-top house-ad video: an ExoPlayer fed by a cache-backed progressive source, the
 * PlayerView it draws into, and the creative's link, thumbnail and badge data. create builds these
 * pieces, and the constructor registers a listener that forwards state changes and retries failed
 * playback before reporting an error. Media is attached lazily by downloadVideo, at construction
 * only when autoplay applies. changePlayerStatus applies play and pause while remembering whether
 * the user caused them. playWhenReady tells the UI whether to play. copy moves the shared player
 * to a new instance, and destroyVideoPlayer releases it.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.user.external.VideoAutoplaySettingDialog
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.GetHomeScreen.HouseAdTopVideoInfo
import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.ImageUrl

internal class TopVideoViewModel(
    private val context: Context,
    private val mediaSource: ProgressiveMediaSource,
    private val player: ExoPlayer,
    val playerView: PlayerView,
    val videoUrl: String,
    val thumbnailImageUrl: ImageUrl,
    val linkInfo: LinkInfo,
    val badgeText: String?,
    val videoId: Int
) {
    /**
     * Receives forwarded state changes and, once retries run out, errors; while null, those events
     * are dropped.
     */
    var playerEventListener: VideoPlayerEventListener? = null
    /**
     * Counts re-prepares after errors; reloadVideo resets it to zero.
     */
    private var retryCount: Int = 0
    /**
     * True until media has been set and prepared once; downloadVideo clears it, so repeat calls do
     * nothing.
     */
    var needsDownloadVideo: Boolean = true
        private set
    /**
     * Cleared by the first playWhenReady call, or earlier if that call finds the player past
     * position 0.
     */
    private var firstPlay: Boolean = true
    private var actionTrigger: ActionTrigger = ActionTrigger.AUTO
    /**
     * Last pause state applied by changePlayerStatus; it starts paused, matching playWhenReady =
     * false in init.
     */
    private var isPaused: Boolean = true

    private val listener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            playerEventListener?.onPlayerStateChanged(playWhenReady = playWhenReady, state = state)
        }

        override fun onPlayerError(error: PlaybackException) {
            // With MAX_RETRY_COUNT 2, the first and second errors re-prepare the player. Only the
            // third error reaches onPlayerError.
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++
                player.prepare()
                return
            }
            playerEventListener?.onPlayerError()
        }
    }

    /**
     * Media loads at construction only when autoplay applies; otherwise downloadVideo must run
     * before anything can play. Volume comes from the shared config, so a mute choice carries over
     * to new instances.
     */
    init {
        if (TopVideoViewModelKt.shouldAutoplay(context)) {
            downloadVideo()
        }
        player.playWhenReady = false
        player.volume = RcApplication.getFromContext(context).rcVideoConfig.audioVolume
        player.addListener(listener)
    }

    companion object {
        private const val MAX_RETRY_COUNT = 2

        /**
         * Reads go through the app's shared video cache and fall back to HTTP, with the app's user
         * agent, on a cache miss. The !! throws if that cache is not set.
         */
        private fun createMediaSource(context: Context, videoUri: Uri): ProgressiveMediaSource {
            val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
            val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
            val mediaItem = MediaItem.fromUri(videoUri)
            val cache = RcApplication.getFromContext(context).rcVideoConfig.cache
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(dataSourceFactory)
            return ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
        }

        private fun createPlayerView(context: Context) = PlayerView(context).apply {
            // A fixed height means the width follows the video's aspect ratio. Hiding the
            // controller leaves all playback control to this class.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            useController = false
        }

        fun create(
            context: Context,
            houseAdCreativeId: HouseAdCreativeId,
            topVideoInfo: HouseAdTopVideoInfo,
        ): TopVideoViewModel {
            val videoUri = Uri.parse(topVideoInfo.videoFilePath)
            val linkInfo = LinkInfo(topVideoInfo.linkUrl, topVideoInfo.linkText)
            val player = ExoPlayer.Builder(context).build()
            val playerView = createPlayerView(context)
            val mediaSource = createMediaSource(context, videoUri)
            // Every instance built by create already renders into its own view.
            playerView.player = player
            return TopVideoViewModel(
                context = context,
                mediaSource = mediaSource,
                player = player,
                playerView = playerView,
                videoUrl = videoUri.toString(),
                thumbnailImageUrl = topVideoInfo.thumbnailPath,
                linkInfo = linkInfo,
                badgeText = topVideoInfo.badgeText,
                videoId = houseAdCreativeId.convertToIntegerValue()
            )
        }
    }

    fun downloadVideo() {
        if (needsDownloadVideo) {
            player.setMediaSource(mediaSource)
            player.prepare()
            needsDownloadVideo = false
        }
    }

    fun reloadVideo() {
        // Resets the retry budget so each reload gets two fresh automatic retries.
        retryCount = 0
        player.prepare()
    }

    val playerCurrentPosition: Long
        get() = player.currentPosition

    /**
     * There are three cases. On the first call at position 0, it plays only if autoplay is allowed
     * and the home tab is open, and then counts an autoplay. After a user-triggered change, it
     * returns the player's own playWhenReady. Otherwise it plays unless the last applied state is
     * paused. A position such as 4200 ms skips the first case.
     */
    fun playWhenReady(): Boolean {
        if (playerCurrentPosition != 0L) {
            firstPlay = false
        }
        return when {
            firstPlay -> {
                firstPlay = false
                val shouldPlay =
                    TopVideoViewModelKt.shouldAutoplay(context) && TopVideoViewModelKt.isHomeTabOpen(context)
                if (shouldPlay) {
                    TopVideoViewModelKt.countUpAutoplayCount(context)
                }
                shouldPlay
            }
            actionTrigger == ActionTrigger.USER_CLICK -> {
                player.playWhenReady
            }
            else -> !isPaused
        }
    }

    fun changePlayerStatus(activity: Activity, isPaused: Boolean, actionTrigger: ActionTrigger) {
        // A repeated pause state only raises the trigger to USER_CLICK, never lowers it back to
        // AUTO, so the guard below keeps blocking automatic resumes.
        if (this.isPaused == isPaused) {
            if (actionTrigger == ActionTrigger.USER_CLICK) {
                this.actionTrigger = actionTrigger
            }
            return
        }
        // An automatic resume must not override a pause chosen by the user
        if (this.actionTrigger == ActionTrigger.USER_CLICK && this.isPaused &&
            actionTrigger == ActionTrigger.AUTO && !isPaused
        ) {
            return
        }
        // Every pause is logged with its position, but a play is logged only from position 0, so
        // resuming mid-video records no play event.
        if (isPaused) {
            val params = mapOf(
                "event" to "pause",
                "video_id" to videoId.toString(),
                "position_ms" to playerCurrentPosition.toString(),
                "autoplay" to VideoAutoplaySettingDialog.getSelectedState(activity).fbEventText
            )
            LocalServices.get(activity).customEventLogger.log("HomeTopVideo", params)
        } else {
            if (playerCurrentPosition == 0L) {
                val params = mapOf(
                    "event" to "play",
                    "video_id" to videoId.toString(),
                    "position_ms" to playerCurrentPosition.toString(),
                    "autoplay" to VideoAutoplaySettingDialog.getSelectedState(activity).fbEventText
                )
                LocalServices.get(activity).customEventLogger.log("HomeTopVideo", params)
            }
        }
        // The stored trigger is the one the guard above checks on the next call.
        this.isPaused = isPaused
        this.actionTrigger = actionTrigger
        player.playWhenReady = !isPaused
    }

    /**
     * Pausing as USER_CLICK blocks automatic resumes, and the next play starts from position 0, so
     * it is logged.
     */
    fun returnToVideoTop(activity: Activity) {
        player.seekTo(0)
        changePlayerStatus(activity, isPaused = true, actionTrigger = ActionTrigger.USER_CLICK)
    }

    fun playerSeekTo(position: Long) {
        player.seekTo(position)
    }

    fun changePlayerVolume(isChecked: Boolean) {
        // The volume is either full or mute. It is also written to the shared config that init
        // reads.
        val volume = if (isChecked) 1.0f else 0.0f
        player.volume = volume
        RcApplication.getFromContext(context).rcVideoConfig.audioVolume = volume
    }

    /**
     * The new instance shares the player, view and source. Only it forwards events, because this
     * listener is detached. Its state starts fresh, with playerEventListener null and
     * needsDownloadVideo true. Its init runs again on the shared player and sets playWhenReady to
     * false.
     */
    fun copy(): TopVideoViewModel {
        player.removeListener(listener)
        return TopVideoViewModel(
            context,
            mediaSource,
            player,
            playerView,
            videoUrl,
            thumbnailImageUrl,
            linkInfo,
            badgeText,
            videoId
        )
    }

    /**
     * USER_CLICK marks user-made changes; after a user pause, changePlayerStatus ignores AUTO
     * resumes.
     */
    enum class ActionTrigger {
        AUTO,
        USER_CLICK
    }

    interface VideoPlayerEventListener {
        fun onPlayerStateChanged(playWhenReady: Boolean, state: Int)
        fun onPlayerError()
    }

    /**
     * Instances made by copy share this player, so releasing it affects all of them.
     */
    fun destroyVideoPlayer() {
        player.release()
    }

    class LinkInfo(
        val url: String,
        val text: String,
    )
}
