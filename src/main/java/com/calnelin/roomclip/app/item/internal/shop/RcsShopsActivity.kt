/*
 * Shows a scrolling list of shops fetched page by page from the shops screen API. Each shop
 * appears as a header row, then its items two per row, then a divider. An initial load fills the
 * list and a paging load fetches later pages using the cursor from the previous response.
 * ShopListAdapter keeps the accumulated rows: initialLoad results replace them through
 * refreshInfos, paged results are appended through addShopInfos, and a trailing Next row is added
 * while a cursor remains. Click handlers are wrapped by the page tracker before they open item
 * detail, shop detail or the shop's page.
 */
package com.calnelin.roomclip.app.item.internal.shop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ShopListOpenActions
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.RcsShopItemPhotoBinding
import com.calnelin.roomclip.databinding.RcsShopsActivityBinding
import com.calnelin.roomclip.databinding.RcsShopsPhoto2columnBinding
import com.calnelin.roomclip.databinding.ShopHeaderBinding
import com.calnelin.roomclip.generated.api.GetRCsShopsScreen
import com.calnelin.roomclip.generated.tracking.RCsShopsPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder.Companion.binding
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.views.loading.RefreshLoad
import com.calnelin.roomclip.views.loading.bind

class RcsShopsActivity : RcActivity() {

    /**
     * Rows of the flattened list; getItemViewType maps each subclass to its own view type.
     */
    private sealed class Entry : RecyclerViewItem {
        /**
         * position is the shop's index within a single response, because createShopList numbers
         * each page from 0.
         */
        class ShopInfo(val entry: GetRCsShopsScreen.Shop, val position: Int) : Entry() {
            override val itemIdentifier = entry.userId
            override val itemState = listOf(
                    entry.userId,
                    entry.name,
                    entry.subName,
                    entry.image,
                    entry.items.map { it }
            )
        }

        /**
         * position is a chunk counter that runs across every page since the last refresh, and it
         * is used to derive each photo's tracking index.
         */
        class ShopItem(val itemsInfo: List<GetRCsShopsScreen.Item>, val position: Int) : Entry() {
            /**
             * chunked(2) never yields an empty chunk, so index 0 always exists here.
             */
            override val itemIdentifier = itemsInfo[0].itemId
            override val itemState = itemsInfo
        }

        object Next : Entry(), RecyclerViewItem.Unique

        object Border1dp : Entry(), RecyclerViewItem.Unique
    }

    companion object {
        /**
         * Opens with an empty Bundle, because the screen takes no arguments.
         */
        fun open(): OpenAction = OpenAction.of(RcsShopsActivity::class.java, Bundle())
    }

    lateinit var pageTracker: RCsShopsPageTracker

    private val scope by foregroundScopes()
    /**
     * The first page is requested without a cursor; PageData pairs the response with its next
     * cursor.
     */
    private val initialLoad = InitialLoad(scope) {
        GetRCsShopsScreen(api).request().let { PageData(it, it.next) }
    }
    private val refreshLoad = RefreshLoad(initialLoad)
    /**
     * Later pages pass the cursor taken from the previous response's next value.
     */
    private val pagingLoad = PagingLoad(initialLoad) { cursor ->
        GetRCsShopsScreen(api).request(cursor).let { PageData(it, it.next) }
    }

    private val adapter = ShopListAdapter()

