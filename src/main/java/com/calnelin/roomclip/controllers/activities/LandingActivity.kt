/*
 * Runs the logged-in main screen. onCreate sends a user with no stored id to the welcome flow and
 * finishes. Otherwise it binds the layout, sets up the four tab views and the timeline tracker,
 * listens for news score updates and shows the home tab. Only on a fresh start does it act on the
 * intent extras: a home tab choice, then a deep link or else notification content, then the
 * startup dialogs. Tab switches go through changeViewWithBottomNavigation and showView, which keep
 * one view visible and tell page tracking and the home video player which tab is shown.
 */
package com.calnelin.roomclip.controllers.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.notification.external.NotificationHandler
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.photo.external.QuestionGuidance
import com.calnelin.roomclip.app.social.external.HomeScope
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.social.external.NewsScoreUpdatedEvents
import com.calnelin.roomclip.app.social.internal.home.common.HomeDialogController
import com.calnelin.roomclip.app.social.internal.home.common.RcBottomNavigationView
import com.calnelin.roomclip.app.social.internal.home.home.FullScreenVideoSyncViewModel
import com.calnelin.roomclip.app.social.internal.home.timeline.HomePhotoTrackingManager
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.databinding.ActivityLandingBinding
import com.calnelin.roomclip.generated.api.PostPhotoForm
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.MypagePageTracker
import com.calnelin.roomclip.utils.DeepLinkManager
import com.calnelin.roomclip.utils.UserDefault

/**
 * Home screen: the bottom navigation switches between the home tabs, the shopping home, the news
 * and the user's own page. MainActivity starts it; it opens the deep link, the notification content
 * and the startup dialogs that MainActivity carries on in its extras.
 */
class LandingActivity : RcActivity() {

    /**
     * Set only after the login check, so code that can run after an early finish tests
     * isInitialized first.
     */
    private lateinit var binding: ActivityLandingBinding

    /**
     * Read by the following and item-tagged timelines of the home tabs.
     */
    lateinit var timelineTracker: HomePhotoTrackingManager
        private set

    /**
     * Read by onResume, onPause and tab switches to know which tab is shown; showView is its only
     * writer.
     */
    private var currentViewId = RcBottomNavigationId.HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a stored user the welcome screen takes over, with the deep link and the forced
        // logout flag that MainActivity handed on.
        if (UserDefault.getUserIdStr(this) == null) {
            SignUpAndLoginOpenActions.openWelcomeView(
                intent.getStringExtra("url_data_from_browser"),
                IntentCompat.getParcelableExtra(intent, "referrer_uri", Uri::class.java),
                intent.getBooleanExtra("is_forced_logout", false),
            ).execute(this)
            // Returning skips all setup, leaving binding and timelineTracker unset.
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing)
        // Made before the home view receives it and before showView, which already calls it.
        timelineTracker = HomePhotoTrackingManager(LocalServices.get(this).photoViewLogger)
        binding.homeView.setTracker(timelineTracker)
        binding.homeView.initView(this, supportFragmentManager)
        binding.itemView.initView(this)
        binding.newsView.initView(this)
        // The id string was checked above, and the numeric id is taken to exist as well; !! throws
        // if it does not.
        val userId = UserDefault.getUserIdNum(this)!!
        binding.myPageView.initView(this, userId, false, MypagePageTracker(UserId(userId), pageTypes.subPage()))

        // Tab taps go through the same path as switches made in code, while the camera button
        // opens the photo picker instead of switching tabs.
        binding.bottomNavigationView.onBottomNavigationClickListener =
            object : RcBottomNavigationView.OnBottomNavigationClickListener {
                override fun onClickBottomNavigationTab(id: RcBottomNavigationId) {
                    changeViewWithBottomNavigation(id)
                }

                override fun onClickCamera() {
                    PhotoPickerOpenAction.openSimple().execute(this@LandingActivity)
                }
            }
        // lifecycleScope starts at once on the main thread, so the badge listens before onResume asks
        // for the score.
        NewsScoreUpdatedEvents.listen(lifecycleScope, broadcaster) { score ->
            binding.bottomNavigationView.setNewsScore(score)
            // A score of 0 hides the red circle on the news view, and any positive score shows it.
            binding.newsView.showRedCircleBadge(score > 0)
        }
        QuestionGuidance.resetSession(this)
        // The first tab is set through showView only, so the bottom bar's buttons are not touched
        // here.
        showView(RcBottomNavigationId.HOME)

