/*
 * Shows a paged photo grid for one photo, fed by one of two paged endpoints chosen from the launch
 * extras, with the same list handed on to the photo detail screen. onCreate picks the endpoint and
 * stores it in three loaders: the first page, later pages, and a serializable loader for the
 * detail pager. The first page fills the adapter and seeds the Pager with its cursor. Scrolling
 * then asks the Pager for further pages, which are appended. Pull-to-refresh reloads the first
 * page, which resets the Pager's cursor.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.PhotoReferenceListBinding
import com.calnelin.roomclip.generated.api.GetReferredPhotosScreen
import com.calnelin.roomclip.generated.api.GetReferringPhotosScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

class PhotoReferenceListActivity : RcActivity() {
    private val progressMonitor = ProgressMonitor()
    private val pager = Pager<Int>(progressMonitor)

    private lateinit var recyclerView: RecyclerView
    private lateinit var noPhotoView: View
    private lateinit var adapter: PhotoListGridAdapter
    private lateinit var photoDetailPageLoader: PhotoDetailPageLoader
    private lateinit var userId: UserId
    private lateinit var tracker: PageActionTracker

    private lateinit var doLoadInitial: () -> Single<PagedPhotoList>
    private lateinit var doLoadNext: (Context, Int) -> Single<PagedPhotoList>

    /**
     * A null photo list shows the empty-state text and hides the grid; otherwise the adapter gets
     * the photos plus a flag telling it whether more pages exist (a non-null next).
     */
    private fun loadInitial(): Single<PagedPhotoList> {
        return doLoadInitial()
            .doOnSuccess {
                noPhotoView.visibility = if (it.photos == null) View.VISIBLE else View.GONE
                recyclerView.visibility = if (it.photos != null) View.VISIBLE else View.GONE
                it.photos?.let { photos ->
                    adapter.setItemList(photos, it.next != null)
                }
                // Resetting with the response's cursor lets the scroll listener request page next;
                // a null next leaves nothing further to load.
                pager.reset(it.next)
            }
    }

    /**
     * Called by the Pager on scroll with its current cursor; the returned Page carries the next
     * cursor, so a null next stops further requests.
     */
    private fun loadNext(next: Int): Single<Page<Int>> {
        return doLoadNext(this, next)
            .map {
                // A page with no photos appends an empty list but still updates the footer flag
                // from next.
                adapter.addItemList(it.photos ?: listOf(), it.next != null)
                Page.of(it.next)
            }
    }

    private fun openPhotoDetail(activity: Activity, photoId: PhotoId, photoIds: List<PhotoId>) {
        // The detail screen opens only when showLoginRequestDialog returns false.
        if (!EventUtils.showLoginRequestDialog(activity)) {
            val ids = ArrayList(photoIds.map { it.convertToIntegerValue() })
            // Passing the Pager's current cursor and the shared page loader lets the detail pager
            // continue from where the grid stopped instead of starting over.
            val openAction = PhotoDetailOpenAction.createOpenAction(photoId, ids, pager.next?.toString(), photoDetailPageLoader)
            openAction.execute(activity)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val binding: PhotoReferenceListBinding = DataBindingUtil.setContentView(this, R.layout.photo_reference_list)
        // The photo id extra is required; without it the cast fails and creation throws.
        val photoId = intent.getSerializableExtra("photo_id") as PhotoId
        // The !! throws if no user id is stored.
        userId = UserId(UserDefault.getUserIdStr(this)!!)
        // A missing flag counts as true and selects the references endpoint.
        val reference = intent.getBooleanExtra("reference", true)
        tracker = PageActionTracker(reference, photoId, pageTypes.mainPage())

        recyclerView = binding.photoListPhotos
        // The lambda maps footer positions to null and keeps other positions as they are.
        recyclerView.initAsImageList {
            if (adapter.isFooter(it)) null else it}
        recyclerView.safeDrawingViewPadding(top = false)

        noPhotoView = binding.photoListNoPhotoText
        adapter = PhotoListGridAdapter(this, tracker)
        adapter.onClickPhoto = { clickedPhotoId, photoIds ->
            openPhotoDetail(this, clickedPhotoId, photoIds)
        }

        recyclerView.adapter = adapter
        // The Pager supplies the cursor; each scroll-triggered load goes through loadNext.
        recyclerView.addOnScrollListener(pager) { page ->
            loadNext(page)
        }

        binding.photoListRefreshView.setOnRefresh {
            // Refresh reruns loadInitial, so the adapter is replaced and the Pager's cursor reset,
            // not appended to.
            RxSupport.using(loadInitial().toObservable(), {}, it).subscribe(subscriber())
        }

        binding.photoListToolbar.setOnFinishListener {
            finish()
        }

        if (reference) {
            binding.photoListToolbar.setTitle(resources.getString(R.string.REFERRED_PHOTO_LIST_TITLE))
            // The loaders must be assigned here, before loadInitial below runs and before any
            // refresh or scroll can call them.
            doLoadInitial = { references(api, photoId)
                .map { PagedPhotoList(it) } }
            // Later pages use the api from the context passed in by loadNext, which is this
            // activity.
            doLoadNext = { context, page -> references(context.api, photoId, page)
                .map { PagedPhotoList(it) } }
            // The detail pager's cursor arrives as a String; toInt throws if it is not a number.
            photoDetailPageLoader = createPageLoader { loadPhotoDetail, page ->
                references(loadPhotoDetail, photoId, page.toInt())
                    .map { PagedPhotoList(it) }.await()
            }
        } else {
            binding.photoListToolbar.setTitle(resources.getString(R.string.REFERRING_PHOTO_LIST_TITLE))
            doLoadInitial = { referredPhotos(api, photoId)
                .map { PagedPhotoList(it) } }
            doLoadNext = { context, page -> referredPhotos(context.api, photoId, page)
                .map { PagedPhotoList(it) } }
            photoDetailPageLoader = createPageLoader { loadPhotoDetail, page ->
                referredPhotos(loadPhotoDetail, photoId, page.toInt())
                    .map { PagedPhotoList(it) }.await()
            }
        }

        // The first load goes through the loading view's initial-load transformer.
        loadInitial()
            .compose(binding.photoListLoadingView.initialLoad())
            .subscribe()
    }

    companion object {
        /**
         * Builds the launch action for the references list, with the flag set to true.
         */
        fun openPhotoReferences(photoId: PhotoId): OpenAction {
            val photoListBundle = Bundle()
            photoListBundle.putSerializable("photo_id", photoId)
            photoListBundle.putBoolean("reference", true)
            return OpenAction.of(PhotoReferenceListActivity::class.java, photoListBundle)
        }

        /**
         * Same launch bundle as openPhotoReferences, but with the flag set to false, so the other
         * endpoint and title are used.
         */
        fun openReferred(photoId: PhotoId): OpenAction {
            val photoListBundle = Bundle()
            photoListBundle.putSerializable("photo_id", photoId)
            photoListBundle.putBoolean("reference", false)
            return OpenAction.of(PhotoReferenceListActivity::class.java, photoListBundle)
        }
    }
}

/** One page of the photos this photo took ideas from, starting at the page cursor. */
private fun references(api: ApiService, photoId: PhotoId, page: Int? = null): Single<GetReferringPhotosScreen.Response> =
    rxSingle { GetReferringPhotosScreen(api).request(photoId, page) }

/** One page of the photos that took ideas from this photo, starting at the page cursor. */
private fun referredPhotos(api: ApiService, photoId: PhotoId, page: Int? = null): Single<GetReferredPhotosScreen.Response> =
    rxSingle { GetReferredPhotosScreen(api).request(photoId, page) }

/**
 * Pages the photo detail pager through the same list; load gets the API service and the pager's
 * cursor and must capture nothing that cannot be serialized.
 */
private fun createPageLoader(load: suspend (ApiService, String) -> PagedPhotoList): PhotoDetailPageLoader =
    PhotoDetailPageLoader.from { context, page ->
        val list = load(context.api, page)
        // Keeps only photo ids and returns an empty list when photos is null; a null next ends
        // paging in the detail pager.
        PageData(list.photos?.map { it.photoId }.orEmpty(), list.next?.toString())
    }
