/*
 * Shows the signed-in user's shop pages in a two-column grid, fetching them page by page with a
 * cursor. onCreateView builds the grid, the item decoration, the adapter, scroll-driven paging
 * through the Pager, and swipe-to-refresh. It then starts the first load and registers for follow
 * and block broadcasts, which onDestroyView unregisters. Every fetch goes through getData. A first
 * load or refresh replaces the adapter contents and resets the pager with the returned cursor,
 * while later pages append.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.shoppages.ShopPagesAdapter
import com.calnelin.roomclip.app.social.internal.home.shoppages.ShopsData
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.databinding.HomeShopPagesTabFragmentBinding
import com.calnelin.roomclip.generated.api.GetUsersShopPages
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.FragmentBroadcastManager
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout
import rx.Single

class ShopPagesFragment : RcFragment(), FollowToggledBroadcastReceiver.OnFollowToggledListener, BlockUserBroadcastReceiver.OnBlockUserListener {

    private lateinit var adapter: ShopPagesAdapter

    /**
     * Holds the paging cursor. It is reset from data.next after each full reload, so scrolling
     * resumes from the newest first page.
     */
    private val pager = Pager<String>(ProgressMonitor())

    private lateinit var binding: HomeShopPagesTabFragmentBinding


    companion object {
        fun create(): ShopPagesFragment {
            return ShopPagesFragment()
        }
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val sidePadding = UnitUtils.convertDpToPx(8f, context)
                var bottomPadding = UnitUtils.convertDpToPx(16f, context)
                val position = parent.getChildAdapterPosition(view)

                // The first cell gets no side padding and a negative 3.5dp bottom offset, which
                // pulls the next row up under it.
                if (position == 0) {
                    outRect.bottom = -UnitUtils.convertDpToPx(3.5f, context).toInt()
                    return
                }

                // On the final page, the last grid row gets 36dp below it. With itemCount 7,
                // positions 5 (odd, itemCount-2) and 6 qualify. With itemCount 6, position 4 is
                // even, so only position 5 does.
                if (adapter.isLast
                        && ((position == state.itemCount - 2 && position % 2 != 0) || (position == state.itemCount - 1))) {
                    bottomPadding = UnitUtils.convertDpToPx(36f, context)
                }

                outRect.right = sidePadding.toInt()
                outRect.left = sidePadding.toInt()
                outRect.bottom = bottomPadding.toInt()

            }
        }
    }

    private fun createLayoutManager(): GridLayoutManager {
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        val lookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 and the adapter's footer span both columns. Every other item takes one of
            // the two.
            override fun getSpanSize(position: Int): Int {
                if (position == 0 || adapter.isFooterPosition(position)) {
                    return 2
                }
                return 1
            }
        }
        layoutManager.spanSizeLookup = lookup
        return layoutManager
    }

    /**
     * A null cursor asks for the first page. A null response body becomes an empty list with no
     * next cursor.
     */
    private fun getData(cursor: String?): Single<ShopsData> {
        val userIdNum = UserDefault.getUserIdNum(requireActivity())
        return if (userIdNum != null) {
            rxSingle {
                GetUsersShopPages(requireContext().api).request(UserId(userIdNum), cursor)
            }.map { response ->
                if (response.body == null) {
                    ShopsData(emptyList(), null)
                } else {
                    ShopsData(response.body!!, response.nextCursorMark)
                }
            }
        } else {
            // A missing user id is reported through the Single as an error rather than thrown, so
            // subscribers handle it like a failed request.
            Single.error(NullPointerException("userId is null."))
        }
    }

    private fun loadData() {
        // Unlike refresh, this path goes through initialLoad with the loading layout, so the first
        // fetch shows that layout's loading state.
        getData(null)
                .initialLoad(binding.loadingLayout)
                .doOnSuccess { data ->
                    adapter.replaceAll(data)
                    pager.reset(data.next)
                    binding.recyclerView.scrollToPosition(0)
                }
                .subscribe(subscriber())
    }

    /**
     * The scroll listener calls this with the pager's cursor. Results are appended, not replaced.
     */
    private fun nextPage(cursor: String): Single<ShopsData> {
        return getData(cursor)
                .doOnSuccess { data -> adapter.addAll(data) }
    }

    private fun refresh(completion: RcSwipeRefreshLayout.Completion) {
        // The completion is attached with doOnUnsubscribe, so the swipe spinner is released
        // whether the fetch succeeds or fails.
        refresh()
                .doOnUnsubscribe(completion)
                .subscribe(subscriber())
    }

    private fun refresh(): Single<ShopsData> {
        return getData(null)
                .doOnSuccess { data ->
                    adapter.replaceAll(data)
                    pager.reset(data.next)
                    binding.recyclerView.scrollToPosition(0)
                }
    }

    override fun onBlockUser(data: BlockUserBroadcastReceiver.Data) {
        // A block removes that user's shop from the current list without a request. An unblock
        // refetches from the first page instead.
        if (data.block) {
            adapter.removeBlockShop(data.targetUserId.convertToIntegerValue())
        } else {
            refresh().subscribe(subscriber())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_shop_pages_tab_fragment, container, false)

        binding.recyclerView.layoutManager = createLayoutManager()
        binding.recyclerView.addItemDecoration(createItemDecoration())
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }

        // The adapter must exist before the layout manager or decoration runs their callbacks,
        // because both read it.
        adapter = ShopPagesAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(pager, { cursor -> nextPage(cursor) })
        binding.swipeRefreshView.setOnRefresh { completion ->
            refresh(completion)
        }
        // The first load starts here, before the receivers are registered, so a broadcast that
        // arrives in between is not delivered.
        loadData()

        val broadcastManager = FragmentBroadcastManager.getInstance()
        broadcastManager.registerFollowToggledBroadcastReceiver(this)
        broadcastManager.registerBlockUserBroadcastReceiver(this, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes both registrations made in onCreateView, so a destroyed view no longer gets
        // adapter callbacks.
        FragmentBroadcastManager.getInstance().unregisterReceivers(this)
    }

    override fun onFollowToggled(userId: Int, followed: Boolean) {
        // The adapter updates the follow state of the shops for that user.
        adapter.changeStateOfFollow(userId, followed)
    }

}
