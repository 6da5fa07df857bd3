/*
 * Shows the items of one selection, whose id arrives in the intent extra "SelectionId" that open()
 * writes. onCreate must read that id before anything loads, because the tracker and the load
 * lambda both use it. It then binds the layout and observes initialLoad. Each result sets the
 * title and replaces the adapter's rows, and refreshLoad reruns the same load for pull to refresh.
 * The adapter has one row type showing maker, name, price, a main image, a photo count and up to
 * four thumbnails, and a tap is tracked and opens the item detail.
 */
package com.calnelin.roomclip.app.item.internal.selection

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.RcsSelectionItemsActivityBinding
import com.calnelin.roomclip.databinding.RcsSelectionItemsItemBinding
import com.calnelin.roomclip.generated.api.GetRCsSelectionItemsScreen
import com.calnelin.roomclip.generated.api.RCsSelectionId
import com.calnelin.roomclip.generated.tracking.RCsSelectionItemsPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.RefreshLoad
import com.calnelin.roomclip.views.loading.bind

class RcsSelectionItemsActivity : RcActivity() {
    companion object {
        /**
         * The bundle key must match the one read in onCreate, or the cast there fails.
         */
        fun open(selectionId: RCsSelectionId): OpenAction = OpenAction.of(
            RcsSelectionItemsActivity::class.java,
            Bundle().apply {
                putSerializable("SelectionId", selectionId)
            },
        )
    }

    /**
     * Assigned in onCreate and read when rows are bound for click tracking, so it is unusable
     * before onCreate.
     */
    lateinit var pageTracker: RCsSelectionItemsPageTracker

    private lateinit var selectionId: RCsSelectionId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is absent or of another type.
        selectionId = intent.getSerializableExtra("SelectionId") as RCsSelectionId
        pageTracker = RCsSelectionItemsPageTracker(
            rCsSelectionId = selectionId,
            delegate = pageTypes.mainPage()
        )

        val binding = DataBindingUtil
            .setContentView<RcsSelectionItemsActivityBinding>(this, R.layout.rcs_selection_items_activity).apply {
                recyclerView.safeDrawingViewPadding(top = false)
                recyclerView.layoutManager = LinearLayoutManager(this@RcsSelectionItemsActivity)
                recyclerView.setHasFixedSize(true)
                // adapter is a property initialised when the activity is constructed, so it
                // already exists here.
                recyclerView.adapter = adapter
            }

        initialLoad.observe(this) {
            binding.setTitle(it.data.name)
            // If items is null, the adapter keeps its current rows; the title is still set.
            it.data.items?.map { Entry.ItemInfo(it) }?.let(adapter::refreshItems)
        }

        binding.loadingLayout.bind(initialLoad, this)
        binding.refreshLayout.bind(refreshLoad, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    /**
     * Property initialisers run in declaration order, so scope must stay above initialLoad, and
     * initialLoad above refreshLoad.
     */
    private val scope by foregroundScopes()

    private val adapter = ItemListAdapter()

    /**
     * The lambda reads the lateinit selectionId, so it may only run after onCreate has assigned
     * it.
     */
    private val initialLoad = InitialLoad(scope) {
        val response = GetRCsSelectionItemsScreen(api).request(
            id = selectionId,
        )
        PageData(response, null)
    }

    private val refreshLoad = RefreshLoad(initialLoad)

    private sealed class Entry : RecyclerViewItem {
        class ItemInfo(val item: GetRCsSelectionItemsScreen.Item) : Entry() {
            /**
             * The row's identity is the item id; itemState lists the shown fields, with photos
             * copied into a new ArrayList.
             */
            override val itemIdentifier = item.itemId
            override val itemState = with(item) {
                listOf(
                    itemId, image, maker, name, photoCount, photos?.let { ArrayList(it) }, price
                )
            }
        }
    }

    private inner class ItemListAdapter : ListAdapter<Entry, RecyclerView.ViewHolder>(
        RecyclerViewItem.itemCallback()
    ) {
        private var items = emptyList<Entry>()

        /**
         * Clearing first makes this a full replacement, whereas addItems appends to whatever was
         * already submitted.
         */
        fun refreshItems(itemInfoList: List<Entry.ItemInfo>) {
            items = emptyList()
            addItems(itemInfoList)
        }

        fun addItems(itemInfoList: List<Entry.ItemInfo>) {
            // Because += on a read-only List builds a new list, submitList gets a new instance
            // each time, which ListAdapter needs in order to diff.
            items += itemInfoList
            submitList(items)
        }

        /**
         * The when is exhaustive over the sealed Entry, so a new subclass forces a new view type
         * here.
         */
        override fun getItemViewType(position: Int): Int = when (getItem(position)) {
            is Entry.ItemInfo -> 0
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<RcsSelectionItemsItemBinding> = when (viewType) {
            0 -> BindingViewHolder.of(
                RcsSelectionItemsItemBinding.inflate(layoutInflater, viewGroup, false)
            )

            else -> error("意図しない type: $viewType")
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Only the guarded branch binds; a row whose binding is not the item binding is left
            // untouched.
            when (val binding = BindingViewHolder.binding(viewHolder)) {
                else -> when (val item = getItem(position)) {
                    is Entry.ItemInfo if binding is RcsSelectionItemsItemBinding -> {
                        binding.setMaker(item.item.maker)
                        binding.setTitle(item.item.name)
                        binding.setPrice(item.item.price)
                        binding.itemImage.setImage(
                            this@RcsSelectionItemsActivity.imageLoader
                                .from(item.item.image, 180)
                        )
                        binding.setPhotoCount(item.item.photoCount)

                        // View i shows photos[i]. For example, with two photos, views 0 and 1 are
                        // visible and views 2 and 3 are INVISIBLE, so they keep their space. The
                        // same happens when photos is null.
                        binding.photoViews.forEachIndexed { i, it ->
                            val image = item.item.photos?.getOrNull(i)?.image
                            it.visibility = when (image == null) {
                                true -> View.INVISIBLE
                                false -> View.VISIBLE
                            }
                            image?.let { image ->
                                it.setImage(
                                    this@RcsSelectionItemsActivity.imageLoader.from(
                                        image = image,
                                        widthPx = 320,
                                    )
                                )
                            }
                        }
                        // The tracker entry is built from the bound position and item id, and it
                        // wraps the click that opens the item detail.
                        binding.setOnClick(pageTracker.items
                            .at(position, item.item.itemId).sectionItem
                            .onClick {
                                ItemOpenActions.openItemDetail(
                                    item.item.itemId.toItemIdOrOldProductId(),
                                    itemId = item.item.itemId,
                                ).execute(this@RcsSelectionItemsActivity, null)
                            })
                    }

                    else -> Unit
                }
            }
        }
    }
}