        // A recreated activity has already handled its extras.
        if (savedInstanceState == null) {
            openContentsOfIntent(intent)
        }
    }

    /**
     * A missing or wrongly typed home_tab extra casts to null and selects no tab.
     */
    private fun openContentsOfIntent(intent: Intent) {
        (intent.getSerializableExtra("home_tab") as? HomeTabSelectAction)?.execute(this)

        val url = intent.getStringExtra("url_data_from_browser")
        // A blank URL counts as no URL, so the notification path runs instead.
        if (!url.isNullOrBlank()) {
            val referrer = IntentCompat.getParcelableExtra(intent, "referrer_uri", Uri::class.java)
            DeepLinkManager.moveToRcUriActivityFromBrowser(this, url, referrer)
        } else {
            NotificationHandler.openContent(this, intent, UserDefault.getUserIdNum(this))
        }

        // Missing extras mean that no photo was just taken and that there is no modal data.
        HomeDialogController.showIfNeeded(
            this,
            intent.getBooleanExtra("has_just_taken_photo_flag", false),
            intent.getSerializableExtra("after_photo_post_modal_data") as? PostPhotoForm.AfterPhotoPostModal,
        )
    }

    override fun onResume() {
        super.onResume()
        // The news view learns whether its tab is the one shown, since the activity comes back on
        // whichever tab was last chosen.
        timelineTracker.setActivityVisible(true)
        binding.newsView.onResumeActivity(true, currentViewId == RcBottomNavigationId.NEWS, false)
        binding.myPageView.onResumeActivity()
    }

    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) {
            // Pausing saves the home tab choice and tells the news view whether it was on screen.
            binding.homeView.saveSelectedTab()
            binding.newsView.onPauseView(currentViewId == RcBottomNavigationId.NEWS)
            timelineTracker.setActivityVisible(false)
        }
    }

    /**
     * The full-screen video hands back its player state, which the home tab's inline player takes
     * over.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel or missing data, leaves the inline player as it was.
        if (requestCode == FULL_SCREEN_VIDEO_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The activity-scoped view model carries the result to the home tab's player; missing
            // extras default to video 0, paused, position 0 and sound off.
            ViewModelProvider(this)[FullScreenVideoSyncViewModel::class.java].updatePlayer(
                data.getIntExtra("video_id", 0),
                data.getBooleanExtra("play_when_ready", false),
                data.getLongExtra("position_ms", 0),
                data.getBooleanExtra("audio_on", false),
            )
        }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // Receivers are unregistered before super; this is skipped when onCreate finished
            // early and never built the views.
            binding.myPageView.unregisterReceivers()
        }
        super.onDestroy()
    }

    /**
     * Shows the view of the given bottom tab; choosing the tab already shown again works as a
     * reselection (the news view scrolls back to its top).
     */
    fun changeViewWithBottomNavigation(id: RcBottomNavigationId) {
        // Compared before showView, which overwrites currentViewId; tapping NEWS while NEWS is
        // shown gives true.
        val isSamePage = id == currentViewId
        binding.bottomNavigationView.setButtonStatus(id)
        showView(id)
        when (id) {
            RcBottomNavigationId.NEWS -> binding.newsView.onClickBottomNavigationButton(isSamePage)
            // My page is told it became visible only when switched to, not on a repeat tap.
            RcBottomNavigationId.MY_PAGE -> if (!isSamePage) binding.myPageView.onViewVisible()
            else -> Unit
        }
    }

    private fun showView(id: RcBottomNavigationId) {
        currentViewId = id
        // Exactly one of the four views is visible after this.
        binding.homeView.visibility = if (id == RcBottomNavigationId.HOME) View.VISIBLE else View.GONE
        binding.itemView.visibility = if (id == RcBottomNavigationId.ITEM) View.VISIBLE else View.GONE
        binding.newsView.visibility = if (id == RcBottomNavigationId.NEWS) View.VISIBLE else View.GONE
        binding.myPageView.visibility = if (id == RcBottomNavigationId.MY_PAGE) View.VISIBLE else View.GONE
        // Page tracking switches to the page of the view now shown.
        pageTypes.selectPage(
            when (id) {
                RcBottomNavigationId.HOME -> binding.homeView.currentPage
                RcBottomNavigationId.ITEM -> binding.itemView.page
                RcBottomNavigationId.NEWS -> binding.newsView.page
                RcBottomNavigationId.MY_PAGE -> binding.myPageView.getPage()
            }
        )
        // These calls need timelineTracker and the home view to exist, which is why onCreate
        // builds them before its first showView.
        timelineTracker.setHomeViewVisible(id == RcBottomNavigationId.HOME)
        // The flag is true whenever a tab other than home is shown.
        binding.homeView.updateVideoPlayerState(this, id != RcBottomNavigationId.HOME)
    }

    fun selectTab(scope: HomeScope) {
        binding.homeView.selectTab(scope)
    }

    /**
     * The close button hides the notice; the notice button runs the given action.
     */
    fun initNewsNoticeView(onClickImportantButton: () -> Unit) {
        // Closing only hides the notice and does not call the action.
        binding.newsNoticeViewImportant.setOnClickClose { setNewsNoticeViewVisibility(View.GONE) }
        binding.newsNoticeViewImportant.setOnClickImportantButton { onClickImportantButton() }
    }

    fun setNewsNoticeViewVisibility(visibility: Int) {
        binding.newsNoticeViewImportant.root.visibility = visibility
    }

    fun getNewsNoticeViewVisibility(): Int = binding.newsNoticeViewImportant.root.visibility

    companion object {
        /** The request code FullScreenVideoActivity.open starts the video with. */
        private const val FULL_SCREEN_VIDEO_REQUEST_CODE = 28815

        /**
         * The intent MainActivity starts; the action selects a tab once the screen is shown.
         */
        @JvmStatic
        fun open(context: Context, action: HomeTabSelectAction?): Intent {
            val intent = Intent(context, LandingActivity::class.java)
            // Without an action no extra is added, so openContentsOfIntent selects no tab.
            if (action != null) {
                intent.putExtra("home_tab", action)
            }
            return intent
        }
    }
}
