/*
 * Renders one photo's detail screen inside a FrameLayout. It inflates the layout, hosts two
 * Compose views (the image pager and the horizontal item strip) and wires the taker header, the
 * follow toggle, the action buttons and the count rows. The caller supplies a
 * PhotoDetailSharedState through updateSharedState and a PhotoDetailData through updateView. Both
 * are held in Compose snapshot state, so the Compose content recomposes when either one is
 * replaced. Like taps update the button, the count and the stored data first, then subscribe to
 * the Completable from executeLike, which yields an error until it is replaced.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchStatus
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentListActivity
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.user.external.FolderOpenActions
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.app.user.external.UserListActivity
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.ui.NestedScrollSupportView
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.ItemGuidanceView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rx.Completable

/**
 * initCompose runs during construction and casts context to FragmentActivity, so building this
 * view with any other Activity throws at that point.
 */
internal class PhotoDetailView(activity: Activity) : FrameLayout(activity) {

    /**
     * Both lateinit fields are assigned in initialize. referenceSummary is assigned last, after
     * the Compose content and the button handlers are set up.
     */
    private lateinit var actionButtonList: PhotoDetailActionButtonList
    private lateinit var referenceSummary: PhotoDetailReferenceSummary
    /**
     * Snapshot state: Compose content that reads this through photoImagePagerState or
     * photoDetailData recomposes when setPhotoDetailData replaces it.
     */
    private var _photoDetailData: PhotoDetailData? by mutableStateOf(null)

    /**
     * Throws IllegalStateException until updateView has stored data. Every click handler and the
     * item-strip content read it through this getter.
     */
    internal val photoDetailData: PhotoDetailData
        get() = _photoDetailData
            ?: error("photoDetailData が初期化前にアクセスされました")

    /**
     * A new PhotoDetailTopState is built on each read and never cached. photoData and
     * similarItemSearchState stay null until data is set, and the tracker fields stay null until
     * sharedState is set.
     */
    internal val photoImagePagerState: PhotoDetailTopState
        get() = PhotoDetailTopState(
            photoData = _photoDetailData?.let { PhotoDetailTopState.PhotoData(it) },
            toggleButtonTracker = sharedState?.tracker?.itemMarkerToggleButton,
            markersSection = sharedState?.tracker?.locationMarkers?.section,
            similarItemSearchState = _photoDetailData?.similarItemSearch?.let {
                // This is only reached when similarItemSearch is non-null, which requires
                // _photoDetailData to be non-null, so the !! read holds.
                SimilarItemSearchStatus(
                    photoId = _photoDetailData!!.photoInfo.photoId,
                    status = it.systemStatus,
                    description = it.description,
                )
            },
        )

    /**
     * Only updateSharedState writes this. Because it is snapshot state, the pager's
     * LaunchedEffect, keyed on it, restarts when it changes.
     */
    internal var sharedState: PhotoDetailSharedState? by mutableStateOf(null)
        private set

    /**
     * Throws until updateSharedState has run. Logging in the click handlers and composing the item
     * strip both go through this getter.
     */
    internal val tracker
        get() = sharedState?.tracker
            ?: error("sharedState が初期化前にアクセスされました")

    /**
     * toggleLike calls this with the new liked value and subscribes the result with a
     * ConnectionSubscriber. Until it is reassigned, every call produces a failing Completable.
     */
    var executeLike: (Boolean) -> Completable =
        {
            Completable.error(IllegalStateException("Not Implemented"))
        }

    init {
        initialize(activity)
    }

    /**
     * The handlers read photoDetailData and tracker at click time, not at setup. A tap before
     * updateView or updateSharedState therefore throws.
     */
    private fun initActionButtonList(activity: Activity) {
        actionButtonList =
            PhotoDetailActionButtonList(
                this,
            )
        actionButtonList.setOnClickFolder(
            {
                val hasClipedFolders = photoDetailData.clipedFolders.isNotEmpty()
                // Sends "on" when the photo is already clipped into at least one folder, which is
                // the state before the dialog opens.
                tracker.saveButton.sendLog(
                    when (hasClipedFolders) {
                        true -> "on"
                        else -> "off"
                    },
                )
                showClipFolderDialog()
            },
        )
        actionButtonList.setOnClickLike(
            {
                // Sends the state from before the tap: "on" means the photo was liked and this tap
                // is about to unlike it.
                tracker.likeButton.sendLog(
                    when (photoDetailData.hasLiked) {
                        true -> "on"
                        else -> "off"
                    },
                )
                toggleLike(activity)
            },
        )
        actionButtonList.setOnClickComment(
            {
                // When showLoginRequestDialog returns true, the tap ends here and the comment
                // screen does not open.
                if (EventUtils.showLoginRequestDialog(context)) {
                    return@setOnClickComment
                }
                if (context is Activity) {
                    val photoId = photoDetailData.photoInfo.photoId
                    // isMyPhoto is evaluated at tap time and passed to the comment list together
                    // with the photo id.
                    CommentListActivity.open(photoId, isMyPhoto()).execute(activity)
                }
            },
        )
        actionButtonList.setOnClickItemTag(
            {
                if (EventUtils.showLoginRequestDialog(context)) {
                    return@setOnClickItemTag
                }
                val photoId = photoDetailData.photoInfo.photoId
                // The PhotoId passed to the item-add screen is rebuilt from the integer form of
                // the current photo id.
                val photoIdAndroid = photoId.convertToIntegerValue()
                val from = PhotoId(photoIdAndroid)
                ItemOpenActions.openItemAddActivity(from).execute(activity)
            },
        )
    }

