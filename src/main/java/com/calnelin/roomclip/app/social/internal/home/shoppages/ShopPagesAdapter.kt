/*
 * Drives the home shop pages list from an in-memory list of cards plus the isLast flag. getItems
 * rebuilds the row list on every call: a header first, one row per shop, then a paging footer only
 * while more pages remain. Each method that changes data snapshots getItems before the change and
 * passes the old and new lists to RecyclerViewItem.doUpdate, so the snapshot must come first.
 * Positions count the header, so the card at dataList index i is at adapter position i + 1.
 */
package com.calnelin.roomclip.app.social.internal.home.shoppages

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.RcWebViewActivity
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

class ShopPagesAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: MutableList<ShopCardData> = mutableListOf()

    /**
     * Starts true so no footer shows before the first page arrives; after that it is set from
     * whether the latest page has a next key.
     */
    var isLast: Boolean = true
        private set


    private enum class ViewType { HEADER, SHOP, NEXT_PAGE }


    private sealed class Item : RecyclerViewItem {
        object Header : Item(), RecyclerViewItem.Unique
        object Footer : Item(), RecyclerViewItem.Unique
        data class Shop(val shop: ShopCardData) : Item() {
            /**
             * Identifies a row by userId and gives the whole card as its state for
             * RecyclerViewItem.doUpdate.
             */
            override val itemIdentifier: UserId get() = shop.userId
            override val itemState: ShopCardData get() = shop
        }

    }

    private fun getItems(): List<Item> = mutableListOf<Item>().apply {
        add(Item.Header)
        if (dataList.isNotEmpty()) {
            addAll(dataList.map { Item.Shop(it) })
        }
        if (!isLast) add(Item.Footer)
    }

    /** Remove */
    fun removeBlockShop(userId: Int) {
        // Drops every card with that id and leaves isLast unchanged.
        val removedShopList = dataList.filterNot { it.userId.convertToIntegerValue() == userId }

        val oldItems = getItems()
        with(dataList) {
            clear()
            addAll(removedShopList)
        }
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    /** Replace All */
    fun replaceAll(shops: ShopsData) {
        val oldItems = getItems()
        // A null next key marks the last page, and that drops the footer.
        isLast = shops.next == null

        with(dataList) {
            clear()
            addAll(shops.shopList)
        }
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    /** Add All */
    fun addAll(newShops: ShopsData) {
        val oldItems = getItems()
        isLast = newShops.next == null
        dataList.addAll(newShops.shopList)
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    /** Change Follow State */
    fun changeStateOfFollow(userId: Int, hasFollowed: Boolean) {
        // An id not in the list is ignored; if the same id appears more than once, only the first
        // card changes.
        val targetIndex = getDataListPosition(userId)
        if (targetIndex == -1) return

        val oldItems = getItems()
        val shop = dataList[targetIndex]
        // The fields are read-only, so a new card is built that differs only in hasFollowed.
        val newShopData = ShopCardData(shop.userId, shop.name, shop.subName, shop.image, shop.photos, hasFollowed)
        dataList[targetIndex] = newShopData
        RecyclerViewItem.doUpdate(this, oldItems, getItems())
    }

    /**
     * Example: three shops with more pages to load give 1 header + 3 shops + 1 footer = 5 rows.
     */
    override fun getItemCount(): Int = getItems().size

    override fun getItemViewType(position: Int): Int = when (getItems()[position]) {
        is Item.Header -> ViewType.HEADER.ordinal
        is Item.Shop -> ViewType.SHOP.ordinal
        is Item.Footer -> ViewType.NEXT_PAGE.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders are not ShopCardViewHolder and are not bound here.
        val holder = holder as? ShopCardViewHolder ?: return
        val shop = getItem(position)

        holder.bind(shop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the enum ordinal from getItemViewType, turned back into the enum through
        // entries.
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> SubHeaderViewHolder(activity)
                .textButton(R.string.HOME_SHOP_PAGES_HEADER) {
                    openHelpUrl()
                }
            ViewType.SHOP -> ShopCardViewHolder(activity, parent)
            ViewType.NEXT_PAGE -> PagingViewHolder.create(activity)
        }
    }

    fun getItem(position: Int): ShopCardData? = (getItems()[position] as? Item.Shop)?.shop

    fun isFooterPosition(position: Int): Boolean = (getItems()[position] is Item.Footer)

    private fun openHelpUrl() {
        val url = RcURI.howToRcShowRoom()
        RcWebViewActivity.open(url).execute(activity)
    }

    /**
     * Returns the dataList index, not the adapter position, which is one higher because of the
     * header; returns -1 when the id is absent.
     */
    fun getDataListPosition(userId: Int): Int {
        dataList.forEachIndexed { index, shopCardData ->
            if (shopCardData.userId.convertToIntegerValue() == userId) return index
        }
        return -1
    }
}
