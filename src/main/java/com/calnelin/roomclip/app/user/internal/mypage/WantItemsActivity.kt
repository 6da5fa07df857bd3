/*
 * Shows one user's wanted items in a four-column grid with two sections, RCS items and other
 * (affiliate) items, filled from WantItemsViewModel's data. onCreate reads the user id, builds the
 * adapter and a grid whose span lookup asks the adapter, then wires the data observer and the
 * paging, refresh and initial loading states. Each data emission makes Adapter.setItems rebuild a
 * flat list of Entry rows and pass the old and new lists to RecyclerViewItem's doUpdate; span
 * size, view type and binding all branch on the entry's type. A want-changed receiver is
 * registered in onCreate and unregistered in onDestroy, so removals made elsewhere drop items from
 * the signed-in user's own list.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.photo.external.SearchOpenAction
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.WantItemsActivityBinding
import com.calnelin.roomclip.databinding.WantItemsItemTagBinding
import com.calnelin.roomclip.databinding.WantItemsNoItemsBinding
import com.calnelin.roomclip.databinding.WantItemsSubHeaderBinding
import com.calnelin.roomclip.generated.api.GetWantItemsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.generated.tracking.WantItemsPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.WantChangedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.bind

class WantItemsActivity : RcActivity(), WantChangedBroadcastReceiver.OnWantChangedListener {

    companion object {

        /**
         * The "user_id" key must match the one read by getIntExtra in onCreate.
         */
        fun open(userId: Int): OpenAction =
            OpenAction.of(
                WantItemsActivity::class.java,
                Bundle().apply {
                    putInt("user_id", userId)
                }
            )
    }

    private val viewModel: WantItemsViewModel by rcViewModels()
    private lateinit var adapter: Adapter
    private lateinit var broadcastManager: ApplicationBroadcastManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<WantItemsActivityBinding>(
                this,
                R.layout.want_items_activity,
            )
        // A missing extra gives UserId(-1). The id must be set before the adapter is built,
        // because the adapter captures it for tracking and ownership checks.
        viewModel.userId = UserId(intent.getIntExtra("user_id", -1))
        adapter = Adapter(this, viewModel.userId)
        val layoutManager =
            GridLayoutManager(this, 4).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return adapter.getViewSpanSize(position)
                        }
                    }
            }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.safeDrawingViewPadding(top = false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // Every emission fully rebuilds the adapter's rows from the new data.
        viewModel.data.observe(this, adapter::setItems)
        binding.recyclerView.bind(viewModel.pagingLoad, this)
        binding.refreshLayout.bind(viewModel.refreshLoad, this)
        binding.loadingLayout.bind(viewModel.initialLoad, this)

        broadcastManager = ApplicationBroadcastManager.getInstance()
        // Paired with unregisterReceivers in onDestroy so the activity is not kept registered
        // after it is destroyed.
        broadcastManager.registerWantChangedReceiver(this)
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceivers(this)
        super.onDestroy()
    }

    /**
     * Only un-wants are handled; newly wanted items are ignored here. Removal happens only when
     * this list belongs to the stored signed-in user id. With no stored id, targetUserId is null,
     * never equals viewModel.userId, and nothing is removed.
     */
    override fun onWantChanged(itemId: ItemId, isWant: Boolean) {
        if (!isWant) {
            val targetUserId = UserDefault.getUserIdNum(this)?.let { UserId(it.toInt()) }
            if (viewModel.userId == targetUserId) {
                viewModel.removeItem(itemId)
            }
        }
    }

    private class Adapter(
        private val activity: RcActivity,
        private val userId: UserId,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val tracker = WantItemsPageTracker(userId, activity.pageTypes.mainPage())
        private var entries: List<Entry> = emptyList()
        private var rawData: RawData? = null
        /**
         * Screen width divided by the four grid columns, e.g. 1080 px gives a 270 px image request
         * per item.
         */
        private val itemImageSize = DeviceUtils.getScreenSize(activity)[0] / 4

        /**
         * Row order: RCS sub-header, its items or a NoItems row, then Spacer, Border, other
         * sub-header, its items or a NoItems row, and a trailing Spacer or Next. For example, with
         * no RCS items, two affiliate items and no next page, the rows are SubHeader, NoItems,
         * Spacer, Border, SubHeader, Item, Item, Spacer.
         */
        fun setItems(data: WantItemsViewModel.Data) {
            rawData =
                RawData(rcsItems = data.rcsItems, affiliateItems = data.affiliateItems)

            with(RecyclerViewItem) {
                val oldEntries = entries
                // ownPage is true only when the stored user id equals this list's user. It decides
                // whether the empty RCS section offers a search button.
                val ownPage = UserDefault.getUserIdNum(activity)?.let { UserId(it.toInt()) } == userId

                val newEntries = ArrayList<Entry>()

                newEntries.add(Entry.SubHeader(activity.getString(R.string.WANT_ITEMS_RCS_SUB_HEADER)))

                if (data.rcsItems.isEmpty()) {
                    newEntries.add(Entry.NoItems(ownPage))
                } else {
                    newEntries.addAll(data.rcsItems.map { Entry.Item(it.itemId, it.image) })
                    // A non-blank next with no affiliate items yet means more RCS pages are
                    // pending. The Next row then ends the list.
                    if (data.affiliateItems.isEmpty() && !data.next.isNullOrBlank()) {
                        newEntries.add(Entry.Next)
                        // More RCS items remain to be loaded, so the other section is not shown yet.
                        entries = newEntries
                        doUpdate(this@Adapter, oldEntries, entries)
                        return
                    }
                }

                newEntries.add(Entry.Spacer)
                newEntries.add(Entry.Border)
                newEntries.add(Entry.SubHeader(activity.getString(R.string.WANT_ITEMS_OTHER_SUB_HEADER)))

                if (data.affiliateItems.isEmpty()) {
                    // The empty other-items section never offers the search button.
                    newEntries.add(Entry.NoItems(false))
                } else {
                    newEntries.addAll(data.affiliateItems.map { Entry.Item(it.itemId, it.image) })
                    // With no next page the list ends in a Spacer. Otherwise a Next row, inflated
                    // as the paging view holder, closes the list.
                    if (data.next.isNullOrBlank()) {
                        newEntries.add(Entry.Spacer)
                    } else {
                        newEntries.add(Entry.Next)
                    }
                }

                entries = newEntries
                doUpdate(this@Adapter, oldEntries, entries)
            }
        }

        /**
         * Items take one of the four spans and every other row spans the full width.
         */
        fun getViewSpanSize(position: Int): Int =
            if (entries[position] is Entry.Item) { 1 } else { 4 }

        override fun getItemCount(): Int {
            return entries.size
        }

        /**
         * These numbers must match the branches of onCreateViewHolder, which throws on any other
         * value.
         */
        override fun getItemViewType(position: Int): Int =
            when (entries[position]) {
                is Entry.SubHeader -> 0
                is Entry.Item -> 1
                Entry.Next -> 2
                Entry.Spacer -> 3
                Entry.Border -> 4
                is Entry.NoItems -> 5
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = activity.layoutInflater
            return when (viewType) {
                0 ->
                    BindingViewHolder.of(WantItemsSubHeaderBinding.inflate(inflater, parent, false))
                1 ->
                    BindingViewHolder.of(WantItemsItemTagBinding.inflate(inflater, parent, false))
                2 ->
                    PagingViewHolder.create(activity)
                3 ->
                    SpacerViewHolder.height(12f, activity)
                4 -> {
                    val view = inflater.inflate(R.layout.want_items_border, parent, false)
                    StaticViewHolder(view)
                }
                5 ->
                    BindingViewHolder.of(WantItemsNoItemsBinding.inflate(inflater, parent, false))
                else ->
                    throw IllegalArgumentException("bad viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            // Each branch checks both the entry and the binding type, so Next, Spacer and Border
            // rows are left unbound.
            val binding = BindingViewHolder.binding(holder)

            if (entry is Entry.SubHeader &&
                binding is WantItemsSubHeaderBinding) {
                binding.setTitle(entry.title)
            } else if (entry is Entry.Item &&
                binding is WantItemsItemTagBinding) {
                binding.itemTag.setImage(activity.imageLoader.from(entry.image, itemImageSize))
                // When the item is found in the raw lists, its section tracker wraps the click
                // listener. Otherwise the plain listener is used.
                val sectionTracker = getSectionTracker(entry.itemId)
                val listener = View.OnClickListener {
                    val referer = ItemReferer.wantsView(userId)
                    ItemOpenActions.openItemDetail(entry.itemId).execute(activity, referer)
                }
                binding.setOnClickItemTag(
                    sectionTracker?.sectionItem?.onClick(listener) ?: listener
                )
            } else if (entry is Entry.NoItems &&
                binding is WantItemsNoItemsBinding) {
                // A null listener is passed when the search button should not be offered.
                binding.setOnClickSearch(
                    if (entry.shouldShowSearch) {
                        tracker.itemSearchButton.onClick {
                            // Opens item search with every parameter null and without a location.
                            val params = SearchParams.Item(null, null, null)
                            SearchOpenAction.openWithoutLocation(params)
                                .execute(activity)
                        }
                    } else {
                        null
                    }
                )
            }
        }

        /**
         * Finds the item's index within its own raw list, not its adapter position, checking RCS
         * items before affiliate items. For example, an id at index 2 of affiliateItems and absent
         * from rcsItems gives tracker.affiliateItems.at(2, id). If an id is in both lists, the RCS
         * tracker wins. With rawData still null, both lookups fall back to -1 and null is
         * returned.
         */
        private fun getSectionTracker(itemId: ItemId): SimpleSectionTracker? {
            val rcsIndex =
                rawData?.rcsItems?.indexOfFirst { itemId == it.itemId } ?: -1
            if (rcsIndex != -1) {
                return tracker.rcsItems.at(rcsIndex, itemId)
            }

            val affiliateIndex =
                rawData?.affiliateItems?.indexOfFirst { itemId == it.itemId } ?: -1
            if (affiliateIndex != -1) {
                return tracker.affiliateItems.at(affiliateIndex, itemId)
            }

            return null
        }

        /**
         * Item keys its identifier on itemId and its state on the whole value. SubHeader and
         * NoItems use their own value as identifier.
         */
        private sealed class Entry : RecyclerViewItem {

            data class Item(
                val itemId: ItemId,
                val image: Image,
            ) : Entry() {
                override val itemIdentifier: Any = itemId
                override val itemState: Any = this
            }

            data class SubHeader(
                val title: String,
            ) : Entry() {
                override val itemIdentifier: Any = this
                override val itemState: Any = title
            }

            data class NoItems(
                val shouldShowSearch: Boolean
            ) : Entry() {
                override val itemIdentifier: Any = this
                override val itemState: Any = shouldShowSearch
            }

            /**
             * Border, Next and Spacer carry no data, so each is a single object marked Unique.
             */
            object Border : Entry(), RecyclerViewItem.Unique

            object Next : Entry(), RecyclerViewItem.Unique

            object Spacer : Entry(), RecyclerViewItem.Unique
        }

        /**
         * Holds the raw lists from the last setItems call so getSectionTracker can look up each
         * item's position for tracking.
         */
        private data class RawData(
            val rcsItems: List<GetWantItemsScreen.Item>,
            val affiliateItems: List<GetWantItemsScreen.Item>,
        )
    }
}
