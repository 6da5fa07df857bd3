/*
 * Builds and binds the rows of a search result list from a SearchResultData value. Assigning
 * resultData rebuilds a flat list of Entry rows, records where the first article and first plain
 * photo sit, and hands the old and new lists to RecyclerViewItem.doUpdate. The adapter maps each
 * entry to a ViewType ordinal, creates the matching holder, then binds it with tap handlers that
 * log analytics and open searches, photo details or articles. setAdInfo and removeItem replace the
 * photo list through resultData, so they rebuild the same way. displayedAds remembers which ad
 * photos have had an impression recorded until refreshAdImpData clears it.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.ad.external.AdAdapter
import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.internal.search.SearchResultAdapter.ViewType.*
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.NoContentsViewHolder
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.controllers.activities.MagActivity
import com.calnelin.roomclip.databinding.SearchResultArticleItemBinding
import com.calnelin.roomclip.generated.MagPostId
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.SearchAlgorithm
import com.calnelin.roomclip.generated.SearchLocation
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.GASendEvent
import com.calnelin.roomclip.views.LineBreakingListView

class SearchResultAdapter(
        val activity: SearchResultActivity,
        private val progressMonitor: ProgressMonitor,
        private val searchWordInfo: SearchWordInfo,
        private val pageActionTracker: SearchResultPageActionTracker)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinal of each constant is the int view type: getItemViewType returns it and
     * onCreateViewHolder turns it back with values(), so a new constant needs a branch in both.
     */
    enum class ViewType {
        NO_PHOTO,
        SUB_HEADER,
        RELATED_KEYWORDS,
        SPACE_ABOVE_ARTICLES,
        ARTICLES,
        SPACE_ABOVE_PHOTOS,
        PHOTO,
        IN_FEED_AD,
        NEXT_PAGE,
    }

    /**
     * Equal values, as judged by SearchResultData's equals, are ignored, so reassigning the same
     * data causes no rebuild or diff.
     */
    var resultData: SearchResultData = SearchResultData.createEmptyValue()
        set(value) {
            if (field == value) return
            field = value
            updateEntries()
        }

    private var entries: List<Entry> = listOf()
    /**
     * Position of the first plain Photo entry, or null when there is none; InFeedAd entries are
     * not counted when finding it.
     */
    private var firstPhotoIndex: Int? = null
    private var firstArticleIndex: Int? = null

    /**
     * Ad photos whose impression has already been recorded, so a rebind of the same ad does not
     * record it again.
     */
    private val displayedAds = mutableSetOf<SearchResultData.Photo>()

    private fun updateEntries() {
        val resultData = resultData
        // Example: 3 photos, 2 related keywords, 1 article and isLast false give SubHeader,
        // RelatedKeyword, SpaceAboveArticles, Article, SpaceAbovePhotos, three photo rows and
        // NextPage, 9 rows. With no photos only NoPhoto is shown, even if keywords or articles
        // exist; null articles add no spacer, but an empty non-null list still adds
        // SpaceAboveArticles.
        val entries = when {
            resultData.photos.isEmpty() -> listOf<Entry>()
                    .plus(Entry.NoPhoto)
            else -> listOf<Entry>()
                    .plus(if (resultData.relatedKeywords.isNotEmpty()) listOf(
                            Entry.SubHeader,
                            Entry.RelatedKeyword(resultData.relatedKeywords)
                    ) else listOf<Entry>())
                    .let { list -> resultData.articles?.let { articles -> list
                            .plus(Entry.SpaceAboveArticles)
                            .plus(articles.map { Entry.Article(it) })
                    } ?: list }
                    .plus(Entry.SpaceAbovePhotos)
                    .plus(resultData.photos.map { Entry.photo(it) })
                    .let { if (!resultData.isLast) it.plus(listOf(Entry.NextPage)) else it }
        }
        // indexOfFirst gives -1 when nothing matches; that becomes null. In the example above this
        // is 5, and firstArticleIndex is 3.
        firstPhotoIndex = entries.indexOfFirst { it is Entry.Photo }
                .takeUnless { it == -1 }
        firstArticleIndex = entries.indexOfFirst { it is Entry.Article }
                .takeUnless { it == -1 }
        // The previous list is kept before the swap so doUpdate can compare old and new rows.
        val oldEntries = this.entries
        this.entries = entries
        RecyclerViewItem.doUpdate(this, oldEntries, this.entries)
    }

    /**
     * Singleton entries are matched with == and the rest by type; the result is converted to the
     * enum ordinal.
     */
    override fun getItemViewType(position: Int): Int = entries[position].let {
        when {
            it == Entry.NoPhoto -> ViewType.NO_PHOTO
            it == Entry.SubHeader -> ViewType.SUB_HEADER
            it is Entry.RelatedKeyword -> ViewType.RELATED_KEYWORDS
            it is Entry.SpaceAboveArticles -> ViewType.SPACE_ABOVE_ARTICLES
            it is Entry.Article -> ViewType.ARTICLES
            it is Entry.SpaceAbovePhotos -> ViewType.SPACE_ABOVE_PHOTOS
            it is Entry.Photo -> ViewType.PHOTO
            it is Entry.InFeedAd -> ViewType.IN_FEED_AD
            it == Entry.NextPage -> ViewType.NEXT_PAGE
            else -> throw NoWhenBranchMatchedException()
        }
    }.ordinal

    /**
     * The when covers every ViewType, so no else branch is needed when decoding the ordinal.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (ViewType.values()[viewType]) {
                NO_PHOTO -> NoContentsViewHolder.create(activity, R.string.NO_PICS_YET)
                SUB_HEADER -> SubHeaderViewHolder.create(activity, R.string.relatedkeyword)
                RELATED_KEYWORDS -> RelatedKeywordsViewHolder.create(activity)
                SPACE_ABOVE_ARTICLES -> SpacerViewHolder.height(20f, activity)
                ARTICLES -> BindingViewHolder.of(SearchResultArticleItemBinding.inflate(activity.layoutInflater, parent, false))
                SPACE_ABOVE_PHOTOS -> SpacerViewHolder.height(24f, activity)
                NEXT_PAGE -> PagingViewHolder.create(activity)
                PHOTO -> SearchPhotoViewHolder.create(activity, parent)
                IN_FEED_AD -> GridInFeedAdViewHolder.create(activity, parent)
            }

    /**
     * Binding is chosen by both the holder type and the entry type; rows with no branch here, such
     * as NoPhoto, SubHeader and spacers, need no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        val binding = BindingViewHolder.binding(holder)
        // Chooses the analytics category: onboarding searches log under "OnBoarding", all others
        // under "Search".
        val isSearchFromOnBoarding = searchWordInfo.searchLocation?.kind == SearchLocation.ON_BOARDING
        if (holder is RelatedKeywordsViewHolder && entry is Entry.RelatedKeyword) {
            holder.bind(entry.relatedKeywords) { keyword, algorithm, pos ->
                if (EventUtils.showLoginRequestDialog(activity)) {
                    return@bind
                }
                if (isSearchFromOnBoarding) {
                    GASendEvent.run(activity, "OnBoarding", "RelatedKeywordTapped", "")
                } else {
                    GASendEvent.run(activity, "Search", "RelatedKeywordTapped", "")
                }
                // pos is the tapped keyword's place in the keyword list and is logged with it.
                val tracker = SearchResultKeywordSectionActionTracker(pageActionTracker.relatedKeywords, pos, keyword)
                tracker.keyword.sendLog(null)
                // The new search joins the current keyword and the tapped one with a space and
                // uses the tapped keyword's algorithm; the zero transition makes the switch
                // without animation.
                SearchResultActivity.openFromRelatedKeyword(searchWordInfo.keyword + " " + keyword, algorithm).execute(activity)
                activity.overridePendingTransition(0, 0)
            }
        } else if (holder is SearchPhotoViewHolder && entry is Entry.Photo) {
            // The logged index is counted from the first plain photo, or -1 when getPhotoIndex
            // gives null.
            holder.bind(entry.photoId, entry.photoImage, activity, SearchResultPhotoSectionActionTracker(
                    pageActionTracker.articles,
                    getPhotoIndex(position) ?: -1,
                    entry.photoId)) {
                if (EventUtils.showLoginRequestDialog(activity)) {
                    return@bind
                }
                if (isSearchFromOnBoarding) {
                    GASendEvent.run(activity, "OnBoarding", "PhotoTappedInResultView", "")
                } else {
                    GASendEvent.run(activity, "Search", "PhotoTappedInResultView", "")
                }
                // The detail screen gets the tapped id, every convertible photo id, the next
                // cursor mark and an API object for the same query, so it can keep paging through
                // the same results; a missing algorithm is sent as -1.
                PhotoDetailOpenAction.createOpenAction(
                        it,
                        this@SearchResultAdapter.createPhotoIdList(this@SearchResultAdapter.resultData.photos),
                        resultData.nextCursorMark,
                        GetSearchResultsApi(
                                this@SearchResultAdapter.searchWordInfo.keyword,
                                SearchWordInfo.getSearchLocationValue(this@SearchResultAdapter.searchWordInfo.searchLocation),
                                this@SearchResultAdapter.searchWordInfo.searchAlgorithm?.value ?: -1)).execute(activity)
            }
        } else if (binding is SearchResultArticleItemBinding && entry is Entry.Article) {
            binding.setTitle(entry.title)
            ImageLoader.requestFromSingleUrl(entry.image, activity).into(binding.eyeCatch)
            val tracker = SearchResultArticleSectionActionTracker(
                    pageActionTracker.articles,
                    (firstArticleIndex?.let { position - it } ?: -1),
                    entry.id)
            binding.setOnClick(tracker.article.onClick {
                MagActivity.openArticle(entry.id).execute(activity)
            })
        } else if (holder is GridInFeedAdViewHolder && entry is Entry.InFeedAd) {
            // The impression is recorded on bind, before the ad is shown; onDisplayAd skips ads
            // already recorded.
            onDisplayAd(entry.photo)
            holder.bind(activity, entry.photo.adAdapter)
        } else if (holder is PagingViewHolder) {
            // The paging row shows its loading state from whether the progress monitor reports
            // work in progress.
            holder.setOnLoad(progressMonitor.isInProgress)
        }
    }

    override fun getItemCount(): Int = entries.size

    /**
     * Photos with a null photoId, or whose conversion gives null, are skipped, so indices in this
     * list may not match photo positions.
     */
    private fun createPhotoIdList(photos: List<SearchResultData.Photo>): ArrayList<Int> {
        val list = ArrayList<Int>()
        photos.forEach { photo ->
            photo.photoId?.convertToIntegerValue()?.let { photoId ->
                list.add(photoId)
            }
        }
        return list
    }

    /**
     * For a photo or ad row returns its offset from the first plain photo, e.g. firstPhotoIndex 5
     * and position 7 give 2; other rows, or no plain photo at all, give null.
     */
    fun getPhotoIndex(position: Int): Int? {
        val entry = entries[position]
        return if (entry is Entry.Photo || entry is Entry.InFeedAd) {
            firstPhotoIndex?.let { position - it }
        } else {
            null
        }
    }

    /**
     * Finds the last photo equal to adData and puts in its place a copy that carries the loaded
     * adAdapter; nothing changes when it is not found. Assigning resultData rebuilds and diffs the
     * rows.
     */
    fun setAdInfo(adData: SearchResultData.Photo, adAdapter: AdAdapter) {
        var index = -1
        resultData.photos.forEachIndexed { i, data ->
            if (data == adData) index = i
        }
        if (index == -1) return

        val newPhotos = resultData.photos.toMutableList()
        newPhotos.removeAt(index)
        newPhotos.add(index, SearchResultData.Photo(
                adData.photoId,
                adData.photoImage,
                adData.adRequestData,
                adAdapter))
        resultData = resultData.copy(photos = newPhotos)
    }

    /**
     * Drops the matching photo and forgets its impression, then reassigns resultData so the row is
     * removed through the diff.
     */
    fun removeItem(adData: SearchResultData.Photo) {
        var index = -1
        resultData.photos.forEachIndexed { i, data ->
            if (data == adData) index = i
        }
        if (index == -1) return

        val newPhotos = resultData.photos.toMutableList()
        newPhotos.removeAt(index)
        displayedAds.remove(adData)
        resultData = resultData.copy(photos = newPhotos)
    }

    /**
     * Only photos that already carry an adAdapter can record an impression, and each one only once
     * while it stays in displayedAds.
     */
    private fun onDisplayAd(adData: SearchResultData.Photo) {
        val adAdapter = adData.adAdapter ?: return
        if (displayedAds.contains(adData)) return

        adAdapter.recordImpression(activity)
        displayedAds.add(adData)
    }

    /**
     * After this, every ad records an impression again the next time it is bound.
     */
    fun refreshAdImpData() {
        displayedAds.clear()
    }

    /**
     * Shows one photo tile whose root view is the ImageLoadingView itself.
     */
    private class SearchPhotoViewHolder(private val photoView: ImageLoadingView) : RecyclerView.ViewHolder(photoView) {

        fun bind(
                id: PhotoId?,
                image: Image?,
                activity: Activity,
                actionTracker: SearchResultPhotoSectionActionTracker,
                onClick: (PhotoId) -> Unit) {
            // A missing image shows a blank placeholder instead of a load request; 320 is passed
            // as the size for the request.
            if (image != null) {
                photoView.setImage(ImageLoader.request(image, 320, activity))
            } else {
                photoView.setBlankImageResourse(R.drawable.board_no_image, R.color.photo_background_color, 0)
            }
            // The click goes through the tracker's wrapper; with a null id the callback is not
            // called.
            photoView.setOnClickListener(actionTracker.photo.onClick { id?.let { onClick(it) } })
        }

        companion object {
            /**
             * The layout's root must be an ImageLoadingView, or the cast throws.
             */
            fun create(activity: Activity, parent: ViewGroup): SearchPhotoViewHolder =
                    SearchPhotoViewHolder(LayoutInflater.from(activity).inflate(R.layout.photo_board_item, parent, false) as ImageLoadingView)
        }
    }

    /**
     * Shows the related keywords as labels in a LineBreakingListView inside a horizontal scroll
     * view.
     */
    private class RelatedKeywordsViewHolder(rootView: ViewGroup, private val listView: LineBreakingListView) : RecyclerView.ViewHolder(rootView) {

        fun bind(wordList: List<SearchResultData.RelatedKeyword>,
                 onClick: (String, SearchAlgorithm, Int) -> Unit) {
            // Each label carries the keyword text and its SearchAlgorithm as tag; the click
            // listener casts the tag back.
            listView.setDatas(wordList.map {
                LineBreakingListView.LbvData(it.value, it.algorithm)
            })
            listView.setOnItemClickListener(object : LineBreakingListView.OnItemClickListener {
                override fun onClick(v: View, data: LineBreakingListView.LbvData, pos: Int) {
                    onClick(data.buttonText, data.buttonTag as SearchAlgorithm, pos)
                }
            })
        }

        /**
         * Inflates one TextView per keyword with no parent, copying the text and tag from the
         * data.
         */
        private class WordListAdapter constructor(private val activity: Activity) : LineBreakingListView.LbvAdapter {
            override fun prepareView(data: LineBreakingListView.LbvData): View {
                return LayoutInflater.from(activity).inflate(R.layout.label_text_view_small, null, false).let {
                    val v = it as TextView
                    it.text = data.buttonText
                    it.tag = data.buttonTag
                    v
                }
            }
        }

        companion object {

            /**
             * The list is at least one screen wide and at most two lines tall, with 16dp side
             * padding and 4dp spacing, and scrolls sideways when wider.
             */
            fun create(activity: Activity): RelatedKeywordsViewHolder = run {
                val scrollView = HorizontalScrollView(activity)
                scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scrollView.isHorizontalScrollBarEnabled = false

                val padding = UnitUtils.convertDpToPx(4f, activity)
                val listView = LineBreakingListView(activity, padding, padding)
                listView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                listView.setPadding(UnitUtils.convertDpToPx(16f, activity).toInt(), 0, UnitUtils.convertDpToPx(16f, activity).toInt(), 0)
                listView.minimumWidth = DeviceUtils.getScreenSize(activity)[0]
                listView.setMaxLines(2)
                listView.setAdapter(WordListAdapter(activity))
                scrollView.addView(listView)

                RelatedKeywordsViewHolder(scrollView, listView)
            }
        }
    }

    /**
     * Each row supplies an identifier and a state value for RecyclerViewItem.doUpdate; the
     * singletons are marked Unique.
     */
    private sealed class Entry : RecyclerViewItem {
        class RelatedKeyword(val relatedKeywords: List<SearchResultData.RelatedKeyword>) : Entry() {
            override val itemState: Any get() = relatedKeywords

            /**
             * A constant identifier works because at most one keyword row exists.
             */
            override val itemIdentifier: Any get() = 0
        }

        class Photo(val photoId: PhotoId?, val photoImage: Image?) : Entry() {
            override val itemState: Any get() = this

            /**
             * Photos without an id are identified by the object itself, so they only match
             * themselves.
             */
            override val itemIdentifier: Any get() = photoId ?: this

            /**
             * Value equality on id and image lets the rebuilt entry for an unchanged photo equal
             * the old one.
             */
            override fun equals(other: Any?): Boolean = this === other ||
                    other is Photo && photoId == other.photoId && photoImage == other.photoImage

            override fun hashCode(): Int = (photoId?.hashCode() ?: 0) * 31 + (photoImage?.hashCode() ?: 0)

            override fun toString(): String = "Photo(photoId=$photoId, photoImage=$photoImage)"
        }

        class Article(val title: String, val image: String, val id: MagPostId) : Entry() {
            constructor(data: SearchResultData.Article) : this(data.title, data.image, data.id)

            override val itemState: Any get() = this

            override val itemIdentifier: Any get() = id

            override fun equals(other: Any?): Boolean = this === other ||
                    other is Article && title == other.title && image == other.image && id == other.id

            override fun hashCode(): Int = ((title.hashCode() * 31) + image.hashCode()) * 31 + id.hashCode()

            override fun toString(): String = "Article(title=$title, image=$image, id=$id)"
        }

        class InFeedAd(val photo: SearchResultData.Photo) : Entry() {
            override val itemState: Any get() = photo

            /**
             * An ad row is identified by its ad request data, or by itself when that is null.
             */
            override val itemIdentifier: Any get() = photo.adRequestData ?: this
        }

        object NoPhoto : Entry(), RecyclerViewItem.Unique
        object SubHeader : Entry(), RecyclerViewItem.Unique
        object NextPage : Entry(), RecyclerViewItem.Unique
        object SpaceAboveArticles : Entry(), RecyclerViewItem.Unique
        object SpaceAbovePhotos : Entry(), RecyclerViewItem.Unique

        companion object {
            /**
             * Any photo with ad request data becomes an ad row, even before setAdInfo supplies its
             * adAdapter.
             */
            fun photo(photo: SearchResultData.Photo): Entry = if (photo.adRequestData != null) {
                InFeedAd(photo)
            } else {
                Entry.Photo(photo.photoId, photo.photoImage)
            }
        }
    }
}