    /**
     * Numbers the shops by their index within this response only.
     */
    private fun GetRCsShopsScreen.Response.createShopList(): List<Entry.ShopInfo> {
        return shops.withIndex().map { Entry.ShopInfo(it.value, it.index) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the views, so the click handlers built during binding can use it.
        pageTracker = RCsShopsPageTracker(pageTypes.mainPage())

        val binding = DataBindingUtil.setContentView<RcsShopsActivityBinding>(this, R.layout.rcs_shops_activity)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // Initial data replaces all rows, while paged data below is appended.
        initialLoad.observe(this) { pageData ->
            adapter.refreshInfos(pageData.data.createShopList(), pageData.next)
        }

        pagingLoad.observe(this) { data ->
            adapter.addShopInfos(data.createShopList(), data.next)
        }

        binding.loadingLayout.bind(initialLoad, this)
        binding.refreshLayout.bind(refreshLoad, this)
        binding.recyclerView.bind(pagingLoad, this)
    }

    /**
     * shops holds the rows without the trailing Next row, and itemPosition counts item chunks
     * across all appended pages.
     */
    private inner class ShopListAdapter : ListAdapter<Entry, RecyclerView.ViewHolder>(RecyclerViewItem.itemCallback()) {
        private var shops = listOf<Entry>()
        private var itemPosition = 0

        /**
         * These numbers must match the branches of onCreateViewHolder, whose else branch throws
         * for any other value.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is Entry.ShopInfo -> 0
                is Entry.ShopItem -> 1
                Entry.Next -> 2
                Entry.Border1dp -> 3
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> ShopHeaderBinding.inflate(layoutInflater, viewGroup, false)
                        .let { BindingViewHolder.of(it) }
                1 -> RcsShopsPhoto2columnBinding.inflate(layoutInflater, viewGroup, false)
                        .let { BindingViewHolder.of(it) }
                2 -> PagingViewHolder.create(this@RcsShopsActivity)

                3 -> StaticViewHolder(layoutInflater.inflate(R.layout.rcs_shops_border_1dp, viewGroup, false))
                else -> error("意図しない type: $viewType")
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val binding = BindingViewHolder.binding(viewHolder)
            val item = getItem(position)

            // The type checks make sure the holder kind matches the row, and Next and border rows
            // get no binding here.
            if (item is Entry.ShopItem && binding is RcsShopsPhoto2columnBinding) {
                listOf(binding.photo1, binding.photo2).forEachIndexed { index, photoBinding ->
                    if (item.itemsInfo.size > index) {
                        val itemInfo = item.itemsInfo[index]
                        // Reset to visible because a recycled holder may have had this slot hidden
                        // for a one-item row.
                        photoBinding.root.visibility = View.VISIBLE
                        // The tracking index counts photos across the whole list: chunk position
                        // 2, second photo (index 1) gives 2*2+1 = 5.
                        photoBinding.onClick = pageTracker.items.at(item.position * 2 + index, itemInfo.itemId).sectionItem.onClick {
                            ItemOpenActions.openItemDetailWithNoReferer(itemInfo.itemId.toItemIdOrOldProductId()).execute(this@RcsShopsActivity)
                        }
                        setItemInfo(photoBinding, itemInfo)

                    } else {
                        // 空き枠は非表示にしつつ、レイアウト上の領域は残す
                        photoBinding.root.visibility = View.INVISIBLE
                    }
                }

            } else if (item is Entry.ShopInfo && binding is ShopHeaderBinding) {
                binding.shopNameText.text = item.entry.name
                binding.shopNameDetail.text = item.entry.subName
                binding.shopImage.setImage(imageLoader.from(item.entry.image, 180))
                binding.setSeeMoreVisiblity(View.VISIBLE)

                // Both handlers use the same tracker entry: see-more opens shop detail, and the
                // shop button opens MyPageActivity for the same userId.
                binding.setOnClick(pageTracker.shops.at(item.position, item.entry.userId).seeMoreButton.onClick {
                    ShopListOpenActions.openShopDetail(item.entry.userId).execute(this@RcsShopsActivity)
                })

                binding.setOnShopClick(pageTracker.shops.at(item.position, item.entry.userId).shopButton.onClick {
                    MyPageActivity.open(item.entry.userId).execute(this@RcsShopsActivity)
                })
            }
        }

        private fun setItemInfo(photoBinding: RcsShopItemPhotoBinding, item: GetRCsShopsScreen.Item) {
            photoBinding.image.setImage(imageLoader.from(item.image, 250))
            photoBinding.name = item.name
            photoBinding.price = item.price
        }

        /**
         * A shop with 3 items adds a header, a chunk of 2, a chunk of 1 and a border, which is
         * four rows, and itemPosition advances by 2. A shop with no items still gets a header and
         * a border.
         */
        fun addShopInfos(shopInfos: List<Entry.ShopInfo>, next: String?) {
            shopInfos.forEach { shopInfo ->
                shops = shops + shopInfo
                shopInfo.entry.items.chunked(2).forEach { items ->
                    shops = shops + Entry.ShopItem(items, itemPosition++)
                }
                shops = shops + Entry.Border1dp
            }
            // Next is added only to this copy, so a later call appends after the last border
            // rather than after a stale Next row; when next is null, no Next row is shown.
            val list = shops.toMutableList()
            if (next != null) {
                list += Entry.Next
            }
            submitList(list)
        }

        /**
         * Clears the rows and the chunk counter so that tracking indexes restart at 0 whenever
         * initialLoad delivers data.
         */
        fun refreshInfos(shopInfos: List<Entry.ShopInfo>, next: String?) {
            shops = listOf()
            itemPosition = 0
            addShopInfos(shopInfos, next)
        }
    }
}
