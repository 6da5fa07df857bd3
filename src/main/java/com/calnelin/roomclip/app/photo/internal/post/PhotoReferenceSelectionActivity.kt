/*
 * Shows a paged grid of photos for the user id stored in UserDefault, and when one is tapped it
 * returns that photo's id and image, plus the caller's "user_info" extra, as the activity result
 * and closes. onCreate wires up the RecyclerView, a scroll-driven Pager and pull-to-refresh.
 * loadInitial and loadNext both build the same photos request and pass each response to
 * applyInitialPhotos or applyNextPhotos, which feed the adapter and reset or advance the pager.
 * The companion builds the launch action and the result intent, and reads the result extras back
 * using the same keys.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.PhotoReferenceSelectionListBinding
import com.calnelin.roomclip.generated.api.GetAddReferencePhotosScreen.Response
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoReferenceEditPageTracker
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.utils.UserDefault
import java.io.Serializable
import rx.Single

class PhotoReferenceSelectionActivity : RcActivity() {
    /**
     * Rows for the adapter. Each Photo row is identified by its photo id and compared by its whole
     * info, so RecyclerViewItem.doUpdate can match rows between the old and new lists. NextPage is
     * one unique footer row shown while more pages exist.
     */
    private sealed class Entry : RecyclerViewItem {
        object NextPage : Entry(),
            RecyclerViewItem.Unique

        class Photo(
            val info: PhotoInfo
        ) : Entry() {
            override val itemState: Any get() = info

            /**
             * Using the id as identity means the same photo keeps its row even when other fields
             * of its info change; that change then shows up through itemState.
             */
            override val itemIdentifier: Any get() = info.photoId

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Photo) return false

                val photo = other as Photo?
                return info == photo!!.info
            }

            override fun hashCode(): Int = info.hashCode()

            override fun toString(): String {
                return "Photo(info=$info)"
            }

        }
    }

    /**
     * The photos list and the hasNext flag hold the adapter's state; entries is always rebuilt
     * from them, so every change must go through updateEntries.
     */
    inner class PhotoListGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var photos = emptyList<PhotoInfo>()
        private var hasNext = false
        private var entries = emptyList<Entry>()

        private fun setEntries(entries: List<Entry>) {
            val oldEntries = this.entries
            this.entries = entries
            // The old list is captured before it is replaced so doUpdate can diff old against new.
            RecyclerViewItem.doUpdate(this, oldEntries, entries)
        }

        private fun updateEntries(photos: List<PhotoInfo>, hasNext: Boolean) {
            this.photos = photos
            this.hasNext = hasNext
            // For example, 3 photos with hasNext true give 4 entries, and the last of them is the
            // NextPage footer.
            val nextEntries = if (hasNext) {
                listOf(Entry.NextPage)
            } else {
                emptyList()
            }
            setEntries(photos.map { Entry.Photo(it) } + nextEntries)
        }

        fun setItemList(
            itemList: List<PhotoInfo>,
            hasNext: Boolean
        ) {
            updateEntries(itemList, hasNext)
        }

        fun addItemList(
            itemList: List<PhotoInfo>,
            hasNext: Boolean
        ) {
            // Appends to the stored photos instead of replacing them; for example, 20 photos plus
            // a page of 20 gives 40 photo rows, plus the footer if hasNext is still true.
            updateEntries(photos + itemList, hasNext)
        }

        override fun getItemCount(): Int = entries.size

        /**
         * These view type values must match the cases in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (entries[position]) {
                is Entry.Photo -> 0
                is Entry.NextPage -> 1
            }
        }

        /**
         * Used by the grid setup in onCreate so the footer gets no grid position.
         */
        fun isFooter(position: Int): Boolean {
            return entries[position] is Entry.NextPage
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> PhotoGridViewHolder(this@PhotoReferenceSelectionActivity, viewGroup)
                1 -> PagingViewHolder.create(this@PhotoReferenceSelectionActivity)
                else -> throw IllegalStateException()
            }
        }

        override fun onBindViewHolder(
            photoListImageViewHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
            when (val entry = entries[position]) {
                is Entry.Photo ->
                    if (photoListImageViewHolder is PhotoGridViewHolder) {
                        // The tracker is keyed by both the row position and the photo id.
                        val sectionTracker = pageActionTracker.photos
                            .at(position, entry.info.photoId)
                        photoListImageViewHolder.bind(
                            this@PhotoReferenceSelectionActivity,
                            entry.info.image,
                            sectionTracker
                                .sectionItem
                                .onClick {
                                    with(entry.info) {
                                        // The result carries the userInfo received at launch, so
                                        // the caller gets back what it passed in.
                                        setResult(
                                            RESULT_OK,
                                            createResponse(
                                                photoId,
                                                image,
                                                userInfo
                                            )
                                        )
                                    }
                                    // setResult is called before finish so the result is set when
                                    // the activity closes.
                                    finish()
                                }
                        )
                    }

                is Entry.NextPage -> {}
            }
        }
    }

    private val progressMonitor = ProgressMonitor()
    /**
     * The pager shares progressMonitor with this activity.
     */
    private val pager: Pager<Int> = Pager(progressMonitor)

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PhotoListGridAdapter
    private lateinit var noPhotoView: View
    private lateinit var pageActionTracker: PhotoReferenceEditPageTracker
    /**
     * Opaque value read from the launch intent and returned unchanged in the result intent.
     */
    private var userInfo: Serializable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<PhotoReferenceSelectionListBinding>(
                this,
                R.layout.photo_reference_selection_list
            )
        // This key must match the one used by openForPost, createResponse and userInfo.
        userInfo = intent.getSerializableExtra("user_info")

        pageActionTracker = PhotoReferenceEditPageTracker(pageTypes.mainPage())
        recyclerView = binding.photoListPhotos
        // the paging footer has no grid position
        recyclerView.initAsImageList { if (adapter.isFooter(it)) null else it }
        recyclerView.safeDrawingViewPadding(top = false)
        noPhotoView = binding.photoListNoPhoto
        adapter = PhotoListGridAdapter()
        recyclerView.adapter = adapter
        // On scroll, the pager supplies its current cursor and gets back the Page that loadNext
        // produces.
        recyclerView.addOnScrollListener(pager) { loadNext(it) }

        // A refresh reruns loadInitial, which replaces the whole list and resets the pager.
        binding.photoListRefreshView.setOnRefresh {
            RxSupport.using(loadInitial().toObservable(), {}, it)
                .subscribe(subscriber())
        }
        with(binding.photoListToolbar) {
            setTitle(this@PhotoReferenceSelectionActivity.resources.getString(R.string.PHOTO_REFERENCE_LIST_TITLE))
            setOnFinishListener { finish() }
        }

        // The first load goes through the loading view's transformer.
        loadInitial()
            .compose(binding.photoListLoadingView.initialLoad())
            .subscribe()
    }

    /**
     * Requests the first page: no cursor is set, and the user id falls back to 0 when none is
     * stored.
     */
    private fun loadInitial(): Single<*> {
        return photos(this)
            .userId(UserId(UserDefault.getUserIdNum(this) ?: 0))
            .build()
            .doOnSuccess { applyInitialPhotos(it) }
    }

    /**
     * Same request as loadInitial but continued from cursorMark; the result is mapped to a Page so
     * the pager learns the next cursor.
     */
    private fun loadNext(cursorMark: Int): Single<Page<Int>> {
        return photos(this)
            .userId(UserId(UserDefault.getUserIdNum(this) ?: 0))
            .nextCursorMark(cursorMark)
            .build()
            .map { applyNextPhotos(it) }
    }

    /**
     * A null photo list shows the empty view, while an empty but non-null list still shows the
     * grid. The pager is reset in both cases so its cursor matches this response.
     */
    private fun applyInitialPhotos(response: Response) {
        val photos = response.body.photos
        if (photos == null) {
            noPhotoView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noPhotoView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            adapter.setItemList(
                photos.map { PhotoInfo(it.photoId, it.photoImage) },
                response.nextCursorMark != null
            )
        }
        pager.reset(response.nextCursorMark)
    }

    private fun applyNextPhotos(response: Response): Page<Int> {
        // A null list is treated as empty so the adapter still updates hasNext and can drop the
        // footer.
        val newPhotos = response.body.photos ?: emptyList()
        adapter.addItemList(
            newPhotos.map { PhotoInfo(it.photoId, it.photoImage) },
            response.nextCursorMark != null
        )
        // A null nextCursorMark here marks the last page.
        return Page.of(response.nextCursorMark)
    }

    companion object {
        /**
         * Uses the same keys that photoId, photoImage and userInfo read back.
         */
        fun createResponse(photoId: PhotoId, image: Image, userInfo: Serializable?): Intent {
            val intent = Intent()
            intent.putExtra("photo_id", photoId)
            intent.putExtra("photo_image", image)
            intent.putExtra("user_info", userInfo)
            return intent
        }

        fun openForPost(userInfo: Serializable?): OpenAction {
            val bundle = Bundle()
            bundle.putSerializable("user_info", userInfo)
            return OpenAction.of(PhotoReferenceSelectionActivity::class.java, bundle, 30738)
        }

        /**
         * The safe cast yields null when the extra is absent or has another type.
         */
        fun photoId(intent: Intent): PhotoId? {
            return intent.getSerializableExtra("photo_id") as? PhotoId
        }

        fun photoImage(intent: Intent): Image? {
            return intent.getSerializableExtra("photo_image") as? Image
        }

        fun userInfo(intent: Intent): Serializable? {
            return intent.getSerializableExtra("user_info")
        }
    }
}
