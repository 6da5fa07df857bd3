/*
 * Shows the paged list of photos posted to one event, whose id arrives through the launch bundle
 * built by open. onCreate shares one ProgressMonitor between the Pager and the adapter. It then
 * sends the first load, pull-to-refresh and scroll-triggered loads through getData. First and
 * refresh loads reset the pager anchor and replace the list, or show a no-photo banner when the
 * body is null. Scroll loads append to the list. The post button shows only for open events and
 * leads to the photo picker after a login check.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.EventPhotosActivityBinding
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.EventStatusType
import com.calnelin.roomclip.generated.api.EventsPhotos
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.EventPhotosPageTracker
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

/**
 * イベントへの投稿一覧画面
 * イベントタグをタップしたときに表示される
 */
class EventPhotosActivity : RcActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        fun open(eventId: EventId): OpenAction {
            return OpenAction.of(EventPhotosActivity::class.java, Bundle().apply {
                // The id is stored as a string, and onCreate reads it back with getStringExtra and
                // !!, so starting this screen without the extra throws.
                putString(EVENT_ID, eventId.value.toString())
            })
        }
    }

    private lateinit var binding: EventPhotosActivityBinding
    private lateinit var eventId: EventId

    private lateinit var tracker: EventPhotosPageTracker
    private lateinit var pager: Pager<PhotoId>
    private lateinit var adapter: EventPhotosAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventId = EventId(intent.getStringExtra(EVENT_ID)!!)
        // Created before the adapter because the adapter receives tracker.photos.
        tracker = EventPhotosPageTracker(eventId, pageTypes.mainPage())
        binding = DataBindingUtil.setContentView(this, R.layout.event_photos_activity)

        val monitor = ProgressMonitor()

        pager = Pager(monitor)
        adapter = EventPhotosAdapter(this, eventId, monitor, tracker.photos)
        binding.contentView.adapter = adapter
        binding.contentView.initAsImageList { position ->
            adapter.photoPosition(position)
        }

        // The pager hands in the anchor from the previous page, and the lambda wraps each response
        // in a Page whose next anchor comes from next(), which is null on the last page.
        binding.contentView.addOnScrollListener(pager) {
            loadAdditionalData(it)
                .map { result ->
                    return@map Page.of(next(result))
                }
        }
        // Refresh reruns the first-page load, and finishLoading is tied to unsubscribe so the
        // refresh indicator stops whether the request succeeds or fails.
        binding.refreshLayout.setOnRefresh { finishLoading ->
            loadInitialData()
                .doOnUnsubscribe(finishLoading)
                .subscribe(subscriber())
        }
        loadInitialData()
            .initialLoad(
                binding.loadingLayout
            )
            .subscribe(subscriber())
    }

    //　取れたデータから一番最後にとったデータを返す
    internal fun next(result: EventsPhotos.Response): PhotoId? {
        // For example, a three-photo page with isLast false returns the third photo's id, while a
        // null or empty body also yields null.
        return if (result.isLast) {
            null
        } else {
            result.body?.lastOrNull()?.photoId
        }
    }

    // 　イベント写真一覧を取得する
    private fun getData(last: PhotoId? = null): Single<EventsPhotos.Response> {
        return rxSingle {
            EventsPhotos(api).request(
                eventId,
                UserDefault.getUserIdStr(this@EventPhotosActivity)
                    ?.let { UserId(it) } ?: UserId(0),
                pageAnchor = last
            )
        }
    }

    // 最初にデータを読み込むときに使う
    private fun loadInitialData(): Single<EventsPhotos.Response> {
        return getData()
            .doOnSuccess { result ->
                pager.reset(next(result))
                // A null body is treated as no photos, and the banner image is set only when
                // subBody carries one.
                if (result.body == null) {
                    binding.contentView.visibility = View.GONE
                    binding.noPhotoView.visibility = View.VISIBLE
                    result.subBody?.image?.let {
                        binding.noPhotoBannerImageView.setBackgroundColor(
                            ContextCompat.getColor(
                                this@EventPhotosActivity,
                                R.color.rc_image_background
                            )
                        )
                        binding.noPhotoBannerImageView.setImage(
                            imageLoader.fromUrl(it.value)
                        )
                    }
                } else {
                    binding.contentView.visibility = View.VISIBLE
                    binding.noPhotoView.visibility = View.GONE

                    // The flag is true here and false in loadAdditionalData, which is the only
                    // difference in how the two load paths feed the adapter.
                    adapter.update(result, true)
                }
                binding.fab.visibility =
                    if (result.subBody?.status == EventStatusType.Open) View.VISIBLE else View.GONE
                // The listener is replaced on every first or refresh load, so it uses the tag id
                // from the latest response.
                binding.fab.setOnClickListener(
                    tracker.postButton.onClick {
                        moveToCameraActivity(
                            result.subBody?.tag?.tagId
                        )
                    }
                )
            }
    }

    private fun loadAdditionalData(last: PhotoId?): Single<EventsPhotos.Response> =
        getData(last).doOnSuccess { result ->
            adapter.update(result, false)
        }

    internal fun moveToCameraActivity(tagId: TagId?) {
        // Returns without opening the picker whenever the helper reports that it showed the login
        // request.
        if (EventUtils.showLoginRequestDialog(this)) {
            return
        }
        PhotoPickerOpenAction.open(
            tagId?.let { listOf(it) },
            eventId
        )
            .execute(this)
    }
}
