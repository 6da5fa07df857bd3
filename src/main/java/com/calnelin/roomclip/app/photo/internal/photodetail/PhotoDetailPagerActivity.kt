/*
 * Shows a swipeable pager of photo detail pages, possibly mixed with inserted ad article pages,
 * rendered in Compose from a PhotoDetailPagerScreenState. onCreate reads the photo ids, open type
 * and paging cursor from the intent, builds that state and watches state.currentEntry, so every
 * page change runs changePage. changePage selects the page's tracker, logs photo views, rebuilds
 * the toolbar menu and may fetch the next batch of ids. Per-photo detail data lives in a
 * RecordListManager keyed by the integer photo id, and the broadcast listeners registered at the
 * end of onCreate mark matching loaded entries for reload.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.os.Bundle
import android.util.SparseArray
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemLocationMarkerVisibilityApi
import com.calnelin.roomclip.app.item.external.PhotoItemsUpdatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoCommentsUpdatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoDetailApi
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.photo.external.PhotoQuestionCreatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoTagUpdatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoViewLogger
import com.calnelin.roomclip.app.photo.internal.photodetail.insertad.InsertAdMenu
import com.calnelin.roomclip.app.social.external.PhotoLikeUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserBlockUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserDisableCommentStateUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserFollowUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserMuteStateUpdatedEvents
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.DefinitiveSignUpCompletedEvents
import com.calnelin.roomclip.app.user.external.ItemAllUntaggedEvents
import com.calnelin.roomclip.app.user.external.PhotoFolderUpdatedEvents
import com.calnelin.roomclip.app.user.external.UserNameUpdatedEvents
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PhotosLoadView
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.generated.tracking.PhotoDetailPagerInsertAdArticlePageTracker
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.net.URI

internal class PhotoDetailPagerActivity : RcActivity() {
    val scope by foregroundScopes()
    /**
     * Guards against overlapping loadNext calls: it stays true while one batch request runs, and
     * the finally block clears it even if the load throws.
     */
    private var isAddingItems = false
    /**
     * The item last logged as visible; trackCurrentPhoto compares new items against it and logs
     * its invisible form before replacing it.
     */
    private var lastPhotoViewItem: PhotoViewLogger.Item? = null
    private lateinit var photoViewLogger: PhotoViewLogger

    /**
     * Each record is fetched by its integer photo id, and the value already held by the
     * InitialLoad is passed along to PhotoDetailApi.fetchFullData.
     */
    private val dataManager = RecordListManager(256, scope) { load: InitialLoad<PhotoDetailScreenState>, photoIdValue: Int ->
        PhotoDetailApi.fetchFullData(this, PhotoId(photoIdValue), load.valueOfInitialLoad)
    }

    /**
     * Filled lazily by getInputState, keyed by the integer photo id, so each photo keeps one
     * shared state and tracker while the activity lives.
     */
    private val photoDetailSharedStates = SparseArray<PhotoDetailSharedState>()
    /**
     * Keyed by share URI, null included, so all ad entries without a URI share one tracker.
     */
    private val insertAdPageTrackers = mutableMapOf<URI?, PhotoDetailPagerInsertAdArticlePageTracker>()

    private lateinit var photoDetailViewPager: ComposeView
    internal lateinit var state: PhotoDetailPagerScreenState
    /**
     * Starts empty with no cursor; in SINGLE mode it is never replaced, so getNextPhotoIdsIfNeeded
     * stops at the null cursor.
     */
    private var pagerInfo: PhotoDetailPagerInfo = PhotoDetailPagerInfo(emptyList(), null)

    /**
     * Photo entries yield their id and cached tracker; ad entries yield a null id, which makes
     * updateMenu show the ad menu instead of the photo menu.
     */
    fun changePage(entry: PhotoDetailPageEntry) {
        val (photoId, tracker) = when (entry) {
            is PhotoDetailPageEntry.Photo -> {
                entry.photoId to getPhotoDetailPageTracker(entry.photoId)
            }

            is PhotoDetailPageEntry.InsertAd -> {
                val tracker = getInsertAdPageTracker(entry)
                null to tracker
            }
        }

        getPageTypes().selectPage(tracker.page)
        // Logs the newly current photo as visible and, through lastPhotoViewItem, the previous one
        // as invisible.
        trackCurrentPhoto(true)

        updateMenu(photoId, tracker)
        getNextPhotoIdsIfNeeded()
    }

    /**
     * Starts at most one background batch load, and only when a cursor exists, the pager is not
     * SINGLE and no load is running.
     */
    private fun getNextPhotoIdsIfNeeded() {
        val currentIndex = state.pagerState.currentPage
        val nextCursorMark = pagerInfo.nextCursorMark ?: return
        if (openType == PhotoDetailOpenAction.OpenType.SINGLE || isAddingItems) return

        // Loading begins near the end, e.g. with 20 entries page 16 returns here (16 < 17) while
        // page 17 and later go on to load.
        if (currentIndex < state.entries.size - 3) return

        // Without a PhotoDetailPageLoader in the intent no further pages are ever fetched.
        val loader = intent.getSerializableExtra("page_loader") as? PhotoDetailPageLoader ?: return
        scope.launch {
            isAddingItems = true
            try {
                val nextData = loader.loadNext(this@PhotoDetailPagerActivity, nextCursorMark)
                state.addPhotoIds(nextData.photoIdList.map { PhotoId(it) })
                // Merging takes the cursor from the new batch; once it comes back null, later
                // calls return at the cursor check.
                pagerInfo = pagerInfo.merge(nextData)
            } finally {
                isAddingItems = false
            }
        }
    }

    /**
     * The intent stores the enum ordinal; when absent, the default ordinal maps back to SINGLE.
     */
    private val openType: PhotoDetailOpenAction.OpenType
        get() = intent.getIntExtra("type_id", PhotoDetailOpenAction.OpenType.SINGLE.ordinal)
            .let { PhotoDetailOpenAction.OpenType.entries[it] }

    /**
     * Creates the photo's shared state and tracker on first use via getInputState.
     */
    private fun getPhotoDetailPageTracker(photoId: PhotoId): PhotoDetailPageTracker {
        return getInputState(photoId).tracker
    }

    /**
     * Ads are requested only when the request info extra is present and the pager is not SINGLE; a
     * null or empty ad list leaves the entries unchanged.
     */
    private fun initInsertAds() {
        val insertAdPagerInfo = intent.getSerializableExtra("insert_ad_request_info") as? PhotoDetailPagerInsertAdsRequestInfo ?: return
        if (openType == PhotoDetailOpenAction.OpenType.SINGLE) return

        scope.launch {
            val res = GetPhotoDetailPagerInsertAds(api).request(insertAdPagerInfo.from, insertAdPagerInfo.pageEntity)
            val ads = res.ads
            if(!ads.isNullOrEmpty()) {
                state.addInsertAds(ads)
            }
        }
    }

    private fun onAttachedItemsUpdated(photoId: PhotoId) {
        onItemStateChange(photoId.convertToIntegerValue())
    }

    /**
     * Sets isBlocking and requests a reload on every loaded state whose taker is that user, then
     * rebuilds the menu for the current page, because updateMenu inflates no photo menu for a
     * blocking state.
     */
    private fun onBlockUser(userId: UserId, areBlocking: Boolean) {
        dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
            .filter { it.mainState.data.takerInfo.userId == userId }
            .forEach {
                it.isBlocking = areBlocking
                it.requestNeedsReload()
            }

        val photoId = (state.currentEntry as? PhotoDetailPageEntry.Photo)?.photoId
        updateMenu(photoId, photoId?.let { getPhotoDetailPageTracker(photoId) })
    }

    /**
     * Only records currently held in activeValues with a loaded value are reloaded; other photo
     * ids are ignored.
     */
    private fun onCommentsChanged(photoIdInt: Int) {
        dataManager.activeValues[photoIdInt]
            ?.valueOfInitialLoad
            ?.requestNeedsReload()
    }


    private fun onDefinitiveSignUpCompleted() {
        // Every loaded record is reloaded, whoever took the photo.
        val detailStates = dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
        detailStates.forEach { it.requestNeedsReload() }
    }

    private fun onDisableCommentStateChangedBroadcast(userId: UserId) {
        dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
            .filter { it.mainState.data.takerInfo.userId == userId }
            .forEach { it.requestNeedsReload() }
    }

    private fun onFollowToggled(userId: UserId) {
        dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
            .filter { it.mainState.data.takerInfo.userId == userId }
            .forEach { it.requestNeedsReload() }
    }

    private fun onItemAllUntagged() {
        // Matches photos against the user id stored in UserDefault rather than one carried by the
        // event.
        val userId = UserId(UserDefault.getUserId(this))
        dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
            .filter { it.mainState.data.takerInfo.userId == userId }
            .forEach { it.requestNeedsReload() }
    }

    private fun onItemStateChange(photoIdInt: Int) {
        dataManager.activeValues[photoIdInt]
            ?.valueOfInitialLoad
            ?.requestNeedsReload()
    }

    private fun onLikeToggle(photoIdInt: Int) {
        dataManager.activeValues[photoIdInt]
            ?.valueOfInitialLoad
            ?.requestNeedsReload()
    }

    private fun onMuteStateChanged(userId: UserId) {
        dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
            .filter { it.mainState.data.takerInfo.userId == userId }
            .forEach { it.requestNeedsReload() }
    }

    private fun onPhotoSave(photoId: PhotoId) {
        dataManager.activeValues[photoId.convertToIntegerValue()]
            ?.valueOfInitialLoad
            ?.requestNeedsReload()
    }

    private fun onQuestionSendCompleted(photoId: PhotoId) {
        // Shows the confirmation first, then reloads that photo's detail so the new question
        // appears.
        Toast.makeText(
            this,
            R.string.PHOTO_DETAIL_TOAST_QUESTION_SEND_COMPLETED,
            Toast.LENGTH_SHORT,
        ).show()

        onItemStateChange(photoId.convertToIntegerValue())
    }

    private fun onTagEdited(photoIdInt: Int) {
        dataManager.activeValues[photoIdInt]?.valueOfInitialLoad?.requestNeedsReload()
    }

    private fun onUpdateUserName() {
        val userId = UserId(UserDefault.getUserId(this))
        dataManager.activeValues.values.mapNotNull { it.valueOfInitialLoad }
            .filter { it.mainState.data.takerInfo.userId == userId }
            .forEach { it.requestNeedsReload() }
    }

    /**
     * Every listener is bound to the activity's foreground scope; the raw ids from each event are
     * converted to the Int or UserId form the handlers expect.
     */
    private fun registerBroadcastReceiver() {
        PhotoCommentsUpdatedEvents.listen(scope, this.broadcaster) { pid ->
            onCommentsChanged(pid.convertToIntegerValue())
        }

        UserFollowUpdatedEvents.listen(scope, this.broadcaster) { (userIdInt, _) ->
            onFollowToggled(UserId(userIdInt.toInt()))
        }

        PhotoLikeUpdatedEvents.listen(scope, this.broadcaster) { (photoId, _) ->
            onLikeToggle(photoId.toInt())
        }

        PhotoFolderUpdatedEvents.listen(scope, this.broadcaster) { (pid, _, _) ->
            onPhotoSave(pid)
        }
        PhotoItemsUpdatedEvents.listen(scope, this.broadcaster) { pid ->
            onAttachedItemsUpdated(pid)
        }
        ItemAllUntaggedEvents.listen(scope, this.broadcaster) {
            onItemAllUntagged()
        }
        PhotoTagUpdatedEvents.listen(scope, this.broadcaster) { pid ->
            onTagEdited(pid.convertToIntegerValue())
        }
        UserMuteStateUpdatedEvents.listen(scope, this.broadcaster) {
            onMuteStateChanged(UserId(it.first.toInt()))
        }
        UserDisableCommentStateUpdatedEvents.listen(scope, this.broadcaster) { (userId, _) ->
            onDisableCommentStateChangedBroadcast(UserId(userId.toInt()))
        }
        DefinitiveSignUpCompletedEvents.listen(scope, this.broadcaster) {
            onDefinitiveSignUpCompleted()
        }
        PhotoQuestionCreatedEvents.listen(scope, this.broadcaster) { pid ->
            onQuestionSendCompleted(pid)
        }
        UserBlockUpdatedEvents.listen(scope, this.broadcaster) { (userId, areBlocking) ->
            onBlockUser(userId, areBlocking)
        }
        UserNameUpdatedEvents.listen(scope, this.broadcaster) {
            onUpdateUserName()
        }
    }

    /**
     * With invisible true the current photo's view item is built; false yields null, so the logged
     * item gets its invisible form and lastPhotoViewItem is cleared.
     */
    private fun trackCurrentPhoto(invisible: Boolean) {
        val item = if (invisible) {
            // The item is null for ad pages and for photos with no shared state yet.
            val photoId = (state.currentEntry as? PhotoDetailPageEntry.Photo)?.photoId
            photoId
                ?.let { photoDetailSharedStates[it.convertToIntegerValue()] }
                ?.currentOrdinal
                ?.let { ordinal ->
                    PhotoViewLogger.viewInfo(photoId, ordinal, PhotosLoadView.photo(), true)
                }
        } else null

        // Skips logging when the item has not changed, so repeated page or resume events do not
        // log duplicates.
        if (!PhotoViewLogger.hasUpdate(lastPhotoViewItem, item))
            return

        lastPhotoViewItem?.let { photoViewLogger.log(it.invisible()) }
        item?.let { photoViewLogger.log(it) }
        lastPhotoViewItem = item
    }

    private fun updateMenu(photoId: PhotoId?, tracker: AbstractActionTracker?) {
        val toolbar = requireViewById<Toolbar>(R.id.tool_bar)
        // Cleared first so no entries from the previous page remain; an ad page without a share
        // URI ends up with an empty menu.
        toolbar.menu.clear()

        if(photoId == null) {
            (state.currentEntry as? PhotoDetailPageEntry.InsertAd)?.shareURI?.let {
                InsertAdMenu.inflate(this, toolbar, it, tracker)
            }
            return
        }

        // The observer can fire after the user has swiped away, so it checks that this photo is
        // still current before inflating, keeping stale data off another page's toolbar.
        dataManager.get(photoId.convertToIntegerValue()).observe(this) {
            val photoDetailPageEntry = state.currentEntry as? PhotoDetailPageEntry.Photo ?: return@observe
            if(photoId != photoDetailPageEntry.photoId) return@observe
            if (it.isBlocking) return@observe

            PhotoDetailMenu.inflate(
                this,
                toolbar,
                photoId.convertToIntegerValue(),
                it.menuData,
                tracker,
            )
        }
    }

    fun getDataManager() = dataManager

    /**
     * Looks up or lazily creates the photo's shared state with its own sub-page tracker; the
     * callback passed in re-runs trackCurrentPhoto(true) so ordinal changes get logged.
     */
    fun getInputState(photoId: PhotoId): PhotoDetailSharedState {
        val key = photoId.convertToIntegerValue()
        return photoDetailSharedStates[key] ?: run {
            val pageLocation = getPageTypes().createPageLocation()
            val subPage = getPageTypes().subPage(pageLocation)
            val tracker = PhotoDetailPageTracker(photoId, subPage)
            val state = PhotoDetailSharedState(tracker) {
                trackCurrentPhoto(true)
            }
            photoDetailSharedStates.put(key, state)
            state
        }
    }

    /**
     * Cached per share URI; a null URI is passed to the tracker as an empty string.
     */
    fun getInsertAdPageTracker(entry: PhotoDetailPageEntry.InsertAd): PhotoDetailPagerInsertAdArticlePageTracker = insertAdPageTrackers[entry.shareURI] ?: run {
        val pageLocation = getPageTypes().createPageLocation()
        val subPage = getPageTypes().subPage(pageLocation)
        PhotoDetailPagerInsertAdArticlePageTracker(entry.shareURI?.toString() ?: "", subPage).also {
            insertAdPageTrackers[entry.shareURI] = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.photo_detail_pager)

        val photoIds = mutableListOf<PhotoId>()
        // Defaults to -1 when the extra is absent.
        val initialPhotoId = PhotoId(intent.getIntExtra("photo_id", -1))
        val initialOrdinal = intent.getIntExtra("initial_photo_ordinal", 1)

        if(openType == PhotoDetailOpenAction.OpenType.SINGLE) {
            photoIds.add(initialPhotoId)
        } else {
            // If the photo_ids extra is missing, the list stays empty.
            intent.getIntegerArrayListExtra("photo_ids")?.let { ids ->
                photoIds.addAll(ids.map { PhotoId(it) })
            }

            pagerInfo = PhotoDetailPagerInfo(
                photoIdList = photoIds.map { it.convertToIntegerValue() },
                nextCursorMark = intent.getStringExtra("next_cursor_mark"),
            )
        }

        //pre load MarkerVisibility
        backgroundScope.launch {
            ItemLocationMarkerVisibilityApi.fetch(this@PhotoDetailPagerActivity)
        }

        // The initial tracker and menu are set up here from the intent's photo id, before the
        // pager state exists.
        val tracker = getPhotoDetailPageTracker(initialPhotoId)
        getPageTypes().selectPage(tracker.page)
        updateMenu(initialPhotoId, tracker)
        photoViewLogger = LocalServices.get(application).photoViewLogger
        photoDetailViewPager = requireViewById(R.id.compose_view)

        // indexOf gives -1 when the initial id is not in the list, and that value is passed on to
        // the state unchanged.
        val initialPage = photoIds.indexOf(initialPhotoId)

        state = PhotoDetailPagerScreenState(photoIds, this, initialPage, initialOrdinal)
        photoDetailViewPager.setContent {
            RcTheme {
                PhotoDetailPagerScreen(state, this)
            }
        }

        // Collection runs only while STARTED; snapshotFlow emits the current entry each time
        // collection starts, so changePage also runs on first show and after each return to the
        // foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                snapshotFlow { state.currentEntry }
                    .onEach { changePage(it) }
                    .launchIn(this)
            }
        }

        // Checked once at startup so a short initial list can fetch its next batch before any page
        // change.
        getNextPhotoIdsIfNeeded()
        initInsertAds()
        registerBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Logs the current photo as invisible, then flushes pending view logs before the activity
        // leaves the foreground.
        trackCurrentPhoto(false)
        photoViewLogger.flush()
    }

    override fun onResume() {
        super.onResume()
        // Logs the current photo as visible again after a pause, since onPause cleared
        // lastPhotoViewItem.
        trackCurrentPhoto(true)
    }
}
