/*
 * Shows the photos of one tag, with a header for the tag's title, favorite state and photo count,
 * and an optional row of related items. `onCreate` reads the tag id and name from the extras that
 * `openAction` writes, hands the id to the view model, and observes its screen data. Each emission
 * feeds the three header setters and the adapter. The adapter turns the item and photo lists into
 * a list of entries and applies the change with `RecyclerViewItem.doUpdate`. The favorite state
 * also changes through a broadcast listener, registered in `onCreate` and removed in `onDestroy`,
 * and through the header's toggle button.
 */
package com.calnelin.roomclip.app.photo.internal.tag

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.photo.external.callFavoriteApi
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.NoContentsViewHolder
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.setFabVisibility
import com.calnelin.roomclip.common.design.showShareButton
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.TagDetailActivityBinding
import com.calnelin.roomclip.databinding.TagDetailRelatedItemsBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.TagDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.LocaleConverter
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.bind
import rx.Completable
import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.GetTagDetailScreen

class TagDetailActivity : RcActivity(), ToggleTagFavBroadcastReceiver.OnTagFavToggledListener {

    companion object {

        /**
         * The extra keys "tag_id" and "tag_name" must stay identical to the ones `onCreate` reads
         * back.
         */
        fun openAction(tagId: TagId, tagName: String): OpenAction {
            val bundle = Bundle()
            bundle.putSerializable("tag_id", tagId)
            bundle.putString("tag_name", tagName)
            return OpenAction.of(TagDetailActivity::class.java, bundle)
        }
    }

    private val broadcastManager = ApplicationBroadcastManager.getInstance()

    private val adapter = Adapter()
    private val viewModel: TagDetailViewModel by rcViewModels()

    private lateinit var tracker: TagDetailPageTracker
    private lateinit var binding: TagDetailActivityBinding

    private var title: String = ""
    private var isFavorite: Boolean? = null
    private var photoCount: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent or of another type, the cast throws and the screen does not open,
        // just as a missing name throws `IllegalArgumentException` on the next line.
        val tagId: TagId = intent.getSerializableExtra("tag_id") as TagId
        val tagName: String = intent.getStringExtra("tag_name") ?: throw IllegalArgumentException()
        // The id is stored before the view model's loads are bound to views below.
        viewModel.tagId = tagId

        binding = DataBindingUtil.setContentView(this, R.layout.tag_detail_activity)
        tracker = TagDetailPageTracker(tagId, pageTypes.mainPage())
        binding.setTracker(tracker)

        binding.cameraButton.safeDrawingLayoutMargin()
        binding.setOnClickCamera { openCamera() }
        // The image list gets a way to turn an adapter position into a photo index, which
        // `photoIndex` computes by skipping any related items row.
        binding.tagPhotoList.initAsImageList { adapter.photoIndex(it) }
        binding.tagPhotoList.safeDrawingViewPadding(top = false)

        // The intent's name fills the header at once; the converted title from the screen data
        // replaces it later.
        setTitle(tagName)

        binding.tagPhotoList.adapter = adapter

