/*
 * Turns a PickUpContentsViewModel into a flat list of PickUpContentsEntry rows for a home-feed
 * RecyclerView and binds each row to a view holder. The rows are a top spacer, optional banner,
 * top video, campaign card, popular topics, server-sent horizontal sections, and a photo grid
 * under a sub-header, followed by a paging row when a cursor exists. Content changes such as
 * setContents, refreshContents, addNextPageContents, removeAdItem, setAdInfo and the full-screen
 * video sync replace viewModel through setViewModel, which rebuilds entries in updateEntries.
 * getItemViewType and onCreateViewHolder share the codes 0–16, and binding records banner, in-feed
 * ad and video impressions once each until refreshContents clears the flags. positionConversion
 * gives grid-cell rows an index counted from the sub-header.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.app.item.external.HorizontalProductCard
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.Divider
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.HorizontalLargeArticles
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.HorizontalMediumItems
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.InFeedAd
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.InFeedProduct
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.NextPage
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.NoContents
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.Photo
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.PhotoPostCampaignStampCard
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.PhotosTopSpacer
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.PopularTopics
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.PopularTopicsSubHeader
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.RecommendItems
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.ScrollControlTopSpacer
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.SubHeader
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.TopBanner
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsEntry.TopVideo
import com.calnelin.roomclip.app.social.internal.home.home.PickUpContentsViewModel.NextPageContentsData
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.user.external.VideoAutoplaySettingDialog
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.NoContentsViewHolder
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.databinding.RcBorderBinding
import com.calnelin.roomclip.generated.api.GetHomeScreenV2
import com.calnelin.roomclip.generated.api.SectionName
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem.Companion.doUpdate
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.infrastructure.grid.PositionConversion
import com.calnelin.roomclip.utils.SharedPreferencesManager

/**
 * Holds the current view model and the entries derived from it. activity is the lifecycle owner,
 * context and impression target. progressMonitor is read only when the paging row binds, and
 * pageActionTracker supplies the section trackers for clicks.
 */
