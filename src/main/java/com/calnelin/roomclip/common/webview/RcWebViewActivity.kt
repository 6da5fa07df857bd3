/*
 * Shows a web page in a WebView, driven by the extras that the open factories write: the URL,
 * whether to use cookies, and whether link taps need a logged-in user. onCreate builds a page
 * tracker for the URL and sets up zoom and cookies. Inside a Completable it then gives an
 * RcWebViewClient the emitter and loads the URL. The client completes or fails that Completable,
 * and initialLoad binds it to the loading layout.
 */
package com.calnelin.roomclip.common.webview

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.mag.cutOver100IfNeeded
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.BaseFragmentActivity
import com.calnelin.roomclip.databinding.ActivityRcWebViewBinding
import rx.Completable

class RcWebViewActivity : BaseFragmentActivity() {
    /**
     * The tracker is named RcWebView, and its page value is the URL after cutOver100IfNeeded; link
     * is the view that is logged when the app handles a tapped link.
     */
    class WebViewActionTracker(url: String, delegate: AbstractActionTracker.Delegate)
        : AbstractActionTracker("RcWebView", ActionLog.Value.of(url.cutOver100IfNeeded()), delegate) {
        val link = view("link")
    }

    private lateinit var actionTracker: WebViewActionTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityRcWebViewBinding>(this, R.layout.activity_rc_web_view)

        // A missing URL extra becomes an empty string, which is still passed to loadUrl.
        val url = intent.getStringExtra(RcWebViewActivity.URL) ?: ""

        actionTracker = WebViewActionTracker(url, pageTypes.mainPage())

        // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
        binding.rcWebView.settings.also{
            it.builtInZoomControls = true
            it.displayZoomControls = false
        }

        binding.rcWebView.setToUseCookie(intent.getBooleanExtra(RcWebViewActivity.IS_TO_USE_COOKIE, false))


        // The client is set before loadUrl so that its callbacks report to this emitter; nothing
        // loads until the subscribe below runs the emitter block.
        Completable.fromEmitter {
            val needsCheckLogin: Boolean = intent.getBooleanExtra(RcWebViewActivity.NEEDS_CHECK_LOGIN, true)

            binding.rcWebView.webViewClient = RcWebViewClient(this, it, needsCheckLogin, actionTracker)

            binding.rcWebView.loadUrl(url)
        }
            .initialLoad(binding.loadingLayout)
            .subscribe(subscriber())
    }

    companion object {
        /**
         * Defaults are no cookies with the login check on; openUsingCookie turns cookies on, and
         * openAsGuestUser turns the login check off.
         */
        fun open(url: String): OpenAction {
            return open(url, false, true)
        }

        fun openUsingCookie(url: String): OpenAction {
            return open(url, true, true)
        }

        fun openAsGuestUser(url: String): OpenAction {
            return open(url, false, false)
        }

        private fun open(url: String, isToUseCookie: Boolean, needsCheckLogin: Boolean): OpenAction {
            return OpenAction.of(RcWebViewActivity::class.java, Bundle().also {
                it.putString(RcWebViewActivity.URL, url)
                it.putBoolean(RcWebViewActivity.IS_TO_USE_COOKIE, isToUseCookie)
                it.putBoolean(RcWebViewActivity.NEEDS_CHECK_LOGIN, needsCheckLogin)
            })
        }

        /**
         * This is internal because RcWebViewClient reads the URL back from the activity's intent.
         */
        internal const val URL: String = "url"
        private const val IS_TO_USE_COOKIE: String = "is_to_use_cookie"
        private const val NEEDS_CHECK_LOGIN: String = "needs_check_login"
    }
}
