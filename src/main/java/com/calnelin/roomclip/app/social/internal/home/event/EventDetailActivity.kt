/*
 * Shows one event's details. onCreate reads the event id from the intent, builds the tracker,
 * wires the tracked click handlers and the award, gift and photo lists, and binds the loading
 * layout to initialLoad. When the load's EventDetail response arrives, bindResponse fills the
 * binding fields and adapters and chooses the fab's action from the event status. All the lateinit
 * fields are set in onCreate, which must therefore finish before a response is bound. Every
 * navigation handler first passes the same login-request gate.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.setFabVisibility
import com.calnelin.roomclip.common.design.showShareButton
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.databinding.EventDetailActivityBinding
import com.calnelin.roomclip.generated.api.EventDetail
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.EventStatusType
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.EventDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.android.ScrollDisabledLayoutManager
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.loading.bind
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod

class EventDetailActivity : RcActivity() {

    private val scope by foregroundScopes()

    /**
     * The block reads eventId when it runs, so it must not run before onCreate assigns it, or the
     * lateinit access throws. When UserDefault has no user number, userId is null and the request
     * is sent without a user.
     */
    private val initialLoad = InitialLoad(scope) {
        val r = EventDetail(api)
        val userId = UserDefault.getUserIdNum(this@EventDetailActivity)?.let(::UserId)
        r.request(eventId, userId)
    }

    private lateinit var binding: EventDetailActivityBinding
    private lateinit var eventId: EventId
    private lateinit var awardAdapter: EventDetailAwardAdapter
    private lateinit var giftAdapter: EventDetailGiftAdapter
    private lateinit var photoAdapter: EventDetailPhotoAdapter

    private lateinit var tracker: EventDetailPageTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "event_id" extra throws here because of the !!, so every caller must supply
        // it. The tracker is built before any handler below uses it.
        eventId = EventId(intent.getStringExtra("event_id")!!)
        tracker = EventDetailPageTracker(eventId, pageTypes.mainPage())

        binding = DataBindingUtil.setContentView(this, R.layout.event_detail_activity)

        // A null value throws at it!!. bindResponse uses the adapters assigned later in this
        // method, so no response may be delivered before onCreate returns.
        initialLoad.observe(this) { bindResponse(it!!) }

        DrawableColorConverter.convertCompoundDrawables(this, binding.upperPhotoPostButton, R.color.text_white_primary)
        DrawableColorConverter.convertCompoundDrawables(this, binding.upperPhotoListButton, R.color.text_red_primary)
        DrawableColorConverter.convertCompoundDrawables(this, binding.lowerPhotoListButton, R.color.text_red_primary)
        DrawableColorConverter.convertCompoundDrawables(this, binding.sponsorLinkButton, R.color.text_red_primary)

        binding.scrollView.safeDrawingViewPadding(top = false)
        binding.fab.safeDrawingLayoutMargin()

        // The tag is read from eventDetailInfo at click time. Before a response is bound it is
        // null, and the picker opens with no tag list.
        binding.onClickUpperPhotoPostButton = tracker.upperPhotoPostButton.onClick {
            moveToCameraActivity(binding.eventDetailInfo?.tag?.tagId, eventId)
        }

        binding.onClickUpperPhotoListButton = tracker.upperPhotoListButton.onClick {
            moveToEventPhotoList()
        }

        binding.onClickLowerPhotoListButton = tracker.lowerPhotoListButton.onClick {
            moveToEventPhotoList()
        }
        binding.onClickSponsorLinkButton = tracker.sponsorButton.onClick {
            onClickSponsorLinkButton()
        }
        binding.awardsRecyclerView.layoutManager = ScrollDisabledLayoutManager.createGrid(this, 1)
        awardAdapter = EventDetailAwardAdapter(this, eventId, tracker.awards)
        binding.awardsRecyclerView.adapter = awardAdapter
        binding.giftRecyclerView.layoutManager =
            ScrollDisabledLayoutManager.createGrid(this, 1)
        giftAdapter = EventDetailGiftAdapter(this, eventId)
        binding.giftRecyclerView.adapter = giftAdapter
        binding.photosRecyclerView.initAsImageList { it }
        binding.photosRecyclerView.layoutManager =
            ScrollDisabledLayoutManager.createGrid(this, 3)
        photoAdapter = EventDetailPhotoAdapter(this, eventId, tracker.photos)
        binding.photosRecyclerView.adapter = photoAdapter

        // The loading layout follows the same initialLoad whose result is delivered to
        // bindResponse.
        binding.loadingLayout.bind(initialLoad, this)
    }

    /**
     * Runs on every bound response. Guest users get no share button. The event title goes into the
     * share text, and the shared link is built from the id.
     */
    private fun inflateToolbarMenu(id: EventId, title: String) {
        if (UserDefault.getInstance().isGuestUser) {
            return
        }

        binding.toolbar.showShareButton {
            tracker.shareButton.sendLog(null)
            Share
                .openChooser(getString(R.string.SHARE_EVENT, title), RcURI.eventDetail(id))
                .execute(this)
        }
    }

    /**
     * A true result from showLoginRequestDialog stops the navigation. A null tag becomes a null
     * list, not an empty one.
     */
    private fun moveToCameraActivity(tagId: TagId?, eventId: EventId) {
        if (EventUtils.showLoginRequestDialog(this)) return
        PhotoPickerOpenAction
            .open(tagId?.let { listOf(it) }, eventId)
            .execute(this)
    }

    private fun moveToEventPhotoList() {
        if (EventUtils.showLoginRequestDialog(this)) return
        EventPhotosActivity.open(eventId).execute(this)
    }

    /**
     * binding.sponsor is set only when a response carried a sponsor. Without one, the click does
     * nothing once the gate passes.
     */
    private fun onClickSponsorLinkButton() {
        if (EventUtils.showLoginRequestDialog(this)) return

        binding.sponsor?.let { sponsor ->
            URIHandler.handle(sponsor.linkButtonURL).openAction().execute(this)
        }
    }

    /**
     * Each call rebuilds all derived lists from this response and replaces the adapters' contents.
     * The toolbar, texts and fab are all driven by the same body.
     */
    fun bindResponse(response: EventDetail.Response) {
        val info = EventDetailInfo(response.body, this)
        inflateToolbarMenu(eventId, info.title)
        binding.eventDetailInfo = info

        // With no main image URL the top image is left as it was.
        info.mainImageUrl?.also { url ->
            binding.topImage.setImage(imageLoader.fromUrl(url))
        }

        binding.descriptionTextView.movementMethod = LinkTouchMovementMethod()
        binding.sponsorDescriptionTextView.movementMethod = LinkTouchMovementMethod()

        response.body.sponsor?.also {
            val sponsor = EventDetailSponsor(it, this)

            binding.sponsor = sponsor
            binding.sponsorImage.setImage(imageLoader.fromUrl(sponsor.sponsorImage))
        }

        // Flattens winners across all awards. Example: award A with 2 winners and award B with a
        // null winnerInfoList give 2 entries, both tied to A.
        val winnerList =
            response.body.awards?.flatMap { award ->
                award.winnerInfoList?.map { EventDetailWinner(award, it) } ?: listOf()
            } ?: listOf()
        binding.showsWinnerList = winnerList.isNotEmpty()
        awardAdapter.setWinnerList(winnerList)
        awardAdapter.notifyDataSetChanged()

        // One gift per award, whether or not it has winners, so with the awards above this list
        // has 2 entries. The gift section can show while the winner section is hidden.
        val giftList = response.body.awards?.map { EventDetailGift(it) } ?: listOf()
        binding.showsGiftList = giftList.isNotEmpty()
        giftAdapter.setGiftList(giftList)
        giftAdapter.notifyDataSetChanged()

        // Each list's show flag is tied to its size, so an absent or empty field hides that
        // section.
        val photoList = response.body.photos?.map { EventDetailPhoto(it) } ?: listOf()
        binding.showsPhotoList = photoList.isNotEmpty()
        photoAdapter.setPhotoList(photoList)
        photoAdapter.notifyDataSetChanged()

        binding.entryDescription = response.body.aboutEntry
        binding.awardAnnouncementDescription = response.body.aboutAwardAnnouncement
        binding.judgementDescription = response.body.aboutJudgement

        // Judging attaches neither a listener nor a behavior to the fab.
        when (info.status) {
            EventStatusType.Judging -> {
                // no fab action while judging
            }
            // The scroll-driven behavior is attached only when the fab sits directly in a
            // CoordinatorLayout. Otherwise the fab gets its click listener but no show/hide
            // behavior.
            EventStatusType.Open -> {
                (binding.fab.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.setBehavior(EventDetailFabBehavior())
                binding.fab.setOnClickListener(
                    tracker.postButton.onClick { moveToCameraActivity(info.tag?.tagId, eventId) },
                )
            }
            EventStatusType.Closed -> {
                // Jumps without animation to the awards container's y, which is measured within
                // its parent.
                binding.fab.setOnClickListener(
                    tracker.awardButton.onClick { binding.scrollView.scrollY = binding.awardsContainerLayout.y.toInt() },
                )
            }
        }

        // Forces the pending data-binding updates to apply now, so the tint below is reapplied
        // after them rather than overwritten by them.
        binding.executePendingBindings()
        // Reapply the fab's current value after the pending bindings have run
        TextViewCompat.setCompoundDrawableTintList(binding.fab, TextViewCompat.getCompoundDrawableTintList(binding.fab))
    }

    // Shows the fab once the upper post button has scrolled out of view
    private class EventDetailFabBehavior : CoordinatorLayout.Behavior<Button>() {
        /**
         * Accepts every nested scroll, on any axis and of any type, so onNestedScroll sees all
         * scroll events from the NestedScrollView.
         */
        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: Button,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int,
        ) = true

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: Button,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
        ) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
            // If the post button is not under the scrolling view, or that view is not a
            // NestedScrollView, the fab's visibility is left unchanged.
            val imageButton = target.findViewById<View?>(R.id.upper_photo_post_button) ?: return
            val nestedScrollView = target as? NestedScrollView ?: return
            // The offset is the button's bottom edge. Example: y 400 and height 120 give 520;
            // scrollY 600 shows the fab, and scrollY 500 hides it.
            val hideOffset: Float = imageButton.y + imageButton.height
            child.setFabVisibility(nestedScrollView.scrollY > hideOffset)
        }
    }
}
