/*
 * Drives the photo detail screen as one RecyclerView list built from a PhotoDetailData. Assigning
 * detail rebuilds an ordered list of Entry rows (main photo, optional event, monitors, item,
 * comment, content and related-photo sections, joined by sub-headers and borders) and diffs it
 * against the previous list. getItemViewType turns each Entry subtype into a number,
 * onCreateViewHolder builds the matching holder for that number, and onBindViewHolder fills it
 * from the entry, so the three mappings must stay in step. Like toggles, related-photo taps and
 * content impressions call back into the adapter and may reassign detail, which starts another
 * rebuild.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.bind
import com.calnelin.roomclip.app.photo.internal.photodetail.monitor.bind
import com.calnelin.roomclip.app.photo.internal.photodetail.question.bindButton
import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.social.external.ArticleViewHolder
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.social.external.callLikeApi
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.image.PhotoGridViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.PhotoDetailArticlesContentBinding
import com.calnelin.roomclip.databinding.PhotoDetailBannerContentBinding
import com.calnelin.roomclip.databinding.PhotoDetailBottomItemListBinding
import com.calnelin.roomclip.databinding.PhotoDetailCommentSummaryBinding
import com.calnelin.roomclip.databinding.PhotoDetailMonitorsSectionBinding
import com.calnelin.roomclip.databinding.PhotoDetailQuestionButtonBinding
import com.calnelin.roomclip.databinding.PhotoDetailTagsBinding
import com.calnelin.roomclip.generated.api.GetHelpDetail
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenContent
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.grid.PositionConversion
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import rx.Completable
import rx.Single

/**
 * The activity serves as context for strings, images, logging and open actions. sharedState is
 * only handed to the main photo holder, and helpLoader only to the supposed-item summary.
 */
