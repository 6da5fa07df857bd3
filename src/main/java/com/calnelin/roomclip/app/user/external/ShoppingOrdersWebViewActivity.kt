/*
 * Shows the URL given in the "url" extra in a cookie-enabled WebView, with a loading layout driven
 * by a Completable. onCreate sets up the binding, zoom and margins, then wraps the load in a
 * Completable whose emitter is handed to RcWebViewClient; subscribing starts the load. open builds
 * the OpenAction that supplies the extra, and back presses step through the WebView's history
 * before leaving the activity.
 */
package com.calnelin.roomclip.app.user.external

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ActivityRcWebViewBinding
import com.calnelin.roomclip.generated.tracking.ShoppingOrdersHistoryPageTracker
import rx.Completable
import rx.CompletableEmitter
import java.net.URI

class ShoppingOrdersWebViewActivity : RcActivity() {

    /**
     * Set in onCreate. onBackPressed and onResume read it, so they rely on onCreate having run
     * first.
     */
    private lateinit var binding: ActivityRcWebViewBinding
    private lateinit var actionTracker: ShoppingOrdersHistoryPageTracker

    override fun onBackPressed() {
        if (binding.rcWebView.canGoBack()) {
            binding.rcWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rc_web_view)

        // A missing extra becomes an empty string, which is passed to loadUrl unchanged.
        val url = intent.getStringExtra("url") ?: ""
        actionTracker = ShoppingOrdersHistoryPageTracker(pageTypes.mainPage())

        // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
        binding.rcWebView.settings.setBuiltInZoomControls(true)
        binding.rcWebView.settings.setDisplayZoomControls(false)

        binding.rcWebView.safeDrawingLayoutMargin(top = false)

        binding.rcWebView.setToUseCookie(true)

        // Nothing loads yet. The client is installed and loadUrl is called only when subscribe
        // runs the fromEmitter block.
        val completable = createCompletable(binding, url)

        completable.initialLoad(binding.loadingLayout)
            .subscribe(subscriber())
    }

    override fun onResume() {
        super.onResume()
        // A progress of 100 means the last load finished, so returning to the activity refreshes
        // the page. A page that is still loading is left alone.
        if (binding.rcWebView.progress == 100) binding.rcWebView.reload()
    }

    private fun createCompletable(binding: ActivityRcWebViewBinding, url: String): Completable {
        val activity = this@ShoppingOrdersWebViewActivity
        // The client is installed before loadUrl so that this load's finish and error callbacks
        // reach this emitter.
        return Completable.fromEmitter { emitter: CompletableEmitter ->
            binding.rcWebView.webViewClient = RcWebViewClient(activity, emitter)
            binding.rcWebView.loadUrl(url)
        }
    }

    companion object {
        fun open(uri: URI): OpenAction {
            // The "url" key must match the key read by getStringExtra in onCreate.
            return OpenAction.of(ShoppingOrdersWebViewActivity::class.java, bundleOf("url" to uri.toString()))
        }
    }
}
