/*
 * Plays one video full screen through a cached Media3 ExoPlayer and hands the playback state back
 * to its caller. The open function packs the id, URL, play flag, position and audio flag into a
 * bundle. onCreate reads those values from the intent, or from saved state after recreation, using
 * the same keys. It then builds the player and applies them. onSaveInstanceState writes the live
 * state back under those keys, and onBackPressed returns it as the activity result. A player
 * listener retries failed playback twice before it shows a reload message, and it logs play,
 * pause, finish, seek and mute events.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.databinding.FullscreenVideoActivityBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

@UnstableApi
class FullScreenVideoActivity : RcActivity() {
    private lateinit var tracker: PageActionTracker
    private lateinit var binding: FullscreenVideoActivityBinding
    private lateinit var player: ExoPlayer

    private var videoId: Int = 0
    private lateinit var videoUrl: String
    private var screenOrientation = 0
    /**
     * Counts the automatic prepare retries since the last manual reload; the error listener caps
     * it at two.
     */
    private var retryCount = 0
    /**
     * Stays null until playback reaches the end, then holds the position where it ended.
     */
    private var videoDuration: Long? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // By default the live player state is returned.
        var isPlaying = player.playWhenReady
        var position = player.currentPosition
        // At the end of the video, hand back a stopped player at the start
        if (videoDuration != null && videoDuration == player.currentPosition) {
            position = 0L
            isPlaying = false
        }
        val intent = Intent()
        intent.putExtra("video_id", videoId)
        intent.putExtra("play_when_ready", isPlaying)
        intent.putExtra("position_ms", position)
        intent.putExtra("audio_on", AudioStatus.convertToBoolean(player.volume))
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
        // Stops playback while the activity finishes; the player itself is released later in
        // onDestroy.
        player.playWhenReady = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.screenOrientation = resources.configuration.orientation
        val playWhenReady: Boolean
        val positionMs: Long
        val audioOn: Boolean
        // A null bundle means a fresh launch, so the state comes from the launch intent; otherwise
        // it comes from the values onSaveInstanceState stored under the same keys.
        if (savedInstanceState == null) {
            this.videoId = intent.getIntExtra("video_id", 0)
            this.videoUrl = intent.getStringExtra("video_url") ?: ""
            playWhenReady = intent.getBooleanExtra("play_when_ready", false)
            positionMs = intent.getLongExtra("position_ms", 0)
            audioOn = intent.getBooleanExtra("audio_on", false)
        } else {
            this.videoId = savedInstanceState.getInt("video_id", 0)
            this.videoUrl = savedInstanceState.getString("video_url", "")
            playWhenReady = savedInstanceState.getBoolean("play_when_ready", false)
            positionMs = savedInstanceState.getLong("position_ms", 0)
            audioOn = savedInstanceState.getBoolean("audio_on", false)
        }

        val audioStatus = if (audioOn) AudioStatus.on() else AudioStatus.off()
        this.tracker = PageActionTracker(videoId, pageTypes.mainPage())

        this.binding = DataBindingUtil.setContentView(this, R.layout.fullscreen_video_activity)
        this.binding.showMessageView = false
        DrawableColorConverter.convertImageDrawable(this, binding.messageViewReloadIcon, R.color.base_00_white)

        // videoId and videoUrl must already be set, because createPlayer builds the media item
        // from videoUrl.
        this.player = this.createPlayer()
        this.player.addListener(playerEventListener)
        this.player.playWhenReady = playWhenReady
        // The player was already prepared in createPlayer, so this restores the saved position;
        // for example, 12000 resumes 12 seconds in.
        this.player.seekTo(positionMs)
        this.player.volume = audioStatus.toFloat()
        this.binding.playerView.player = this.player
        this.bindAudioButton(audioStatus)
    }

    override fun onDestroy() {
        this.player.release()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("video_id", videoId)
        outState.putString("video_url", videoUrl)
        outState.putBoolean("play_when_ready", player.playWhenReady)
        outState.putLong("position_ms", player.currentPosition)
        outState.putBoolean("audio_on", AudioStatus.convertToBoolean(player.volume))
        super.onSaveInstanceState(outState)
        // Playback is paused only after the state is written, so the saved play flag keeps the
        // value from before the pause.
        this.player.playWhenReady = false
    }

    private fun bindAudioButton(audioStatus: AudioStatus) {
        // The toggle lives inside the player view's layout, and the !! throws if that layout has
        // no video_audio_button.
        val toggle = binding.playerView.findViewById<ToggleButton>(R.id.video_audio_button)!!
        DrawableColorConverter.convertCompoundDrawables(this, toggle, R.color.base_00_white)
        toggle.isChecked = audioStatus.toBoolean()
        // Each toggle logs the tap, sets the player volume to 1.0f or 0.0f, and stores the same
        // volume in the app-wide video config.
        toggle.setOnCheckedChangeListener { button, isChecked ->
            tracker.muteButton.sendLog(button!!)
            val volume = AudioStatus.convertToFloat(isChecked)
            player.volume = volume
            RcApplication.get(this@FullScreenVideoActivity).rcVideoConfig.audioVolume = volume
        }
    }

    /**
     * Builds a player that reads the video through the app's shared cache and fetches misses over
     * HTTP with an app-name user agent. It prepares the player so loading starts at once. The !!
     * on the cache throws if the shared cache is null.
     */
    private fun createPlayer(): ExoPlayer {
        val appName = getString(R.string.app_name)
        val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
            Util.getUserAgent(this, appName)
        )
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        val cache = RcApplication.get(this).rcVideoConfig.cache
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache!!)
            .setUpstreamDataSourceFactory(dataSourceFactory)

        val mediaSource =
            ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
        // Assigns the player field directly as well as returning the player, so the caller's
        // assignment stores the same instance.
        player = ExoPlayer.Builder(this)
            // 戻る/進むボタン周りの設定
            .setSeekBackIncrementMs(5000)
            .setSeekForwardIncrementMs(5000)
            .build()
        player.setMediaSource(mediaSource)
        player.prepare()
        return player
    }

    private val playerEventListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // A retryCount of 0 or 1 triggers another prepare, so the first two consecutive errors
            // retry automatically and the third shows the message.
            if (retryCount < 2) {
                retryCount++
                player.prepare()
            } else {
                binding.showMessageView = true
                // Tapping the message resets the counter, which allows two more automatic retries
                // after the manual reload.
                binding.onClickErrorMessage = tracker.errorMessageView.onClick {
                    retryCount = 0
                    player.prepare()
                    binding.showMessageView = false
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Reaching the end with play requested records the end position for onBackPressed and
            // logs finish. Otherwise only STATE_READY logs play or pause, so buffering and idle
            // states log nothing.
            if (playWhenReady && playbackState == Player.STATE_ENDED) {
                videoDuration = player.currentPosition
                sendLog("finish", player.currentPosition)
            } else {
                if (playbackState == Player.STATE_READY) {
                    val playStatus = if (playWhenReady) "play" else "pause"
                    sendLog(playStatus, player.currentPosition)
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // Only seeks are logged; other discontinuity reasons are ignored.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                tracker.seekBar.sendLog(null)
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            // Changes with other reasons, such as audio focus loss or the end of the media, are
            // not logged as button taps.
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                if (playWhenReady) {
                    tracker.playButton.sendLog(null)
                } else {
                    tracker.pauseButton.sendLog(null)
                }
            }
        }
    }

    private fun sendLog(eventName: String, positionMs: Long) {
        // All values are sent as strings; for example, a finish of video 42 at 3500 ms sends event
        // "finish", video_id "42" and position_ms "3500".
        val params = mapOf("event" to eventName, "video_id" to videoId.toString(), "position_ms" to positionMs.toString())
        LocalServices.get(this).customEventLogger.log("FullScreenVideo", params)
    }

    companion object {
        private const val OPEN_CODE = 28815

        /**
         * Packs the launch arguments under the same keys that onCreate reads and onBackPressed
         * returns, so these three must stay in sync.
         */
        fun open(videoId: Int, videoUrl: String, playWhenReady: Boolean, positionMs: Long, audioOn: Boolean): OpenAction {
            val bundle = Bundle()
            bundle.putInt("video_id", videoId)
            bundle.putString("video_url", videoUrl)
            bundle.putBoolean("play_when_ready", playWhenReady)
            bundle.putLong("position_ms", positionMs)
            bundle.putBoolean("audio_on", audioOn)
            return OpenAction.of(FullScreenVideoActivity::class.java, bundle, OPEN_CODE)
        }
    }
}