internal class PickUpContentsAdapter(
    private val activity: FragmentActivity,
    private val progressMonitor: ProgressMonitor,
    private val pageActionTracker: HomeTopPageActionTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as an empty model so getItemCount and the other accessors work before setContents;
     * every row is derived from this value.
     */
    private var viewModel: PickUpContentsViewModel = PickUpContentsViewModel.createEmpty()
    /**
     * Rebuilt as a whole in updateEntries; its indexes are the adapter positions used by
     * getItemViewType, binding and positionConversion.
     */
    private var entries: List<PickUpContentsEntry> = listOf()
    /**
     * In-feed ad models whose impression has already been recorded, so rebinding a recycled row
     * does not record it again; cleared by refreshContents, and one entry is removed by
     * removeAdItem.
     */
    private val displayedAds = mutableSetOf<PickUpPhotoViewModel>()
    private var isDisplayedTopBannerAd: Boolean = false
    private var isDisplayedTopVideo: Boolean = false
    /**
     * Separate from isDisplayedTopVideo because pauseVideoPlayerWithViewChange also clears it, so
     * the "include back" event can fire again after the screen returns, while the house-ad
     * impression stays once per refresh.
     */
    private var isDisplayedTopVideoIncludeBack: Boolean = false
    /**
     * Maps an adapter position to a grid-cell index, or null for full-width rows. With entries
     * [ScrollControlTopSpacer, TopBanner, SubHeader, Photo, Photo], position 3 gives 0 and
     * position 1 gives null.
     */
    val positionConversion = PositionConversion { position ->
        val entry = entries[position]
        // There is no else branch, so adding a new entry kind stops compilation here until it is
        // classified; the same holds in getPhotoIndex, getItemViewType and onBindViewHolder.
        when (entry) {
            is PickUpContentsEntry.InFeedProduct,
            is PickUpContentsEntry.Photo,
            is PickUpContentsEntry.InFeedAd -> getPhotoIndex(position)

            PickUpContentsEntry.NoContents,
            PickUpContentsEntry.NextPage,
            PickUpContentsEntry.ScrollControlTopSpacer,
            PickUpContentsEntry.PhotosTopSpacer,
            PickUpContentsEntry.PopularTopicsSubHeader,
            is PickUpContentsEntry.PopularTopics,
            is PickUpContentsEntry.TopBanner,
            is PickUpContentsEntry.SubHeader,
            is PickUpContentsEntry.Divider,
            is PickUpContentsEntry.TopVideo,
            is PickUpContentsEntry.HorizontalMediumItems,
            is PickUpContentsEntry.RecommendItems,
            is PickUpContentsEntry.HorizontalLargeArticles,
            is PickUpContentsEntry.PhotoPostCampaignStampCard -> null
        }
    }

    /**
     * Returns the offset from the first SubHeader row. For example, with the sub-header at 4,
     * position 7 gives 7 - 4 - 1 = 2. It returns -1 when there is no sub-header, when the position
     * is out of range, or when the row is not a photo-type row.
     */
    private fun getPhotoIndex(position: Int): Int {
        // Scans from the start on every call, so each conversion costs time linear in the number
        // of entries.
        val index = entries.indexOfFirst { entry ->
            entry is PickUpContentsEntry.SubHeader
        }
        // Without a sub-header there is no origin for the grid, so no row can be given an index.
        if (index == -1) return -1
        if (position in entries.indices) {
            val entry = entries[position]
            return when (entry) {
                is PickUpContentsEntry.Photo,
                is PickUpContentsEntry.InFeedProduct,
                is PickUpContentsEntry.InFeedAd -> {
                    // The first row after the sub-header gets 0, so in-feed ads and positioned
                    // products count as grid cells just like photos.
                    position - index - 1
                }
                NoContents,
                NextPage,
                ScrollControlTopSpacer,
                PhotosTopSpacer,
                PopularTopicsSubHeader,
                is PopularTopics,
                is TopBanner,
                is SubHeader,
                is Divider,
                is TopVideo,
                is HorizontalMediumItems,
                is RecommendItems,
                is HorizontalLargeArticles,
                is PhotoPostCampaignStampCard -> -1
            }
        }
        return -1
    }

    /**
     * The local viewModel here is the activity-scoped FullScreenVideoSyncViewModel and shadows the
     * property, so the adapter's own model is always written this.viewModel inside the observer.
     */
    init {

        val viewModel = ViewModelProvider(activity)[FullScreenVideoSyncViewModel::class.java]
        viewModel.player.observe(activity) { playerSettings ->
            if (playerSettings == null) return@observe
            // Player settings are ignored when no top video is shown.
            val adAdapter = this.viewModel.videoHouseAdAdapter ?: return@observe
            // Works on a copy, which is wrapped in a new HouseAdAdapter below so that the rebuilt
            // TopVideo entry carries the synced player state.
            val currentViewModel = (adAdapter.creativeData as TopVideoViewModel).copy()
            if (playerSettings.videoId == currentViewModel.videoId) {
                val isPlaying = playerSettings.settings.playWhenReady
                // A download is started only when resuming from a nonzero position and the model
                // reports it still needs the file.
                if (playerSettings.settings.positionMs != 0L && currentViewModel.needsDownloadVideo) {
                    currentViewModel.downloadVideo()
                }
                currentViewModel.playerSeekTo(playerSettings.settings.positionMs)
                // Passes !playWhenReady as the paused flag, the same meaning as the paused
                // parameter of updateVideoPlayerState.
                currentViewModel.changePlayerStatus(
                    activity,
                    !isPlaying,
                    TopVideoViewModel.ActionTrigger.USER_CLICK
                )
            }
            // Runs whether or not the video ids matched, and the adapter's model is replaced in
            // both cases with the copied video.
            viewModel.reset()
            setViewModel(
                this.viewModel.copyWithVideo(
                    HouseAdAdapter(
                        adAdapter.adData,
                        currentViewModel
                    )
                )
            )
        }
    }

    /**
     * Index in pickUpPhotoList found through indexOf, or null when absent. It is not an adapter
     * position, because entries places header rows before the photos.
     */
    private val PickUpPhotoViewModel.viewPosition: Int?
        get() = viewModel.pickUpPhotoList.indexOf(this).takeUnless { it == -1 }

    /**
     * Records the top-banner impression at most once until refreshContents clears the flag.
     */
    private fun onDisplayAd(adapter: HouseAdAdapter<PickUpContentsViewModel.TopBannerCreativeData>) {
        if (isDisplayedTopBannerAd) return
        adapter.recordImpression(activity)
        isDisplayedTopBannerAd = true
    }

    /**
     * A null adapter records nothing; otherwise the impression is recorded once per model until
     * refreshContents or removeAdItem forgets it.
     */
    private fun onDisplayAd(
        model: PickUpPhotoViewModel,
        adapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>?
    ) {
        if (adapter == null || model in displayedAds) return
        adapter.recordImpression(activity)
        displayedAds.add(model)
    }

    /**
     * Sets the flag before logging, so one "impression_include_back" event is sent per display,
     * and it fires again only after pauseVideoPlayerWithViewChange or refreshContents resets the
     * flag.
     */
    private fun sendImpressionIncludeBack(viewModel: TopVideoViewModel) {
        if (isDisplayedTopVideoIncludeBack) return
        isDisplayedTopVideoIncludeBack = true
        val params = mapOf<String, String>(
            "event" to "impression_include_back",
            "video_id" to viewModel.videoId.toString(),
            "position_ms" to viewModel.playerCurrentPosition.toString(),
            "autoplay" to VideoAutoplaySettingDialog.getSelectedState(
                activity
            ).fbEventText
        )
        LocalServices.get(activity).customEventLogger.log(
            "HomeTopVideo", params
        )
    }

    /**
     * Runs only while the stored home tab is 0. It first sends the include-back event, then sends
     * the "impression_houseAd" event and the ad impression once per refresh.
     */
    private fun onDisplayVideo(adapter: HouseAdAdapter<TopVideoViewModel>?) {
        adapter ?: return
        val viewModel = adapter.creativeData
        // Reads the preference on each call, so a tab change takes effect on the next bind without
        // any adapter state.
        val isShowTab = SharedPreferencesManager(activity).homeLastTab == 0
        if (!isShowTab) return
        sendImpressionIncludeBack(viewModel)
        if (isDisplayedTopVideo) return
        isDisplayedTopVideo = true
        val params = mapOf<String, String>(
            "event" to "impression_houseAd",
            "video_id" to viewModel.videoId.toString(),
            "position_ms" to viewModel.playerCurrentPosition.toString(),
            "autoplay" to VideoAutoplaySettingDialog.getSelectedState(
                activity
            ).fbEventText
        )
        LocalServices.get(activity).customEventLogger.log(
            "HomeTopVideo", params
        )
        adapter.recordImpression(activity)
    }

    /**
     * Single path for replacing the model; entries are rebuilt and the RecyclerView is updated on
     * every call.
     */
    private fun setViewModel(viewModel: PickUpContentsViewModel) {
        this.viewModel = viewModel
        updateEntries()
    }

    /**
     * Keeps the impression flags and the existing video player, unlike refreshContents.
     */
    fun setContents(viewModel: PickUpContentsViewModel) {
        setViewModel(viewModel)
    }

    /**
     * Destroys the old top-video player before replacing the model, and clears every impression
     * flag so the new content records its impressions again.
     */
    fun refreshContents(newViewModel: PickUpContentsViewModel) {
        viewModel.videoHouseAdAdapter?.creativeData?.destroyVideoPlayer()
        isDisplayedTopBannerAd = false
        displayedAds.clear()
        isDisplayedTopVideo = false
        isDisplayedTopVideoIncludeBack = false
        setViewModel(newViewModel)
    }

    /**
     * Appends the next page through the view model's merge; the cursor for the following page
     * comes from the merged model.
     */
    fun addNextPageContents(nextPageData: NextPageContentsData) {
        setViewModel(viewModel.mergeNextPageData(nextPageData))
    }

    /**
     * Returns the removed model's index in pickUpPhotoList, or -1 when the model is not in the
     * list. Forgetting it in displayedAds lets a re-added equal model record a new impression.
     */
    fun removeAdItem(model: PickUpPhotoViewModel): Int {
        val position = model.viewPosition ?: return -1
        val adList = viewModel.pickUpPhotoList.toMutableList()
        adList.removeAt(position)
        displayedAds.remove(model)
        setViewModel(viewModel.copyWithPhotoList(adList))
        return position
    }

    /**
     * Replaces the model at the same list index with an in-feed version built around adAdapter; it
     * does nothing if the model is no longer in the list.
     */
    fun setAdInfo(
        model: PickUpPhotoViewModel,
        adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>
    ) {
        val position = model.viewPosition ?: return
        val adList = viewModel.pickUpPhotoList.toMutableList()
        adList.removeAt(position)
        adList.add(position, PickUpPhotoViewModel.createInfeed(model, adAdapter))
        setViewModel(viewModel.copyWithPhotoList(adList))
    }

    /**
     * Builds rows in a fixed order. For example, a banner, popular topics, one
     * HorizontalMediumItems element, three photos and a cursor give [ScrollControlTopSpacer,
     * TopBanner, PopularTopicsSubHeader, PopularTopics, Divider, HorizontalMediumItems, Divider,
     * SubHeader, Photo, Photo, Photo, NextPage].
     */
    private fun updateEntries() {
        val oldEntries = entries
        entries = buildList {
            // Always the first row, so every other row's position is at least 1.
            add(ScrollControlTopSpacer)

            viewModel.bannerHouseAdAdapter?.let { bannerHouseAdAdapter ->
                add(TopBanner(bannerHouseAdAdapter))
            }

            viewModel.videoHouseAdAdapter?.let { videoHouseAdAdapter ->
                add(TopVideo(videoHouseAdAdapter))
            }

            viewModel.extendV2Info?.photoPostCampaignStampCard?.run {
                add(
                    PhotoPostCampaignStampCard(
                        image = image,
                        linkUrl = linkUrl
                    )
                )
            }

            // The sub-header, topics and divider are added together or not at all.
            viewModel.popularTopics?.let { popularTopics ->
                addAll(
                    listOf(
                        PopularTopicsSubHeader,
                        PopularTopics(popularTopics),
                        Divider
                    )
                )
            }
            // Server elements keep their order, and each shown kind is followed by a Divider.
            // PositionedSmallImage adds nothing here and is placed inside the photo grid further
            // down.
            viewModel.extendV2Info?.elements?.let { elements ->
                for (element in elements) {
                    when (element) {
                        is GetHomeScreenV2.Element.HorizontalItemsLarge -> {
                            add(
                                RecommendItems(element)
                            )
                            add(Divider)
                        }

                        is GetHomeScreenV2.Element.HorizontalMediumItems -> {
                            add(
                                HorizontalMediumItems(element)
                            )
                            add(Divider)
                        }

                        is GetHomeScreenV2.Element.HorizontalLargeArticles -> {
                            add(
                                HorizontalLargeArticles(element)
                            )
                            add(Divider)
                        }

                        is GetHomeScreenV2.Element.PositionedSmallImage -> {}
                    }
                }
            }
            if (viewModel.pickUpPhotoList.isNotEmpty()) {
                // Integer ids of every model that has a photoId. Each Photo row gets this same
                // list, which binding hands on as the detail screen's paging list.
                val adPhotoIds = viewModel.pickUpPhotoList.mapNotNull { it.photoId?.convertToIntegerValue() }
                // The sub-header is added only when the photo list is non-empty, which is what
                // gives photo rows a grid origin.
                add(SubHeader(activity.getString(R.string.HOME_PHOTO_LIST_SUBHEADER)))

                // In-feed models become InFeedAd rows. Other models need both photoId and
                // imageUrl, or they are dropped without a row.
                viewModel.pickUpPhotoList.mapNotNull { model ->
                    if (model.isInFeed) {
                        InFeedAd(model.adAdapter, model)
                    } else if (model.photoId != null && model.imageUrl != null) {
                        Photo(model.photoId, model.imageUrl, adPhotoIds)
                    } else null
                }.toMutableList().run {
                    // Insert positioned products into the photo list at their offsets
                    viewModel.extendV2Info?.takeIf { it.elements != null }?.elements?.onEach { element ->
                        if (element is GetHomeScreenV2.Element.PositionedSmallImage
                            && this.size > element.value.offset
                        ) {
                            // Offsets apply in element order to the growing list, so a later
                            // offset counts earlier inserts. With 5 photos and offset 2, the
                            // product becomes the third cell. An offset of 5 or more is skipped,
                            // because the size must exceed the offset.
                            add(element.value.offset, PickUpContentsEntry.InFeedProduct(element))
                        }
                    }
                    // The label is needed because inside run `this` is the mutable photo list, not
                    // the list being built.
                    this@buildList.addAll(this)
                }
            }

            // The paging row exists only while the view model has a cursor for a further page.
            if (viewModel.nextCursorMark != null) {
                add(NextPage)
            }

            if (isEmpty()) {
                add(NoContents)
            }
        }
        // Passes the previous and the new lists together to doUpdate, so the adapter is updated
        // from the difference between them.
        doUpdate(this, oldEntries, entries)
    }

    /**
     * A video still at position 0 is left untouched, so lifecycle changes affect only a player
     * that has already played.
     */
    fun updateVideoPlayerState(paused: Boolean) {
        val mediaPlayer = viewModel.videoHouseAdAdapter?.creativeData?.takeUnless { it.playerCurrentPosition == 0L }
        mediaPlayer?.changePlayerStatus(activity, paused, TopVideoViewModel.ActionTrigger.AUTO)
    }

    /**
     * Besides releasing the player, this resets the app-wide video audio volume to 0.
     */
    fun destroyVideoPlayer() {
        viewModel.videoHouseAdAdapter?.creativeData?.destroyVideoPlayer()
        RcApplication.get(activity).rcVideoConfig.audioVolume = 0f
    }

    /**
     * Clearing the flag lets the next onDisplayVideo send "impression_include_back" again after
     * the view change.
     */
    fun pauseVideoPlayerWithViewChange() {
        isDisplayedTopVideoIncludeBack = false
        viewModel.videoHouseAdAdapter?.creativeData?.run {
            changePlayerStatus(activity, true, TopVideoViewModel.ActionTrigger.AUTO)
        }
    }

    /**
     * Lets callers outside binding report the current top video through the same once-per-refresh
     * rules.
     */
    fun onDisplayVideo() = onDisplayVideo(viewModel.videoHouseAdAdapter)

    /**
     * Exposes the current paging cursor; it is null when there is no next page.
     */
    val nextCursorMark: String?
        get() = viewModel.nextCursorMark

    override fun getItemCount() = entries.size

    /**
     * Each code must match the branch in onCreateViewHolder. PopularTopicsSubHeader is matched by
     * equality because it is a single object.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val entry = entries[position]) {
            is NoContents -> 0
            is NextPage -> 1
            PopularTopicsSubHeader -> 2
            is PopularTopics -> 3
            is PhotosTopSpacer -> 4
            is PickUpContentsEntry.Photo -> 5
            is PickUpContentsEntry.InFeedAd -> 6
            is TopBanner -> 7
            is PickUpContentsEntry.TopVideo -> 8
            is ScrollControlTopSpacer -> 9
            is RecommendItems -> 10
            is SubHeader -> 11
            is PickUpContentsEntry.InFeedProduct -> 12
            is Divider -> 13
            is HorizontalMediumItems -> 14
            is HorizontalLargeArticles -> 15
            is PhotoPostCampaignStampCard -> 16
        }
    }

    /**
     * Rebuilds a holder from the code alone; any code outside 0–16 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> NoContentsViewHolder.create(activity, R.string.NO_PICS_YET)
            1 -> PagingViewHolder.create(activity)
            2 -> SubHeaderViewHolder.create(
                activity,
                R.string.HOME_POPULAR_TOPICS_SUBHEADER
            )

            3 -> PopularTopicsCompose.ViewHolder(
                PopularTopicsCompose.Compose(parent.context),
                activity
            )

            // Spacer height is decided from popularTopics when the holder is created, not when it
            // is bound.
            4 -> PhotosTopSpacerViewHolder.create(activity, viewModel.popularTopics == null)
            5 -> PickUpPhotoViewHolder.create(
                activity = activity,
                viewGroup = parent
            )

            6 -> GridInFeedAdViewHolder.create(activity, parent)
            7 -> TopBannerViewHolder.create(activity, parent)
            8 -> HomeTopVideoViewHolder.create(activity, parent, pageActionTracker.topVideo)
            // The top spacer is a 1-pixel row.
            9 -> SpacerViewHolder(
                heightPx = 1,
                context = activity
            )

            10 -> RecommendItemsCompose.ViewHolder(
                RecommendItemsCompose.Compose(parent.context)
            )

            11 -> RcSubHeaderCompose.ViewHolder(
                RcSubHeaderCompose.Compose(parent.context)
            )

            12 -> InFeedProductCompose.ViewHolder(
                InFeedProductCompose.Compose(parent.context)
            )

            // Divider rows inflate the border layout.
            13 -> BindingViewHolder.of(  RcBorderBinding.inflate(LayoutInflater.from(activity), parent, false))
            14 -> HorizontalMediumItemsCompose.ViewHolder(
                HorizontalMediumItemsCompose.Compose(parent.context)
            )

            15 -> HorizontalLargeArticlesCompose.ViewHolder(
                HorizontalLargeArticlesCompose.Compose(parent.context)
            )

            16 -> PhotoPostCampaignStampCardCompose.ViewHolder(
                PhotoPostCampaignStampCardCompose.Compose(parent.context)
            )

            else -> throw UnsupportedOperationException("想定外の viewType です: $viewType")
        }
    }

    /**
     * The paging holder is handled by its type before the entry is examined, and it shows the
     * progress state current at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        if (holder is PagingViewHolder) {
            holder.setOnLoad(progressMonitor.isInProgress)
            return
        }
        when (entry) {
            is PopularTopics -> {
                if (holder is PopularTopicsCompose.ViewHolder) {
                    holder.bind(entry.popularTopics, pageActionTracker)
                }
            }

            is InFeedAd -> {
                if (holder is GridInFeedAdViewHolder) {
                    // The impression is recorded during binding, and onDisplayAd removes
                    // duplicates.
                    onDisplayAd(entry.photoViewModel, entry.adAdapter)
                    // The tracker gets the adapter position, which includes the header rows above
                    // the grid.
                    holder.bind(
                        activity,
                        entry.adAdapter,
                        makeTracker = { creativeId ->
                            SimpleSectionTracker(
                                pageActionTracker.photo,
                                position,
                                Value.of(creativeId)
                            )
                        }
                    )
                }
            }

            is RecommendItems -> {
                if (holder is RecommendItemsCompose.ViewHolder) {
                    // A click logs with the adapter position and then opens the item URL.
                    holder.bind(entry.item) { itemInfo ->
                        PickUpRecommendItemActionTracker(
                            section = pageActionTracker.rcsItem,
                            index = position,
                            itemId = itemInfo.itemId
                        ).sectionItem.sendLog(null)
                        URIHandler.handle(itemInfo.url).openAction().execute(activity)
                    }
                }
            }

            is SubHeader -> {
                if (holder is RcSubHeaderCompose.ViewHolder) {
                    holder.bind(title = entry.title)
                }
            }

            is InFeedProduct -> {
                if (holder is InFeedProductCompose.ViewHolder) {
                    // A click logs the product's section and id, then opens its URL.
                    holder.bind(entry.item.value.image, entry.item.value.label) {
                        InFeedProductActionTracker(
                            tracker = pageActionTracker,
                            section = entry.item.value.sectionName,
                            index = position,
                            id = entry.item.value.itemId
                        ).sectionItem.sendLog(null)
                        URIHandler.handle(entry.item.value.url).openAction().execute(activity)
                    }
                }
            }

            is PickUpContentsEntry.Photo -> {
                if (holder is PickUpPhotoViewHolder) {
                    // The index given to the tracker is the adapter position, not the grid index.
                    val sectionTracker = PickUpPhotoSectionActionTracker(
                        pageActionTracker.photo,
                        position,
                        photoId = entry.photoId
                    )
                    // The paging data carries the shared photo-id list and the current cursor, so
                    // the detail screen can continue from this feed.
                    holder.bind(
                        activity = activity,
                        photoId = entry.photoId,
                        imageUrl = entry.imageUrl,
                        pagingData = PickUpPhotoViewHolder.PhotoDetailPagingData(
                            entry.photoIdList,
                            viewModel.nextCursorMark
                        ),
                        actionTracker = sectionTracker
                    )
                }
            }

            is TopVideo -> {
                if (holder is HomeTopVideoViewHolder) {
                    // The entry's creative is a TopVideoViewModel, which is both bound here and
                    // passed to onDisplayVideo.
                    val viewModel = entry.adAdapter.creativeData as TopVideoViewModel
                    // Binding counts as a display, but onDisplayVideo's tab check and flags limit
                    // what it logs.
                    onDisplayVideo(entry.adAdapter)
                    // Hiding the video removes it from the model and rebuilds the rows directly,
                    // as setViewModel would, before the creative is rejected.
                    holder.bind(
                        viewModel = viewModel,
                        onClick = { videoUrl -> entry.adAdapter.onClick(activity, videoUrl) },
                        onHideView = {
                            this.viewModel = this.viewModel.copyWithVideo(null)
                            updateEntries()
                            entry.adAdapter.rejectCreative(activity)
                        }
                    )
                }
            }

            is TopBanner -> {
                if (holder is TopBannerViewHolder) {
                    // Binding counts as a display; the flag keeps the banner impression to one per
                    // refresh.
                    onDisplayAd(entry.adAdapter)
                    holder.bind(entry.adAdapter, activity, pageActionTracker = pageActionTracker)
                }
            }

            is HorizontalMediumItems -> {
                if (holder is HorizontalMediumItemsCompose.ViewHolder) {
                    // position is the card's index within this section, not within the adapter,
                    // and it becomes the tracker index on click.
                    val cards = entry.item.value.items.mapIndexed { index, element ->
                        HorizontalProductCard.MediumCardInfo(
                            position = index,
                            itemId = element.itemId,
                            image = element.image,
                            makerName = element.brand,
                            itemName = element.name,
                            price = element.price,
                            sectionName = element.sectionName,
                            url = element.url
                        )
                    }
                    // A missing sectionName is logged as an empty SectionName, and a card without
                    // a URL logs the click but does not navigate.
                    holder.bind(
                        title = entry.item.value.header.title,
                        items = cards,
                        onClick = { item ->
                            HorizontalMediumItemActionTracker(
                                tracker = pageActionTracker,
                                section = item.sectionName ?: SectionName(""),
                                index = item.position,
                                id = item.itemId
                            ).sectionItem.sendLog(null)
                            item.url?.let { url ->
                                URIHandler.handle(url).openAction().execute(activity)
                            }
                        }
                    )
                }
            }

            is HorizontalLargeArticles -> {
                if (holder is HorizontalLargeArticlesCompose.ViewHolder) {
                    // The tracker index comes from the article info rather than from the adapter
                    // position.
                    holder.bind(
                        title = entry.articles.value.header.title,
                        articles = entry.articles.value.articles,
                        onClick = { info ->
                            HorizontalLargeItemActionTracker(
                                tracker = pageActionTracker,
                                section = info.sectionName,
                                index = info.position,
                                url = info.url
                            ).sectionItem.sendLog(null)
                            URIHandler.handle(info.url).openAction().execute(activity)
                        }
                    )
                }
            }

            is PhotoPostCampaignStampCard -> {
                if (holder is PhotoPostCampaignStampCardCompose.ViewHolder) {
                    // A click logs the campaign button event before opening the card's link.
                    holder.bind(
                        image = entry.image,
                        onClick = {
                            pageActionTracker.photoPostCampaignStampCardButton.sendLog(null)
                            URIHandler.handle(entry.linkUrl).openAction().execute(activity)
                        }
                    )
                }
            }

            is NextPage,
            is PhotosTopSpacer,
            is ScrollControlTopSpacer,
            is PopularTopicsSubHeader,
            is Divider,
            is NoContents -> Unit
        }
    }
}
