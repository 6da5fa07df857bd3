/*
 * Shows a web page in a WebView. The companion factories pack the URL and three flags into a
 * Bundle, and onCreate reads them back to set up zoom, cookies and an optional share button. It
 * then subscribes to a Completable whose body installs RcWebViewClient and starts the load. The
 * client completes or fails that Completable, and initialLoad ties the result to the loading
 * layout. Link taps can come back through handleOpenHomeTab, and the back button walks WebView
 * history before leaving the screen.
 */
package com.calnelin.roomclip.app.system.external

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.showShareButton
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.databinding.ActivityRcWebViewBinding
import com.calnelin.roomclip.generated.tracking.RcWebPageTracker
import java.net.URI
import rx.Completable

class RcWebViewActivity : RcActivity() {

    companion object {
        /**
         * The extra keys here must match those read in onCreate and createCompletable, where the
         * defaults differ: a missing allows_share or is_to_use_cookie reads as false, but a
         * missing needs_check_login reads as true.
         */
        private fun open(
            uri: URI,
            isToUseCookie: Boolean,
            needsCheckLogin: Boolean,
            allowsShare: Boolean
        ): OpenAction {
            val args = Bundle()
            args.putString("url", uri.toString())
            args.putBoolean("is_to_use_cookie", isToUseCookie)
            args.putBoolean("needs_check_login", needsCheckLogin)
            args.putBoolean("allows_share", allowsShare)
            return OpenAction.of(RcWebViewActivity::class.java, args)
        }

        fun open(uri: URI): OpenAction = open(uri, true, true, true)

        fun openAsPrivatePage(uri: URI): OpenAction = open(uri, true, true, false)

        /**
         * Terms pages load without cookies and skip the login check on link taps, but still allow
         * sharing.
         */
        fun openTerms(uri: URI): OpenAction = open(uri, false, false, true)
    }

    private lateinit var binding: ActivityRcWebViewBinding
    private lateinit var actionTracker: RcWebPageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityRcWebViewBinding>(this, R.layout.activity_rc_web_view)
        val url = intent.getStringExtra("url").orEmpty()
        val allowsShare = intent.getBooleanExtra("allows_share", false)
        actionTracker = RcWebPageTracker(url, pageTypes.mainPage())
        binding.rcWebView.safeDrawingLayoutMargin(consumePadding = false)
        binding.rcWebView.settings.builtInZoomControls = true
        binding.rcWebView.settings.displayZoomControls = false
        binding.rcWebView.setToUseCookie(intent.getBooleanExtra("is_to_use_cookie", false))
        if (allowsShare) {
            binding.rcWebView.showShareButton(binding.toolBar)
        }
        // Nothing loads until subscribe, because the fromEmitter body that sets the client and
        // calls loadUrl runs only then.
        createCompletable(binding, url)
            .initialLoad(binding.loadingLayout)
            .subscribe(subscriber())
    }

    private fun createCompletable(binding: ActivityRcWebViewBinding, url: String): Completable =
        Completable.fromEmitter { emitter ->
            val needsCheckLogin = intent.getBooleanExtra("needs_check_login", true)
            binding.rcWebView.webViewClient =
                RcWebViewClient(this, emitter, needsCheckLogin, actionTracker) {
                    handleOpenHomeTab(it)
                }
            binding.rcWebView.loadUrl(url)
        }

    /**
     * Only a bottom-tab selection of ITEM is taken over here, by reopening MainActivity as a
     * single-top page; returning false lets the client fall back to its generic URI handling.
     */
    private fun handleOpenHomeTab(action: HomeTabSelectAction): Boolean {
        if (action is HomeTabSelectAction.SelectBottomTabAction && action.id == RcBottomNavigationId.ITEM) {
            MainActivity.openAsSingleTopPage(action).execute(this)
            return true
        }
        return false
    }

    /**
     * The shared URL is the one the WebView shows when the button is tapped, which after
     * navigation may differ from the starting URL.
     */
    private fun WebView.showShareButton(toolbar: Toolbar) {
        toolbar.showShareButton {
            actionTracker.shareButton.sendLog(null)
            Share.openChooser("", URI.create(url)).execute(this@RcWebViewActivity)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.rcWebView.canGoBack()) {
            binding.rcWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