class PhotoDetailViewAdapter(
    internal val activity: FragmentActivity,
    private val tracker: PhotoDetailPageTracker,
    private val helpLoader: Single<GetHelpDetail.Response>,
    private val sharedState: PhotoDetailSharedState,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, including the same value or null, rebuilds entries and sends a diff to the
     * RecyclerView. Null leaves just the single main-photo row.
     */
    var detail: PhotoDetailData? = null
        set(value) {
            field = value
            updateEntries()
        }

    /**
     * Set by the first banner or articles bind and never cleared. At most one ContentImpressions
     * event is logged per adapter, even across later detail changes and rebinds.
     */
    private var isDisplayedContent = false

    /**
     * Read once at construction. A login or logout after that is not reflected in like handling or
     * isMyPhoto.
     */
    internal val loginUserId: UserId? =
        UserDefault.getUserIdNum(activity)?.let { UserId(it) }

    /**
     * detail is still null while this initializer runs, so until detail is first assigned the list
     * holds one main-photo row with no data.
     */
    private var entries: List<Entry> = listOf(Entry.MainPhotoData(this.detail))
        private set

    /**
     * Keeps the related order and puts a sub-header in front only when there is something under
     * it. For example, three photos give [SubHeader, RelatedPhoto ×3], and an empty input gives an
     * empty list with no header.
     */
    private fun convertToRelatedPhotoEntries(relatedContents: List<RelatedContents>): List<Entry> {
        val relatedEntries = mutableListOf<Entry>().apply {
            addAll(relatedContents.map { relatedContent ->
                when (relatedContent) {
                    is RelatedContents.Photo -> Entry.RelatedPhoto(relatedContent)
                }
            })
        }
        if (relatedEntries.any { it is Entry.RelatedPhoto }) {
            relatedEntries.add(
                0,
                Entry.SubHeader(
                    activity.getString(R.string.PHOTO_DETAIL_RELATED_PHOTOS_SUB_HEADER)
                )
            )
        }
        return relatedEntries
    }

    /**
     * Collects the ids of the current related-photo rows in display order. mapNotNull drops every
     * other row and any null conversion result, and the result is copied into an ArrayList for the
     * open action.
     */
    private fun getRelatedPhotoIdList(): ArrayList<Int> {
        return entries.mapNotNull {
            if (it !is Entry.RelatedPhoto) {
                null
            } else {
                it.photoId.convertToIntegerValue()
            }
        }.toMutableList().let {
            ArrayList(it)
        }
    }

    /**
     * Compares the photo's taker with the logged-in user. Only read inside updateEntries, where
     * detail is non-null.
     */
    private val isMyPhoto: Boolean
        get() {
            val takerUserId = detail?.takerInfo?.userId
            return takerUserId == loginUserId
        }

    /**
     * Sends the impression to the custom event logger as a map of view name, content type and url.
     * The flag is set before logging, so later binds return at once.
     */
    private fun onDisplayContent(contentType: String, url: String) {
        if (isDisplayedContent) return
        isDisplayedContent = true

        mapOf(
            "view_name" to "PhotoDetail",
            "content_type" to contentType,
            "url" to url
        ).let {
            LocalServices.get(activity).customEventLogger
                .log("ContentImpressions", it)
        }
    }

    /**
     * Fixed section order: main photo, event, monitors, supposed items, tags, comments, question
     * button, bottom items, content, related photos. Tags and the question button are always
     * present once detail is set; the other sections appear only when their data exists. For
     * example, a detail with no event, monitors, supposed items, comments, bottom items or content
     * but with two related photos yields 8 rows: Main, SubHeader, Tags, Border, QuestionButton,
     * SubHeader, RelatedPhoto, RelatedPhoto.
     */
    private fun updateEntries() {
        val entries = mutableListOf<Entry>()
        entries.add(Entry.MainPhotoData(detail))

        this.detail?.let { detail ->
            val photoId = detail.photoInfo.photoId
            val takerId = detail.takerInfo.userId

            detail.event?.let { event ->
                val title =
                    activity.getString(R.string.PHOTO_DETAIL_EVENT_TITLE)
                entries.add(Entry.SubHeader(title))
                entries.add(Entry.EventSection(event))
                entries.add(Entry.Border)
            }

            val monitors = detail.monitors
            // A null list and an empty list both skip the whole section, including its header and
            // border.
            if (monitors != null && monitors.isNotEmpty()) {
                val title = activity.getString(R.string.PHOTO_DETAIL_MONITOR_TITLE)
                entries.add(Entry.SubHeader(title))
                entries.add(
                    Entry.MonitorsSection(
                        monitors = monitors,
                    )
                )
                entries.add(Entry.Border)
            }

            // The supposed-item summary gets no sub-header or border of its own.
            if (detail.supposedItems.isNotEmpty()) {
                entries.add(
                    Entry.SupposedItemTagSummary(
                        mainPhotoId = photoId,
                        supposedItems = detail.supposedItems,
                        supposedItemScore = detail.scores.supposedItems,
                    )
                )
            }

            val tagTitle = activity.getString(R.string.PHOTO_DETAIL_TAG_TITLE)
            entries.add(Entry.SubHeader(tagTitle))
            entries.add(Entry.Tags(tags = detail.tags))
            entries.add(Entry.Border)

            if (detail.comments.isNotEmpty()) {
                val commentTitle = activity.getString(R.string.COMMENT)
                entries.add(Entry.SubHeader(commentTitle))
                entries.add(
                    Entry.CommentSummary(
                        comments = detail.comments,
                        commentCount = detail.scores.comments,
                        mainPhotoId = photoId,
                        isMyPhoto = isMyPhoto,
                    )
                )
                entries.add(Entry.Border)
            }

            entries.add(
                Entry.QuestionButton(
                    mainPhotoId = photoId,
                    takerId = takerId,
                )
            )

            if (detail.bottomItemsData.items.isNotEmpty()) {
                entries.add(
                    Entry.BottomItems(
                        bottomItemsData = detail.bottomItemsData,
                        mainPhotoId = photoId
                    )
                )
                entries.add(Entry.Border)
            }

            // Exactly one banner or one articles block follows, and a border is added after either
            // kind.
            detail.content?.let { content ->
                when (content) {
                    is GetPhotoDetailScreenContent.Banner -> {
                        entries.add(
                            Entry.BannerContent(
                                headerTitle = content.value.headerTitle,
                                image = content.value.image,
                                url = content.value.url
                            )
                        )
                    }
                    is GetPhotoDetailScreenContent.Articles -> {
                        entries.add(
                            Entry.ArticlesContent(
                                headerTitle = content.value.headerTitle,
                                articles = content.value.articles
                            )
                        )
                    }
                }
                entries.add(Entry.Border)
            }

            entries.addAll(convertToRelatedPhotoEntries(detail.relatedPhotos))
        }

        // The new list is stored before the diff is dispatched, so any bind the update triggers
        // reads the new entries.
        val prevEntries = this.entries
        this.entries = entries
        RecyclerViewItem.doUpdate(this, prevEntries, entries)
    }

    override fun getItemCount(): Int = entries.size

    /**
     * Each number must match a case in onCreateViewHolder. The when has no else branch, so adding
     * an Entry subtype forces a new case here.
     */
    override fun getItemViewType(position: Int): Int =
        when (entries[position]) {
            is Entry.MainPhotoData -> 0
            is Entry.MonitorsSection -> 1
            is Entry.SupposedItemTagSummary -> 2
            is Entry.Tags -> 3
            is Entry.CommentSummary -> 4
            is Entry.QuestionButton -> 5
            is Entry.BottomItems -> 6
            is Entry.SubHeader -> 7
            is Entry.RelatedPhoto -> 8
            is Entry.BannerContent -> 9
            is Entry.ArticlesContent -> 10
            is Entry.Border -> 11
            is Entry.EventSection -> 12
        }

    /**
     * Each branch binds only when the holder or binding has the expected type; on a mismatch the
     * row is left as it was. Border rows need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        // Only meaningful for holders created through BindingViewHolder.of. Branches for other
        // holder types test holder instead.
        val binding = BindingViewHolder.binding(holder)

        when (entry) {
            is Entry.MainPhotoData -> if (holder is PhotoDetailViewHolder) {
                // The callback must return a Completable for a like (isAdd true) or an unlike. It
                // is built lazily: on subscribe, detail is switched to the new liked state at
                // once, which rebuilds the rows; if the API call fails, the opposite state is
                // applied. The flip reads the adapter's current detail, not the entry captured at
                // bind time.
                holder.bindData(entry.detail) { isAdd ->
                    // まとめてエラー処理
                    (
                            entry.detail
                                ?: return@bindData Completable.error(IllegalStateException("Unexpected null"))
                            ).let {
                            // A logged-in user is required before any like call is made, even
                            // though the API call receives only the photo id and context.
                            loginUserId ?: return@bindData Completable.error(IllegalStateException("Unexpected null"))
                            rxCompletable {
                                callLikeApi(
                                    isAdd = isAdd,
                                    photoId = it.photoInfo.photoId,
                                    context = activity
                                )
                            }.doOnSubscribe {
                                this.detail = this.detail?.liked(isAdd)
                            }.doOnError {
                                this.detail = this.detail?.liked(!isAdd)
                            }
                        }
                }
            }
            is Entry.MonitorsSection -> if (binding is PhotoDetailMonitorsSectionBinding) {
                bind(
                    binding,
                    activity,
                    entry.monitors,
                    tracker
                )
            }
            is Entry.EventSection -> if (holder is ArticleViewHolder) {
                // The event image is requested at a max width of 320, and a missing subtitle is
                // shown as empty text.
                val imageLoader = activity.imageLoader
                holder.bind(
                    imageLoader.from(entry.image, maxWidth = 320),
                    entry.title,
                    entry.subtitle ?: "",
                    tracker.eventButton.onClick {
                        // When showLoginRequestDialog returns true, the tap stops here and nothing
                        // opens.
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick

                        EventOpenAction.createDetailOpenAction(entry.eventId.value.toString())
                            .execute(activity)
                    },
                    entry.isPr,
                    ArticleView.TopPadding.Dp0,
                    ArticleView.BottomPadding.Dp16
                )
            }
            is Entry.SupposedItemTagSummary -> if (holder is PhotoDetailSupposedItemsSummaryView.ViewHolder) {
                holder.bind(
                    mainPhotoId = entry.mainPhotoId,
                    supposedItems = entry.supposedItems,
                    supposedItemScore = entry.supposedItemScore,
                    tracker = tracker,
                    helpLoader = helpLoader
                )
            }
            is Entry.Tags -> if (binding is PhotoDetailTagsBinding) {
                bindTags(
                    binding,
                    activity,
                    entry.tags
                )
            }
            is Entry.CommentSummary -> if (binding is PhotoDetailCommentSummaryBinding) {
                bind(
                    binding,
                    activity,
                    entry.comments,
                    entry.commentCount,
                    entry.mainPhotoId,
                    entry.isMyPhoto,
                    tracker
                )
            }
            is Entry.QuestionButton -> if (binding is PhotoDetailQuestionButtonBinding) {
                bindButton(
                    binding,
                    activity,
                    entry.mainPhotoId,
                    entry.takerId,
                    tracker
                )
            }
            is Entry.BottomItems -> if (binding is PhotoDetailBottomItemListBinding) {
                loadItems(
                    binding,
                    activity,
                    entry.bottomItemsData,
                    entry.mainPhotoId
                )
            }
            is Entry.SubHeader -> if (holder is SubHeaderViewHolder) {
                holder.title(entry.title)
            }
            is Entry.RelatedPhoto -> if (holder is PhotoGridViewHolder) {
                // Gives this photo's index within the related block. Related photos are always the
                // final contiguous run of rows, so index = position − first related position. For
                // example, with the block starting at 6, position 8 gives index 2.
                var relatedContentIndex = entries.indexOfFirst { it is Entry.RelatedPhoto }
                relatedContentIndex *= -1
                relatedContentIndex += position
                holder.bind(
                    activity,
                    entry.image,
                    tracker.relatedPhotos.at(relatedContentIndex, entry.photoId).sectionItem.onClick {
                        if (EventUtils.showLoginRequestDialog(activity)) return@onClick

                        // When detail is null the ad info is null, yet the plain let still runs
                        // and the open action is created with null ad info.
                        detail?.photoInfo?.photoId?.let { photoId ->
                            PhotoDetailPagerInsertAdsRequestInfo.photoDetailRelatedPhotos(
                                photoId
                            )
                        }.let { photoDetailOpenAction ->
                            PhotoDetailOpenAction.createOpenAction(
                                photoId = entry.photoId,
                                photoIdList = getRelatedPhotoIdList(),
                                photoDetailInsertAdsRequestInfo = photoDetailOpenAction
                            )
                        }.execute(activity)
                    }
                )
            }
            is Entry.BannerContent -> if (binding is PhotoDetailBannerContentBinding) {
                binding.setHeaderTitle(entry.headerTitle)
                // Leaves 40dp on each side of the image. For example, on a 1080px-wide screen at
                // density 3 the padding is 120px, so the image width is 1080 − 240 = 840px.
                val padding = UnitUtils.convertDpToPx(40f, activity)
                val imageWidth = DeviceUtils.getScreenSize(activity)[0] - padding * 2
                binding.image.setImage(
                    activity.imageLoader.from(entry.image, imageWidth.toInt())
                )
                binding.setOnClick(tracker.bannerContentButton.onClick {
                    if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                    URIHandler.handle(entry.url).openAction().execute(activity)
                })
                // Runs on every bind; the one-time flag in onDisplayContent keeps it to a single
                // log.
                onDisplayContent("banner", entry.url)
            }
            is Entry.ArticlesContent -> if (binding is PhotoDetailArticlesContentBinding) {
                binding.setHeaderTitle(entry.headerTitle)
                // Only three slots exist, so any articles past the third are never shown.
                val articleViews = listOf(
                    binding.articleView1,
                    binding.articleView2,
                    binding.articleView3
                )
                val imageSize = UnitUtils.convertDpToPx(80f, activity).toInt()
                // A slot with no article is hidden. The slot before it gets Dp8 bottom padding
                // when the next slot is visible and Dp16 when it is hidden. For example, with 2
                // articles: slot 1 gets 8, slot 2 gets 16, slot 3 is GONE. The third slot's
                // padding is never changed here.
                articleViews.forEachIndexed { index, articleView ->
                    val article = entry.articles.getOrNull(index)
                    if (article == null) {
                        articleView.visibility = View.GONE
                        if (index > 0) {
                            val previousArticleView = articleViews[index - 1]
                            previousArticleView.setBottomPadding(ArticleView.BottomPadding.Dp16)
                        }
                    } else {
                        articleView.visibility = View.VISIBLE
                        if (index > 0) {
                            val previousArticleView = articleViews[index - 1]
                            previousArticleView.setBottomPadding(ArticleView.BottomPadding.Dp8)
                        }
                        // Shadows the adapter's tracker with one keyed by slot index and article
                        // url. The click below is reported through it.
                        val tracker = tracker.articlesContent.at(index, article.url)
                        articleView.title = article.title
                        articleView.subTitle = article.subtitle ?: ""
                        articleView.setImageLoader(
                            activity.imageLoader.from(
                                image = article.eyecatch,
                                maxWidth = imageSize
                            )
                        )
                        articleView.setPr(article.isPR)
                        articleView.setOnClickListener(tracker.sectionItem.onClick {
                            if (EventUtils.showLoginRequestDialog(activity)) return@onClick
                            URIHandler.handle(article.url).openAction().execute(activity)
                        })
                    }
                }
                // Articles impressions are logged with an empty url, unlike banners.
                onDisplayContent("articles", "")
            }
            is Entry.Border -> {
            }
        }
    }

    /**
     * The numbers here must match getItemViewType. Binding layouts are inflated without a parent,
     * while the border is inflated against parent without attaching, and any other number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        fun inflater() = LayoutInflater.from(activity)

        return when (viewType) {
            // The main photo holder is the only one given sharedState.
            0 ->
                PhotoDetailViewHolder(activity, sharedState)
            1 ->
                BindingViewHolder.of(PhotoDetailMonitorsSectionBinding.inflate(inflater()))
            2 -> {
                val view = PhotoDetailSupposedItemsSummaryView.Compose(activity)
                PhotoDetailSupposedItemsSummaryView.ViewHolder(view)
            }
            3 ->
                BindingViewHolder.of(PhotoDetailTagsBinding.inflate(inflater()))
            4 ->
                BindingViewHolder.of(PhotoDetailCommentSummaryBinding.inflate(inflater()))
            5 ->
                BindingViewHolder.of(PhotoDetailQuestionButtonBinding.inflate(inflater()))
            6 ->
                BindingViewHolder.of(PhotoDetailBottomItemListBinding.inflate(inflater()))
            7 ->
                SubHeaderViewHolder(activity)
            8 ->
                PhotoGridViewHolder(activity, parent)
            9 ->
                BindingViewHolder.of(PhotoDetailBannerContentBinding.inflate(inflater()))
            10 ->
                BindingViewHolder.of(PhotoDetailArticlesContentBinding.inflate(inflater()))
            11 ->
                StaticViewHolder(inflater().inflate(R.layout.rc_border, parent, false))
            12 ->
                ArticleViewHolder.create(activity)
            else ->
                error("unsupported type: $viewType")
        }
    }

    // Maps an adapter position to its index among the related photos, or null for other rows
    val positionConversion: PositionConversion = { position ->
        if (position in 0..entries.size && position < entries.size && entries[position] is Entry.RelatedPhoto) {
            // Subtracts the count of non-related rows up to and including this position. For
            // example, with 8 rows and related photos at 6 and 7, position 7 gives 7 − 6 = 1, the
            // same index onBindViewHolder computes.
            position - entries.subList(0,position + 1).filter { it !is Entry.RelatedPhoto }.size
        } else {
            // Covers non-related rows and out-of-range positions, including position equal to the
            // size, which the range check alone would have let through.
            null
        }
    }
}
