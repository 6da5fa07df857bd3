/*
 * Shows one monitor's photos as a paged list, loaded from GetMonitorsPhotosScreen. An initial load
 * fetches the first page, and a paging load fetches later pages by cursor. Both feed a
 * MediatorLiveData that merges the pages into a single response, which the activity observes to
 * refill the adapter and show or hide the empty view. onCreate must assign monitorId before either
 * load runs, because both request lambdas read it. Tapping a photo opens photo detail with the ids
 * loaded so far, the next cursor and pageLoader, so detail can keep paging from the same point.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.showShareButton
import com.calnelin.roomclip.common.design.image.initAsImageListWithNoMargin
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.PagingLoad
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.MonitorPhotoListActivityBinding
import com.calnelin.roomclip.generated.api.GetMonitorsPhotosScreen
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.tracking.MonitorPhotoListPageTracker
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.views.loading.bind
import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader

class MonitorPhotoListActivity : RcActivity() {

    companion object {
        /**
         * Stores the id under "monitor_id", the same key onCreate reads back, so MonitorId has to
         * be Serializable.
         */
        fun open(monitorId: MonitorId): OpenAction {
            val data = Bundle()
            data.putSerializable("monitor_id", monitorId)
            return OpenAction.of(MonitorPhotoListActivity::class.java, data)
        }
    }

    /**
     * Read inside the load lambdas, so a load started before onCreate assigns it would throw for
     * an uninitialised lateinit.
     */
    private lateinit var monitorId: MonitorId
    private lateinit var tracker: MonitorPhotoListPageTracker
    private lateinit var binding: MonitorPhotoListActivityBinding

    private val scope by foregroundScopes()

    /**
     * Requests the first page without a cursor and wraps it with its nextCursorMark as the cursor
     * for the following request.
     */
    private val initialLoad = InitialLoad(scope) {
        val response = GetMonitorsPhotosScreen(api).request(monitorId)
        PageData(response, response.nextCursorMark)
    }
    /**
     * Chained to initialLoad; `it` is the cursor of the page to fetch.
     */
    private val pagingLoad = PagingLoad(initialLoad) {
        val response = GetMonitorsPhotosScreen(api).request(monitorId, it)
        PageData(response, response.nextCursorMark)
    }
    private val uiState = MediatorLiveData<GetMonitorsPhotosScreen.Response>().also { mediator ->
        mediator.addSource(initialLoad) {
            mediator.value = it.data
        }
        mediator.addSource(pagingLoad) { newData ->
            val currentData = requireNotNull(mediator.value)
            val currentListOfPhoto = currentData.body.photos
            val newListOfPhoto = newData.body.photos
            // Append the next page only when both pages carry photos; otherwise keep the current state
            mediator.value = if (currentListOfPhoto != null && newListOfPhoto != null) {
                // With 20 photos shown and a new page of 20, the result holds 40 photos and takes
                // the newest page's cursor, so a null cursor marks the last page.
                GetMonitorsPhotosScreen.Response(
                    body = currentData.body.copy(photos = currentListOfPhoto + newListOfPhoto),
                    nextCursorMark = newData.nextCursorMark
                )
            } else {
                // The previous response is kept whole, including its old nextCursorMark.
                currentData
            }
        }
    }

    override fun onCreate(data: Bundle?) {
        super.onCreate(data)
        // The cast throws if the extra is missing or of another type.
        monitorId = intent.getSerializableExtra("monitor_id") as MonitorId
        tracker = MonitorPhotoListPageTracker(monitorId, pageTypes.mainPage())
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.monitor_photo_list_activity
        )

        // The click passes every loaded photo id as integers, plus the pager's current next
        // cursor, so detail continues where this list stopped.
        val photoListAdapter = MonitorPhotoListAdapter(
            activity = this,
            tracker = tracker,
            onClickPhoto = { tappedPhotoId, allPhotos ->
                PhotoDetailOpenAction.createOpenAction(
                    photoId = tappedPhotoId,
                    photoIds = ArrayList(allPhotos.map { photoId -> photoId.convertToIntegerValue() }),
                    nextCursorMark = pagingLoad.pager.next,
                    pageLoader = pageLoader(monitorId),
                    insertAdsRequestInfo = PhotoDetailPagerInsertAdsRequestInfo.monitor(monitorId)
                ).execute(this)
            }
        )

        binding.list.adapter = photoListAdapter
        binding.list.initAsImageListWithNoMargin(photoListAdapter.positionConversion)
        binding.list.safeDrawingViewPadding(top = false)

        // Each merged update re-initialises the adapter with the full accumulated list; hasNext
        // stays true while a cursor remains.
        uiState.observe(this) {

            photoListAdapter.init(
                info = it.body.invitingArticle,
                count = it.body.photoCount,
                photos = it.body.photos,
                hasNext = it.nextCursorMark != null,
            )

            // Null and empty photo lists both count as having no photos, and only then are the
            // empty-state headers filled.
            if (it.body.photos.isNullOrEmpty()) {
                bindNoPhotoView(
                    it.body.invitingArticle,
                    it.body.photoCount
                )
            }

            binding.setShowNoPhotoText(it.body.photos.isNullOrEmpty())
        }

        binding.toolBar.showShareButton {
            tracker.shareButton.sendLog(null)
            // Shares the monitor's photo list URI with empty text.
            Share.openChooser("", RcURI.monitorPhotoList(monitorId)).execute(this)
        }

        // The loading layout follows only the first page, and the list follows the later page
        // loads.
        binding.loadingLayout.bind(initialLoad, this)
        binding.list.bind(pagingLoad, this)
    }

    /**
     * Fills the article header, or hides it when there is no article, and always sets the count
     * header.
     */
    private fun bindNoPhotoView(article: GetMonitorsPhotosScreen.InvitingArticle?, count: Int) {

        binding.noPhotoView.infoHeader.apply {

            // 1. 紹介記事
            if (article != null) {
                val infoHeaderOnClick = tracker.infoButton.onClick {
                    // The article opens only when showLoginRequestDialog returns false.
                    if (!EventUtils.showLoginRequestDialog(this@MonitorPhotoListActivity)) {
                        URIHandler.handle(article.url).openAction().execute(this@MonitorPhotoListActivity)
                    }
                }
                title = article.title
                subTitle = article.provider
                imageLoader =
                    this@MonitorPhotoListActivity.imageLoader
                        .from(article.eyecatch)
                setOnClickListener(infoHeaderOnClick)

                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.noPhotoView.countHeader.apply {
            // 2. 組み写真
            val countText = getString(R.string.MONITOR_PHOTO_LIST_COUNT, count)
            title = countText
        }
    }
}

/**
 * Fetches further pages for photo detail through the given context's api. A page without photos
 * yields an empty id list but still carries its cursor, so paging can advance.
 */
fun pageLoader(monitorId: MonitorId) = PhotoDetailPageLoader.from { context: Context, cursorMark ->
    val response = GetMonitorsPhotosScreen(context.api).request(monitorId, cursorMark)
    PageData(response.body.photos?.map { it.photoId } ?: listOf(), response.nextCursorMark)
}
