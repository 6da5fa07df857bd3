/*
 * Shows one shop's items: a header with the shop's name, image, item count and follow toggle, then
 * a paged list of items with up to four photos each. The initial, refresh and paging loads all
 * call GetShopItemsScreen for currentShopId and pair each response with its next cursor. Initial
 * results rebuild the header and replace the adapter's list, while paging results are appended to
 * it. A follow broadcast receiver, registered in onCreate and unregistered in onDestroy, keeps the
 * toggle in step with follow changes made elsewhere.
 */
package com.calnelin.roomclip.app.item.internal.shop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.RcsShopItemsActivityBinding
import com.calnelin.roomclip.databinding.RcsShopItemsItemBinding
import com.calnelin.roomclip.generated.api.GetShopItemsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.RCsShopItemsPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.RefreshLoad
import com.calnelin.roomclip.views.loading.bind

class RcsShopItemsActivity :
    RcActivity(),
    FollowToggledBroadcastReceiver.OnFollowToggledListener {
    private val scope by foregroundScopes()
    /**
     * The lambda reads the lateinit currentShopId when the request runs, so onCreate must set it
     * from the intent before any load starts. The first page is requested without a cursor.
     */
    private val initialLoad =
        InitialLoad(scope) {
            GetShopItemsScreen(api).request(currentShopId).let { PageData(it, it.next) }
        }

    private val refreshLoad = RefreshLoad(initialLoad)
    /**
     * p is the next cursor taken from the previous PageData, so each page asks for the items that
     * follow the last one received.
     */
    private val pagingLoad = PagingLoad(initialLoad) { p -> GetShopItemsScreen(api).request(currentShopId, p).let { PageData(it, it.next) } }

    private val adapter = ItemListAdapter()
    /**
     * Assigned only in createHeader, after a response with non-null items, so onFollowToggled
     * checks isInitialized before using it.
     */
    lateinit var followButton: ToggleButton
    private lateinit var currentShopId: UserId
    lateinit var pageTracker: RCsShopItemsPageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one written by open(); if the extra is missing or has another
        // type, the cast throws and the activity fails to start.
        currentShopId = intent.getSerializableExtra("ShopId") as UserId
        pageTracker = RCsShopItemsPageTracker(currentShopId, pageTypes.mainPage())

        val binding = DataBindingUtil.setContentView<RcsShopItemsActivityBinding>(this, R.layout.rcs_shop_items_activity)
        binding.recyclerView.safeDrawingViewPadding(top = false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        DrawableColorConverter.convertCompoundDrawables(
            binding.shopTitle.followButton,
            ContextCompat.getColorStateList(this, R.color.rc_toggle_button_border_color)
        )
        // The header is built before the list is replaced. When items is null, both are left
        // unchanged, because createHeader also returns early in that case.
        initialLoad.observe(this) { data ->
            createHeader(binding, data.data)
            data.data.items?.let { items ->
                adapter.refreshItems(items.map { Entry.ItemInfo(it) }, data.next)
            }
        }
        // Each page is appended after the entries already held by the adapter, and the page's own
        // next cursor decides whether the trailing Next entry stays.
        pagingLoad.observe(this) { response ->
            response.items?.let { items ->
                adapter.addItems(items.map { Entry.ItemInfo(it) }, response.next)
            }
        }
        binding.loadingLayout.bind(initialLoad, this)
        binding.refreshLayout.bind(refreshLoad, this)
        binding.recyclerView.bind(pagingLoad, this)
        // This activity is registered as the listener here, and the registration is removed in
        // onDestroy.
        ApplicationBroadcastManager.getInstance().registerFollowToggledBroadcastReceiver(this, this)
    }

    private fun createHeader(binding: RcsShopItemsActivityBinding, response: GetShopItemsScreen.Response) {
        response.items ?: return

        followButton = binding.shopTitle.followButton
        // "%,d" groups digits using the default locale, so 12345 becomes "12,345" in an English
        // locale before it is placed into the count string.
        binding.title = String.format(getString(R.string.SHOP_LIST_DETAIL_ITEM_COUNT), "%,d".format(response.itemCount))
        binding.shopTitle.shopName = response.shop.name
        binding.shopTitle.shopSubName = response.shop.subName

        binding.shopTitle.shopImage.setImage(imageLoader.from(response.shop.image, 180))
        binding.shopTitle.onClickShop =
            pageTracker.shopButton.onClick {
                MyPageActivity.open(currentShopId).execute(this)
            }

        // Reset from the server's follow state each time a first-page response rebuilds the
        // header.
        followButton.isChecked = response.shop.hasFollowed
        binding.shopTitle.onClickFollowButton =
            pageTracker.followButton.onClick {
                // When this runs, isChecked already reflects the click's toggle. So checked is the
                // requested follow state and toBe is the state before the click: clicking an
                // unfollowed shop gives checked = true.
                val checked = followButton.isChecked
                val toBe = !checked

                // Undo the toggle when a login or full registration is required first
                if (EventUtils.showLoginRequestDialog(this) ||
                    ProvisionalUserDialogs.follow().showDialogIfNeeded(this)
                ) {
                    followButton.isChecked = toBe
                    return@onClick
                }

                val userName = response.shop.name
                // The follow call runs as a Completable, and checked tells it whether to follow or
                // unfollow.
                rxCompletable {
                    executeFollowAction(currentShopId, userName, checked, this@RcsShopItemsActivity)
                }.handleToggleButton(followButton).subscribe(subscriber())
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    override fun onFollowToggled(
        followedId: Int,
        isFollowed: Boolean
    ) {
        // Broadcasts about other users are ignored, as are broadcasts that arrive before the first
        // header has been built.
        if (UserId(followedId) == currentShopId && ::followButton.isInitialized) {
            followButton.isChecked = isFollowed
        }
    }

    private sealed class Entry : RecyclerViewItem {
        class ItemInfo(val iteminfo: GetShopItemsScreen.Item) : Entry() {
            /**
             * Identity for the list diff. An entry with the same itemId counts as the same row
             * even if its contents changed.
             */
            override val itemIdentifier: ItemId = iteminfo.itemId

            /**
             * Content fields for the diff. The photos list is copied into an ArrayList, so a
             * change in any listed field redraws the row.
             */
            override val itemState =
                listOf(
                    iteminfo.itemId,
                    iteminfo.image,
                    iteminfo.maker,
                    iteminfo.name,
                    iteminfo.photoCount,
                    iteminfo.photos?.let { ArrayList(it) },
                    iteminfo.price,
                )
        }

        /**
         * A single marker that is appended after the items while another page exists. It is drawn
         * as the paging view holder.
         */
        object Next : Entry(), RecyclerViewItem.Unique
    }

    private inner class ItemListAdapter : ListAdapter<Entry, RecyclerView.ViewHolder>(RecyclerViewItem.itemCallback()) {
        /**
         * Holds only ItemInfo entries collected across pages. Next is added just to the list that
         * is submitted, never stored here, so later pages append after real items.
         */
        private var items = listOf<Entry>()

        /**
         * These type numbers must match the branches in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is Entry.ItemInfo -> 0
                is Entry.Next -> 1
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> {
                    val binding = RcsShopItemsItemBinding.inflate(layoutInflater, parent, false)
                    BindingViewHolder.of(binding)
                }

                // The paging row uses its own holder and gets no per-item binding in
                // onBindViewHolder.
                1 -> PagingViewHolder.create(this@RcsShopItemsActivity)

                else -> error("意図しない type: $viewType")
            }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val binding = BindingViewHolder.binding(holder)
            val item = getItem(position)

            // Only an item binding paired with an ItemInfo entry is filled in. Any other holder,
            // such as the paging row, falls through untouched.
            when {
                binding is RcsShopItemsItemBinding && item is Entry.ItemInfo -> {
                    binding.maker = item.iteminfo.maker
                    binding.title = item.iteminfo.name
                    binding.price = item.iteminfo.price
                    binding.pointBack = item.iteminfo.pointBack?.let { getString(R.string.POINT_BACK_FORMAT, it) }
                    binding.itemImage.setImage(imageLoader.from(item.iteminfo.image, 180))
                    binding.photoCount = item.iteminfo.photoCount
                    // Four photo slots are filled from the first four photos. With two photos,
                    // slots three and four become INVISIBLE and keep their space. Visibility is
                    // set on every bind because recycled views keep the previous row's state.
                    binding.getPhotoViews().forEachIndexed { index, imageView ->
                        val photo = item.iteminfo.photos?.getOrNull(index)?.image
                        imageView.visibility = if (photo != null) View.VISIBLE else View.INVISIBLE
                        photo?.let { imageView.setImage(imageLoader.from(it, 320)) }
                    }
                    // position is captured at bind time for tracking, while the item is opened by
                    // its itemId.
                    binding.onClick =
                        pageTracker.items.at(position, item.iteminfo.itemId).sectionItem.onClick {
                            ItemOpenActions.openItemDetail(item.iteminfo.itemId.toItemIdOrOldProductId(), item.iteminfo.itemId).execute(this@RcsShopItemsActivity, null)
                        }
                }
            }
        }

        fun refreshItems(
            itemsinfo: List<Entry.ItemInfo>,
            next: String?
        ) {
            // Clearing first lets a refresh replace all earlier pages instead of adding to them.
            items = listOf()
            addItems(itemsinfo, next)
        }

        fun addItems(
            itemsInfo: List<Entry.ItemInfo>,
            next: String?
        ) {
            items += itemsInfo
            // For example, 20 items with next "abc" submit 21 entries, the last being Next. A
            // final page with a null next submits only the 20 items, which ends paging.
            submitList(if (next != null) items + Entry.Next else items)
        }
    }

    companion object {
        /**
         * Builds the launch action with the shop id stored under the same "ShopId" key that
         * onCreate reads.
         */
        fun open(shopId: UserId) =
            OpenAction.of(
                RcsShopItemsActivity::class.java,
                Bundle().apply {
                    putSerializable("ShopId", shopId)
                }
            )
    }
}

/**
 * 写真表示用のViewを一覧で返す
 */
private fun RcsShopItemsItemBinding.getPhotoViews(): List<ImageLoadingView> = listOf(
    photo1,
    photo2,
    photo3,
    photo4
)
