/*
 * Builds a scrolling list for one monitor's photos: an optional article header, a border, a
 * photo-count header, the photo grid cells and, when more pages exist, a paging row. init stores
 * the screen data and calls updateEntries, which rebuilds the flat entry list, passes the old and
 * new lists to RecyclerViewItem.doUpdate, and records where the photos start. getItemViewType and
 * onCreateViewHolder share the codes 0 to 4. positionConversion lets grid code turn an adapter
 * position back into a photo index.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.social.external.ArticleViewHolder
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.RcBorderBinding
import com.calnelin.roomclip.generated.api.GetMonitorsPhotosScreen
import com.calnelin.roomclip.generated.api.ImageUrl
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.MonitorPhotoListPageTracker
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.infrastructure.grid.PositionConversion
import com.calnelin.roomclip.utils.EventUtils

class MonitorPhotoListAdapter(
    private val activity: Activity,
    private val tracker: MonitorPhotoListPageTracker,
    private val onClickPhoto: (PhotoId, List<PhotoId>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These inputs are kept apart from entries so that updateEntries can rebuild the whole list
     * from them on every init.
     */
    private var info: Entry.InfoHeader? = null
    private var count: Int = 0
    private var photos: List<Entry.Photo> = listOf()
    private var hasNext: Boolean = false
    private var entries: List<Entry> = listOf()
    /**
     * Adapter position of the first photo. It stays null until the first updateEntries and becomes
     * -1 when there are no photos.
     */
    private var photoOffset: Int? = null

    /**
     * Returns the photo's index within photos, or null for the headers, the border and the paging
     * row. Example: with an article header the list starts InfoHeader, Border, CountHeader, so the
     * offset is 3 and position 5 maps to photo 2. Without the header the offset is 2.
     */
    val positionConversion: PositionConversion = PositionConversion {
        if (entries[it] is Entry.Photo) photoOffset?.let { offset ->
            it - offset
        } else null
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * These codes must match the branches of onCreateViewHolder, which builds a holder per code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (entries[position]) {
            is Entry.InfoHeader -> 0
            is Entry.CountHeader -> 1
            is Entry.Photo -> 2
            Entry.Next -> 3
            Entry.Border -> 4
        }
    }

    fun init(
        info: GetMonitorsPhotosScreen.InvitingArticle?,
        count: Int,
        photos: List<GetMonitorsPhotosScreen.Photo>?,
        hasNext: Boolean,
    ) {
        // A null article drops the top header entirely, because listOfNotNull in updateEntries
        // skips it.
        this.info = info?.let(Entry::InfoHeader)
        this.count = count
        this.photos = photos.orEmpty().map(Entry::Photo)
        this.hasNext = hasNext
        updateEntries()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        // Each branch checks both the holder type and the entry type. Next and Border entries
        // match no branch and are left as created.
        when {
            holder is ArticleViewHolder && entry is Entry.InfoHeader -> {
                holder.bind(
                    imageLoader = activity.imageLoader.from(entry.image),
                    title = entry.title,
                    subTitle = entry.subtitle,
                    listener = tracker.infoButton.onClick {
                        // When the login dialog is shown, the click stops here and the article
                        // link is not opened.
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                        URIHandler.handle(entry.url).openAction().execute(activity)
                    },
                    topPadding = ArticleView.TopPadding.Dp16,
                    bottomPadding = ArticleView.BottomPadding.Dp16,
                )
            }
            holder is SubHeaderViewHolder && entry is Entry.CountHeader -> {
                // The count is formatted into the localized header text.
                val title = activity.getString(R.string.MONITOR_PHOTO_LIST_COUNT, entry.photoCount)
                holder.title(title)
            }
            holder is PhotoGridViewHolder && entry is Entry.Photo -> {
                holder.bind(activity, entry.image,
                    tracker.photos.at(photos.indexOf(entry), entry.photoId).sectionItem.onClick {
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                        // The ids of all photos are passed along with the tapped one, in list
                        // order.
                        onClickPhoto(entry.photoId, photos.map(Entry.Photo::photoId))
                    })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ArticleViewHolder.create(activity)
            1 -> SubHeaderViewHolder(activity)
            2 -> PhotoGridViewHolder(activity, parent)
            3 -> PagingViewHolder.create(activity)
            // The border row needs no binding after it is inflated.
            4 -> StaticViewHolder(RcBorderBinding.inflate(activity.layoutInflater, parent, false).root)
            else -> error("不明なviewTypeです: $viewType")
        }
    }

    private fun updateEntries() {
        val old = entries
        // Only the info header can be missing. The border and count header are always present, and
        // the paging row is appended only when hasNext is true.
        entries = listOfNotNull(info, Entry.Border, Entry.CountHeader(count)) + photos + when (hasNext) {
            true -> listOf(Entry.Next)
            false -> listOf()
        }
        // The offset is computed after doUpdate, from the new list only.
        RecyclerViewItem.doUpdate(this, old, entries)
        photoOffset = entries.indexOfFirst { it is Entry.Photo }
    }

    sealed class Entry : RecyclerViewItem {
        class InfoHeader(
            val title: String,
            val subtitle: String,
            val image: ImageUrl,
            val url: String,
        ) : Entry() {
            constructor(it: GetMonitorsPhotosScreen.InvitingArticle) : this(
                title = it.title,
                subtitle = it.provider,
                image = it.eyecatch,
                url = it.url
            )
            /**
             * The instance itself serves as both identifier and state. Without an equals override,
             * a header built by a later init is a different value from the earlier one.
             */
            override val itemIdentifier: Any get() = this
            override val itemState: Any get() = this
        }
        class CountHeader(val photoCount: Int) : Entry() {
            override val itemIdentifier: Any get() = this
            override val itemState: Any get() = this
        }
        class Photo(
            val photoId: PhotoId,
            val image: Image,
        ) : Entry() {
            constructor(it: GetMonitorsPhotosScreen.Photo) : this(
                photoId = it.photoId,
                image = it.photoImage
            )
            /**
             * Keyed by photoId, so a photo keeps its identity across reloads. Its state also
             * changes when the image changes.
             */
            override val itemIdentifier: Any get() = photoId
            override val itemState: Any get() = photoId to image
        }
        object Next : Entry(), RecyclerViewItem.Unique
        object Border : Entry(), RecyclerViewItem.Unique
    }
}
