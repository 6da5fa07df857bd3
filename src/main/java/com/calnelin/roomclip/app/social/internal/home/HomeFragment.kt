/*
 * Shows the home tab as a paged grid of pick-up contents with in-feed ads and video playback.
 * onCreateView builds the action tracker from the hosting LandingActivity, wires the adapter into
 * the list and starts the initial load. Scrolling near the bottom fetches the next page by the
 * adapter's cursor mark, and pull-to-refresh reloads from the start. Each full load pairs the
 * GetHomeScreenV2 response with the contents data before handing them to the adapter. The initial
 * and paging loads share progressMonitor, which scroll events check so that they skip paging while
 * one of these loads runs.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.app.social.internal.home.home.GetHomeScreenApi
import com.calnelin.roomclip.app.social.internal.home.home.HomeTopPageActionTracker
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsAdapter
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsViewModel
import com.calnelin.roomclip.app.social.internal.home.home.PickUpPhotoViewModel
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.HomeHomeTabFragmentBinding
import com.calnelin.roomclip.generated.api.GetHomeScreenV2
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout
import kotlinx.coroutines.launch

class HomeFragment : RcFragment() {

    companion object {
        /**
         * onCreateView reads the encoded location back from the "page_location" key, so a fragment
         * built without this factory has no arguments and requireArguments throws there.
         */
        fun create(pageLocation: PageLocation): HomeFragment =
                HomeFragment().apply {
                    arguments = Bundle().apply {
                        putString("page_location", pageLocation.encoded)
                    }
                }
    }

    /**
     * Set to 1 by pull-to-refresh and incremented just before each paging request.
     */
    private var pagingNum = 1

    private lateinit var actionTracker: HomeTopPageActionTracker
    private lateinit var binding: HomeHomeTabFragmentBinding
    private lateinit var adapter: PickUpContentsAdapter
    private val progressMonitor = ProgressMonitor()

    /**
     * Reports ad results for each placeholder item: a failed ad removes its slot from the adapter,
     * and a loaded one attaches its ad adapter to that item. It is passed to the initial, refresh
     * and paging requests alike.
     */
    private val callbacks =
            object : HouseAdAdapter.AdCallbacks<PickUpPhotoViewModel, GridInFeedAdViewHolder.CreativeData> {
                override fun onAdFailedToLoad(adViewData: PickUpPhotoViewModel) { adapter.removeAdItem(adViewData) }

                override fun onAdLoaded(adViewData: PickUpPhotoViewModel,
                                        adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>) =
                        adapter.setAdInfo(adViewData, adAdapter)
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        val pageLocation = PageLocation(requireArguments().getString("page_location"))
        // The cast requires the host to be LandingActivity; any other host throws
        // ClassCastException here.
        val landing = activity as LandingActivity
        val node = landing.pageTypes.subPage(pageLocation)
        actionTracker = HomeTopPageActionTracker(node)

        binding = DataBindingUtil.inflate(inflater, R.layout.home_home_tab_fragment, container, false)

        adapter = PickUpContentsAdapter(activity, progressMonitor, actionTracker)
        // The list setup uses the adapter's position conversion, so the adapter must be created
        // before this line.
        binding.recyclerView.initAsImageList(adapter.positionConversion)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (progressMonitor.isInProgress) {
                    // ページロード中にloadNextPageされるとnext_cursor_markが重複し、
                    // 重複するデータがリストに追加されるのでローディング中に追加でページロードをしない
                    return
                }

                val nextCursorMark = adapter.nextCursorMark
                // Paging needs both a non-empty cursor and the list near its end; a null or empty
                // cursor stops further pages.
                if (!TextUtils.isEmpty(nextCursorMark)
                        && PagingViewHolder.needsPaging(recyclerView)) {
                    // 下端にきたらロードする
                    pagingNum++
                    loadNextPage(nextCursorMark!!)
                }
                // Runs only when no load is in progress, because the early return above also skips
                // this video update.
                updateVideoPlayerState()
            }
        })

        // The completion is called from refreshContents' finally block, so the refresh indicator
        // is released even when a request throws.
        binding.swipeRefreshView.setOnRefresh {
            pagingNum = 1
            refreshContents(it)
        }

        val permission = RcPermission.NOTIFICATION
        // Requests notification permission at most once: the request is skipped if the permission
        // is already granted or was requested before.
        if (!permission.isGranted(requireActivity()) && !permission.wasRequested) {
            permission.request(requireActivity(), 0)
        }

        showContents()

        return binding.root
    }

    /**
     * 初期ロード
     */
    private fun showContents() {

        // The two requests run one after the other inside a single Single: first the V2 screen
        // info, then the contents data. They are returned as a pair for doOnSuccess to merge.
        val singles = rxSingle {
            val api = requireContext().api
            val internal = GetHomeScreenV2(api).request()
            val activity = requireActivity()
            val data = GetHomeScreenApi.getContentsData(activity, callbacks).await()
            Pair(data, internal)
        }
                .compose(binding.loadingLayout.initialLoad())
                .compose(progressMonitor.progressSingle())

        singles.doOnSuccess { (data, internal) ->
            data.extendV2Info = internal
            adapter.setContents(data)
        }.subscribe(subscriber())
    }

    /**
     * 引っ張ってリフレッシュ
     */
    private fun refreshContents(completion: RcSwipeRefreshLayout.Completion) {
        val activity = requireActivity()
        // Runs in the activity's foreground scope and does not go through progressMonitor, so
        // scroll paging does not check for a running refresh.
        activity.foregroundScopes().value.launch {
            try {
                val api = requireContext().api
                val internal = GetHomeScreenV2(api).request()
                val data = GetHomeScreenApi.getContentsData(requireActivity(), callbacks).await()
                adapter.refreshContents(data.apply {
                    extendV2Info = internal
                })
            } finally {
                completion.call()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter's video player when the view is torn down.
        adapter.destroyVideoPlayer()
    }

    /**
     * ページングロード
     */
    private fun loadNextPage(nextCursorMark: String) {
        GetHomeScreenApi
                .getNextContentsData(requireActivity(), nextCursorMark, callbacks)
                .compose(progressMonitor.progressSingle { PagingViewHolder.updatePaging(binding.recyclerView) })
                .doOnSuccess { adapter.addNextPageContents(it) }
                .subscribe(subscriber())
    }

    fun onDisplayVideo() {
        // binding must already be set when this is called, because the layout manager is read
        // before the adapter check.
        val gridLayoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPos = gridLayoutManager.findFirstVisibleItemPosition()
        // Video starts only when the first visible position is below 1. Position 0 passes, and so
        // does -1, which the layout manager returns when nothing is visible. Position 3 skips the
        // call.
        if (this::adapter.isInitialized && firstVisibleItemPos < 1) {
            adapter.onDisplayVideo()
        }
    }

    fun pauseVideoPlayerWithViewChange() {
        if (this::adapter.isInitialized) {
            adapter.pauseVideoPlayerWithViewChange()
        }
    }

    fun updateVideoPlayerState() {
        val gridLayoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPos = gridLayoutManager.findFirstVisibleItemPosition()
        if (this::adapter.isInitialized) {
            // Passes true once the first visible position is above 1: position 2 gives true, while
            // positions 0 and 1 give false.
            adapter.updateVideoPlayerState(firstVisibleItemPos > 1)
        }
    }

}