    /**
     * Sets up two independent Compose trees. Each one registers a checkScrollability callback on
     * its NestedScrollSupportView parent, so the parent can ask whether the inner content can
     * still scroll.
     */
    private fun initCompose(
        pagerView: ComposeView,
        pagerParent: NestedScrollSupportView,
        itemsView: ComposeView,
        itemsParent: NestedScrollSupportView,
    ) {
        val activity = context as FragmentActivity

        pagerView.setContent {
            // Nothing is drawn until photoData exists. Because _photoDetailData is snapshot state,
            // the first updateView triggers the composition that shows the pager.
            val state = photoImagePagerState.photoData ?: return@setContent
            // The page count lambda reads state.images.size, so a new image list changes the
            // number of pages.
            val pagerState = rememberPagerState {
                state.images.size
            }
            // The effect restarts when pagerState, pagerParent or sharedState changes. Restarting
            // cancels the previous collector and installs a fresh scrollability callback.
            LaunchedEffect(pagerState, pagerParent, sharedState) {
                // Example with 3 pages: on page 0 backward is false and forward is true; on page 2
                // forward is false, because 2 < 3 - 1 fails.
                pagerParent.checkScrollability = {
                    NestedScrollSupportView.Scrollability(
                        canScrollBackward = pagerState.currentPage > 0,
                        canScrollForward = pagerState.currentPage < pagerState.pageCount - 1,
                    )
                }
                // Emits a (sharedState, page) pair whenever either one changes. filterNotNull
                // drops emissions while sharedState is null, so the first page is reported once
                // the state arrives.
                snapshotFlow { sharedState?.to(pagerState.currentPage) }
                    .filterNotNull()
                    .onEach { (sharedState, currentPage) ->
                        sharedState.setCurrentIndex(currentPage)
                    }.launchIn(this)
            }
            RcTheme {
                PhotoDetailTop(
                    state = photoImagePagerState,
                    pagerState = pagerState,
                    activity = activity,
                )
            }
        }

        // The item strip renders only when items exist. It reads photoDetailData directly, so it
        // depends on updateView having run.
        itemsView.setContent {
            val scrollState = rememberScrollState()
            LaunchedEffect(itemsParent, scrollState) {
                // Reports the strip's own ScrollState, so the parent gets the horizontal strip's
                // edges rather than the pager's.
                itemsParent.checkScrollability = {
                    NestedScrollSupportView.Scrollability(
                        canScrollBackward = scrollState.canScrollBackward,
                        canScrollForward = scrollState.canScrollForward,
                    )
                }
            }
            RcTheme {
                if (photoDetailData.items.isEmpty().not()) {
                    val items = photoDetailData.items
                    PhotoDetailHorizontalItems(
                        items = items.mapIndexed { index, item ->
                            PhotoDetailItemState(
                                image = item.image,
                                onClick = tracker.takersItems.at(index, item.itemId).sectionItem.click {
                                    if (EventUtils.showLoginRequestDialog(activity)) {
                                        return@click
                                    }
                                    // Opens the item with a referer built from the current photo
                                    // id.
                                    ItemOpenActions.openItemDetail(item.itemId)
                                        .execute(activity, ItemReferer.photoDetailView(photoDetailData.photoInfo.photoId))
                                },
                            )
                        },
                        scrollState = scrollState,
                    )
                }
            }
        }
    }

    /**
     * Inflates photo_detail directly into this FrameLayout (attachToRoot is true), so
     * requireViewById finds the child views afterwards. It throws if any id is missing from the
     * layout.
     */
    private fun initialize(activity: Activity) {
        this.isVerticalScrollBarEnabled = false
        val inflater = activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE,
        ) as LayoutInflater
        inflater.inflate(R.layout.photo_detail, this, true)

