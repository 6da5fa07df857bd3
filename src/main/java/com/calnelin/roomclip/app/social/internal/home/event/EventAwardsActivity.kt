/*
 * Shows a vertically scrolling, paged list of event awards fetched with GetAwards. The first load,
 * pull-to-refresh and scroll-triggered loads all request data through getData. The first two reset
 * the Pager with the returned cursor and call adapter.update with true, while scroll loads call it
 * with false. The Pager and the adapter share one ProgressMonitor.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.EventAwardsBinding
import com.calnelin.roomclip.generated.api.GetAwards
import com.calnelin.roomclip.generated.tracking.EventAwardsPageTracker
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import rx.Single

class EventAwardsActivity : RcActivity() {
    companion object {
        fun open() = OpenAction.of(EventAwardsActivity::class.java, Bundle())
    }

    private lateinit var binding: EventAwardsBinding
    /**
     * Cursor marks are Strings, and the first page is requested with a null cursor.
     */
    private lateinit var pager: Pager<String>
    private lateinit var adapter: EventAwardsAdapter
    private lateinit var tracker: EventAwardsPageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is created first because the adapter takes its events and awards.
        tracker = EventAwardsPageTracker(pageTypes.mainPage())
        binding = DataBindingUtil.setContentView(this, R.layout.event_awards)

        val progressMonitor = ProgressMonitor()
        pager = Pager(progressMonitor)
        adapter = EventAwardsAdapter(this, progressMonitor, tracker.events, tracker.awards)
        with(binding.contentView) {
            adapter = this@EventAwardsActivity.adapter
            layoutManager = LinearLayoutManager(this@EventAwardsActivity, LinearLayoutManager.VERTICAL, false)
        }
        // Passing top = false leaves the top inset out of the list's padding.
        binding.contentView.safeDrawingViewPadding(top = false)
        // Each scroll load maps its response to a Page holding nextCursorMark, which tells the
        // pager which cursor to request next.
        binding.contentView.addOnScrollListener(pager) {
            this.loadAdditionalData(it).map {
                Page.of(it.nextCursorMark)
            }
        }
        // The refresh layout's callback is passed to doOnUnsubscribe, so it runs when the refresh
        // subscription ends.
        binding.refreshLayout.setOnRefresh { it ->
            loadInitialData()
                    .doOnUnsubscribe(it)
                    .subscribe(subscriber())
        }

        // Only the first load goes through initialLoad with the loading layout.
        loadInitialData()
                .initialLoad(binding.loadingLayout)
                .subscribe(subscriber())
    }

    private fun getData(cursor: String? = null): Single<GetAwards.Response> = rxSingle {
        GetAwards(api).request(cursor)
    }

    private fun loadInitialData(): Single<GetAwards.Response> =
            getData().doOnSuccess {
                // The pager is reset before the adapter is updated, so later scroll loads continue
                // from the refreshed cursor.
                pager.reset(it.nextCursorMark)
                adapter.update(it, true)
            }

    private fun loadAdditionalData(cursor: String?): Single<GetAwards.Response> =
            getData(cursor).doOnSuccess {
                adapter.update(it, false)
            }
}
