/*
 * Fragment that loads the event portal and hands it to a list adapter. The first load runs behind
 * the loading layout, and pull-to-refresh runs the same load again. The tracker is created first
 * because the adapter takes its events and awards sections. The page location comes from arguments
 * that are set by create().
 */
package com.calnelin.roomclip.app.social.internal.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.social.internal.home.event.EventTopAdapter
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.EventTopActivityBinding
import com.calnelin.roomclip.generated.api.GetEventPortal
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout
import rx.Single

class EventTopFragment : RcFragment() {
    private lateinit var binding: EventTopActivityBinding
    private lateinit var adapter: EventTopAdapter
    private lateinit var tracker: EventTopActionTracker

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The location string in the arguments is resolved to a sub-page of the hosting activity's
        // page types. It falls back to mainPage when the argument is missing or no sub-page
        // matches.
        tracker = EventTopActionTracker(
            arguments?.getString("page_location")?.let { location ->
                ((requireActivity() as RcActivity).pageTypes.subPage(PageLocation(location))) ?: mainPage
            } ?: mainPage
        )
        binding = EventTopActivityBinding.inflate(inflater, container, false).apply {
            contentView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The field is assigned before either load starts, because the success step in
            // eventsLoad reads it.
            adapter = EventTopAdapter(requireActivity(), tracker.eventsSection, tracker.awardsSection)
            contentView.adapter = adapter
            // The refresh completion is threaded into the load so the spinner ends when the
            // subscription ends, whether the load succeeds or fails.
            refreshLayout.setOnRefresh { completion ->
                eventsLoad(completion).subscribe(subscriber())
            }
            eventsLoad().initialLoad(loadingLayout).subscribe(subscriber())
        }
        return binding.root
    }

    /**
     * completion is null on the first load, where the loading layout shows progress instead. Each
     * successful response replaces the adapter's entries.
     */
    private fun eventsLoad(completion: RcSwipeRefreshLayout.Completion? = null): Single<GetEventPortal.Response> {
        return rxSingle {
            GetEventPortal(requireContext().api).request()
        }.doOnSuccess {
            adapter.updateEntries(it)
        }.doOnUnsubscribe(completion)
    }

    companion object {
        fun create(location: PageLocation?): EventTopFragment {
            return EventTopFragment().apply {
                arguments = Bundle().apply {
                    // A null location stores a null string, which onCreateView resolves to
                    // mainPage.
                    putString("page_location", location?.encoded)
                }
            }
        }
    }

    /**
     * Tracks actions on the "EventTop" screen, split into the events and awards sections that the
     * adapter uses.
     */
    class EventTopActionTracker(delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("EventTop", null, delegate) {
        val eventsSection = section("events")
        val awardsSection = section("awards")

        companion object
    }
}
