/*
 * Builds and runs the screen for one user's page inside a LinearLayout. initView inflates the
 * layout, wires the buttons, registers receivers and event listeners, and then starts the first
 * load. load fetches the my-room DTO and the mypage screen response and merges them into a
 * LoadResult. requestMyRoomData, refreshAll, refreshScores and updatePhoto run load in the
 * activity's foreground scope and copy the result into MyPageContent, the header views and a
 * Compose state list. The dto field is set only by full loads and is read by the menu, the
 * receivers and the profile-edit handlers, so those paths need a completed load first.
 */
package com.calnelin.roomclip.app.user.external

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemReviewRootActivity
import com.calnelin.roomclip.app.item.external.ItemWantUpdatedEvents
import com.calnelin.roomclip.app.item.external.PhotoItemsUpdatedEvents
import com.calnelin.roomclip.app.item.external.PointAcquireItemsBottomSheet
import com.calnelin.roomclip.app.item.external.RcPointRowCompose
import com.calnelin.roomclip.app.photo.external.FavoriteTagUpdatedEvents
import com.calnelin.roomclip.app.photo.external.PhotoDeletedEvents
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.social.external.UserBlockUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserDisableCommentStateUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserFollowUpdatedEvents
import com.calnelin.roomclip.app.social.external.UserMuteStateUpdatedEvents
import com.calnelin.roomclip.app.social.external.blockAction
import com.calnelin.roomclip.app.social.external.disableCommentAction
import com.calnelin.roomclip.app.social.external.muteAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.RcWebViewActivity
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.internal.folder.FolderListActivity
import com.calnelin.roomclip.app.user.internal.mypage.FavoriteTagListActivity
import com.calnelin.roomclip.app.user.internal.mypage.GetUserFollowersApi
import com.calnelin.roomclip.app.user.internal.mypage.GetUserFollowingApi
import com.calnelin.roomclip.app.user.internal.mypage.MyPageContent
import com.calnelin.roomclip.app.user.internal.mypage.MyPageProfileRowView
import com.calnelin.roomclip.app.user.internal.mypage.UserAllPhotosActivity
import com.calnelin.roomclip.app.user.internal.mypage.UserItemListActivity
import com.calnelin.roomclip.app.user.internal.mypage.UserLikedPhotosActivity
import com.calnelin.roomclip.app.user.internal.mypage.WantItemsActivity
import com.calnelin.roomclip.app.user.internal.settings.SettingActivity
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.browser.ExternalBrowser
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.GetMypageScreen
import com.calnelin.roomclip.generated.api.GetProfileEditScreen
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.generated.tracking.MypagePageTracker
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.models.dtos.params.MyRoomHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto
import com.calnelin.roomclip.models.entities.ShopPageProfileEntity
import com.calnelin.roomclip.models.entities.TagEntity
import com.calnelin.roomclip.models.entities.UserActionEntity
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.MyRoomHttpAsyncTask
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.FixupProfile
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.RcSimpleToolbar
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import rx.Completable

/**
 * Most fields are lateinit and are filled by initView, so no other method works before it runs.
 * The view also serves as MyPageContent's event handler, which receives the count, edit and
 * shopping callbacks below.
 */
class MyPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MyPageContent.MyRoomEventHandler {
    /**
     * Registered only on the user's own page. It needs dto to be loaded, because it edits dto's
     * profile entity and then rebinds the profile rows.
     */
    private inner class ProfileChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // ProfileUpdate.from builds the change from the broadcast intent's extras.
            val pu = ProfileUpdate.from(intent)
            val userProfile = dto.body.profiles
            val shopProfile = dto.body.shopPageProfile
            val isShop = dto.body.isShopPage
            dto.body.profiles = userProfile
            // updateEntity mutates userProfile, which is the same object held in
            // dto.body.profiles, so later readers of dto see the edited profile without a reload.
            pu.updateEntity(userProfile)

