/*
 * Shows an item's shops in a bottom sheet, split into RCS shops and affiliate shops. The
 * companion's open turns GetItemDetailScreen.Shops into Entry lists, giving each entry its index
 * in its own source list, and stores them in the arguments. onCreate reads them back, and
 * onViewCreated builds one flat list with headers and a border and hands it to Adapter. Tapping a
 * shop row records the click through tracker, calls selectShop on the activity-scoped view model's
 * selected item state, then dismisses. tracker is set only in onViewCreated, and only the click
 * handlers use it.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.VerifiedBadgeView
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.ItemDetailBottomSheetBinding
import com.calnelin.roomclip.databinding.ItemDetailShopListOtherItemBinding
import com.calnelin.roomclip.databinding.ItemDetailShopListRcsItemBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.ItemDetailShopsBottomSheetPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import java.io.Serializable

internal class ShopBottomSheetDialogFragment : ItemDetailBottomSheetDialogFragment(R.layout.item_detail_bottom_sheet) {

    /**
     * Entries are Serializable so their lists can travel in the fragment's argument Bundle.
     */
    sealed class Entry : RecyclerViewItem, Serializable {
        class RcsShop(
            val itemId: ItemId,
            val name: String,
            val price: String,
            val image: Image,
            val position: Int,
        ) : Entry() {
            /**
             * itemIdentifier is the item id, and itemState holds the fields the row shows; image
             * is left out of itemState.
             */
            override val itemIdentifier: Any get() = itemId
            override val itemState: Any get() = listOf(itemId, name, price)
        }

        /**
         * Showroom and OtherShop carry the same data; only their type differs, which picks view
         * type 2 or 3 and whether the badge is shown.
         */
        sealed class AffiliateShop(
            val itemId: ItemId,
            val name: String,
            val position: Int,
        ) : Entry() {
            override val itemIdentifier: Any get() = itemId
            override val itemState: Any get() = listOf(itemId, name)

            class Showroom(
                itemId: ItemId,
                name: String,
                position: Int,
            ) : AffiliateShop(itemId, name, position)

            class OtherShop(
                itemId: ItemId,
                name: String,
                position: Int,
            ) : AffiliateShop(itemId, name, position)
        }

        /**
         * Stateless rows are singletons marked Unique, so each occurs at most once in the list.
         */
        object OtherShopsHeader : Entry(), RecyclerViewItem.Unique
        object RcsShopsHeader : Entry(), RecyclerViewItem.Unique
        object Border : Entry(), RecyclerViewItem.Unique
    }

    /**
     * The view model is scoped to the activity, so this dialog reads and changes the same state as
     * the rest of that activity.
     */
    private val vm: ItemDetailViewModel by rcViewModels(ownerProducer = { requireActivity() })
    /**
     * Null means the section is absent: no header and no border. An empty list still shows its
     * header.
     */
    private var rcsShops: List<Entry.RcsShop>? = null
    private var affiliateShops: List<Entry.AffiliateShop>? = null

    private lateinit var tracker: ItemDetailShopsBottomSheetPageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializable returns the ArrayList put in by open. A missing or null argument gives
        // null, and each element is cast, so an element of another type throws.
        rcsShops = (arguments?.getSerializable(ARG_RCS_SHOP) as? List<*>)
            ?.map { it as Entry.RcsShop }

        affiliateShops = (arguments?.getSerializable(ARG_OTHER_SHOP) as? List<*>)
            ?.map { it as Entry.AffiliateShop }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binder = ItemDetailBottomSheetBinding.bind(view)
        // Without a current state it returns before tracker is set or an adapter is attached, so
        // the sheet stays empty.
        val state = vm.currentState ?: return

        tracker = ItemDetailShopsBottomSheetPageTracker(
            state.response.itemId,
            mainPage,
        )

        with(binder.recyclerView) {
            adapter = Adapter().apply {
                // With 2 RCS shops and 1 affiliate shop the list is RcsShopsHeader, R0, R1,
                // Border, OtherShopsHeader, A0. With only the affiliate shop it is
                // OtherShopsHeader, A0.
                val list = mutableListOf<Entry>()
                rcsShops?.let {
                    list += Entry.RcsShopsHeader
                    list.addAll(it)
                }
                // The border is added only when both sections exist, to separate them.
                if (rcsShops != null && affiliateShops != null) {
                    list += Entry.Border
                }
                affiliateShops?.let {
                    list += Entry.OtherShopsHeader
                    list.addAll(it)
                }
                submitList(list)
            }

            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }


        binder.recyclerView.apply {
            // Applies safe-drawing insets as padding on every side except the top.
            safeDrawingViewPadding(top = false)
        }
    }



    inner class Adapter : ListAdapter<Entry, RecyclerView.ViewHolder>(RecyclerViewItem.itemCallback()) {
        /**
         * These numbers must match the cases in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val entry = getItem(position)
            return when(entry) {
                is Entry.RcsShop -> 1
                is Entry.AffiliateShop.Showroom -> 2
                is Entry.AffiliateShop.OtherShop -> 3
                is Entry.RcsShopsHeader -> 4
                is Entry.OtherShopsHeader -> 5
                is Entry.Border -> 6
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            val viewHolder = BindingViewHolder.binding(holder)

            // RCS Shop
            if (item is Entry.RcsShop && viewHolder is ItemDetailShopListRcsItemBinding) {
                // A row is filled only when both the entry type and the binding type match;
                // headers and the border get nothing bound here.
                viewHolder.setStoreName(item.name)
                viewHolder.setPrice(item.price)
                viewHolder.userImage.setImage(
                    imageLoader.from(item.image, 80)
                )

                // The tracked position is the index within the RCS list, not the adapter position.
                // The second RCS shop reports 1 although it sits at adapter index 2, after the
                // header.
                viewHolder.setOnClick(tracker
                    .rcsShops
                    .at(item.position, item.itemId)
                    .sectionItem
                    .onClick {
                        // If the state is gone by the time of the tap, nothing is selected, but
                        // the dialog still dismisses.
                        vm.currentState?.selectedItemState?.selectShop(item.itemId)
                        dismiss()
                    })
            }

            // Otherショップのショールーム
            if (item is Entry.AffiliateShop.Showroom && viewHolder is ItemDetailShopListOtherItemBinding) {
                viewHolder.setStoreName(item.name)

                // The verified badge on the name text is the only visible difference between a
                // showroom row and a plain other-shop row.
                VerifiedBadgeView.shopSmall(viewHolder.text)

                // Showroom and OtherShop rows share one numbering, since both take their index
                // from the same otherShops list.
                viewHolder.setOnClick(tracker
                    .otherShops
                    .at(item.position, item.itemId)
                    .sectionItem
                    .onClick {
                        vm.currentState?.selectedItemState?.selectShop(item.itemId)
                        dismiss()
                    })
            }

            // Otherショップ
            if (item is Entry.AffiliateShop.OtherShop && viewHolder is ItemDetailShopListOtherItemBinding) {
                viewHolder.setStoreName(item.name)

                viewHolder.setOnClick(tracker
                    .otherShops
                    .at(item.position, item.itemId)
                    .sectionItem
                    .onClick {
                        vm.currentState?.selectedItemState?.selectShop(item.itemId)
                        dismiss()
                    })
            }
        }
        /**
         * Types 2 and 3 inflate the same layout; they differ only in what onBindViewHolder adds.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                1 -> BindingViewHolder.of(
                    ItemDetailShopListRcsItemBinding.inflate(layoutInflater, parent, false)
                )
                2 -> BindingViewHolder.of(
                    ItemDetailShopListOtherItemBinding.inflate(layoutInflater, parent, false)
                )
                3 -> BindingViewHolder.of(
                    ItemDetailShopListOtherItemBinding.inflate(layoutInflater, parent, false)
                )
                // Header holders are built with their title already set, and onBindViewHolder
                // never touches them.
                4 -> SubHeaderViewHolder(requireActivity())
                    .title(getString(R.string.ITEM_DETAIL_SHOP_BOTTOM_SHEET_SHOPS_HEADER_RCS))
                5 -> SubHeaderViewHolder(requireActivity())
                    .title(getString(R.string.ITEM_DETAIL_SHOP_BOTTOM_SHEET_SHOPS_HEADER_OTHER))
                6 -> StaticViewHolder(
                    layoutInflater.inflate(R.layout.rc_border, parent, false)
                )
                else -> error("不明なtypeです $viewType")
            }
        }

    }


    companion object {
        /**
         * Keys shared by open, which writes the arguments, and onCreate, which reads them.
         */
        private const val ARG_RCS_SHOP = "rcs_shops"
        private const val ARG_OTHER_SHOP = "other_shops"

        private fun open(
            rcsShops: List<Entry.RcsShop>?,
            otherShop: List<Entry.AffiliateShop>?,
        ) = DialogOpenAction(
            ShopBottomSheetDialogFragment::class.java,
            Bundle().apply {
                // Each list is copied into an ArrayList so it can go in the Bundle as
                // Serializable; a null list stays null and onCreate treats its section as absent.
                putSerializable(ARG_RCS_SHOP, rcsShops?.let(::ArrayList))
                putSerializable(ARG_OTHER_SHOP, otherShop?.let(::ArrayList))
            }
        )

        fun open(
            shops: GetItemDetailScreen.Shops
        ): DialogOpenAction {
            // Positions restart at 0 in each section. For otherShops [showroom, shop], the result
            // is Showroom at position 0 and OtherShop at position 1.
            return open(
                rcsShops = shops.rcsShops?.mapIndexed { index, shop ->
                    Entry.RcsShop(
                        itemId = shop.itemId,
                        name = shop.name,
                        price = shop.price,
                        image = shop.image,
                        position = index,
                    )
                },
                otherShop = shops.otherShops?.mapIndexed { index, shop ->
                    if (shop.isShowroom) {
                        Entry.AffiliateShop.Showroom(
                            itemId = shop.itemId,
                            name = shop.name,
                            position = index,
                        )
                    } else {
                        Entry.AffiliateShop.OtherShop(
                            itemId = shop.itemId,
                            name = shop.name,
                            position = index,
                        )
                    }
                },
            )
        }
    }
}