        // The thresholds are asymmetric: a scroll step of more than 30 px downward hides the
        // camera button, and more than 10 px upward shows it. Steps between -10 and 30 leave it as
        // it is.
        binding.tagPhotoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 30) {
                    binding.cameraButton.setFabVisibility(false)
                } else if (dy < -10) {
                    binding.cameraButton.setFabVisibility(true)
                }
            }
        })

        // The header setters ignore unchanged values, so repeated emissions rebuild the header
        // only when the title, favorite state or count really differ.
        viewModel.screenData.observe(this) {
            setTitle(LocaleConverter.convertEnPlaceTag(it.title))
            setFavorite(it.isFavorite)
            setPhotoCount(it.photoCount)
            adapter.updateList(it.items, it.photos, it.hasNext)
        }
        binding.loadingLayout.bind(viewModel.initialLoad, this)
        binding.swipeRefreshView.bind(viewModel.refreshLoad, this)
        binding.tagPhotoList.bind(viewModel.pagingLoad, this)

        // Registration here pairs with `unregisterReceivers` in `onDestroy`, so the activity stops
        // receiving toggles once destroyed.
        broadcastManager.registerToggleTagFavBroadcastReceiver(this)

        binding.toolBar.showShareButton {
            tracker.shareButton.sendLog(null)

            val uri = RcURI.tagDetail(tagId)
            Share.openChooser("", uri).execute(this)
        }
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceivers(this)
        super.onDestroy()
    }

    /**
     * The broadcast carries a raw `Int`, so it is wrapped in `TagId` to compare with this screen's
     * tag; toggles for other tags are ignored.
     */
    override fun onTagFavToggled(tagId: Int, isFav: Boolean) {
        if (viewModel.tagId == TagId(tagId)) {
            setFavorite(isFav)
        }
    }

    private fun openCamera() {
        // When the login request dialog is shown, the call returns true and the camera is not
        // opened.
        if (EventUtils.showLoginRequestDialog(this)) {
            return
        }
        PhotoPickerOpenAction.open(listOf(viewModel.tagId)).execute(this)
    }

    private fun openPhotoDetail(photoId: PhotoId) {
        if (EventUtils.showLoginRequestDialog(this)) {
            return
        }
        // The photo detail screen gets every loaded photo id as an integer, the pager's next
        // cursor and a loader for further pages, so it can keep paging beyond what this list has
        // loaded.
        PhotoDetailOpenAction.createOpenAction(
            photoId,
            ArrayList(adapter.photoList.map { it.photoId.convertToIntegerValue() }),
            viewModel.pagingLoad.pager.next,
            photoDetailPageLoader(viewModel.tagId),
            PhotoDetailPagerInsertAdsRequestInfo.tag(viewModel.tagId),
        ).execute(this)
    }

    /**
     * Each setter stores the value and rebuilds the header only on change. For example, a null
     * favorite state arriving while the stored one is still null causes no rebuild.
     */
    private fun setFavorite(isFavorite: Boolean?) {
        if (isFavorite == this.isFavorite) {
            return
        }

        this.isFavorite = isFavorite
        updateHeader()
    }

    private fun setPhotoCount(photoCount: Int?) {
        if (photoCount == this.photoCount) {
            return
        }

        this.photoCount = photoCount
        updateHeader()
    }

    private fun setTitle(title: String) {
        if (title == this.title) {
            return
        }

        this.title = title
        updateHeader()
    }

    /**
     * On completion, the dialog is shown only when favoriting, never when removing. The local
     * state is then updated through `setFavorite`, so a failed call leaves the header's stored
     * state unchanged.
     */
    private fun updateFavorite(isFavorite: Boolean): Completable {
        return viewModel.tagId.callFavoriteApi(
            isFavorite,
            this,
            UserId(UserDefault.getUserId(applicationContext)),
        ).doOnCompleted {
            if (isFavorite) {
                ProvisionalUserDialogs.favoriteTag().showDialogIfNeeded(this)
            }
            setFavorite(isFavorite)
        }
    }

    /**
     * Each call rebinds every header field and installs a fresh click listener. A null photo count
     * clears the count text instead of formatting it.
     */
    private fun updateHeader() {
        val tagDetailHeader = binding.tagDetailHeader
        binding.setTitle(title)
        tagDetailHeader.setIsFavorite(isFavorite)
        tagDetailHeader.setNumberOfPhoto(photoCount?.let { getString(R.string.TAG_DETAIL_NUMBER_OF_PHOTOS, it) })
        tagDetailHeader.setTracker(tracker)
        tagDetailHeader.setOnClickFavorite {
            // A local copy lets the nullable property be checked once. While the state is still
            // null, taps on the favorite button do nothing.
            val isFavorite = isFavorite
            if (isFavorite != null) {
                var newFavorite = !isFavorite
                if (EventUtils.showLoginRequestDialog(this@TagDetailActivity)) {
                    // Revert the toggle the user just made
                    tagDetailHeader.toggleButton.isChecked = !tagDetailHeader.toggleButton.isChecked
                    return@setOnClickFavorite
                }
                // The request goes out only on subscription, and it asks for the opposite of the
                // state stored when the button was tapped.
                updateFavorite(newFavorite)
                    .handleToggleButton(tagDetailHeader.toggleButton)
                    .subscribe(subscriber())
            }
        }
    }

    /**
     * The three objects are unique rows. `RelatedItems` is identified by its list size and
     * `PhotoImage` by its photo id. Both use the whole data class as state, so a change in content
     * counts as an update to the same row.
     */
    sealed class Entry : RecyclerViewItem {
        object NextPage : Entry(), RecyclerViewItem.Unique
        object NoPhoto : Entry(), RecyclerViewItem.Unique
        object BottomPadding : Entry(), RecyclerViewItem.Unique
        data class RelatedItems(val itemList: List<TagDetailViewModel.Data.Item>) : Entry() {
            override val itemIdentifier: Any get() = itemList.size
            override val itemState: Any get() = this
        }
        data class PhotoImage(
            val photoId: PhotoId,
            val image: Image,
        ) : Entry() {
            override val itemIdentifier: Any get() = photoId
            override val itemState: Any get() = this
        }
    }

    inner class Adapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var entries: List<Entry> = emptyList()
        private var itemList: List<TagDetailViewModel.Data.Item> = emptyList()
        var photoList: List<TagDetailViewModel.Data.Photo> = emptyList()
            private set
        private var hasNext: Boolean = false

        /**
         * The previous list is kept so `doUpdate` can compare old and new entries and notify the
         * adapter.
         */
        private fun setEntries(entries: List<Entry>) {
            val oldEntries = this.entries
            this.entries = entries
            RecyclerViewItem.doUpdate(this, oldEntries, entries)
        }

        /**
         * Entries are built in order. For example, 2 items, 5 photos and more pages give
         * [RelatedItems, 5 PhotoImage, NextPage], which is 7 rows. With no photos, `NoPhoto` is
         * the only tail and `hasNext` is not consulted.
         */
        private fun updateEntries() {
            val entries = mutableListOf<Entry>()
            if (itemList.isNotEmpty()) {
                entries.add(Entry.RelatedItems(itemList))
            }
            if (photoList.isEmpty()) {
                entries.add(Entry.NoPhoto)
            } else {
                val tail = if (hasNext) Entry.NextPage else Entry.BottomPadding
                entries.addAll(photoList.map { Entry.PhotoImage(it.photoId, it.image) })
                entries.add(tail)
            }
            setEntries(entries)
        }

        override fun getItemCount(): Int = entries.size

        /**
         * These numbers must match the cases in `onCreateViewHolder`, which throws on any other
         * value.
         */
        override fun getItemViewType(position: Int): Int = when (entries[position]) {
            Entry.NextPage -> 0
            Entry.NoPhoto -> 1
            Entry.BottomPadding -> 2
            is Entry.PhotoImage -> 3
            is Entry.RelatedItems -> 4
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = layoutInflater
            return when (viewType) {
                0 -> PagingViewHolder.create(parent.context)
                1 -> NoContentsViewHolder.create(parent.context, R.string.NO_PICS_YET)
                // When there are no further pages, an 80-unit spacer ends the list in place of the
                // paging row.
                2 -> SpacerViewHolder.height(80f, this@TagDetailActivity)
                3 -> PhotoGridViewHolder(this@TagDetailActivity, parent)
                4 -> BindingViewHolder.of(TagDetailRelatedItemsBinding.inflate(inflater, parent, false))
                else -> error("bad viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            val binding = BindingViewHolder.binding(holder)
            // Each branch needs both the holder kind and the entry kind to match. The paging,
            // no-photo and spacer rows fall through both branches and are not bound here.
            when {
                holder is PhotoGridViewHolder && entry is Entry.PhotoImage -> {
                    // The tracker receives the adapter position, which counts the related items
                    // row when it is present.
                    val photoState = tracker.photos.at(position, entry.photoId)
                    holder.bind(this@TagDetailActivity, entry.image, photoState.sectionItem.onClick {
                        openPhotoDetail((entry as Entry.PhotoImage).photoId)
                    })
                }
                binding is TagDetailRelatedItemsBinding && entry is Entry.RelatedItems -> {
                    // 104 dp is converted to pixels so that images are requested at the displayed
                    // size.
                    val imageSize = UnitUtils.convertDpToPx(104f, this@TagDetailActivity).toInt()
                    val imageLoader = imageLoader
                    // There are exactly three slots, so only the first three items appear. An
                    // empty slot becomes `INVISIBLE` rather than `GONE`, which keeps its space in
                    // the row.
                    listOf(
                        binding.item1,
                        binding.item2,
                        binding.item3,
                    ).forEachIndexed { index, binding ->
                        val item = entry.itemList.getOrNull(index)
                        if (item == null) {
                            binding.root.visibility = View.INVISIBLE
                            return@forEachIndexed
                        } else {
                            binding.root.visibility = View.VISIBLE
                        }
                        // The tracker index here is the slot index, from 0 to 2.
                        val itemState = tracker.items.at(index, item.itemId)
                        binding.itemImage.setImage(imageLoader.from(item.image, imageSize))
                        binding.setName(item.name)
                        binding.setMaker(item.maker)
                        binding.setPrice(item.price)
                        binding.setOnClickItem(itemState.sectionItem.onClick {
                            // The login request dialog blocks the item detail in the same way as
                            // it does for photos.
                            if (EventUtils.showLoginRequestDialog(this@TagDetailActivity)) {
                                return@onClick
                            }
                            ItemOpenActions.openItemDetailWithNoReferer(item.itemId.toItemIdOrOldProductId())
                                .execute(this@TagDetailActivity)
                        })
                    }
                }
            }
        }

        // Position among the photo entries, or null when the position is not a photo
        fun photoIndex(position: Int): Int? {
            // For example, with entries [RelatedItems, Photo, Photo, NextPage], position 2 finds
            // the first photo at position 1 and returns 1.
            if (entries[position] !is Entry.PhotoImage) {
                return null
            }
            return (entries.indexOfFirst { it is Entry.PhotoImage }.takeIf { it != -1 }?.let {
                position - it
            })
        }

        fun updateList(
            itemList: List<TagDetailViewModel.Data.Item>,
            photoList: List<TagDetailViewModel.Data.Photo>,
            hasNext: Boolean,
        ) {
            // All three fields are replaced before the entries are rebuilt, so the list never
            // mixes old and new data.
            this.itemList = itemList
            this.photoList = photoList
            this.hasNext = hasNext
            updateEntries()
        }
    }
}

/**
 * Each page requests the tag screen at the given offset and keeps only the photo ids and the next
 * cursor. A null photo list becomes an empty page.
 */
internal fun photoDetailPageLoader(id: TagId): PhotoDetailPageLoader =
    PhotoDetailPageLoader.from { context: Context, offset: String ->
        GetTagDetailScreen(context.api).request(id, offset).let {
            PageData(it.photos?.map { it.photoId } ?: emptyList(), it.next)
        }
    }