        val userImage = requireViewById<View>(R.id.photo_detail_user_image)
        // The user image and the user name each get their own listener instance, and both lead to
        // the same destination.
        userImage.setOnClickListener(UserPageForwardListener())
        val userName = requireViewById<View>(R.id.photo_detail_user_name_text)
        userName.setOnClickListener(UserPageForwardListener())

        val pagerView = requireViewById<ComposeView>(R.id.photo_detail_image_pager)
        val pagerParent = requireViewById<NestedScrollSupportView>(R.id.photo_detail_image_pager_parent)
        val itemsView = requireViewById<ComposeView>(R.id.photo_detail_horizontal_items)
        val itemsParent = requireViewById<NestedScrollSupportView>(R.id.photo_detail_horizontal_items_parent)

        initCompose(pagerView, pagerParent, itemsView, itemsParent)
        initActionButtonList(activity)

        referenceSummary = PhotoDetailReferenceSummary(
            activity,
            layout = this,
        )
    }

    /**
     * Returns false when no user id is stored. Otherwise it compares the integer forms of the
     * taker id and the stored id.
     */
    private fun isMyPhoto(): Boolean {
        val takerIdNum = photoDetailData.photoInfo.takerId.convertToIntegerValue()
        val myUserIdNum = UserDefault.getUserIdNum(context)
        return myUserIdNum != null && takerIdNum == myUserIdNum
    }

    private fun setCommentCount(count: Int) {
        actionButtonList.setCommentCount(count)
    }

    /**
     * Writes the count to the action button and to the separate like-count text.
     */
    private fun setLikeCount(count: Int) {
        actionButtonList.setLikeCount(count)
        requireViewById<TextView>(R.id.photo_detail_like_count).text = count.toString()
    }

    /**
     * The only writer of _photoDetailData. updateView and toggleLike both replace it through this
     * method.
     */
    private fun setPhotoDetailData(photoDetailData: PhotoDetailData) {
        _photoDetailData = photoDetailData
    }

    /**
     * isMyPhoto is called inside this method, so it relies on setPhotoDetailData having already
     * stored the matching data.
     */
    private fun setTakerInfo(takerInfo: PhotoDetailFull.TakerInfo) {
        val userImage = requireViewById<CycleImageLoadingView>(R.id.photo_detail_user_image)
        val userName = requireViewById<TextView>(R.id.photo_detail_user_name_text)
        val shopBadge = requireViewById<ImageView>(R.id.photo_detail_badge_shop)
        val followButton = requireViewById<ToggleButton>(R.id.photo_detail_follow_button)

        val takerImage: UserImage? = takerInfo.image
        if (takerImage != null) {
            val loader = context.imageLoader
            // 80 is passed to the loader together with the image's load info.
            userImage.setImage(loader.from(takerImage.toImageLoadInfo(), 80))
        } else {
            userImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        }

        userName.text = takerInfo.name

        // The current padding is captured so that the right padding can be derived from the left
        // one.
        val paddingLeft = userName.paddingLeft
        val paddingTop = userName.paddingTop
        val paddingBottom = userName.paddingBottom

        if (takerInfo.isShopPage) {
            // Right padding becomes 16dp in pixels plus the left padding. For example, at density
            // 2 with a left padding of 10px, it is 32 + 10 = 42px.
            userName.setPadding(
                paddingLeft,
                paddingTop,
                UnitUtils.convertDpToPx(
                    16f,
                    context,
                ).toInt() + paddingLeft,
                paddingBottom,
            )
            shopBadge.visibility = View.VISIBLE
        } else {
            // Without the shop badge, right padding simply mirrors left padding.
            userName.setPadding(paddingLeft, paddingTop, paddingLeft, paddingBottom)
            shopBadge.visibility = View.GONE
        }

        // The follow button is hidden on the viewer's own photo.
        if (isMyPhoto()) {
            followButton.visibility = View.GONE
        } else {
            followButton.visibility = View.VISIBLE
            followButton.isChecked = takerInfo.hasFollowed
            // A ToggleButton has already flipped its checked state when this listener runs, so
            // isChecked is the requested follow state. That value is what executeFollowAction
            // receives.
            followButton.setOnClickListener { btn ->
                val toggleButton = btn as CompoundButton

                if (!EventUtils.showLoginRequestDialog(context)) {
                    val provisionalUserDialogs = ProvisionalUserDialogs.follow()

                    // The follow request is only sent when neither the login dialog nor the
                    // provisional-user dialog was shown, and a user id is stored.
                    if (!provisionalUserDialogs.showDialogIfNeeded(context as FragmentActivity)) {
                        if (UserDefault.getUserIdNum(context) != null) {
                            rxCompletable {
                                executeFollowAction(takerInfo.userId, takerInfo.name.orEmpty(), toggleButton.isChecked, context)
                            }.handleToggleButton(toggleButton)
                                .subscribe(
                                    RxSupport.ConnectionSubscriber(
                                        context as Activity,
                                    ),
                                )
                        }
                        return@setOnClickListener
                    }
                }
                // ダイアログを表示した場合はトグル状態を元に戻す
                followButton.isChecked = !toggleButton.isChecked
            }
        }
    }

    /**
     * Returns silently when context is not a FragmentActivity. The folder ids of already-clipped
     * folders are passed so that the dialog knows the current selection.
     */
    private fun showClipFolderDialog() {
        val activity = context as? FragmentActivity ?: return
        if (EventUtils.showLoginRequestDialog(activity)) {
            return
        }
        val photoInfo = photoDetailData.photoInfo
        FolderOpenActions.openDialog(
            photoId = photoInfo.photoId,
            clippedFolders = photoDetailData.clipedFolders.map { it.folderId },
            photoImage = photoInfo.imageInfo(),
        ).execute(activity)
    }

    /**
     * The guidance is shown only when all three hold: the preference still allows it, the user is
     * not a guest, and the photo is the viewer's own.
     */
    private fun showItemAddGuidanceIfNeeded() {
        val sharedPreferencesManager = SharedPreferencesManager(
            context,
        )
        if (!sharedPreferencesManager.isToShowItemGuidance) {
            return
        }
        if (UserDefault.getInstance().isGuestUser) {
            return
        }
        if (!isMyPhoto()) {
            return
        }
        val guidanceView = requireViewById<ItemGuidanceView>(R.id.photo_detail_item_guidance)
        // The view is shown after a 5-millisecond postDelayed, anchored to the item-tag frame from
        // actionButtonList.
        guidanceView.postDelayed(
            {
                guidanceView.show(
                    actionButtonList.getItemTagFrame(
                        this,
                    ),
                )
                guidanceView.setOnCancelButtonClick(
                    {
                        // Cancelling stores false, so the first guard returns early on later
                        // calls.
                        sharedPreferencesManager.setToShowItemGuidance(
                            false,
                        )
                    },
                )
            },
            5,
        )
    }

    /**
     * The UI changes before the request is subscribed. For example, a liked photo with 12 likes
     * turns its highlight off, shows 11, stores liked(false) and then calls executeLike(false).
     */
    private fun toggleLike(activity: Activity) {
        if (EventUtils.showLoginRequestDialog(context)) {
            return
        }

        val provisionalUserDialogs = ProvisionalUserDialogs.like()
        if (provisionalUserDialogs.showDialogIfNeeded(context as FragmentActivity)) {
            return
        }

        val currentHasLiked = photoDetailData.hasLiked
        val currentLikeCount = photoDetailData.scores.likes

        actionButtonList.setLikeHighlightedWithAnimation(!currentHasLiked)
        // Only the counts are changed here. The like-count container's visibility is set only in
        // updateView.
        setLikeCount(currentLikeCount + if (currentHasLiked) -1 else 1)
        setPhotoDetailData(photoDetailData.liked(!currentHasLiked))

        executeLike(!currentHasLiked).subscribe(
            RxSupport.ConnectionSubscriber(activity),
        )
    }

    /**
     * Acts only on the viewer's own photo. It stores false, so showItemAddGuidanceIfNeeded stops
     * showing the guidance, and hides the view with INVISIBLE.
     */
    internal fun hideItemGuidance() {
        if (!isMyPhoto()) return
        SharedPreferencesManager(context).setToShowItemGuidance(
            false,
        )
        requireViewById<ItemGuidanceView>(R.id.photo_detail_item_guidance).visibility = View.INVISIBLE
    }

    /**
     * The tracker is also handed to referenceSummary, which is initialized during construction, so
     * this can be called at any time after the view is built.
     */
    fun updateSharedState(sharedState: PhotoDetailSharedState) {
        this.sharedState = sharedState
        referenceSummary.setTracker(sharedState.tracker)
    }

    /**
     * Stores the data first, so that setTakerInfo, isMyPhoto and the guidance check read the new
     * values.
     */
    fun updateView(photoDetailData: PhotoDetailData) {
        setPhotoDetailData(photoDetailData)

        val takerInfo = photoDetailData.takerInfo
        val photoInfo = photoDetailData.photoInfo
        val takerIdNum = takerInfo.userId.convertToIntegerValue()

        // ゲストユーザーの場合は -1 とし、投稿者本人と判定されないようにする
        val myId: Int
        // Besides the existing reason, guests skip parsing the stored user id.
        if (UserDefault.getInstance().isGuestUser) {
            myId = -1
        } else {
            myId = Integer.parseInt(UserDefault.getUserId(context))
        }

        // Only the taker keeps the item-tag button. Nothing in this method shows it again.
        if (takerIdNum != myId) {
            actionButtonList.hideItemTagButton()
        }

        setTakerInfo(takerInfo)

        // 大写りコメント数
        val photoScores = photoDetailData.scores
        val commentCount = photoScores.comments
        setCommentCount(commentCount)

        // 大写りいいね数
        val likeCount = photoScores.likes
        val container = requireViewById<View>(R.id.photo_detail_like_count_container)
        // With zero likes the container is hidden. Otherwise a tap opens the list of users who
        // liked this photo.
        if (likeCount == 0) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
            container.setOnClickListener(
                {
                    if (EventUtils.showLoginRequestDialog(context)) {
                        return@setOnClickListener
                    }
                    if (context is Activity) {
                        val photoId = photoInfo.photoId
                        UserListActivity.open(R.string.blank, GetPhotoLikerListApi(photoId), R.string.NO_USERS)
                            .execute(context as Activity)
                    }
                },
            )
        }

        setLikeCount(likeCount)

        // 大写りリファレンス数
        val referringPhotosCount = photoDetailData.scores.referringPhotos
        val referredPhotosCount = photoDetailData.scores.referredPhotos

        // True when either direction has references. For example, referring 0 and referred 3 gives
        // true.
        val hasReference = referringPhotosCount != 0 || referredPhotosCount != 0
        val referenceRow = requireViewById<View>(R.id.photo_detail_reference_row)
        if (!hasReference) {
            referenceRow.visibility = View.GONE
        } else {
            referenceRow.visibility = View.VISIBLE
            val photoId = photoDetailData.photoInfo.photoId
            referenceSummary.setReference(
                photoId,
                photoDetailData.scores.referringPhotos,
                photoDetailData.scores.referredPhotos,
            )
        }

        // 大写りフォルダ数
        val foldersCount = photoScores.folders
        // The folders row appears only on the viewer's own photo and only when the folder count is
        // non-zero.
        val isRedRowVisibleForFolders = takerIdNum == myId && foldersCount != 0
        val foldersContainer = requireViewById<View>(R.id.photo_detail_folders_count_container)
        if (isRedRowVisibleForFolders) {
            foldersContainer.visibility = View.VISIBLE
            requireViewById<TextView>(R.id.photo_detail_folders_count).text = foldersCount.toString()
        } else {
            foldersContainer.visibility = View.GONE
        }

        // いいね・リファレンス・保存のブロック
        val isRedRowVisible = likeCount != 0 || hasReference || isRedRowVisibleForFolders
        val redRow = requireViewById<View>(R.id.like_ref_saved_block)
        if (isRedRowVisible) {
            redRow.visibility = View.VISIBLE
        } else {
            redRow.visibility = View.GONE
        }

        // 大写り投稿時間
        val createdAt = photoInfo.created
        val createdTimeStr = createdAt.formatRC(context)
        requireViewById<TextView>(R.id.photo_detail_posted_time).text = createdTimeStr

        // Unlike toggleLike, these calls set the highlight from the data without animation.
        actionButtonList.setLikeHighlighted(photoDetailData.hasLiked)
        actionButtonList.setFolderHighlighted(photoDetailData.clipedFolders.isNotEmpty())

        // The guidance check runs on every updateView call, not only the first.
        showItemAddGuidanceIfNeeded()
    }

    /**
     * When userId is -1, the taker id from the current data is used as the destination.
     */
    private inner class UserPageForwardListener : OnClickListener {
        private var userId = -1

        override fun onClick(v: View) {
            // The tap is logged before the login check, so it is recorded even when the dialog
            // stops navigation.
            tracker.userButton.sendLog(v)
            if (EventUtils.showLoginRequestDialog(context)) {
                return
            }
            if (userId != -1) EventUtils.moveToUserMyRoom(
                userId,
                context,
            ) else EventUtils.moveToUserMyRoom(
                photoDetailData.photoInfo.takerId.convertToIntegerValue(),
                context,
            )
        }
    }
}
