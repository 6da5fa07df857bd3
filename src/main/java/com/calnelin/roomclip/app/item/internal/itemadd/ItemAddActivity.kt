/*
 * Hosts the screen where items are attached to a photo and optionally placed on its images.
 * onCreate reads the photo id and flags and wires the photo pager, the attached, purchased,
 * monitor and history grids and the search view; loadData then fetches the screen and fills them.
 * attachedItems is the shared state: attachItem and detachItem both go through setAttachedItems,
 * which refreshes every grid's attached flags, while photoImages holds badge coordinates that
 * detaching also prunes. Saving and back both go through applyForm, which may ask for confirmation
 * before doSendForm posts the form, broadcasts the update and finishes.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.item.external.PhotoItemsUpdatedEvents
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddPhotosAdapter.PhotoImage
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.databinding.ItemAddActivityBinding
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.GetItemTaggingScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostItemTaggingButton
import com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.ScrollDisabledLayoutManager
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.android.hideKeyboard
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Implements the parent callbacks of the info dialog, the location fragment, the search fragment
 * and the confirmation dialog, which all report back into the same attachedItems and photoImages
 * state.
 */
class ItemAddActivity : RcActivity(
), ItemAddInfoDialog.ParentActivity
    , ItemAddLocationFragment.ParentActivity
    , ItemAddSearchFragment.ParentActivity
    , ItemAddConfirmationDialog.ParentActivity
{

    // activity param
    internal lateinit var photoId: PhotoId
    // Passed to the layout binding; newPostWithItem instead selects the new-post branch in
    // applyForm.
    private var isExistingPhoto: Boolean = false
    private var newPostWithItem: Boolean = false

    // status
    private val foregroundScope by foregroundScopes()
    // Holds empty lists until loadData finishes, so a search started earlier gets no shops.
    private var shopList = ShopList(listOf(), listOf())
    private var photoImages = emptyList<PhotoImage>()
    // initialPhotoImages and initialAttachedItems are snapshots set once in loadData and compared
    // in applyForm to detect changes. If initialAttachedItems is still null, the screen never
    // loaded, and applyForm just finishes.
    private var initialPhotoImages: List<PhotoImage>? = null
    private var attachedItems: List<AttachedItem> = emptyList()
    private var initialAttachedItems: List<AttachedItem>? = null
    // The isAttached flags stored here come from load time; the flags shown in the purchased and
    // history grids are recomputed from attachedItems on every change.
    private var purchasedItems: List<ItemState> = emptyList()
    private var historyItems: List<ItemState> = emptyList()

    // binding
    private lateinit var binding: ItemAddActivityBinding

    // views
    private lateinit var attachedItemListAdapter: ItemListAdapter
    private lateinit var purchasedItemListAdapter: ItemListAdapter
    private lateinit var monitorItemAdapter: MonitorItemsAdapter
    private lateinit var userRelatedItemListAdapter: ItemListAdapter

    // tracker
    private lateinit var actionTracker: ItemTaggingTopPageTracker
    // searchTimes counts search taps. hasOpenedItemLocationPage is set once the location fragment
    // opens and lets applyForm skip the confirmation dialog.
    private var searchTimes = 0
    private var hasOpenedItemLocationPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast fails if the "photo_id" extra is missing, so the activity must be started with
        // the bundle built by open().
        photoId = intent.getSerializableExtra("photo_id") as PhotoId
        isExistingPhoto = intent.getBooleanExtra("is_existing_photo", false)
        // The tracker is created before the binding because both the binding and every adapter's
        // getTracker lambda read it.
        actionTracker = ItemTaggingTopPageTracker(photoId, pageTypes.mainPage())
        newPostWithItem = intent.getBooleanExtra("new_post_with_item", false)

        // Keeps the soft keyboard hidden when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        binding = DataBindingUtil.setContentView(this, R.layout.item_add_activity)
        binding.setTracker(actionTracker)
        binding.setIsExistingPhoto(isExistingPhoto)
        // Save runs the same applyForm path as back at the root, so both follow the same
        // confirmation rules.
        binding.setOnClickSaveButton(View.OnClickListener {
            applyForm()
        })
        binding.viewPager.adapter = ItemAddPhotosAdapter(this, actionTracker.previewItems)
        // The tab configurator is empty; the mediator only keeps the indicator in step with the
        // pager's pages.
        TabLayoutMediator(binding.indicator, binding.viewPager) { _, _ -> }.attach()
        binding.scrollView.safeDrawingViewPadding(top = false)

        // 画面の高さが幅の2倍未満のときは、幅の半分だけスクロールする
        binding.viewPager.post {
            val windowSize = DeviceUtils.getScreenSize(this)
            if (windowSize[0] * 2 <= windowSize[1]) {
                return@post
            }
            binding.scrollView.scrollTo(0, (windowSize[0] / 2f).roundToInt())
        }

        binding.attachedItemList.layoutManager = ScrollDisabledLayoutManager.createGrid(this, 5)
        attachedItemListAdapter = ItemListAdapter(
            shadowAttachedItem = false,
            getTracker = { position, aspItemId -> actionTracker.attachedItems.at(position, aspItemId) }
        ).apply {
            // Every entry in this grid is attached. Opening one builds the dialog from the
            // attached item with added set to true, and toggling one only ever detaches it.
            setOnOpenItem { position, _ -> ItemAddInfoDialog.open(this@ItemAddActivity, attachedItems[position].toDialogInfo()).execute(this@ItemAddActivity) }
            setOnToggleItemState { position, _ -> detachItem(attachedItems[position].aspItemId) }
            binding.attachedItemList.adapter = this
        }
        binding.setOnOpenItemArea(View.OnClickListener { openLocationFragment() })
        binding.purchasedItemList.layoutManager = ScrollDisabledLayoutManager.createGrid(this, 5)
        purchasedItemListAdapter = ItemListAdapter(
            shadowAttachedItem = true,
            getTracker = { position, aspItemId -> actionTracker.purchasedItems.at(position, aspItemId) }
        ).apply {
            // Positions index purchasedItems directly, which works because updatePurchasedItems
            // hands the adapter a one-to-one mapping in the same order.
            setOnOpenItem { position, isAttached -> ItemAddInfoDialog.open(this@ItemAddActivity, purchasedItems[position].toDialogInfo(added = isAttached, source = ItemsTaggingForm.Source.PURCHASED)).execute(this@ItemAddActivity) }
            setOnToggleItemState { position, isAttached ->
                val itemState = purchasedItems[position]
                // isAttached is the current state reported by the grid. An attached item is
                // detached, and a detached one is attached with source PURCHASED.
                if (isAttached) {
                    detachItem(itemState.aspItemId)
                } else {
                    attachItem(AttachedItem(itemState.toDialogInfo(added = isAttached, source = ItemsTaggingForm.Source.PURCHASED)))
                }
            }
            binding.purchasedItemList.adapter = this
        }
        monitorItemAdapter = MonitorItemsAdapter(
            this,
            actionTracker.monitorItems.section,
        ).apply {
            // Unlike the grid callbacks, this flag is used as the requested state: true attaches
            // with the monitor item's own dialog info, and false detaches by aspItemId.
            onToggleItemState = { item, isAttached ->
                if (isAttached) {
                    attachItem(AttachedItem(item.dialogInfo))
                } else {
                    detachItem(item.aspItemId)
                }
            }
        }
        binding.monitorItemList.layoutManager = ScrollDisabledLayoutManager.createGrid(this, 1)
        binding.monitorItemList.adapter = monitorItemAdapter
        binding.monitorItemList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Example: the first row gets 16dp above it and every other row 8dp; only the last
                // row gets 16dp below; every row gets 16dp on each side.
                val gapPx = UnitUtils.convertDpToPx(8f, this@ItemAddActivity).toInt()
                val outsideGapPx = UnitUtils.convertDpToPx(16f, this@ItemAddActivity).toInt()
                val index = parent.getChildAdapterPosition(view)
                outRect.top += if (index == 0) outsideGapPx else gapPx
                // With no adapter the count is taken as 0, so the index is compared against -1.
                outRect.bottom += if (index == (parent.adapter?.itemCount ?: 0) - 1) outsideGapPx else 0
                outRect.left += outsideGapPx
                outRect.right += outsideGapPx
            }
        })
        // Each tap adds to searchTimes and closes the keyboard before the search fragment opens
        // with the shop list as currently loaded.
        binding.itemSearchView.setOnSearchButtonClickListener { searchWords, category, price ->
            searchTimes++
            this@ItemAddActivity.hideKeyboard()
            ItemAddSearchFragment.open(
                this,
                searchWords,
                category,
                price,
                photoId,
                shopList,
            ).execute(this)
        }
        binding.itemSearchView.setTracker(actionTracker.seeMoreShopsButton, actionTracker.searchButton)

        binding.historyItemList.layoutManager = ScrollDisabledLayoutManager.createGrid(this, 4)
        userRelatedItemListAdapter =
            ItemListAdapter(
                shadowAttachedItem = true,
                getTracker = { position, aspItemId -> actionTracker.userRelatedItems.at(position, aspItemId) }
            ).apply {
                // History items open and attach with source HISTORY, although loadData built their
                // template info with source EXISTING.
                setOnOpenItem { position, isAttached -> ItemAddInfoDialog.open(this@ItemAddActivity, historyItems[position].toDialogInfo(added = isAttached, source = ItemsTaggingForm.Source.HISTORY)).execute(this@ItemAddActivity) }
                setOnToggleItemState { position, isAttached ->
                    val itemState = historyItems[position]
                    if (isAttached) {
                        detachItem(itemState.aspItemId)
                    } else {
                        attachItem(AttachedItem(itemState, ItemsTaggingForm.Source.HISTORY))
                    }
                }
                binding.historyItemList.adapter = this
            }

        // Loading starts only after every adapter exists, because loadData writes into all of
        // them.
        loadData()
    }

    // =============================================================================================
    // Events
    // =============================================================================================

    override fun onBackPressed() {
        // With fragments on the back stack, back pops them as usual. Only at the root does it go
        // through applyForm, which may send, ask for confirmation or just finish.
        if (supportFragmentManager.backStackEntryCount <= 0) {
            pageTypes.onBackPressed()
            applyForm()
            return
        }
        super.onBackPressed()
    }

    // =============================================================================================
    // ItemAddSearchFragment.ParentActivity
    // =============================================================================================

    override fun onOpenItemSearchResult(result: ItemAddSearchFragment.SelectedItemModel) {
        // added is true when the item is already attached, compared by the raw aspItemId value, so
        // the dialog opens in the matching toggle state.
        val dialogInfo = ItemAddInfoDialog.Info(
            aspItemId = result.aspItemId,
            rcItemId = result.rcItemId,
            title = result.title,
            brand = result.brand,
            image = result.imageLarge,
            category = result.category,
            price = result.price,
            added = attachedItems.firstOrNull { it.aspItemId.value == result.aspItemId.value } != null,
            source = ItemsTaggingForm.Source.SEARCH,
            apiCodeShopName = null,
        )
        ItemAddInfoDialog.open(this, dialogInfo).execute(this)
    }

    // Called when the info dialog reports a new state. Attaching ignores duplicates, and detaching
    // also removes the item's badges. Only changes that came from search are logged to the server.
    override fun onItemStateChanged(item: ItemAddInfoDialog.Info) {
        if (item.added) {
            attachItem(AttachedItem(item))
        } else {
            detachItem(item.aspItemId)
        }
        if (item.source == ItemsTaggingForm.Source.SEARCH) {
            logItemTaggedFromDialog(
                context = this,
                photoId = photoId,
                aspItemId = item.aspItemId,
                added = item.added,
            )
        }
    }

    // =============================================================================================
    // ItemAddLocationFragment.ParentActivity
    // =============================================================================================

    override fun onSubmitLocations(items: List<ItemAddLocation.PhotoImage>) {
        // zip pairs the fragment's images with the current ones by index and stops at the shorter
        // list. Badges whose item is no longer attached are dropped, and their dialog info is
        // rebuilt from the attached item.
        photoImages = items
            .zip(photoImages)
            .map { (item, old) ->
                old.copy(
                    items = item.items.mapNotNull {
                        val attachedItem = attachedItems.firstOrNull { attachedItem -> attachedItem.aspItemId == it.info.aspItemId } ?: return@mapNotNull null
                        ItemAddPhotosAdapter.ItemState(
                            aspItemId = attachedItem.aspItemId,
                            itemId = attachedItem.state.rcItemId,
                            dialogInfo = attachedItem.toDialogInfo(),
                            coordinate = it.coordinate,
                        )
                    },
                )
            }
        (binding.viewPager.adapter as? ItemAddPhotosAdapter)?.setData(photoImages)
    }

    // After the confirmation, the user is either sent to place items on the photo or the form is
    // sent as it is.
    override fun onCloseConfirmationDialog(openTagging: Boolean) {
        if (openTagging) {
            openLocationFragment()
        } else {
            doSendForm()
        }
    }

    // =============================================================================================
    // Data Loading
    // =============================================================================================

    private fun applyForm() {
        // initialAttachedItems is set only in loadData, so leaving before loading completes
        // finishes without posting.
        val initialAttachmentIds = initialAttachedItems?.map { it.aspItemId } ?: run {
            finish()
            return
        }
        val initialAttachmentIdValues = initialAttachmentIds.map { it.value }
        val newAttachmentIds = attachedItems.map { it.aspItemId }
        val newAttachmentIdValues = newAttachmentIds.map { it.value }

        // For a new post the form is always sent in the end. The confirmation dialog appears only
        // when items are attached but none is placed on any image, the location page was never
        // opened, and shouldOpen returns true.
        if (newPostWithItem) {
            if (photoImages.any { it.items.isNotEmpty() }) {
                doSendForm()
                return
            }
            if (newAttachmentIdValues.isEmpty()) {
                doSendForm()
                return
            }
            if (hasOpenedItemLocationPage) {
                doSendForm()
                return
            }
            if (ItemAddConfirmationDialog.shouldOpen(this).not()) {
                doSendForm()
                return
            }
            ItemAddConfirmationDialog.open(photoId).execute(this)
            return
        }

        // If nothing changed, it closes without a request. The attached ids are compared in order,
        // and the photo images are compared against the load-time snapshots.
        if (initialAttachmentIds == newAttachmentIds && initialPhotoImages == photoImages) {
            finish()
            return
        }
        if (photoImages.any { it.items.isNotEmpty() }) {
            doSendForm()
            return
        }
        // Only newly added ids matter here. Example: initial [a, b] and now [b] leaves nothing
        // new, so the form is sent directly; now [b, c] leaves [c], so the confirmation checks
        // follow.
        if ((newAttachmentIdValues - initialAttachmentIdValues.toSet()).isEmpty()) {
            doSendForm()
            return
        }
        if (hasOpenedItemLocationPage) {
            doSendForm()
            return
        }
        if (ItemAddConfirmationDialog.shouldOpen(this).not()) {
            doSendForm()
            return
        }
        ItemAddConfirmationDialog.open(photoId).execute(this)
    }

    private fun doSendForm() {
        // The form carries all attached ids in their current order and, for each photo image in
        // pager order, each badge's aspItemId and coordinate.
        val aspItemIds = attachedItems.map { it.aspItemId }

        val photoImagesForForm = photoImages.map {
            ItemsTaggingForm.PhotoImage(
                it.items.map {
                    ItemsTaggingForm.PhotoImage.Item(
                        aspItemId = it.aspItemId,
                        coordinate = it.coordinate,
                    )
                },
            )
        }
        val form = ItemsTaggingForm(
            photoId = photoId,
            attachedAspItemIds = aspItemIds,
            photoImages = photoImagesForForm,
        )

        // Not cancelable, so the user cannot dismiss it while the post is in progress.
        val progress = ProgressDialog(this, R.style.Rc_Theme_Dialog_Progress).apply {
            setMessage(getString(R.string.SENDING))
            setCancelable(false)
        }
        foregroundScope.launch {
            try {
                progress.show()
                // If the post throws, the broadcast and finish are skipped and the activity stays
                // open, while finally still dismisses the dialog.
                form.post(this@ItemAddActivity)
                // Notifies listeners through broadcaster that this photo's items changed before
                // the activity finishes.
                PhotoItemsUpdatedEvents.post(broadcaster, photoId)
                finish()
            } finally {
                progress.dismiss()
            }
        }
    }

    private fun loadData() {
        foregroundScope.launch {
            // Runs in foregroundScope, and every later step in this block depends on this
            // response.
            val response = GetItemTaggingScreen(api).request(photoId)
            shopList = ShopList(
                displayedShops = response.shops.displayedShops?.map {
                    ShopEntity(
                        apiCode = it.apiCode,
                        shopName = it.shopName,
                        isNew = it.isNew,
                        isPickup = it.isPickup,
                    )
                }.orEmpty(),
                undisplayedShops = response.shops.undisplayedShops?.map {
                    ShopEntity(
                        apiCode = it.apiCode,
                        shopName = it.shopName,
                        isNew = it.isNew,
                        isPickup = it.isPickup,
                    )
                }.orEmpty(),
            ).apply {
                // Marks the first displayed shop as selected. When there is no displayed shop,
                // nothing is selected.
                displayedShops.firstOrNull()?.isSelected = true
            }
            // The search view gets the shop list before any item grid is filled.
            binding.itemSearchView.setShopsData(shopList)

            // Here attachment is matched by itemId rather than aspItemId for the load-time flags
            // of the attached, purchased and history items. Later grid flags use aspItemId values
            // instead.
            val attachedItemIds = response.attachedItems?.map { it.item.itemId }.orEmpty()
            attachedItems = response.attachedItems?.map {
                AttachedItem(
                    ItemState(
                        entity = it,
                        isAttached = attachedItemIds.contains(it.item.itemId),
                    ),
                    source = ItemsTaggingForm.Source.EXISTING,
                )
            }.orEmpty()
            // Snapshot taken before any user change. attachedItems is only ever reassigned to new
            // lists, never mutated, so this reference keeps the loaded state.
            initialAttachedItems = attachedItems
            // Runs before the purchased and history lists are set. Each setter refreshes its own
            // grid against attachedItems, so either order ends with correct flags.
            setAttachedItems(attachedItems)
            setPurchasedItems(
                response.purchasedItems?.map {
                    ItemState(
                        entity = it,
                        isAttached = attachedItemIds.contains(it.itemId),
                    )
                }.orEmpty()
            )
            setHistoryItems(
                response.historyItems?.map {
                    ItemState(
                        entity = it,
                        isAttached = attachedItemIds.contains(it.itemId),
                        source = ItemsTaggingForm.Source.EXISTING,
                    )
                }.orEmpty()
            )
            // A null monitors value hides the monitor section through the binding. Otherwise the
            // adapter receives the items with an isAttached test by itemId.
            binding.setHasMonitorItem(response.monitors != null)
            response.monitors?.let {
                monitorItemAdapter.setItems(it.items) { itemId -> attachedItemIds.contains(itemId) }
                if (it.message != null) {
                    binding.setMonitorMessage(it.message)
                }
            }

            // Badges are kept only for items in the attached list, matched by aspItemId, and are
            // placed at the center of the location marker in the response.
            photoImages = response.photoImages.map { image ->
                PhotoImage(
                    image = image.image,
                    items = image.itemCoordinates.orEmpty().mapNotNull { itemCoordinate ->
                        val attachedItem = attachedItems.firstOrNull {
                            it.aspItemId == itemCoordinate.aspItemId
                        } ?: return@mapNotNull null
                        ItemAddPhotosAdapter.ItemState(
                            aspItemId = itemCoordinate.aspItemId,
                            itemId = itemCoordinate.itemId,
                            dialogInfo = attachedItem.toDialogInfo(),
                            coordinate = ItemBadgeCoordinate(
                                itemCoordinate.locationMarker.centerX,
                                itemCoordinate.locationMarker.centerY,
                            ),
                        )
                    },
                )
            }
            initialPhotoImages = photoImages
            // A single image needs no page indicator, so it is hidden.
            if (photoImages.size < 2) {
                binding.indicator.visibility = View.GONE
            }
            (binding.viewPager.adapter as? ItemAddPhotosAdapter)?.setData(photoImages)

            // Runs only after the views have been filled.
            cleanupFocusHack()
        }
    }

    private fun cleanupFocusHack() {
        // After 200 ms the toolbar stops being focusable. Handler() binds to the looper of the
        // thread that creates it.
        Handler().postDelayed({
            binding.toolbar.isFocusable = false
            binding.toolbar.isFocusableInTouchMode = false
        }, 200)
    }

    private fun attachItem(item: AttachedItem) {
        // Duplicates are found by raw aspItemId value and ignored, so attaching the same item from
        // different grids leaves a single entry.
        if (attachedItems.firstOrNull { it.aspItemId.value == item.aspItemId.value } != null) {
            return
        }
        setAttachedItems(attachedItems + item)
    }

    private fun detachItem(aspItemId: AspItemId) {
        // Removes the item from the attached list and from every image's badges, then refreshes
        // the pager, so no badge outlives its item.
        setAttachedItems(attachedItems.filter { it.aspItemId.value != aspItemId.value })
        photoImages = photoImages.map { photoImage ->
            photoImage.copy(
                items = photoImage.items.filter { it.aspItemId.value != aspItemId.value },
            )
        }
        (binding.viewPager.adapter as? ItemAddPhotosAdapter)?.setData(photoImages)
    }

    // Every change to attachedItems passes through here. It updates the has-items flag, the
    // attached grid, and the attached flags in the history, purchased and monitor lists.
    private fun setAttachedItems(newAttachedItems: List<AttachedItem>) {
        attachedItems = newAttachedItems

        binding.setHasAttachedItems(attachedItems.isNotEmpty())
        attachedItemListAdapter.setItemList(attachedItems.map { it.toAdapterItem(true) })
        updateUserRelatedItems()
        updatePurchasedItems()
        monitorItemAdapter.setAttachedItems(attachedItems.map { it.aspItemId })
    }

    private fun setPurchasedItems(purchasedItems: List<ItemState>) {
        this.purchasedItems = purchasedItems
        binding.setHasPurchasedItems(purchasedItems.isNotEmpty())
        updatePurchasedItems()
    }

    private fun setHistoryItems(newUserRelatedItems: List<ItemState>) {
        this.historyItems = newUserRelatedItems
        binding.historyItemsView.visibility = if (historyItems.isEmpty()) View.GONE else View.VISIBLE
        updateUserRelatedItems()
    }

    private fun updatePurchasedItems() {
        // Using a set of raw values makes each membership test a hash lookup. The grid flags come
        // from the current attachments, not from the isAttached stored at load time.
        val attachedItemIds = attachedItems.map { it.aspItemId.value }.toSet()
        purchasedItemListAdapter.setItemList(purchasedItems.map { it.toAdapterItem(attachedItemIds.contains(it.aspItemId.value)) })
    }

    private fun updateUserRelatedItems() {
        val attachedItemIds = attachedItems.map { it.aspItemId.value }.toSet()
        userRelatedItemListAdapter.setItemList(historyItems.map { it.toAdapterItem(attachedItemIds.contains(it.aspItemId.value)) })
    }

    // Marks the location page as opened, which later lets applyForm send without confirmation. The
    // existing badges are passed with their coordinates, and all attached items are offered for
    // placement.
    private fun openLocationFragment() {
        hasOpenedItemLocationPage = true
        ItemAddLocationFragment.open(
            photoImages = photoImages.map { photoImage ->
                ItemAddLocation.PhotoImage(
                    photoImage.image,
                    photoImage.items.map { item ->
                        ItemAddLocation.ItemBadge(
                            info = ItemAddLocation.ItemInfo(
                                aspItemId = item.aspItemId,
                                itemId = item.itemId,
                                title = item.dialogInfo.title,
                                itemImage = item.dialogInfo.image?.let { Image(listOf(Image.Location(it))) },
                                apiCodeShopName = item.dialogInfo.apiCodeShopName,
                                price = item.dialogInfo.price,
                            ),
                            coordinate = item.coordinate,
                        )
                    },
                    false,
                )
            },
            items = attachedItems.map { it.toLocationItemInfo() },
            trackingValue = photoId,
        ).execute(this)
    }

    // =============================================================================================
    // Models
    // =============================================================================================

    private class AttachedItem(
        val state: ItemState,
        private val source: ItemsTaggingForm.Source,
    ) {
        /**
         * Builds the item from dialog info and keeps its source, which later fills toDialogInfo.
         */
        constructor(info: ItemAddInfoDialog.Info) : this(
            state = ItemState(info),
            source = info.source,
        )

        val aspItemId = state.aspItemId

        fun toAdapterItem(isAttached: Boolean) = state.toAdapterItem(isAttached)

        /**
         * Always reports added as true, because it describes an attached item.
         */
        fun toDialogInfo() = state.toDialogInfo(true, source)

        fun toLocationItemInfo() = state.toLocationItemInfo()
    }

    // dialogInfoWithNoAttachmentInfo is a template whose added and source fields are replaced by
    // toDialogInfo, so the values given at construction are overridden whenever dialog info is
    // built.
    private class ItemState(
        val aspItemId: AspItemId,
        private val image640: String?,
        val rcItemId: ItemId?,
        private val dialogInfoWithNoAttachmentInfo: ItemAddInfoDialog.Info,
    ) {
        constructor(
            info: ItemAddInfoDialog.Info,
        ) : this(
            aspItemId = info.aspItemId,
            image640 = info.image,
            rcItemId = info.rcItemId,
            dialogInfoWithNoAttachmentInfo = info,
        )

        /**
         * Used for history items. Every entity-based constructor sets category to null.
         */
        constructor(
            entity: GetItemTaggingScreen.Item,
            isAttached: Boolean,
            source: ItemsTaggingForm.Source,
        ) : this(
            aspItemId = entity.aspItemId,
            image640 = entity.image.image640,
            rcItemId = entity.itemId,
            dialogInfoWithNoAttachmentInfo = ItemAddInfoDialog.Info(
                aspItemId = entity.aspItemId,
                rcItemId = entity.itemId,
                title = entity.name,
                brand = entity.maker,
                image = entity.image.image640,
                category = null,
                price = entity.price,
                added = isAttached,
                source = source,
                apiCodeShopName = entity.apiCodeShopName,
            ),
        )

        /**
         * Used for purchased items and fixes the source to PURCHASED.
         */
        constructor(
            entity: GetItemTaggingScreen.Item,
            isAttached: Boolean,
        ) : this(
            aspItemId = entity.aspItemId,
            image640 = entity.image.image640,
            rcItemId = entity.itemId,
            dialogInfoWithNoAttachmentInfo = ItemAddInfoDialog.Info(
                aspItemId = entity.aspItemId,
                rcItemId = entity.itemId,
                title = entity.name,
                brand = entity.maker,
                image = entity.image.image640,
                category = null,
                price = entity.price,
                added = isAttached,
                source = ItemsTaggingForm.Source.PURCHASED,
                apiCodeShopName = entity.apiCodeShopName,
            ),
        )

        /**
         * Used for items already attached on the server. It reads the fields from the nested item
         * and fixes the source to EXISTING.
         */
        constructor(
            entity: GetItemTaggingScreen.AttachedItem,
            isAttached: Boolean,
        ) : this(
            aspItemId = entity.item.aspItemId,
            image640 = entity.item.image.image640,
            rcItemId = entity.item.itemId,
            dialogInfoWithNoAttachmentInfo = ItemAddInfoDialog.Info(
                aspItemId = entity.item.aspItemId,
                rcItemId = entity.item.itemId,
                title = entity.item.name,
                brand = entity.item.maker,
                image = entity.item.image.image640,
                category = null,
                price = entity.item.price,
                added = isAttached,
                source = ItemsTaggingForm.Source.EXISTING,
                apiCodeShopName = entity.item.apiCodeShopName,
            ),
        )

        fun toAdapterItem(isAttached: Boolean) = ItemListAdapter.Item(
            aspItemId = aspItemId,
            image640 = image640,
            isAttached = isAttached,
        )

        fun toDialogInfo(
            added: Boolean,
            source: ItemsTaggingForm.Source,
        ) = dialogInfoWithNoAttachmentInfo.copy(
            added = added,
            source = source,
        )

        /**
         * The image is wrapped as a single-location Image only when it is present; otherwise
         * itemImage is null.
         */
        fun toLocationItemInfo() = ItemAddLocation.ItemInfo(
            aspItemId = aspItemId,
            itemId = rcItemId,
            title = dialogInfoWithNoAttachmentInfo.title,
            itemImage = dialogInfoWithNoAttachmentInfo.image?.let { Image(listOf(Image.Location(it))) },
            apiCodeShopName = dialogInfoWithNoAttachmentInfo.apiCodeShopName,
            price = dialogInfoWithNoAttachmentInfo.price,
        )
    }

    companion object {
        /**
         * The keys here must match the extras read in onCreate. When a requestCode is given the
         * action is built with it, otherwise without it.
         */
        fun open(photoId: PhotoId, isExistingPhoto: Boolean, requestCode: Int?, newPostWithItem: Boolean): OpenAction {
            val bundle = Bundle().apply {
                putSerializable("photo_id", photoId)
                putBoolean("is_existing_photo", isExistingPhoto)
                putBoolean("new_post_with_item", newPostWithItem)
            }
            if (requestCode != null) {
                return OpenAction.of(ItemAddActivity::class.java, bundle, requestCode)
            }
            return OpenAction.of(ItemAddActivity::class.java, bundle)
        }
    }
}

/**
 * Reports a dialog toggle to the server in backgroundScope, so the caller does not wait. The token
 * is built from the user id, the photo id as text and the aspItemId, then encoded with the
 * application and awaited before the request sends it with the added flag.
 */
internal fun logItemTaggedFromDialog(
    context: Context,
    photoId: PhotoId,
    aspItemId: AspItemId,
    added: Boolean,
) {
    backgroundScope.launch {
        val token =
            ApiTokenUtils.createPostItemTaggingButtonToken(
                UserDefault.getUserIdStr(context),
                "${photoId.value}",
                aspItemId.value,
            ).tryEncode(RcApplication.getFromContext(context)).await()

        PostItemTaggingButton(context.api).request(
            added,
            aspItemId,
            photoId,
            token,
        )
    }
}
