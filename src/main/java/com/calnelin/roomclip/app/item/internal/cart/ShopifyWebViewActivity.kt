/*
 * Shows a Shopify page in a WebView. open() packs the URL and the sales info into the extras, and
 * onCreate reads them back, builds a page tracker from the masked URL and starts the load. The
 * load is a Completable that installs a fresh ShopifyWebViewClient holding its emitter, so the
 * client decides when loading finishes or fails. Pull-to-refresh repeats the load. Back presses
 * and the toolbar finish action step back through the WebView history before closing the screen.
 */
package com.calnelin.roomclip.app.item.internal.cart

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ShopifyWebViewActivityBinding
import com.calnelin.roomclip.generated.api.PostCartDetailScreen
import com.calnelin.roomclip.generated.tracking.ShopifyWebPageTracker
import com.calnelin.roomclip.views.RcSimpleToolbar
import rx.Completable
import java.net.URI

class ShopifyWebViewActivity : RcActivity(), RcSimpleToolbar.OnFinishListener {
    companion object {
        /**
         * The extra keys "url" and "gaInfo" must match the ones read in onCreate.
         */
        fun open(
            uri: URI, requestCode: Int, gaSalesInfo: PostCartDetailScreen.GaSalesInfo?
        ): OpenAction {
            val bundle = Bundle().apply {
                putString("url", uri.toString())
                putSerializable("gaInfo", gaSalesInfo)
            }
            return OpenAction.of(ShopifyWebViewActivity::class.java, bundle, requestCode)
        }
    }

    internal lateinit var binding: ShopifyWebViewActivityBinding
    private var gaInfo: PostCartDetailScreen.GaSalesInfo? = null

    private fun createCompletable(
        binding: ShopifyWebViewActivityBinding, url: String, callback: OnBackPressedCallback
    ) = Completable.fromEmitter { emitter ->
        binding.webView.webViewClient = ShopifyWebViewClient(
            activity = this,
            emitter = emitter,
            pageTypes = pageTypes,
            gaInfo = gaInfo,
            onUpdateCanGoBack = {
                callback.isEnabled = it
            }
        )
        // The URL is loaded only after the client is set, so that page events reach the new
        // emitter.
        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, /* layoutId = */ R.layout.shopify_web_view_activity
        )
        // This must be set before the first createCompletable call, because the client reads
        // gaInfo when it is created.
        gaInfo = intent.getSerializableExtra("gaInfo") as PostCartDetailScreen.GaSalesInfo?
        val url = intent.getStringExtra("url").orEmpty()
        ShopifyWebPageTracker(ShopifyUriTracking.mask(url), pageTypes.mainPage())

        // The callback starts disabled, so the system back button closes the screen until the
        // client reports that there is history.
        val onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                binding.webView.goBack()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        createCompletable(binding, url, onBackPressedCallback)
            .initialLoad(binding.loadingLayout)
            .subscribe(subscriber())

        // The refresh indicator is stopped when the subscription ends, whether the load completed
        // or failed.
        binding.refreshLayout.setOnRefresh { complete ->
            createCompletable(binding, url, onBackPressedCallback)
                .doOnUnsubscribe { complete.call() }
                .subscribe(subscriber())
        }
        binding.toolBar.setOnFinishListener(this)
        binding.refreshLayout.safeDrawingLayoutMargin(top = false)
    }

    /**
     * A toolbar close first goes back in the page history and finishes the screen only when no
     * history is left.
     */
    override fun onFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
