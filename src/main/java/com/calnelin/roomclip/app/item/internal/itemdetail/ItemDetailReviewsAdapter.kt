/*
 * Builds and binds the review section of an item detail screen as a flat entry list: a border and
 * a collapsible header showing the total count, then, only when expanded, one entry per loaded
 * review and a footer if more reviews exist than were loaded. setData and setExpanded store state
 * and rebuild the list only when the value changes. The header click passes the inverted flag to
 * onClickHeader instead of toggling anything itself, so the owner must call setExpanded back.
 * Review entries carry callbacks that log through a per-index tracker, send helpful and report
 * requests via the API, and broadcast helpful changes, which updateByBroadcast applies to the
 * current entries.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.network.backgroundScope
import com.calnelin.roomclip.databinding.ItemDetailExpandableHeaderBinding
import com.calnelin.roomclip.databinding.ItemDetailSeeMoreBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutItemReviewHelpfulButton
import com.calnelin.roomclip.generated.api.PutItemReviewReportButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.ItemDetailReviewSectionTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils
import kotlinx.coroutines.launch

internal class ItemDetailReviewsAdapter(
    private val activity: ItemDetailActivity,
    private val onClickHeader: (Boolean) -> Unit,
) : ItemDetailConcatAdapter.SubAdapter<ItemDetailReviewsAdapter.Entry, RecyclerView.ViewHolder>() {

    /**
     * Data is a plain class without equals, so setData compares by reference. Null or empty
     * reviews yield an empty section whatever reviewCount says.
     */
    class Data(
        val reviews: List<GetItemDetailScreen.Review>?,
        val itemId: ItemId,
        // 部分的にデータを表示しているので全部の reviews の数
        val reviewCount: Int,
    )

    sealed class Entry : RecyclerViewItem {
        /**
         * The title is the identifier, while the whole header, including expanded, is the state.
         */
        data class ExpandableHeader(val title: String, val expanded: Boolean) : Entry() {
            override val itemIdentifier: Any get() = title
            override val itemState: Any get() = this
        }

        data class Review(
            val state: ReviewItemComponentState,
            val tracker: ItemDetailReviewSectionTracker,
        ) : Entry() {
            override val itemIdentifier: Any get() = state.reviewId
            override val itemState: Any get() = state
        }

        /**
         * The border has no fields and is a single shared instance.
         */
        object Border : Entry(), RecyclerViewItem.Unique

        /**
         * Footer is a data class, so its identifier equals any other footer with the same count.
         */
        data class Footer(val reviewCount: Int) : Entry() {
            override val itemIdentifier: Any get() = this
            override val itemState: Any get() = reviewCount
        }
    }

    /**
     * Computed once when the adapter is built. Guest or provisional users get false, which every
     * review state receives.
     */
    private val isRegisteredUser: Boolean =
        !UserDefault.instance.isGuestUser && !UserDefault.isProvisionalUser(activity)

    /**
     * When data is null, the rebuilt list is empty.
     */
    private var data: Data? = null
    /**
     * Starts collapsed, so the first non-empty rebuild shows only the border and header.
     */
    private var expanded: Boolean = false

    fun setData(data: Data?) {
        // A new Data object with identical contents still triggers a rebuild, because the
        // comparison is by reference.
        if (this.data == data) return
        this.data = data
        updateEntries()
    }

    fun setExpanded(expanded: Boolean) {
        if (this.expanded == expanded) return
        this.expanded = expanded
        updateEntries()
    }

    /**
     * Mutates the live review states in place rather than submitting a new list. Reviews not
     * currently shown, such as when collapsed, are untouched, and a later rebuild takes wasHelpful
     * from data again.
     */
    fun updateByBroadcast(reviewId: ItemReviewId, helpful: Boolean) {
        for (entry in currentList) {
            if (entry is Entry.Review && entry.state.reviewId == reviewId) {
                entry.state.forceUpdateHelpful(helpful)
            }
        }
    }

    private fun onOpenPhotoDetail(id: PhotoId) {
        PhotoDetailOpenAction.single(id).execute(activity)
    }

    private fun onOpenUserPage(id: UserId) {
        MyPageActivity.open(id)
            .execute(activity)
    }

    /**
     * Fire-and-forget on the background scope, and the response is ignored.
     */
    private fun onPostReport(id: ItemReviewId) {
        backgroundScope.launch {
            PutItemReviewReportButton(activity.api).request(id)
        }
    }

    /**
     * Runs in the scope given to the review state. If the request throws, the broadcast is
     * skipped.
     */
    private suspend fun onUpdateHelpful(id: ItemReviewId, helpful: Boolean) {
        PutItemReviewHelpfulButton(activity.api).request(helpful, id)
        BroadCastUtils.sendReviewHelpfulChanged(activity, id, helpful)
    }

    private fun updateEntries() {
        // Resolved lazily from the activity and shared by all review states built in this pass.
        val scope by foregroundScopes(activity)
        val reviews = data?.reviews
        submitList(
            mutableListOf<Entry>().apply {
                // With 3 loaded reviews and reviewCount 10: when expanded, the list is border,
                // header, 3 reviews and Footer(10), 6 entries; when collapsed, it is just the
                // border and header.
                if (!reviews.isNullOrEmpty()) {
                    addAll(
                        listOf(
                            Entry.Border,
                            Entry.ExpandableHeader(
                                title = activity.getString(R.string.ITEM_RETAIL_REVIEW_TITILE, data!!.reviewCount),
                                expanded = expanded,
                            ),
                        )
                    )
                    if (expanded) {
                        addAll(
                            reviews.mapIndexed { index, review ->
                                val tracker = activity.pageActionTracker.reviews.at(index, review.reviewId)
                                // Each tracker is keyed by the review's index in the loaded list
                                // and its id, and helpful taps log before the request is sent.
                                Entry.Review(
                                    state = ReviewItemComponentState(
                                        position = index,
                                        reviewId = review.reviewId,
                                        reviewUser = review.reviewUser?.let { UserInfo(it.userName, it.userId, it.userIcon) },
                                        rating = review.rating,
                                        title = review.title,
                                        content = review.content,
                                        photos = review.photos.orEmpty().map { PhotoInfo(it.photoId, it.image) },
                                        helpfulCount = review.helpfulCount,
                                        wasHelpful = review.wasHelpful,
                                        isRegisteredUser = isRegisteredUser,
                                        scope = scope,
                                        onUpdatedHelpful = { reviewId, helpful ->
                                            tracker.helpfulButton.sendLog(helpful)
                                            onUpdateHelpful(reviewId, helpful)
                                        },
                                    ),
                                    tracker = tracker,
                                )
                            },
                        )
                        // A footer appears only when the total exceeds the loaded count, so 3 of 3
                        // gives none.
                        if ((data?.reviewCount ?: 0) > reviews.size) {
                            add(Entry.Footer(data?.reviewCount ?: 0))
                        }
                    }
                }
            },
        )
    }

    /**
     * These numbers must match the branches in onCreateViewHolder.
     */
    @Suppress("ComplexMethod")
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Entry.ExpandableHeader -> 1
            is Entry.Review -> 2
            is Entry.Border -> 3
            is Entry.Footer -> 4
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getItem(position)
        val binding = BindingViewHolder.binding(holder)
        // Each branch also checks the holder or binding type, and a mismatch leaves the row
        // unbound without error.
        if (entry is Entry.ExpandableHeader && binding is ItemDetailExpandableHeaderBinding) {
            binding.setTitle(entry.title)
            // Sends the opposite of the state captured in the entry. The adapter field changes
            // only when the owner calls setExpanded.
            binding.setOnClick(View.OnClickListener { onClickHeader(!entry.expanded) })
            // Uses the adapter field rather than entry.expanded. The two agree because entries are
            // rebuilt whenever the field changes.
            binding.setExpanded(expanded)
        } else if (entry is Entry.Review && holder is ReviewSheetCompose.ViewHolder) {
            holder.bind(
                state = entry.state,
                onPostReport = { reviewId ->
                    entry.tracker.reportButton.sendLog(null)
                    onPostReport(reviewId)
                },
                onOpenUserPage = { onOpenUserPage(it) },
                onOpenPhotoDetail = {
                    entry.tracker.photoButton.sendLog(null)
                    onOpenPhotoDetail(it)
                },
            )
        } else if (entry is Entry.Footer && binding is ItemDetailSeeMoreBinding) {
            // The count shown is the total, not the number loaded.
            binding.setTitle(activity.getString(R.string.ITEM_DETAIL_REVIEW_SEE_MODE, entry.reviewCount))
            binding.setOnClick(View.OnClickListener {
                // Reads itemId from the current data at click time, so it may be null if data was
                // cleared.
                ItemReviewsActivity.open(data?.itemId)
                    .execute(activity)
            })
        }
    }

    /**
     * Views come from the activity's inflater and are not attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = activity.layoutInflater
        return when (viewType) {
            // Type 1 is the data-bound header, matching getItemViewType.
            1 -> BindingViewHolder.of(ItemDetailExpandableHeaderBinding.inflate(inflater, parent, false))
            // Type 2 is a compose-backed review row bound through its own holder.
            2 -> ReviewSheetCompose.ViewHolder(ReviewSheetCompose.Compose(parent.context))
            // Type 3 is the static border layout, which needs no binding.
            3 -> StaticViewHolder(inflater.inflate(R.layout.rc_border, parent, false))
            // Type 4 is the footer, and any other type fails fast.
            4 -> BindingViewHolder.of(ItemDetailSeeMoreBinding.inflate(inflater, parent, false))
            else -> error("想定外の type: $viewType")
        }
    }
}
