/*
 * Shows the logged-in user's favorite tags as a paged list, with an edit mode for deleting them.
 * Pages come from the favorites API 30 at a time. Each page's anchor is the favoriteId of the last
 * tag, unless the response is the last page. The fields tagList, hasNext and isEditMode hold all
 * list state, and every change to them ends in adapter.updateEntries, which rebuilds and diffs the
 * rows. A favorite-toggle broadcast receiver is registered in onCreate and unregistered in
 * onDestroy: a new favorite reloads the list, and a removed favorite drops its row locally.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction
import com.calnelin.roomclip.app.photo.external.callFavoriteApi
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.FavoriteTagListBinding
import com.calnelin.roomclip.databinding.FavoriteTagListRowBinding
import com.calnelin.roomclip.generated.api.GetFavoriteTags
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.LocaleConverter
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import rx.Completable
import rx.Single

internal class FavoriteTagListActivity : RcActivity(), ToggleTagFavBroadcastReceiver.OnTagFavToggledListener {

    private val adapter = FavoriteTagListAdapter()
    private val pager = Pager<String>()

    private lateinit var binding: FavoriteTagListBinding
    private lateinit var tracker: FavoriteTagListPageTracker
    /**
     * Stays null until the first load; null and an empty list both produce no tag rows.
     */
    private var tagList: List<GetFavoriteTags.Tag>? = null
    private var hasNext = false
    private var isEditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker must exist before the binding and the row trackers use it, because its
        // favorites section is passed to every row.
        tracker = FavoriteTagListPageTracker(pageTypes.mainPage())
        binding = DataBindingUtil.setContentView(this, R.layout.favorite_tag_list)
        binding.setTracker(tracker)
        binding.favoriteTagList.adapter = adapter
        binding.favoriteTagList.layoutManager = LinearLayoutManager(this)
        // Change animations are off, so rows rebind in place without a cross-fade, for example
        // when edit mode toggles every row's state.
        binding.favoriteTagList.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.favoriteTagList.safeDrawingViewPadding(top = false)
        // Each scrolled-in page is appended to tagList, and its next anchor is handed back to the
        // pager through Page.of.
        binding.favoriteTagList.addOnScrollListener(pager) {
            loadDataApi(it).map { tagListApiResponse ->
                addTagList(tagListApiResponse.first, tagListApiResponse.second != null)
                Page.of(tagListApiResponse.second)
            }
        }
        binding.setOnClickEdit(View.OnClickListener {
            setEditMode(!isEditMode)
        })

        // The first page loads behind the loading layout; refreshData also seeds the pager's
        // anchor.
        refreshData()
            .initialLoad(binding.loadingLayout)
            .subscribe(subscriber())
        ApplicationBroadcastManager.getInstance().registerToggleTagFavBroadcastReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    /**
     * Flipping the flag and rebuilding entries gives every Entry.Tag a new isEditMode, so each
     * row's itemState differs and the row rebinds.
     */
    private fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        adapter.updateEntries()
        binding.setIsEditMode(this.isEditMode)
    }

    /**
     * Returns the page's tags paired with the next anchor. For example, 30 tags with isLast false
     * yield the 30th tag's favoriteId; with isLast true, or an empty body, the anchor is null.
     */
    private fun loadDataApi(pageAnchor: String?): Single<Pair<List<GetFavoriteTags.Tag>?, String?>> {
        return GetFavoriteTags.Param { attributes ->
                    ApiService.from(this)
                            .request("GET", "/users/{user_id}/favorites", attributes!!)
                            .map { Decodable.decode(GetFavoriteTags.Response.DECODE_INFO, it!!) }
                }
                .userId(UserId(UserDefault.getUserId(this).toInt()))
                .limit(30)
                .pageAnchor(pageAnchor)
                .build()
                .map {
                    val nextPageAnchor = if (it.isLast) null else it.body?.lastOrNull()?.favoriteId
                    Pair(it.body, nextPageAnchor)
                }
    }

    /**
     * Replaces the whole list and resets the pager to the new anchor, so later scroll loads
     * continue from this first page instead of an older position.
     */
    private fun refreshData(): Completable {
        return loadDataApi(null)
                .doOnSuccess {
                    setTagList(it.first, it.second != null)
                    pager.reset(it.second)
                }
                .toCompletable()
    }

    private fun setTagList(tagList: List<GetFavoriteTags.Tag>?, hasNext: Boolean) {
        this.tagList = tagList
        this.hasNext = hasNext
        adapter.updateEntries()
    }

    private fun addTagList(tagList: List<GetFavoriteTags.Tag>?, hasNext: Boolean) {
        // A null page keeps the current list, and a null current list counts as empty; for
        // example, 30 held plus a 30-tag page gives 60.
        this.tagList = tagList?.let { (this.tagList ?: emptyList()) + it } ?: this.tagList
        this.hasNext = hasNext
        adapter.updateEntries()
    }

    /**
     * A new favorite reloads from the first page and scrolls to the top; a removed favorite is
     * filtered out locally with no API call.
     */
    override fun onTagFavToggled(tagId: Int, favorited: Boolean) {
        if (favorited) {
            refreshData()
                    .doOnCompleted {
                        binding.favoriteTagList.scrollToPosition(0)
                    }
                    .subscribe(RxSupport.backgroundSubscriber())
        } else {
            removeTag(tagId)
        }
    }

    private fun removeTag(tagId: Int) {
        // Drops every entry with this id; hasNext and the pager's anchor are left unchanged.
        tagList = tagList?.filter { it.tagId != TagId(tagId) }
        adapter.updateEntries()
    }

    private inner class FavoriteTagListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var entries: List<Entry> = emptyList()

        override fun getItemCount(): Int = entries.size

        /**
         * Type 0 is a tag row and type 1 is the paging footer; these must match
         * onCreateViewHolder, which throws for any other type.
         */
        override fun getItemViewType(position: Int): Int {
            return when (entries[position]) {
                is Entry.Tag -> 0
                is Entry.Next -> 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val binding = FavoriteTagListRowBinding.inflate(layoutInflater, parent, false)
                    BindingViewHolder.of(binding)
                }
                1 -> {
                    PagingViewHolder.create(this@FavoriteTagListActivity)
                }
                else -> throw UnsupportedOperationException("想定外の viewType です: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            // Only holders whose binding is a FavoriteTagListRowBinding are filled; the footer
            // entry needs no data.
            when (val binding = BindingViewHolder.binding(holder)) {
                is FavoriteTagListRowBinding -> when (entry) {
                    is Entry.Tag -> {
                        // The image is null when the tag has no photoId, so a blank placeholder is
                        // drawn instead.
                        if (null == entry.image) {
                            binding.tagImage.setBlankImageResourse(R.drawable.tag_list_empty, R.color.base_02, 10)
                        } else {
                            binding.tagImage.setImage(imageLoader.from(entry.image, 180))
                        }
                        // The position recorded is the adapter position at bind time.
                        binding.setTracker(FavoriteTagListSectionTracker(tracker.favorites, position, entry.tagId))
                        binding.setOnDelete(View.OnClickListener {
                            // The delete button asks for confirmation; only a positive click sends
                            // the delete request.
                            ConfirmationDialog.create("", getString(R.string.SURE_TO_DELETE), getString(R.string.OK))
                                    .setOnPositiveClickListener {
                                        doDeleteFavorite(entry.tagId)
                                    }
                                    .show(this@FavoriteTagListActivity)
                        })
                        binding.setIsEditMode(entry.isEditMode)
                        binding.setName(entry.tagName)
                        binding.setOnSelect(View.OnClickListener {
                            TagDetailOpenAction.open(entry.tagId, entry.tagName).execute(this@FavoriteTagListActivity)
                        })
                        // Applies the bindings now, so the row shows its new data before
                        // RecyclerView lays it out.
                        binding.executePendingBindings()
                    }
                    is Entry.Next -> {
                    }
                }
            }
        }

        /**
         * Builds one Tag entry per tag, plus a trailing Next footer when hasNext is true. For
         * example, two tags with hasNext true give [Tag, Tag, Next]. The old and new lists are
         * then diffed.
         */
        fun updateEntries() {
            val oldEntries = entries
            val nextEntries = (tagList?.map { Entry.Tag(it, isEditMode) } ?: emptyList()) +
                    if (hasNext) listOf(Entry.Next) else emptyList()
            entries = nextEntries
            RecyclerViewItem.doUpdate(this, oldEntries, nextEntries)
        }
    }

    /**
     * Shows a non-cancelable progress dialog and closes it on unsubscribe; this method does not
     * change tagList itself.
     */
    private fun doDeleteFavorite(tagId: TagId) {
        // ローディング開始
        val loadingDialog = ProgressDialog(this, R.style.Rc_Theme_Dialog_Progress)
        loadingDialog.setCancelable(false)
        loadingDialog.setMessage(getString(R.string.DELETING))
        loadingDialog.show()

        val userId = UserDefault.getUserId(this)
        // Passing false to callFavoriteApi asks the server to remove this tag from the user's
        // favorites.
        tagId.callFavoriteApi(false, context = this, loginUserId = UserId(userId))
                .doOnUnsubscribe {
                    // ローディング終了
                    loadingDialog.dismiss()
                }
                .subscribe(subscriber())
    }

    /**
     * Rows are matched by tagId, and their state is the whole data class, so any field change,
     * including isEditMode, counts as a change; Next is a single unique footer.
     */
    sealed class Entry : RecyclerViewItem {
        object Next : Entry(), RecyclerViewItem.Unique
        data class Tag(val tagId: TagId, val tagName: String, val image: ImageLoadInfo?, val isEditMode: Boolean) : Entry() {
            /**
             * The name goes through LocaleConverter, and an image is built only when the tag has a
             * photoId.
             */
            constructor(tag: GetFavoriteTags.Tag, isEditMode: Boolean) : this(tag.tagId, LocaleConverter.convertEnPlaceTag(tag.name), if (tag.photoId != null) tag.imageInfo() else null, isEditMode)

            override val itemIdentifier: Any
                get() = tagId

            override val itemState: Any
                get() = this
        }
    }

    companion object {
        /**
         * The Bundle is empty because the user id is read from UserDefault.
         */
        fun open(): OpenAction = OpenAction.of(FavoriteTagListActivity::class.java, Bundle())
    }
}
