/*
 * A RecyclerView adapter for a paged grid of event photos. update() merges each API response into
 * eventInfo, photos and the next cursor. It then calls updateEntries, which builds a new entry
 * list (header, photos, paging footer, bottom spacer) and diffs it against the old one through
 * RecyclerViewItem.doUpdate. The view type numbers in getItemViewType must match the ones in
 * onCreateViewHolder. Tapping a photo checks login first, then opens photo detail with every
 * loaded id and the paging cursor.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.social.external.getEventPhotosApi
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.apiref.ConventionalImageInfo
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.EventPhotosHeaderBinding
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.EventStatusType
import com.calnelin.roomclip.generated.api.EventsPhotos
import com.calnelin.roomclip.generated.api.ImgUrl
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.EventPhotosPageTracker
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem.Companion.doUpdate
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.utils.EventUtils

internal class EventPhotosAdapter(
    private val activity: Activity,
    private val eventId: EventId,
    private val progressMonitor: ProgressMonitor,
    private val photosSection: EventPhotosPageTracker.Photos
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * eventInfo is replaced only on a reset update, and photos keeps growing across pages. next
     * holds the id that the next page continues from, and is null when no more pages exist.
     */
    private var eventInfo: EventsPhotos.SubBody? = null
    private var photos: MutableList<EventsPhotos.Body> = mutableListOf()
    private var next: PhotoId? = null

    /**
     * This is the snapshot that getItemCount and binding read from. It is replaced as a whole on
     * each update and never changed in place.
     */
    private var entries: List<Entry> = emptyList()

    /**
     * Each viewType number here matches getItemViewType, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = EventPhotosHeaderBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
                BindingViewHolder.of(binding)
            }
            1 -> {
                PhotoGridViewHolder(activity, parent)
            }
            2 -> {
                PagingViewHolder.create(activity)
            }
            3 -> {
                SpacerViewHolder.height(80f, activity)
            }
            else -> throw IllegalStateException("不明なviewTypeです: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = BindingViewHolder.binding(holder)
        when (val entry = entries[position]) {
            is Entry.Header -> {
                val eventInfo = entry.eventInfo
                // The type check guards the header fields, so a holder of another binding type is
                // left unbound.
                if (binding is EventPhotosHeaderBinding) {
                    // The banner is only set when the event has an image, and its background color
                    // is applied before the image loads.
                    eventInfo.image?.also { imgUrl ->
                        binding.bannerImageView.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.rc_image_background
                            )
                        )
                        binding.bannerImageView.setImage(
                            activity.imageLoader.fromUrl(imgUrl.value)
                        )
                    }

                    // photoCount is used twice: once to pick the plural form and once as the
                    // format argument.
                    binding.photoCountText = activity.resources.getQuantityString(
                        R.plurals.EVENT_PHOTO_LIST_PHOTO_COUNT_FORMAT_TEXT,
                        eventInfo.photoCount,
                        eventInfo.photoCount
                    )
                }
            }
            is Entry.Photo -> {
                if (holder is PhotoGridViewHolder) {
                    // A tracker is built on each bind from the adapter position and the photo id.
                    val tracker: SimpleSectionTracker =
                        photosSection.at(position, entry.photoInfo.photoId)
                    holder.bind(
                        activity,
                        entry.photoInfo.image,
                        tracker.sectionItem.onClick {
                            // When showLoginRequestDialog returns true, the tap stops and photo
                            // detail is not opened.
                            if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                            openPhotoDetailAction(entry.photoInfo.photoId).execute(activity)
                        }
                    )
                }
            }
            is Entry.Footer -> {
                if (holder is PagingViewHolder) {
                    // The footer's loading state reflects progressMonitor at the moment of
                    // binding.
                    holder.setOnLoad(progressMonitor.isInProgress())
                }
            }
            is Entry.BottomSpace -> {
                // do nothing
            }
        }
    }

    override fun getItemCount(): Int = entries.size

    override fun getItemViewType(position: Int): Int = when (entries[position]) {
        is Entry.Header -> 0
        is Entry.Photo -> 1
        is Entry.Footer -> 2
        is Entry.BottomSpace -> 3
    }

    /**
     * Maps an adapter position to an index in photos by subtracting one for the header at index 0.
     * For example, position 3 maps to photos[2]. Non-photo entries return null.
     */
    fun photoPosition(adapterPosition: Int): Int? {
        return when (entries[adapterPosition]) {
            is Entry.Header -> null
            is Entry.Footer -> null
            is Entry.Photo -> adapterPosition.minus(1)
            is Entry.BottomSpace -> null
        }
    }

    /**
     * With reset, the list is cleared and eventInfo is taken from this response; otherwise photos
     * are appended and eventInfo is kept. next becomes the last photo id of this page, or null
     * when isLast is set or the body is empty or null.
     */
    fun update(response: EventsPhotos.Response, reset: Boolean) {
        if (reset) {
            photos.clear()
            eventInfo = response.subBody
        }
        photos.addAll(response.body ?: emptyList())
        next = if (response.isLast) {
            null
        } else {
            response.body?.lastOrNull()?.photoId
        }
        updateEntries()
    }

    /**
     * Entries are ordered as follows: the header if eventInfo exists, then every photo, then a
     * footer while more pages remain, then a spacer only while the event status is Open.
     */
    fun updateEntries() {
        val newItems =
            mutableListOf<Entry>().apply {
                eventInfo?.also { add(Entry.Header(EventInfo(it))) }
                addAll(photos.map { Entry.Photo(PhotoInfo(it)) })
                if (next != null) add(Entry.Footer)
                if (eventInfo?.status == EventStatusType.Open) add(Entry.BottomSpace)
            }

        // The old list is captured before the swap so that doUpdate can compare it with the new
        // one.
        val oldItems = entries
        entries = newItems

        RecyclerViewItem.doUpdate(this, oldItems, newItems)
    }

    /**
     * Hands photo detail every loaded id as an integer list, plus the next cursor as a string or
     * null, so it can keep paging through the same event API.
     */
    private fun openPhotoDetailAction(photoId: PhotoId): OpenAction.SimpleOpenAction {
        return PhotoDetailOpenAction.createOpenAction(
            photoId,
            ArrayList(photos.map { it.photoId.convertToIntegerValue() }),
            next?.value?.toString(),
            getEventPhotosApi(eventId),
            PhotoDetailPagerInsertAdsRequestInfo.event(eventId)
        )
    }

    private data class EventInfo(
        val image: ImgUrl?,
        val photoCount: Int
    ) {
        constructor(eventSubInfo: EventsPhotos.SubBody) : this(eventSubInfo.image, eventSubInfo.photoCount)
    }

    private class PhotoInfo(photo: EventsPhotos.Body) {
        val photoId: PhotoId = photo.photoId

        val image: ConventionalImageInfo = photo.imageInfo()
    }

    private sealed class Entry : RecyclerViewItem {

        /**
         * The identifier is the class itself, so a header always matches the previous header. Its
         * state is the EventInfo data class, whose equality covers the image and the photo count.
         */
        data class Header(val eventInfo: EventInfo) : Entry() {
            override val itemIdentifier: Any
                get() = Header::class.java

            override val itemState: Any
                get() = eventInfo
        }

        /**
         * Both the identifier and the state are the photo id, so a photo entry counts as unchanged
         * as long as its id is the same.
         */
        data class Photo(val photoInfo: PhotoInfo) : Entry() {

            override val itemIdentifier: PhotoId = photoInfo.photoId

            override val itemState: PhotoId = photoInfo.photoId
        }

        /**
         * Footer and BottomSpace are singletons marked Unique, so each can appear at most once in
         * the list.
         */
        object Footer : Entry(),
            RecyclerViewItem.Unique

        object BottomSpace : Entry(),
            RecyclerViewItem.Unique
    }
}