            // The !! throws if the loaded body left isShopPage null.
            myRoomContent.setProfile(userProfile, shopProfile, isShop!!)
        }
    }

    /**
     * Handles "additional_profile_changed" broadcasts for the user's own page. It rebuilds the
     * additional-profile list with one value replaced and writes it back to the Compose state,
     * which recomposes AdditionalProfiles.
     */
    private inner class AdditionalProfileChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both extras are required, and a broadcast missing either one throws here.
            val profileType = intent.getStringExtra("profile_type")!!
            val newValue = intent.getStringExtra("new_value")!!
            
            // Update the existing additional profiles list
            val currentProfiles = getAdditionalProfilesStateList()
            val updatedProfiles = mutableListOf<AdditionalProfile>()
            
            // Update the matching profile with new value
            currentProfiles.forEach { profile ->
                if (profile.profileType == profileType) {
                    // copy keeps profileType and title and keeps the list order. Example:
                    // [(job,"Job","A"), (area,"Area","B")] with profile_type=job and new_value="C"
                    // becomes [(job,"Job","C"), (area,"Area","B")]. Every entry with a matching
                    // type is changed, and a type that matches nothing leaves the list as it was.
                    updatedProfiles.add(profile.copy(value = newValue))
                } else {
                    updatedProfiles.add(profile)
                }
            }
            
            // Update the state with the new list
            setAdditionalProfilesState(updatedProfiles)
        }
    }

    /**
     * Set by initView. unregisterReceivers checks isInitialized before reading it.
     */
    lateinit var activity: RcActivity
    /**
     * Taken from the activity's foreground scopes. Every load coroutine and every event listener
     * in this view runs in it.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Numeric id of the logged-in user, or null when UserDefault has none. Following, muting and
     * disabling comments all return early when it is null.
     */
    private var userId: Int? = null
    /**
     * The last full my-room result. Only requestMyRoomData and the error-retry click assign it.
     * refreshAll, refreshScores and updatePhoto read a fresh result but leave this field
     * unchanged.
     */
    lateinit var dto: MyRoomHttpResultDto


    private lateinit var userImageView: CycleImageLoadingView
    private lateinit var shopButton: Button
    private lateinit var settingButton: Button
    private lateinit var unBlockButton: Button
    private lateinit var userNameView: TextView
    private lateinit var userSubNameView: TextView
    private lateinit var shopVerifiedBadge: ImageView

    private lateinit var refreshView: RcSwipeRefreshLayout
    private lateinit var progressBarContainer: View
    private lateinit var errorMsgView: View
    private lateinit var blockMsgView: View
    private lateinit var userNameContainer: View
    private lateinit var followButton: ToggleButton
    private lateinit var myPageHeader: View
    /**
     * Owns the content and profile rows, and receives body and count data on every load.
     */
    lateinit var myRoomContent: MyPageContent
    private lateinit var profileLayoutView: LinearLayout
    /**
     * Compose-backed row for the point balance. showRcPointRow alone toggles it.
     */
    private lateinit var rcPointView: RcPointRowCompose.Compose
    private lateinit var toolBar: RcSimpleToolbar

    /**
     * True only when a logged-in id equals viewedUserId. It decides the setting button versus the
     * follow button, the menu set, the receiver registration and which events trigger a reload.
     */
    private var isMyPage = false
    private var viewedUserId: Int = 0


    /**
     * Raised at the start of requestMyRoomData. It is cleared once the main content is bound, or
     * when the load fails.
     */
    var isReadingData = false


    /**
     * One instance of each receiver per view, so that unregisterReceivers can remove the same
     * objects that were registered.
     */
    private val receiver: BroadcastReceiver = ProfileChangedReceiver()
    private val additionalProfileChangedReceiver: BroadcastReceiver = AdditionalProfileChangedReceiver()

    private lateinit var actionTracker: MypagePageTracker

    /**
     * Must be called once, right after construction. The fields and views are resolved first and
     * myRoomContent is built before requestMyRoomData starts, because the load's result is bound
     * into it.
     */
    fun initView(
        activity: RcActivity,
        viewedUserId: Int,
        hasNavigationBack: Boolean,
        tracker: MypagePageTracker
    ) {
        this.activity = activity
        scope = activity.foregroundScopes().value
        userId = UserDefault.getUserIdNum(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.mypage_view, this, true)
        this.viewedUserId = viewedUserId
        // Example: logged-in id 42 viewing user 42 gives true. Viewing user 7, or viewing with no
        // stored id, gives false.
        this.isMyPage = userId != null && userId!!.toInt() == viewedUserId
        this.actionTracker = tracker

        // Toolbar
        toolBar = view.findViewById(R.id.tool_bar)!!
        // Without a back navigation, the toolbar shows no navigation icon.
        if (!hasNavigationBack) {
            toolBar.navigationIcon = null
        }
        
        val scrollView = view.findViewById<ScrollView>(R.id.mypage_scroll_view)!!
        scrollView.safeDrawingViewPadding(top = false)

        rcPointView = view.findViewById(R.id.rc_point)!!
        profileLayoutView = view.findViewById(R.id.my_room_profiles_area)!!

        // Additional profiles are rendered with Compose
        val composeView = ComposeView(context)
        // The Compose content reads additionalProfilesState through the getter, so every
        // setAdditionalProfilesState call recomposes it. Edit icons appear only on the user's own
        // page, and tapping one opens the editor for that profile's type and title.
        composeView.setContent {
            AdditionalProfiles(getAdditionalProfilesStateList(), isMyPage) { profile ->
                ProfileEditOpenActions
                    .openAdditionalProfiles(
                        profile.profileType,
                        profile.title
                    ).execute(activity)
            }
        }
        // The ComposeView is appended as the last child of the profiles area.
        profileLayoutView.addView(composeView)

        // My Room Content
        refreshView = view.findViewById(R.id.mypage_refresh_view)!!
        // Pull-to-refresh goes through refreshAll. That path updates counts, the shop button and
        // the additional profiles, but not dto, the name, the image or the menu, and its finally
        // block stops the spinner.
        refreshView.setOnRefreshListener {
            refreshAll()
        }
        userNameContainer = view.findViewById(R.id.mypage_user_name_container)!!
        progressBarContainer = view.findViewById(R.id.mypage_progress)!!
        userImageView = view.findViewById(R.id.mypage_user_image)!!
        userNameView = view.findViewById(R.id.mypage_user_name)!!
        userSubNameView = view.findViewById(R.id.mypage_showroom_name)!!
        shopVerifiedBadge = view.findViewById(R.id.verified_badge_shop)!!
        shopButton = view.findViewById(R.id.mypage_showroom_button)!!

        myPageHeader = view.findViewById(R.id.mypage_header)!!
        errorMsgView = view.findViewById(R.id.mypage_error_message)!!
        // Captured once and reused by the retry, follow and unblock handlers.
        val viewedUser = UserId(viewedUserId)
        // Retry after an error shows the progress view and repeats the same binding steps as
        // requestMyRoomData, but it leaves isReadingData untouched.
        errorMsgView.setOnClickListener {
            showProgress()
            // Reload the page after an error
            scope.launch {
                try {
                    val loadResult = load(viewedUser)
                    // Skips binding when the activity was destroyed while the load was in flight.
                    if (this@MyPageView.shouldNotUpdateView()) {
                        return@launch
                    }
                    // dto is assigned before inflateMenu and showContent, because both read
                    // dto.body.
                    dto = loadResult.dto
                    val body = dto.body

                    followButton.isChecked = body.isFollowing
                    bindUserImageAndName(body.profiles, body.shopPageProfile, body.isShopPage)
                    showShopButtonIfNeeded(body)
                    myRoomContent.setMyRoomInfo(body, loadResult.countSet)
                    showRcPointRow(loadResult.countSet)
                    inflateMenu()
                    // A blocked user gets the block message instead of the content.
                    if (body.isBlocking) {
                        showBlockMessage()
                    } else {
                        showContent()
                    }
                    // Shop pages never show additional profiles, so their list is cleared.
                    val profiles = if (body.isShopPage) emptyList() else loadResult.additionalProfiles
                    setAdditionalProfilesState(profiles)
                } catch (e: Exception) {
                    this@MyPageView.showErrorMsg()
                }
            }
        }


        settingButton = view.findViewById(R.id.mypage_setting_button)!!
        // The setting button appears and gets a click handler only on the user's own page.
        settingButton.visibility = if (isMyPage) View.VISIBLE else View.GONE
        if (isMyPage) {
            settingButton.setOnClickListener(
                actionTracker.settingButton.onClick {
                    activity.startActivity(Intent(activity, SettingActivity::class.java))
                }
            )
        }
        followButton = view.findViewById(R.id.mypage_follow_toggle_button)!!
        followButton.visibility = if (isMyPage) View.GONE else View.VISIBLE
        // The ToggleButton has already flipped when the click fires, so isChecked holds the
        // requested state. Each early exit flips it back: when the login dialog is shown, when no
        // login id exists, or when the provisional-user dialog is shown.
        followButton.setOnClickListener(
            actionTracker.followButton.onClick {
                val isFollow = followButton.isChecked
                if (EventUtils.showLoginRequestDialog(activity)) {
                    followButton.isChecked = !isFollow
                    return@onClick
                }
                // Without a login id, no request is sent and the toggle flips back.
                if (userId == null) {
                    followButton.isChecked = !isFollow
                    return@onClick
                }
                if (ProvisionalUserDialogs.follow().showDialogIfNeeded(activity)) {
                    followButton.isChecked = !isFollow
                    return@onClick
                }
                // The displayed name is passed along with the follow request.
                val userName = userNameView.text.toString()
                // The follow call is wrapped as a Completable and only runs once it is subscribed.
                val api = rxCompletable {
                    executeFollow(
                        viewedUser,
                        userName,
                        isFollow,
                        activity
                    )
                }
                // The result is tied to the toggle through handleToggleButton and subscribed with
                // the activity's subscriber.
                api.handleToggleButton(followButton).subscribe(activity.subscriber())
            }
        )
        blockMsgView = view.findViewById(R.id.mypage_block_message)!!
        unBlockButton = view.findViewById(R.id.mypage_unblock_button)!!
        // Stays hidden until showBlockMessage shows it.
        unBlockButton.visibility = GONE
        unBlockButton.setOnClickListener(
            actionTracker.unblockButton.onClick {
                // Reads the name from dto, so it depends on a completed full load and throws if
                // userName is null.
                val userName = dto.body.profiles.userName
                val dialogTracker = actionTracker.unblockDialog.at(0, viewedUser)
                viewedUser.blockAction(false, userName!!, activity, dialogTracker)
                    .subscribe(activity.subscriber())
            }
        )


        val rowContentView: View = view.findViewById(R.id.row_content)!!
        val rowProfiles: View = view.findViewById(R.id.row_profiles)!!

        // MyPageContent is configured with the self flag, the image loader, the viewed id, this
        // handler and the tracker before the first load binds data into it.
        myRoomContent = MyPageContent(context, rowContentView, rowProfiles)
        myRoomContent.setSelf(isMyPage)
        myRoomContent.setImageLoaderFactory(activity.imageLoader)
        myRoomContent.setViewedUserId(this.viewedUserId)
        myRoomContent.setEventHandler(this)
        myRoomContent.setMyPageTracker(actionTracker)

        // The first load shows the progress view while it runs.
        requestMyRoomData(false)
        // Profile broadcasts matter only on the user's own page. Both receivers go to
        // LocalBroadcastManager on the application context, and unregisterReceivers removes them.
        if (isMyPage) {
            LocalBroadcastManager.getInstance(activity.applicationContext)
                .registerReceiver(receiver, ProfileUpdate.intentFilter())
            LocalBroadcastManager.getInstance(activity.applicationContext)
                .registerReceiver(additionalProfileChangedReceiver, IntentFilter("additional_profile_changed"))

        }


        val broadcaster = activity.broadcaster
        // The listeners live as long as scope. Photo deletion, attached items, full untagging and
        // cover-photo changes trigger refreshAll. Folder, want and favorite-tag changes trigger
        // refreshScores. These reload only on the user's own page.
        PhotoDeletedEvents.listen(scope, broadcaster) { onPhotoDelete() }
        PhotoFolderUpdatedEvents.listen(scope, broadcaster) { onPhotoSave() }
        ItemWantUpdatedEvents.listen(scope, broadcaster) { onWantChanged() }
        UserNameUpdatedEvents.listen(scope, broadcaster) { userName -> onUserNameChanged(userName) }
        // Both flags are destructured from the event and passed to onUserPhotoChanged.
        UserPhotoUpdatedEvents.listen(scope, broadcaster) { (photoRemoved, deprecated) ->
            onUserPhotoChanged(
                photoRemoved,
                deprecated
            )
        }
        ItemAllUntaggedEvents.listen(scope, broadcaster) { onItemAllUntagged() }
        UserFollowUpdatedEvents.listen(scope, broadcaster) { (userId, isFollow) ->
            onFollowToggled(
                userId,
                isFollow
            )
        }
        UserMuteStateUpdatedEvents.listen(scope, broadcaster) { (userId, isMute) ->
            onMuteStateChanged(
                userId,
                isMute
            )
        }
        PhotoItemsUpdatedEvents.listen(scope, broadcaster) { onAttachedItemsUpdated() }
        UserDisableCommentStateUpdatedEvents.listen(scope, broadcaster) { (userId, isDisable) ->
            onDisableCommentStateUpdated(
                userId,
                isDisable
            )
        }
        CoverPhotoOfTagUpdatedEvents.listen(scope, broadcaster) { onPlacePhotoCoveredChange() }
        DefinitiveSignUpCompletedEvents.listen(scope, broadcaster) { onDefinitiveSignUpCompleted() }
        FavoriteTagUpdatedEvents.listen(scope, broadcaster) { onTagFavToggled() }
        // Block events are filtered by the viewed user's id inside onBlockUser.
        UserBlockUpdatedEvents.listen(scope, broadcaster) { (userId, isBlock) -> onBlockUser(userId, isBlock) }
    }


    /**
     * Call this when the view is torn down, to remove the two local broadcast receivers.
     */
    fun unregisterReceivers() {
        // If initView never ran, activity is still uninitialized and reading it would throw, so
        // the method returns here.
        if (!::activity.isInitialized) {
            return
        }
        LocalBroadcastManager.getInstance(activity.applicationContext).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(activity.applicationContext).unregisterReceiver(additionalProfileChangedReceiver)
    }

    /**
     * Only the user's own page reloads its scores after a favorite-tag change.
     */
    private fun onTagFavToggled() {
        if (isMyPage) {
            refreshScores()
        }

    }

    /**
     * Definitive sign-up can change the provisional status that inflateMenu checks, so the menu
     * and the content buttons are rebuilt without a reload.
     */
    private fun onDefinitiveSignUpCompleted() {
        inflateMenu()
        myRoomContent.refreshButtonsVisibility()


    }

    /**
     * A cover-photo change triggers a full refresh, but only on the user's own page.
     */
    private fun onPlacePhotoCoveredChange() {
        if (isMyPage) {
            refreshAll()
        }
    }

    /**
     * Attached-item changes also refresh everything on the user's own page.
     */
    private fun onAttachedItemsUpdated() {
        if (isMyPage) {
            refreshAll()
        }
    }


    /**
     * Removing all item tags refreshes everything on the user's own page.
     */
    private fun onItemAllUntagged() {
        if (isMyPage) {
            refreshAll()
        }
    }

    /**
     * Want changes refresh only the scores, counts and profiles on the user's own page.
     */
    private fun onWantChanged() {
        if (isMyPage) {
            refreshScores()
        }
    }


    /**
     * Only the header text changes here. dto's profile keeps the old name until the next full
     * load.
     */
    private fun onUserNameChanged(name: String) {
        if (isMyPage) {
            userNameView.text = name
        }
    }

    /**
     * Scores reload on the user's own page, where following counts can change, and also when the
     * event targets the viewed user. Example: when viewing user 7 and user 7 is followed from
     * another screen, the scores reload and the toggle is set checked.
     */
    private fun onFollowToggled(id: Int, isFollow: Boolean) {
        if (isMyPage || id == viewedUserId) {
            refreshScores()
        }

        if (id == viewedUserId) {
            followButton.isChecked = isFollow
        }
    }

    /**
     * Acts only on the user's own page and only when the deprecated flag is set. A removed photo
     * switches to the placeholder, and any other change reloads the image through updatePhoto.
     */
    private fun onUserPhotoChanged(photoRemoved: Boolean, deprecated: Boolean) {
        if (isMyPage && deprecated) {
            if (photoRemoved) {
                userImageView.clearImage()
                userImageView.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
            } else {
                updatePhoto()
            }
        }
    }

    /**
     * Ignores events for other users, and needs dto to be loaded. It stores the new mute flag in
     * dto so that inflateMenu shows the matching mute or unmute item.
     */
    private fun onMuteStateChanged(id: Int, isMute: Boolean) {
        val userProfile = dto.body.profiles
        if (userProfile.userId == null || !userProfile.userId.equals(id)) {
            return
        }
        dto.body.hasMuted = isMute
        inflateMenu()
    }

    /**
     * Represents "comments disabled" as a UserActionEntity with actionId 2 and value "comment". It
     * adds that entity to dto's disabledActionList or removes it from the list, and contains and
     * remove rely on UserActionEntity equality.
     */
    private fun onDisableCommentStateUpdated(id: Int, disabling: Boolean) {
        val userProfile = dto.body.profiles
        if (userProfile.userId == null || !userProfile.userId.equals(id)) {
            return
        }
        val action = UserActionEntity()
        action.actionId = 2
        action.setActionValue("comment")

        val list = dto.body.disabledActionList
        if (disabling) {
            // When the list already matches the requested state, the method returns without
            // rebuilding the menu.
            if (list.contains(action)) {
                return
            } else {
                list.add(action)
            }
        } else {
            if (list.contains(action)) {
                list.remove(action)
            } else {
                return
            }
        }
        inflateMenu()
    }

    /**
     * Ignores events for other users. A block shows the block message at once. An unblock reloads
     * the whole page with the progress view, which also restores the content and the menu.
     */
    private fun onBlockUser(userId: UserId, block: Boolean) {

        if (viewedUserId != userId.convertToIntegerValue()) {

            return
        }
        if (block) {
            showBlockMessage()
        } else {

            requestMyRoomData(false)
        }

    }

    private fun onPhotoDelete() {
        if (isMyPage) {
            refreshAll()
        }
    }

    private fun onPhotoSave() {
        if (isMyPage) {
            refreshScores()
        }
    }

    /**
     * Reloads the data but keeps dto, the name, the image, the follow state and the menu. A
     * failure switches to the error view, and the swipe spinner stops in every case.
     */
    private fun refreshAll() {
        scope.launch {
            try {
                val loadResult = load(UserId(viewedUserId))
                if (this@MyPageView.shouldNotUpdateView()) {
                    return@launch
                }


                val myRoomBody = loadResult.dto.body
                val countSet = loadResult.countSet

                showShopButtonIfNeeded(myRoomBody)
                myRoomContent.setMyRoomInfo(myRoomBody, countSet)
                showRcPointRow(countSet)
                
                // Set additional profiles state
                val profiles = if (myRoomBody.isShopPage) emptyList() else loadResult.additionalProfiles
                setAdditionalProfilesState(profiles)
            } catch (e: Exception) {
                this@MyPageView.showErrorMsg()
            } finally {
                refreshView.isRefreshing = false
            }
        }
    }

    /**
     * Full load and bind. With isReRequest true the progress view is skipped. Every call here
     * passes false.
     */
    private fun requestMyRoomData(isReRequest: Boolean) {
        this.isReadingData = true
        if (!isReRequest) {
            showProgress()
        }
        scope.launch {
            try {
                val loadResult = load(UserId(viewedUserId))
                if (this@MyPageView.shouldNotUpdateView()) {
                    return@launch
                }
                dto = loadResult.dto
                val body = dto.body

                followButton.isChecked = body.isFollowing
                bindUserImageAndName(body.profiles, body.shopPageProfile, body.isShopPage)
                showShopButtonIfNeeded(body)
                myRoomContent.setMyRoomInfo(body, loadResult.countSet)
                // isReadingData is cleared once the content is bound, before the menu and the
                // visibility switch.
                this@MyPageView.isReadingData = false
                
                showRcPointRow(loadResult.countSet)
                inflateMenu()
                if (body.isBlocking) {
                    showBlockMessage()
                } else {
                    showContent()
                }
                
                // Set additional profiles state
                val profiles = if (body.isShopPage) emptyList() else loadResult.additionalProfiles
                setAdditionalProfilesState(profiles)
            } catch (e: Exception) {
                this@MyPageView.showErrorMsg()
                this@MyPageView.isReadingData = false
            }
        }
    }

    /**
     * A shop page with a non-empty shop name shows the sub-name and the verified badge and gives
     * the name block a 28dp right padding. Any other case hides both and sets that padding to 0.
     * An empty image file name falls back to the placeholder drawable.
     */
    internal fun bindUserImageAndName(
        profile: UserProfileEntity,
        shopProfile: ShopPageProfileEntity?,
        isShop: Boolean
    ) {
        val nameBlock = userNameContainer.findViewById<LinearLayout>(R.id.user_name_block)!!

        userNameView.text = profile.userName

        if (isShop && shopProfile != null && !TextUtils.isEmpty(shopProfile.name)) {
            userSubNameView.visibility = VISIBLE
            shopVerifiedBadge.visibility = VISIBLE
            userSubNameView.text = shopProfile.name
            // convertDpToPx turns 28dp into pixels for the current screen, and the value is
            // truncated to an Int for setPadding.
            val padding = UnitUtils.convertDpToPx(28f, activity)
            nameBlock.setPadding(nameBlock.paddingLeft, nameBlock.paddingTop, padding.toInt(), nameBlock.paddingBottom)
        } else {
            userSubNameView.visibility = GONE
            shopVerifiedBadge.visibility = GONE
            nameBlock.setPadding(nameBlock.paddingLeft, nameBlock.paddingTop, 0, nameBlock.paddingBottom)
        }
        val fileName = profile.imageFileName
        if (!TextUtils.isEmpty(fileName)) {
            val factory =
                activity.imageLoader
            // fileName is non-empty at this point, so the !! holds.
            val info = UserImage(fileName!!)
            val loader = factory.from(info.toImageLoadInfo(), 80)
            userImageView.setImage(loader)
        } else {
            userImageView.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        }
    }

    /**
     * Runs a full load but uses only the profile image name from it. It does nothing when no one
     * is logged in.
     */
    private fun updatePhoto() {
        if (userId == null) {
            return
        }

        scope.launch {
            val loadResult = load(UserId(viewedUserId))
            if (this@MyPageView.shouldNotUpdateView()) {
                return@launch
            }

            val fileName = loadResult.dto.body.profiles.imageFileName
            if (!TextUtils.isEmpty(fileName)) {
                val factory =
                    activity.imageLoader
                val info = UserImage(fileName!!)
                val loader =
                    factory.from(info.toImageLoadInfo(), 80)
                userImageView.setImage(loader)
            } else {
                userImageView.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
            }
        }
    }

    /**
     * Runs a full load and applies only the scores, the counts, the point row and the additional
     * profiles. dto and the header stay unchanged.
     */
    private fun refreshScores() {
        scope.launch {
            val loadResult = load(UserId(viewedUserId))
            if (this@MyPageView.shouldNotUpdateView()) {
                return@launch
            }
            
            val scores = loadResult.dto.body.scores
            val isShopPage = loadResult.dto.body.isShopPage
            // The !! throws if the response left isShopPage null.
            myRoomContent.setScores(scores, loadResult.countSet, isShopPage!!)
            showRcPointRow(loadResult.countSet)
            
            // Set additional profiles state
            val profiles = if (isShopPage) emptyList() else loadResult.additionalProfiles
            setAdditionalProfilesState(profiles)
        }
    }

    /**
     * Every load coroutine checks this after its await and before touching views. It returns true
     * once the activity is destroyed.
     */
    fun shouldNotUpdateView(): Boolean {
        val activity1 = activity
        if (activity1.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * Reads dto, so it needs a completed full load. The header is hidden on shop pages, and the
     * follow and setting buttons are mutually exclusive according to isMyPage.
     */
    fun showContent() {
        refreshView.visibility = VISIBLE
        if (dto.body.isShopPage) {
            myPageHeader.visibility = GONE
        } else {
            myPageHeader.visibility = VISIBLE
        }
        myRoomContent.setVisibility(VISIBLE)
        userNameContainer.visibility = VISIBLE
        progressBarContainer.visibility = GONE
        errorMsgView.visibility = GONE
        blockMsgView.visibility = GONE
        unBlockButton.visibility = GONE
        followButton.visibility = if (isMyPage) GONE else VISIBLE
        settingButton.visibility = if (!isMyPage) GONE else VISIBLE
    }

    /**
     * Clears the toolbar menu and hides everything except the error view, and tapping that view
     * retries the load.
     */
    fun showErrorMsg() {
        refreshView.visibility = GONE
        myPageHeader.visibility = GONE
        toolBar.menu.clear()
        myRoomContent.setVisibility(GONE)
        userNameContainer.visibility = GONE

        progressBarContainer.visibility = GONE
        errorMsgView.visibility = VISIBLE
        blockMsgView.visibility = GONE
    }

    /**
     * Keeps the header and name visible so the blocked user stays identifiable. It hides the
     * content, the shop, follow and setting buttons and the menu, and shows the unblock button.
     */
    fun showBlockMessage() {
        refreshView.visibility = VISIBLE
        myPageHeader.visibility = VISIBLE
        toolBar.menu.clear()
        myRoomContent.setVisibility(GONE)
        userNameContainer.visibility = VISIBLE
        shopButton.visibility = GONE
        progressBarContainer.visibility = GONE
        errorMsgView.visibility = GONE
        blockMsgView.visibility = VISIBLE
        unBlockButton.visibility = VISIBLE
        followButton.visibility = GONE
        settingButton.visibility = GONE
    }

    /**
     * Hides content, error and block views while a load runs.
     */
    private fun showProgress() {
        refreshView.visibility = GONE
        myPageHeader.visibility = GONE
        myRoomContent.setVisibility(GONE)
        userNameContainer.visibility = GONE

        progressBarContainer.visibility = VISIBLE
        errorMsgView.visibility = GONE
        blockMsgView.visibility = GONE
    }


    /**
     * The click listener is set again on every call. It swallows clicks whenever the login dialog
     * is shown. Provisional users get no menu on their own page and a reduced menu on other pages.
     * For full users, the other-user menu holds both items of each pair, and one item per pair is
     * removed. Example: hasMuted true removes the mute item, so only unmute remains.
     */
    fun inflateMenu() {
        toolBar.setOnMenuItemClickListener { item ->
            if (EventUtils.showLoginRequestDialog(activity)) {
                return@setOnMenuItemClickListener true
            }
            handleMenu(item.itemId)
            true
        }
        toolBar.menu.clear()
        if (UserDefault.isProvisionalUser(activity)) {
            if (!isMyPage) {
                toolBar.inflateMenu(R.menu.my_page_provisionaluser)
            }
            return
        }
        if (isMyPage) {
            toolBar.inflateMenu(R.menu.my_page)
        } else {
            toolBar.inflateMenu(R.menu.my_page_others)
            if (dto.body.hasMuted) {
                toolBar.menu.removeItem(R.id.menu_mute_user)
            } else {
                toolBar.menu.removeItem(R.id.menu_unmute_user)
            }
            val action = UserActionEntity()
            action.actionId = 2
            action.setActionValue("comment")
            val list = dto.body.disabledActionList
            // Checks only for an actionId of 2, whatever its value.
            if (disabledComment(list)) {
                toolBar.menu.removeItem(R.id.menu_disable_this_user)
            } else {
                toolBar.menu.removeItem(R.id.menu_disable_undo_this_user)
            }
        }
    }

    /**
     * Sends each tracker log before acting. The block and disable-comment items require a non-null
     * userName from dto. Mute and unmute act on viewedUserId on behalf of the logged-in user.
     */
    private fun handleMenu(id: Int) {
        val userName = dto.body.profiles.userName
        val userId = UserId(viewedUserId)
        if (id == R.id.menu_share) {
            actionTracker.shareButton.sendLog(null)
            val title = activity.getString(R.string.SHARE_USER, userName)
            val uri = RcURI.myRoom(userId)
            Share.openChooser(title, uri).execute(activity)
        } else if (id == R.id.menu_block_user) {
            actionTracker.blockButton.sendLog(null)
            val tracker = actionTracker.blockDialog.at(0, userId)
            val completable =
                userId.blockAction(true, userName!!, activity, tracker)
            completable.subscribe(activity.subscriber())
        } else if (id == R.id.menu_mute_user) {
            actionTracker.muteButton.sendLog(null)
            muteUser(viewedUserId)
        } else if (id == R.id.menu_unmute_user) {
            actionTracker.unmuteButton.sendLog(null)
            unmuteUser(viewedUserId)
        } else if (id == R.id.menu_disable_this_user) {
            actionTracker.disableCommentsButton.sendLog(null)
            val completable = setDisablingComment(true, userName!!)
            completable.subscribe(activity.subscriber())
        } else if (id == R.id.menu_disable_undo_this_user) {
            actionTracker.enableCommentsButton.sendLog(null)
            val completable = setDisablingComment(false, userName!!)
            completable.subscribe(activity.subscriber())
        }
    }

    /**
     * The local userId shadows the parameter. muteId is the viewed target, and userId wraps the
     * logged-in id. Nothing happens when no one is logged in.
     */
    private fun muteUser(userId: Int) {
        if (this.userId == null) {
            return
        }
        val muteId = UserId(userId)
        val userId = UserId(this.userId!!)
        val completable = muteId.muteAction(true, activity, userId)
        completable.subscribe(activity.subscriber())
    }

    /**
     * Same as muteUser, but it clears the mute.
     */
    private fun unmuteUser(userId: Int) {
        if (this.userId == null) {
            return
        }
        val muteId = UserId(userId)
        val userId = UserId(this.userId!!)
        val completable = muteId.muteAction(false, activity, userId)
        completable.subscribe(activity.subscriber())
    }

    /**
     * Without a logged-in id it returns an already-completed Completable, so callers can subscribe
     * either way without sending a request.
     */
    private fun setDisablingComment(disable: Boolean, userName: String): Completable {
        if (userId == null) {
            return Completable.complete()
        }
        val viewedUId = UserId(viewedUserId)
        val userId = UserId(this.userId!!)
        return viewedUId.disableCommentAction(
            disable,
            userName,
            activity,
            userId
        )
    }

    /**
     * Returns true at the first action with actionId 2. An empty list gives false.
     */
    private fun disabledComment(list: List<UserActionEntity>): Boolean {
        for (action in list) {
            if (action.actionId == 2) {
                return true
            }
        }
        return false
    }


    /**
     * Each profile-row edit goes through openProfileEdit, which passes the row's displayed text
     * and dto's profile to the matching ProfileEditOpenActions builder.
     */
    override fun onDecriptionEditButtonClick(sectionType: Int, selfIntroText: MyPageProfileRowView) {
        openProfileEdit(selfIntroText) { a, b, c -> a.openDescription(b, c) }
    }

    override fun onJobEditButtonClick(sectionType: Int, job: MyPageProfileRowView) {
        // When NSLocale.lang() is "ja", the displayed job text goes through FixupProfile.jobEnToJa
        // before it reaches the editor. Other locales pass it unchanged.
        val jobTrimmedText = if (NSLocale.lang() == "ja") {
            FixupProfile.jobEnToJa(job.valueText)
        } else {
            job.valueText
        }
        openProfileEdit(job, { jobTrimmedText }) { actions, value, profile -> actions.openJob(value, profile) }
    }

    override fun onGenderEditButtonClick(sectionType: Int, gender: MyPageProfileRowView) {
        openProfileEdit(gender) { profileEdit, genderText, profile -> profileEdit.openGender(genderText, profile) }
    }

    override fun onBirthEditButtonClick(sectionType: Int, birth: MyPageProfileRowView) {
        openProfileEdit(birth) { a, b, c -> a.openBirth(b, c) }
    }

    override fun onCountryEditButtonClick(sectionType: Int, countryName: MyPageProfileRowView) {
        openProfileEdit(countryName) { profileEdit, country, profile ->
            profileEdit.openCountry(
                country,
                profile
            )
        }
    }

    override fun onPrefectureEditButtonClick(
        sectionType: Int,
        prefectureName: MyPageProfileRowView,
        regionValue: String
    ) {
        // Same locale mapping through regionEnToJa. regionValue is passed separately to
        // openRegion.
        val JaPrefectureNameOrEn = if (NSLocale.lang() == "ja") {
            FixupProfile.regionEnToJa(prefectureName.valueText)
        } else {
            prefectureName.valueText
        }
        openProfileEdit(prefectureName, { JaPrefectureNameOrEn }) { a, b, c ->
            a.openRegion(
                b,
                regionValue,
                c
            )
        }
    }

    override fun onWebsiteEditButtonClick(sectionType: Int, website: MyPageProfileRowView) {
        openProfileEdit(website) { a, b, c -> a.openWebsite(b, c) }
    }

    override fun onRoomEditButtonClick(sectionType: Int, room: MyPageProfileRowView) {
        // Same locale mapping through layoutEnToJa for the room-layout row.
        val layoutBody = if (NSLocale.lang() == "ja") {
            FixupProfile.layoutEnToJa(room.valueText)
        } else {
            room.valueText
        }
        openProfileEdit(room, { layoutBody }) { a, b, c -> a.openLayout(b, c) }
    }

    override fun onWidthEditButtonClick(sectionType: Int, width: MyPageProfileRowView) {
        openProfileEdit(width) { a, b, c -> a.openArea(b, c) }
    }

    override fun onLivingStyleEditButtonClick(
        sectionType: Int,
        livingStyleText: MyPageProfileRowView
    ) {
        // Same locale mapping through styleEnToJa for the living-style row.
        val stringBody = if (NSLocale.lang() == "ja") {
            FixupProfile.styleEnToJa(livingStyleText.valueText)
        } else {
            livingStyleText.valueText
        }
        openProfileEdit(livingStyleText, { stringBody }) { a, b, c -> a.openStyle(b, c) }
    }

    /**
     * Compose state that backs the additional-profile rows. It starts empty, so nothing is
     * rendered before the first load.
     */
    private val additionalProfilesState = mutableStateOf<List<AdditionalProfile>>(emptyList())

    fun setAdditionalProfilesState(value: List<AdditionalProfile>) {
        additionalProfilesState.value = value
    }
    
    private fun getAdditionalProfilesStateList(): List<AdditionalProfile> {
        return additionalProfilesState.value
    }

    /**
     * Opens the photo picker with the section's tag preselected, after converting its id to Int.
     */
    override fun onCameraButtonClick(sectionType: Int, tagEntity: TagEntity, sectionTitle: Boolean) {
        val tagIds = mutableListOf<TagId>()
        tagIds.add(TagId(tagEntity.tagId.toInt()))
        PhotoPickerOpenAction.open(tagIds).execute(activity)
    }

    /**
     * The folder list gets the self flag as well as the viewed id.
     */
    override fun onClipCountClick(countInFolder: Int) {
        FolderListActivity.open(UserId(viewedUserId), isMyPage).execute(activity)
    }

    override fun onLikeCountClick(likeSetCount: Int) {
        UserLikedPhotosActivity.open(UserId(viewedUserId)).execute(activity)
    }

    override fun onWantCountClick(wantCount: Int) {
        WantItemsActivity.open(viewedUserId).execute(activity)
    }

    override fun onAllPhotoCountClick(allPhotoCount: Int) {
        UserAllPhotosActivity.open(UserId(viewedUserId)).execute(activity)
    }

    override fun onAllItemsClick(itemCount: Int) {
        UserItemListActivity.open(viewedUserId).execute(activity)
    }

    /**
     * The favorite-tag list is opened without a user id.
     */
    override fun onFavoriteTagCountClick(favTagCount: Int) {
        FavoriteTagListActivity.open().execute(activity)
    }

    /**
     * Both follow lists reuse UserListActivity with a title, an API for viewedUserId and a message
     * for the empty state.
     */
    override fun onFollowingCountClick(followCount: Int) {
        val builder = UserListActivity.open(
            R.string.FOLLOWING,
            GetUserFollowingApi(UserId(viewedUserId)),
            R.string.NO_USER_MESSAGE_FOLLOWING
        )
        builder.execute(activity)
    }

    override fun onFollowedCountClick(followedCount: Int) {
        val builder = UserListActivity.open(
            R.string.FOLLOWER,
            GetUserFollowersApi(UserId(viewedUserId)),
            R.string.NO_USER_MESSAGE_FOLLOWER
        )
        builder.execute(activity)
    }

    override fun onShoppingOrders() {
        ShoppingOrdersWebViewActivity
            .open(RcURI.shoppingOrders()).execute(activity)
    }

    override fun onShoppingRcPointClick() {
        RcWebViewActivity
            .openAsPrivatePage(RcURI.shoppingPoints())
            .execute(activity)
    }

    override fun onShoppingInquiry() {
        RcWebViewActivity.openAsPrivatePage(RcURI.messageList())
            .execute(activity)
    }

    override fun onReviewsCountClick() {
        ItemReviewRootActivity.openMyItemReviews().execute(activity)
    }

    /**
     * The button is hidden first and shown only when the user is not blocked, the page is a shop
     * page with a profile, and both urlTitle and url are non-empty. The label is urlTitle.
     */
    fun showShopButtonIfNeeded(dtoBody: MyRoomHttpResultDto.MyRoomBody) {
        shopButton.visibility = View.GONE
        if (dtoBody.isBlocking) {
            return
        }
        val shopProfile = dtoBody.shopPageProfile
        if (!dtoBody.isShopPage || shopProfile == null) {
            return
        }
        val customName = shopProfile.urlTitle
        val customUrl = shopProfile.url
        if (TextUtils.isEmpty(customName) || TextUtils.isEmpty(customUrl)) {
            return
        }
        shopButton.visibility = View.VISIBLE
        shopButton.text = customName
        shopButton
            .setOnClickListener(
                actionTracker.showroomCustomUrlButton.onClick {
                    // The transfer is logged before navigation.
                    recordShopPageUrlTransfer(viewedUserId, customUrl!!)
                    // find searches anywhere in the URL. Example: a path containing "/myitem/123/"
                    // matches and is handled in-app by URIHandler. A path like "/shop/about" does
                    // not match and opens in Custom Tabs.
                    val p = Pattern.compile("/myitem/([0-9]+)/?")
                    val match = p.matcher(customUrl)
                    if (match.find()) {
                        // rc内の商品ページに飛ぶ場合はActivityから逃さない
                        URIHandler.handle(customUrl).openAction().execute(activity)
                    } else {
                        // Custom Tabsを開く
                        ExternalBrowser.openCustomTabs(customUrl).execute(activity)
                    }
                }
            )
    }


    /**
     * Shows the provisional-user dialog and stops when it is needed. processBody defaults to
     * identity, and actionGenerator builds the OpenAction from the processed text and dto's
     * profile, so dto must be loaded.
     */
    private fun openProfileEdit(
        profile: MyPageProfileRowView,
        processBody: (String) -> String = { it },
        actionGenerator: (ProfileEditOpenActions, String, UserProfileEntity) -> OpenAction
    ) {
        val dialogs: ProvisionalUserDialogs = ProvisionalUserDialogs.profileEdit()
        if (dialogs.showDialogIfNeeded(activity)) {
            return
        }
        val body = processBody(profile.valueText)
        val profiles1 = dto.body.profiles
        actionGenerator(ProfileEditOpenActions, body, profiles1).execute(activity)
    }


    /**
     * Exposes the tracker's page for logging by the host.
     */
    fun getPage(): ActionLog.Page {
        return actionTracker.page
    }

    fun onViewVisible() {
        recordPageView()
    }

    /**
     * Logs only while this view is visible, so a hidden view does not count a page view on resume.
     */
    fun onResumeActivity() {
        if (this.visibility == View.VISIBLE) {
            recordPageView()
        }

    }

    /**
     * Sends the Firebase event "mypage_view" with the viewed user's id.
     */
    private fun recordPageView() {
        val params = Bundle()
        params.putInt("mypage_id", viewedUserId)
        FirebaseAnalytics.getInstance(context)
            .logEvent("mypage_view", params)
    }

    /**
     * Sends "shop_page_url_transfer" with the shop user's id and the target URL.
     */
    private fun recordShopPageUrlTransfer(userId: Int, url: String) {
        val params = bundleOf("shop_page_user_id" to userId, "url" to url)
        FirebaseAnalytics.getInstance(activity).logEvent("shop_page_url_transfer", params)
    }

    private suspend fun getMypageScreen(userId: UserId): GetMypageScreen.Response {
        return requestMyPageScreen(userId)
    }

    /**
     * The my-room request runs first. The screen request is then started with async and awaited
     * right away, so the two run one after another. A failed my-room result throws
     * IllegalStateException only after both have finished. Every caller with a try block turns any
     * exception into the error view.
     */
    internal suspend fun load(userId: UserId): LoadResult = coroutineScope {

        val viewingUserId = UserDefault.getUserIdNum(activity)
        val http = MyRoomHttpAsyncTask(activity)
        http.setToShowDialogUnderMaintainance(true)
        val requestDto = MyRoomHttpRequestDto()
        requestDto.setViewedUserId(userId.convertToIntegerValue())
        // The viewing user id is sent only when someone is logged in.
        if (viewingUserId != null) {
            requestDto.setViewingUserId(viewingUserId)
        }
        val myRoomResultDto = http.doExec(requestDto)


        val task2 = async {
            getMypageScreen(userId)
        }
        val screenResponse = task2.await()
        if (!myRoomResultDto.isSucceeded) {
            throw IllegalStateException("MyPageView.load()でエラーが発生しました。")
        }

        // Likes and wants come from the screen response. privateSet is null when the response has
        // no privateInfo, and in that case showRcPointRow hides the point row.
        val countSet = MyPageCountSet(
            screenResponse.likesCount,
            screenResponse.wantsCount,
            screenResponse.privateInfo?.let {
                MyPageCountSet.PrivateSet(
                    rcPoints = it.rcPoint,
                    favoriteTags = it.favoriteTagsCount,
                    hidesUpperPointSection = it.hidesUpperPointSection
                )
            }
        )


        // A null displayValue becomes an empty string. Entries are then kept only when their key
        // equals some GetProfileEditScreen.ProfileType value. Example: with two keys where only
        // the first matches, one row is shown.
        val additionalProfiles = screenResponse.profiles.map { profileResponse ->
            AdditionalProfile(
                profileType = profileResponse.key,
                title = profileResponse.displayTitle,
                value = profileResponse.displayValue ?: ""
            )
        }
        
        // ProfileTypeに含まれるprofileTypeのみをフィルタリング
        val filteredAdditionalProfiles = additionalProfiles.filter { additionalProfile ->
            GetProfileEditScreen.ProfileType.entries.any { profileType ->
                profileType.value == additionalProfile.profileType
            }
        }

        LoadResult(myRoomResultDto, countSet, filteredAdditionalProfiles)
    }


    /**
     * The row is hidden when there are no private counts or the response asks to hide the upper
     * point section. Otherwise it shows the point number and opens the point bottom sheet on
     * click.
     */
    internal fun showRcPointRow(counts: MyPageCountSet) {
        val rcPoint = counts.privateSet
        if (rcPoint == null || rcPoint.hidesUpperPointSection) {
            rcPointView.visibility = GONE
            return
        }
        rcPointView.visibility = VISIBLE
        rcPointView.point = rcPoint.rcPoints.toString()
        rcPointView.onClick = {
            PointAcquireItemsBottomSheet.open().execute(activity)
        }
    }
}

/**
 * The title sits in a weighted column, on one line, ellipsized. The value is indented 104dp below
 * it. The edit icon is drawn only when editable and calls onEdit when tapped.
 */
@Composable
private fun AdditionalProfileRow(
    profileType: String,
    title: String,
    value: String,
    editable: Boolean,
    onEdit: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    ) {
        Column(modifier = Modifier
            .padding(end = 16.dp)
            .weight(1f)
        ) {
            Text(
                text = title,
                color = RcColor.textBlackPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RcTypography.medium
            )
            Text(
                text = value,
                modifier = Modifier
                    .padding(start = 104.dp, top = 8.dp),
                color = RcColor.textBlackPrimary,
                style = RcTypography.medium
            )
        }
        if (editable) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.system_edit_vector),
                tint = RcColor.mainA,
                contentDescription = null,
                modifier = Modifier.clickable { onEdit() }
            )
        }
    }
}

/**
 * Renders nothing for an empty list. Otherwise it draws one row per profile inside RcTheme, in
 * list order, and each row's edit passes its own profile back to onEdit.
 */
@Composable
internal fun AdditionalProfiles(
    profiles: List<AdditionalProfile>,
    editable: Boolean,
    onEdit: (AdditionalProfile) -> Unit
) {
    if (profiles.isEmpty()) return
    RcTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            profiles.forEach {
                AdditionalProfileRow(
                    it.profileType,
                    it.title,
                    it.value,
                    editable,
                ) { onEdit(it) }
            }
        }
    }
}
