/*
 * Shows a vertical list of events that is fetched page by page with a cursor. onCreate gives one
 * ProgressMonitor to both the Pager and the adapter, then starts the first load. Pull-to-refresh
 * reloads from the first page, and scrolling near the end loads more pages. Every fetch goes
 * through getData. The first-page path resets the pager to the returned cursor before the adapter
 * takes the data.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.EventsActivityBinding
import com.calnelin.roomclip.generated.api.GetEvents
import com.calnelin.roomclip.generated.tracking.EventListPageTracker
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import rx.Single

class EventsActivity : RcActivity() {

    private lateinit var binding: EventsActivityBinding
    private lateinit var adapter: EventsAdapter
    private lateinit var pager: Pager<GetEvents.NextCursorMark>
    private lateinit var tracker: EventListPageTracker

    companion object {
        fun open(): OpenAction {
            val bundle = Bundle()
            return OpenAction.of(EventsActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.events_activity)
        binding.contentView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.contentView.safeDrawingViewPadding(top = false)

        val progressMonitor = ProgressMonitor()
        pager = Pager(progressMonitor)
        tracker = EventListPageTracker(pageTypes.mainPage())
        adapter = EventsAdapter(this, progressMonitor, tracker.events)
        binding.contentView.adapter = adapter
        // Each load triggered by scrolling requests the pager's current cursor. The response's
        // nextCursorMark is wrapped in a Page and handed back to the pager, which tells it where
        // the following request continues.
        binding.contentView.addOnScrollListener(pager) { loadAdditionalData(it).map { Page.of(it.nextCursorMark) } }
        // Refresh subscribes a fresh first-page load and runs the action supplied by the refresh
        // layout when that subscription ends.
        binding.refreshLayout.setOnRefresh { loadInitialData().doOnUnsubscribe(it).subscribe(subscriber()) }

        loadInitialData().initialLoad(binding.loadingLayout).subscribe(subscriber())
    }

    private fun loadInitialData(): Single<GetEvents.Response> =
            getData().doOnSuccess {
                // The pager is reset before the adapter update, so later scroll loads continue
                // from this response's cursor and not from an older one.
                pager.reset(it.nextCursorMark)
                // The flag is true here and false in loadAdditionalData, which tells the adapter
                // whether this is a first page or an appended page.
                adapter.updateEvents(it, true)
            }

    private fun loadAdditionalData(nextCursorMark: GetEvents.NextCursorMark): Single<GetEvents.Response> =
            getData(nextCursorMark).doOnSuccess { adapter.updateEvents(it, false) }

    // A null cursor requests the first page.
    private fun getData(nextCursorMark: GetEvents.NextCursorMark? = null): Single<GetEvents.Response> = rxSingle {
        GetEvents(api)
                .request(nextCursorMark)
    }
}
