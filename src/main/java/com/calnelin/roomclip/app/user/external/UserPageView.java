/*
 * Shows one user's page: a header with name, picture and an optional shop link, a scrollable body
 * filled by MyRoomScrollContainer, a toolbar menu, and a follow toggle or settings button
 * depending on whose page it is. Nothing happens until initView runs. initView inflates the
 * layout, wires the listeners, starts the first MyRoomHttpAsyncTask load and registers this view
 * for app-wide and local broadcasts. unregisterReceivers has to be called later to drop those
 * registrations. The last successful MyRoomHttpResultDto is kept in dto, and the menu, the
 * profile-edit handlers, the share action and the mute and comment listeners all read it.
 * Broadcasts mostly trigger narrower reloads that touch only scores, content or the photo.
 */
package com.calnelin.roomclip.app.user.external;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.internal.settings.SettingViewActivity;
import com.calnelin.roomclip.app.user.internal.userpage.GetUserFollowersApi;
import com.calnelin.roomclip.app.user.internal.userpage.GetUserFollowingApi;
import com.calnelin.roomclip.common.api.HttpUtils;
import com.calnelin.roomclip.common.design.DesignRxSupport;
import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;
import com.calnelin.roomclip.common.tracking.firebase.PageLocation;
import com.calnelin.roomclip.controllers.activities.BaseFragmentActivity;
import com.calnelin.roomclip.controllers.activities.CameraActivity;
import com.calnelin.roomclip.controllers.activities.ClipFolderListActivity;
import com.calnelin.roomclip.controllers.activities.FavoriteTagListActivity;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.activities.ProfileAreaViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileBirthViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileCountryViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileDescriptionViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileGenderViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileJobViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileLayoutViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileRegionViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileStyleViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileWebsiteViewActivity;
import com.calnelin.roomclip.controllers.activities.SnsSelectDialogActivity;
import com.calnelin.roomclip.generated.UserId;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.DisableCommentDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.DisableCommentPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FollowAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FollowRemoveByUserHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.MuteAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.MuteRemoveByUserHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.MyRoomHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.DisableCommentDeleteResultDto;
import com.calnelin.roomclip.models.dtos.results.DisableCommentPostHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.MuteAddHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.MuteRemoveByUserHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ScoreHttpResultDto;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.models.entities.DisableActionEntity;
import com.calnelin.roomclip.models.entities.ShopPageProfileEntity;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.entities.UserActionEntity;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.DisableCommentDeleteHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.DisableCommentPostHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FollowAddHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FollowRemoveByUserHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.MuteAddHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.MuteRemoveByUserHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.MyRoomHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.AppIndexContentGenerator;
import com.calnelin.roomclip.utils.DeepLinkManager;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.FixupProfile;
import com.calnelin.roomclip.utils.GASendEvent;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.RefreshableListView;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.AttachedItemsUpdatedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.DisableCommentStateChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ItemAllUntaggedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.MuteStateChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.PhotoDeletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.PlacePhotoCoveredChangeBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ScoreChangedReceiver;
import com.calnelin.roomclip.utils.receivers.ToggleClippedBroodcastReceiver;
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.UserNameChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.UserPhotoChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.WantChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.MyRoomProfileRowView;
import com.calnelin.roomclip.views.MyRoomScrollContainer;
import com.calnelin.roomclip.views.RcRootFrameLayout;
import com.calnelin.roomclip.views.RcToolbar;

import java.util.List;

import rx.Completable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Implements each broadcast listener interface so ApplicationBroadcastManager can deliver its
 * events straight to this view. It also implements MyRoomEventHandler, so initializeScrollView can
 * make this view the handler for taps inside the scroll container.
 */
public class UserPageView
        extends LinearLayout
        implements
        AttachedItemsUpdatedBroadcastReceiver.OnAttachedItemsUpdatedListener,
        DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener,
        DisableCommentStateChangedBroadcastReceiver.OnDisableCommentStateChangedBroadcastListener,
        FollowToggledBroadcastReceiver.OnFollowToggledListener,
        ItemAllUntaggedBroadcastReceiver.OnItemAllUntaggedListener,
        MuteStateChangedBroadcastReceiver.OnMuteStateChangedListener,
        PhotoDeletedBroadcastReceiver.OnPhotoDeleteListener,
        PlacePhotoCoveredChangeBroadcastReceiver.OnPlacePhotoCoveredChangeListener,
        ScoreChangedReceiver.OnScoreChangedListener,
        ToggleClippedBroodcastReceiver.OnClipToggleListener,
        ToggleTagFavBroadcastReceiver.OnTagFavToggledListener,
        UserNameChangedBroadcastReceiver.OnUserNameChangedListener,
        UserPhotoChangedBroadcastReceiver.OnUserPhotoChangedListener,
        WantChangedBroadcastReceiver.OnWantChangedListener,
        MyRoomScrollContainer.MyRoomEventHandler {
    /**
     * Passed as the page id of every PageActionTracker this view creates, so tracked actions from
     * this view are grouped under this one value.
     */
    private static final String TRACKING_PAGE_ID = "UserPageView";

    /**
     * Ties the fixed tracking page id to the viewed user's id. The delegate comes from the hosting
     * activity's page types in initView.
     */
    public static class PageActionTracker extends AbstractActionTracker {
        public PageActionTracker(UserId userId, AbstractActionTracker.Delegate delegate) {
            super(TRACKING_PAGE_ID, userId, delegate);
        }
    }

    /**
     * Null when UserDefault has no stored id. In that case every page request omits the viewing
     * id, and the mute and comment tokens are built as empty strings.
     */
    @Nullable
    private Integer userId;//ログイン中のユーザーのid
    /**
     * Set once in initView. It is the followee for follow requests, the mutee and disabled id for
     * menu actions, and the user id passed to every list screen opened from the counters.
     */
    private int viewedUserId;//表示されるマイページのユーザーid
    /**
     * Decides which of the settings and follow buttons is visible and which menu resource is used.
     * It also decides whether most broadcasts trigger a reload; other users' pages ignore most of
     * them.
     */
    private boolean isMyPage;//ログイン中のユーザのマイページかどうか

    /**
     * Assigned only in initView. unregisterReceivers checks it for null, so calling that method
     * before initView does nothing.
     */
    private BaseFragmentActivity activity;
    /**
     * Set true only by requestMyRoomData. It is cleared on success, on a failure that is not a
     * forced logout, and by ConnectionErrorHandlerImpl. While it is true, pull-to-refresh requests
     * are dropped.
     */
    private boolean isReadingData;//マイデータをロード中かどうか

    //プロパティ
    private RcRootFrameLayout rootFrame;

    /**
     * Holds the loading indicator. showProgress makes it the only visible part of the body;
     * showContent and showErrorMsg hide it again.
     */
    private View progressBarContainer;
    /**
     * Shown only by showErrorMsg. Tapping it starts a fresh page load through the listener set in
     * initView.
     */
    private View errorMsgView;

    /**
     * Hidden on the user's own page. Its toggle state comes from body.getIsFollowing() after
     * requestMyRoomData and from follow broadcasts for the viewed user.
     */
    private FlatUIButton followButton;
    private LinearLayout settingButton;
    /**
     * The scrollable body. It receives the full page body, score updates and profile replacements,
     * and it reports taps back through MyRoomEventHandler.
     */
    private MyRoomScrollContainer myRoomContent;

    /**
     * Visible only when showShopButtonIfNeeded finds a shop page whose profile has both a URL
     * title and a URL.
     */
    private Button shopButton;
    private View userNameContainer;
    private CycleImageLoadingView userImageView;
    private TextView userNameView;
    private TextView userSubNameView;
    private View myPageHeader;
    private ImageView shopVerifiedBadge;

    /**
     * Null until the first successful load. Menu building, sharing, profile edits, the mute and
     * comment listeners and the profile receiver all dereference its body, so they rely on a load
     * having succeeded.
     */
    private MyRoomHttpResultDto dto;

    /**
     * Created in initView. getPage reads it, so it is available only after initView.
     */
    private PageActionTracker actionTracker;

    /**
     * All three constructors end here and only pass arguments to LinearLayout. Every child lookup
     * and listener is set up later by initView.
     */
    public UserPageView(
            final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserPageView(final Context context) {
        this(context, null);
    }

    public UserPageView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, becomes GONE. A hidden page therefore
     * gives up its layout space instead of keeping an empty gap.
     */
    public void setViewVisibility(int visibility) {
        if (visibility == View.VISIBLE)
            setVisibility(View.VISIBLE);
        else
            setVisibility(View.GONE);
    }

    /**
     * Must run exactly once before the view is used. It reads the signed-in id, inflates the
     * layout, builds the tracker, wires buttons and refresh, starts the first load and registers
     * broadcast receivers. A null navigationOnClickListener hides the navigation control.
     */
    public void initView(
            final BaseFragmentActivity activity,
            @NonNull final Integer viewedUserId,
            @Nullable final View.OnClickListener navigationOnClickListener) {
        this.activity = activity;

        // Read before isMyPage is computed, because isMyPage compares this id with the viewed id.
        userId = UserDefault.getUserIdNum(activity);
        // With attachToRoot true, the layout's children are added to this LinearLayout and the
        // returned view is this view itself, so each findViewById below searches the inflated
        // children.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_userpage, this, true);

        this.viewedUserId = viewedUserId;
        // The null check comes first, so a visitor with no stored id never gets the own-page
        // layout. Example: userId 42 with viewedUserId 42 gives true; userId null gives false.
        isMyPage = userId != null && userId.equals(viewedUserId);


        PageLocation location = activity.getPageTypes().createPageLocation();

        // The tracker's delegate is a sub-page of a location the activity creates. Actions logged
        // here are therefore attributed under the hosting activity's page.
        actionTracker = new PageActionTracker(new UserId(viewedUserId), activity.getPageTypes().subPage(location));

        rootFrame = (RcRootFrameLayout) view.findViewById(R.id.rootFrame);
        // The navigation control is shown only when a listener exists to handle it, and the same
        // listener, possibly null, is then installed.
        rootFrame.setShowsNavigation(navigationOnClickListener != null);
        rootFrame.setNavigationOnClickListener(navigationOnClickListener);

        userNameContainer = view.findViewById(R.id.userNameContainer);
        progressBarContainer = view.findViewById(R.id.progressBarContainer);
        // The shop-named ids are used for every user. They hold the picture, the user name and the
        // shop-name sub line shown by bindUserImageAndName.
        userImageView = (CycleImageLoadingView) view.findViewById(R.id.shopIcon);
        userNameView = (TextView) view.findViewById(R.id.shopNameText);
        userSubNameView = (TextView) view.findViewById(R.id.shopEnNameText);
        shopVerifiedBadge = (ImageView) view.findViewById(R.id.shopVerifiedBadge);
        shopButton = (Button) view.findViewById(R.id.shopButton);
        myPageHeader = view.findViewById(R.id.myPageHeader);

        errorMsgView = view.findViewById(R.id.errorMsg);
        // Retry path for the error message. It reloads with its own callback, which mirrors
        // requestMyRoomData's result handling without the maintenance dialog, the follow button
        // sync, the refresh completion and the app-index call.
        errorMsgView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the content and error views and shows the progress indicator
                        // before the request leaves.
                        showProgress();

                        MyRoomHttpAsyncTask task = new MyRoomHttpAsyncTask(activity);
                        task.setConnectionErrorHandler(new ConnectionErrorHandlerImpl());
                        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MyRoomHttpResultDto>() {
                            @Override
                            public void onFinish(HttpResultContainer<MyRoomHttpResultDto> resultContainer) {
                                if (!resultContainer.getResultDto().isSucceeded()) {
                                    BaseHttpResultDto.ResponseError error = resultContainer.getResultDto().getError();
                                    int statusCode = resultContainer.getStatusCode();
                                    // A forced logout happens only when the error type is
                                    // Unknown_Exception and the HTTP status is not 503. Example:
                                    // Unknown_Exception with status 500 logs the user out; the
                                    // same error with 503 just shows the error message.
                                    if (error != null
                                            && "Unknown_Exception".equals(error.getType())
                                            && statusCode != 503) {
                                        // Captured before the preference reset and session clear
                                        // below. The same value feeds the log call and the
                                        // is_forced_logout extra, so provisional users get false.
                                        boolean isProvisionalUser = UserDefault.isProvisionalUser(activity);
                                        EventUtils.sendForcedLogoutLog(activity, UserPageView.class,
                                                "MyRoomHttpAsyncTask Unknown_Exception",
                                                isProvisionalUser);
                                        EventUtils.preferenceReset(activity);
                                        HttpUtils.clearSession(activity);//セッションクリア
                                        Intent intent = new Intent(activity, MainActivity.class);
                                        intent.putExtra("is_forced_logout", !isProvisionalUser);
                                        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity
                                        // in the task is brought forward and the activities above
                                        // it, this page included, are finished.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                    } else {
                                        showErrorMsg();
                                        isReadingData = false;
                                    }
                                } else {
                                    // This bare name refers to the field. The local request dto
                                    // declared further down is not yet in scope here, so the
                                    // callback stores the result for later readers such as
                                    // inflateMenu.
                                    dto = resultContainer.getResultDto();
                                    MyRoomHttpResultDto.MyRoomBody body = resultContainer.getResultDto().getBody();
                                    bindUserImageAndName(
                                            body.getProfiles(),
                                            body.getShopPageProfile(),
                                            body.isShopPage());
                                    showShopButtonIfNeeded(body);
                                    // The body is handed over before showContent makes the
                                    // container visible, so the container never appears empty
                                    // after a successful retry.
                                    myRoomContent.setMyRoomInfo(body);
                                    showContent();
                                    isReadingData = false;
                                    // Runs last because inflateMenu reads the body just stored in
                                    // dto to choose the mute and comment items.
                                    inflateMenu();
                                }
                            }
                        });
                        // From this line on, this local shadows the dto field inside onClick.
                        MyRoomHttpRequestDto dto = new MyRoomHttpRequestDto();
                        // A viewing id is sent only for a signed-in user; otherwise the request
                        // carries just the viewed id.
                        if (UserPageView.this.userId != null) {
                            dto.setViewingUserId(UserPageView.this.userId);
                        }
                        dto.setViewedUserId(viewedUserId);
                        task.executeAA(dto);
                    }
                }
        );

        settingButton = (LinearLayout) view.findViewById(R.id.settingButton);
        // Visible and clickable only on the user's own page, where it opens SettingViewActivity.
        settingButton.setVisibility(isMyPage ? VISIBLE : GONE);
        if (isMyPage) {//自分のマイページの場合表示する
            settingButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(activity, SettingViewActivity.class);
                    activity.startActivity(intent);
                }
            });
        }

        followButton = (FlatUIButton) view.findViewById(R.id.followButton);
        followButton.setVisibility(isMyPage ? GONE : VISIBLE);
        // The toggle argument is the button's current state, so !toggle is the requested state.
        // Example: an off button (toggle false) sends a follow request and broadcasts isFollowing
        // true once the request completes.
        followButton.setOnButtonToggleListener(new FlatUIButton.OnButtonToggleListener() {
            @Override
            public void onToggleClick(final FlatUIButton toggleButton, final boolean toggle) {
                // When a login prompt is shown, the tap stops here and no request is sent.
                if (EventUtils.showLoginRequestDialog(activity))
                    return;
                // A provisional user who gets the follow dialog is stopped here as well.
                if (ProvisionalUserDialogs.follow().showDialogIfNeeded(activity))
                    return;
                // The analytics event is sent only for follow taps, not for unfollow taps.
                if (!toggle)
                    GASendEvent.run(activity, "ShopPage", "FollowButtonTapped", "");
                // The viewed user is the followee and the signed-in user the follower. The button
                // is passed to DesignRxSupport together with the target state. The follow
                // broadcast goes out only on successful completion, and this view's own
                // onFollowToggled handler receives it too.
                callFollowRequest(viewedUserId, userId, !toggle, activity)
                        .compose(DesignRxSupport.toggleWithCompletable(followButton, !toggle))
                        .doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                BroadCastUtils.sendFollowToggledBroadcast(viewedUserId, !toggle, activity);
                            }
                        })
                        .subscribe(activity.subscriber());
            }
        });

        myRoomContent = (MyRoomScrollContainer) view.findViewById(R.id.myRoomContent);
        // initializeScrollView repeats this call; both pass the same isMyPage value.
        myRoomContent.setSelf(isMyPage);
        myRoomContent.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshableListView listView) {
                // Pulls that arrive while any load is running are dropped, so two page requests
                // never race to write dto.
                if (!isReadingData) {
                    requestMyRoomData(true);
                }
            }
        });
        // Gives the container the viewed id and this event handler before any data arrives from
        // the first request.
        initializeScrollView();

        // The first load passes false, so the progress indicator replaces the body until a result
        // comes back.
        requestMyRoomData(false);

        // Listens for profile_changed on the application context's LocalBroadcastManager.
        // unregisterReceivers removes the same receiver instance from the same manager.
        LocalBroadcastManager
                .getInstance(activity.getApplicationContext())
                .registerReceiver(
                        receiver,
                        new IntentFilter("profile_changed"));
        // Each registration below delivers one event type to the matching listener method of this
        // view. They are dropped together through unregisterReceivers.
        ApplicationBroadcastManager applicationBroadcastManager = ApplicationBroadcastManager.getInstance();
        applicationBroadcastManager.registerScoreChangedReceiver(activity, this);
        applicationBroadcastManager.registerPhotoDeleteReceiver(activity, this);
        applicationBroadcastManager.registerToggleClippedReceiver(activity, this);
        applicationBroadcastManager.registerWantChangedReceiver(activity, this);
        applicationBroadcastManager.registerUserNameChangedReceiver(activity, this);
        applicationBroadcastManager.registerUserPhotoChangedReceiver(activity, this);
        applicationBroadcastManager.registerItemAllUntaggedReceiver(activity, this);
        applicationBroadcastManager.registerFollowToggledBroadcastReceiver(activity, this);
        applicationBroadcastManager.registerMuteStateChangedBroadcastReceiver(activity, this);
        applicationBroadcastManager.registerAttachedItemsUpdatedBroadcastReceiver(activity, this);
        applicationBroadcastManager.registerDisableCommentStateChangedBroadcastReceiver(activity, this);
        applicationBroadcastManager.registerPlacePhotoCoveredChangedReceiver(activity, this);
        applicationBroadcastManager.registerDefinitiveSignUpCompletedBroadcastReceiver(activity, this);
        applicationBroadcastManager.registerToggleTagFavBroadcastReceiver(activity, this);

    }

    /**
     * Removes every toolbar item. showErrorMsg calls it, so no menu item is shown while the error
     * message is displayed.
     */
    public void clearMenu() {
        RcToolbar toolbar = rootFrame.getToolbar();
        Menu menu = toolbar.getMenu();
        menu.clear();
    }

    /**
     * Rebuilds the menu from scratch on every call. It runs after each successful page load and
     * after mute or comment-disable changes to the viewed user.
     */
    public void inflateMenu() {
        RcToolbar toolbar = rootFrame.getToolbar();
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Returning true consumes the click even when only the login prompt was shown.
                if (EventUtils.showLoginRequestDialog(activity))
                    return true;
                int itemId = item.getItemId();
                handleMenu(itemId);
                return true;
            }
        });
        Menu menu = toolbar.getMenu();
        // Clearing first keeps repeated calls from stacking items from earlier inflations.
        menu.clear();
        // Provisional users get a reduced menu on other users' pages and no menu on their own
        // page. Their menu is returned before any mute or comment items are pruned.
        if (UserDefault.isProvisionalUser(activity)) {
            if (!isMyPage) {
                toolbar.inflateMenu(R.menu.menu_user_page_other_for_provisional);
            }
            return;
        }
        if (isMyPage) {//自分のマイページの場合
            toolbar.inflateMenu(R.menu.menu_user_page_mine);
        } else {//自分のマイページではない場合
            toolbar.inflateMenu(R.menu.menu_user_page_other);

            // Only one of mute and unmute is kept. Example: getHasMuted true removes mute and
            // leaves unmute.
            if (dto.getBody().getHasMuted()) {
                menu.removeItem(R.id.mute);
            } else {
                menu.removeItem(R.id.unmute);
            }
            String actionType = "comment";
            UserActionEntity userActionEntity = new UserActionEntity();
            userActionEntity.setActionId(2);
            userActionEntity.setActionValue(actionType);
            List<UserActionEntity> disabledActionList = dto.getBody().getDisabledActionList();
            // When a comment restriction is found, only the undo item stays; otherwise only the
            // disable item stays.
            if (disabledComment(disabledActionList)) {
                menu.removeItem(R.id.disable_comment);
            } else {
                menu.removeItem(R.id.undo_disabling_comment);
            }
        }
    }

    /**
     * Unknown ids fall through and do nothing. Share reads the cached body; every other action
     * targets viewedUserId.
     */
    private void handleMenu(int itemId) {
        switch (itemId) {
            case R.id.share:
                SnsSelectDialogActivity.openWithUserPageData(dto.getBody())
                        .execute(activity);
                break;

            case R.id.disable_comment:
                // The whole result is passed because the guidance dialog puts the viewed user's
                // name into its title and message.
                disableComment(dto);
                break;

            case R.id.undo_disabling_comment:
                undoDisablingComment(viewedUserId);
                break;

            case R.id.mute:
                muteUser(viewedUserId);
                break;

            case R.id.unmute:
                unmuteUser(viewedUserId);
                break;
        }
    }

    /**
     * Hides the button unless this is a shop page with a shop profile whose URL title and URL are
     * both non-empty. Example: a shop page with a title but an empty URL gets the extended bar,
     * yet no button.
     */
    private void showShopButtonIfNeeded(MyRoomHttpResultDto.MyRoomBody body) {
        ShopPageProfileEntity shopPageProfile = body.getShopPageProfile();
        if (!body.isShopPage() || shopPageProfile == null) {
            shopButton.setVisibility(GONE);
            return;
        }

        // The extended bar is switched on before the title and URL are checked. This method never
        // switches it off.
        rootFrame.setHasExtendedBar(true);
        String btnName = shopPageProfile.getUrlTitle();
        // Final so the click listener can capture it.
        final String url = shopPageProfile.getUrl();
        if (TextUtils.isEmpty(btnName) || TextUtils.isEmpty(url)) {
            shopButton.setVisibility(GONE);
            return;
        }
        shopButton.setVisibility(VISIBLE);
        shopButton.setText(btnName);
        shopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is logged first, then EventUtils opens the URL in a web browser behind
                // an alert.
                GASendEvent.run(activity, "ShopPage", "DirectLinkButtonTapped", "");
                EventUtils.openWebBrowserWithAlert(url, activity);
            }
        });

    }

    /**
     * Does nothing before initView has set the activity. Otherwise it asks
     * ApplicationBroadcastManager to unregister this activity's receivers and removes the local
     * profile_changed receiver.
     */
    public void unregisterReceivers() {
        if (activity != null) {
            ApplicationBroadcastManager.getInstance().unregisterReceivers(activity);
            LocalBroadcastManager
                    .getInstance(activity.getApplicationContext())
                    .unregisterReceiver(receiver);
        }
    }

    /**
     * Sets the container's viewed id, own-page flag and event handler, so its taps call back into
     * the MyRoomEventHandler methods below.
     */
    private void initializeScrollView() {
        myRoomContent.setViewedUserId(viewedUserId);
        myRoomContent.setSelf(isMyPage);
        myRoomContent.setEventHandler(this);
    }

    /**
     * Reads dto, so it is called only after a successful load. The plain header is hidden on shop
     * pages and shown otherwise.
     */
    private void showContent() {
        if (dto.getBody().isShopPage()) {
            myPageHeader.setVisibility(View.GONE);
        } else {
            myPageHeader.setVisibility(View.VISIBLE);
        }
        myRoomContent.setVisibility(View.VISIBLE);
        userNameContainer.setVisibility(View.VISIBLE);
        progressBarContainer.setVisibility(View.GONE);
        errorMsgView.setVisibility(View.GONE);
    }

    /**
     * The header's visibility is left as it was. Only the body, the name area and the error view
     * are hidden.
     */
    private void showProgress() {
        myRoomContent.setVisibility(View.GONE);
        userNameContainer.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.VISIBLE);
        errorMsgView.setVisibility(View.GONE);
    }

    /**
     * The header is forced visible and the menu is cleared, so nothing that needs a loaded dto can
     * be tapped.
     */
    private void showErrorMsg() {
        myPageHeader.setVisibility(View.VISIBLE);
        myRoomContent.setVisibility(View.GONE);
        userNameContainer.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.GONE);
        errorMsgView.setVisibility(View.VISIBLE);
        clearMenu();
    }

    /**
     * The pull-to-refresh path passes true. That keeps the current content on screen instead of
     * the progress indicator, and the refresh is completed when the result succeeds.
     */
    private void requestMyRoomData(final boolean isRefresh) {
        isReadingData = true;
        if (!isRefresh) {
            showProgress();
        }

        MyRoomHttpAsyncTask task = new MyRoomHttpAsyncTask(activity);
        // This flag is set only on this load path; the retry path and the silent reloads do not
        // set it.
        task.setToShowDialogUnderMaintainance(true);
        MyRoomHttpRequestDto dto = new MyRoomHttpRequestDto();
        dto.setViewedUserId(viewedUserId);
        if (userId != null) {
            dto.setViewingUserId(userId);
        }
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MyRoomHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MyRoomHttpResultDto> resultContainer) {
                // The failure handling matches the retry path: Unknown_Exception with any status
                // but 503 forces a logout, and any other failure shows the error message.
                if (!resultContainer.getResultDto().isSucceeded()) {
                    BaseHttpResultDto.ResponseError error = resultContainer.getResultDto().getError();
                    int statusCode = resultContainer.getStatusCode();
                    if (error != null
                            && "Unknown_Exception".equals(error.getType())
                            && statusCode != 503) {
                        boolean isProvisionalUser = UserDefault.isProvisionalUser(activity);
                        EventUtils.sendForcedLogoutLog(activity, UserPageView.class,
                                "requestMyRoomData MyRoomHttpAsyncTask Unknown_Exception",
                                isProvisionalUser);
                        EventUtils.preferenceReset(activity);
                        HttpUtils.clearSession(activity);//セッションクリア
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("is_forced_logout", !isProvisionalUser);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else {
                        showErrorMsg();
                        isReadingData = false;
                    }
                } else {
                    UserPageView.this.dto = resultContainer.getResultDto();
                    MyRoomHttpResultDto.MyRoomBody body = resultContainer.getResultDto().getBody();
                    // The follow toggle is synced with the server only here and in
                    // onFollowToggled; the retry path leaves it unchanged.
                    followButton.setToggleOn(body.getIsFollowing());
                    ShopPageProfileEntity shopPageProfile = body.getShopPageProfile();
                    UserProfileEntity profile = body.getProfiles();
                    bindUserImageAndName(profile, shopPageProfile, body.isShopPage());
                    showShopButtonIfNeeded(body);
                    myRoomContent.setMyRoomInfo(body);
                    if (isRefresh) {
                        // Only the pull-to-refresh path stops the refresh indicator on success.
                        myRoomContent.completeRefreshing();
                    }
                    showContent();
                    isReadingData = false;
                    inflateMenu();
                    // On a shop page with a shop profile the indexed name is the shop name, otherwise the user name.
                    String pageName = body.isShopPage() && shopPageProfile != null ? shopPageProfile.getName() : profile.getUserName();
                    // Runs after the menu is built. It only reaches the activity when the deep
                    // link type is MyPage and the host is a UserPageActivity.
                    callAppIndexApiIfNeeded(pageName);
                }
            }
        });
        // Connection failures go to ConnectionErrorHandlerImpl, which shows the error message and
        // clears isReadingData.
        task.setConnectionErrorHandler(new ConnectionErrorHandlerImpl());
        task.executeAA(dto);
    }

    /**
     * The user name always goes on the main line. The shop name sub line and the verified badge
     * are shown together, and only for a shop page whose profile has a non-empty name. Example:
     * isShopPage false hides both even when a shop profile exists. The picture falls back to the
     * blank drawable when the image file name is empty.
     */
    private void bindUserImageAndName(UserProfileEntity profile, @Nullable ShopPageProfileEntity shopPageProfile, Boolean isShopPage) {
        userNameView.setText(profile.getUserName());
        if (!isShopPage || shopPageProfile == null || TextUtils.isEmpty(shopPageProfile.getName())) {
            userSubNameView.setVisibility(GONE);
            shopVerifiedBadge.setVisibility(GONE);
        } else {
            userSubNameView.setVisibility(VISIBLE);
            shopVerifiedBadge.setVisibility(VISIBLE);
            userSubNameView.setText(shopPageProfile.getName());
        }

        String imageFileName = profile.getImageFileName();
        if (!TextUtils.isEmpty(imageFileName)) {
            userImageView.setImage(ImageLoader.Companion.requestOfUserImage(imageFileName, activity));
        } else {
            userImageView.setBlankImageResourse(R.drawable.img_room_blank_s, 0);
        }
    }

    /**
     * Both guards return silently. The indexed content is built from the page name chosen by
     * requestMyRoomData and the viewed id.
     */
    private void callAppIndexApiIfNeeded(String pageName) {
        if (!DeepLinkManager.getDeepLinkType().equals(DeepLinkManager.DeepLinkType.MyPage))return;
        if (!(activity instanceof UserPageActivity)) return;
        ((UserPageActivity)activity).callAppIndexApi(
                AppIndexContentGenerator.generateMyPageItem(activity, pageName, new UserId(viewedUserId)));
    }

    /**
     * followingUserId goes in as the followee id and followedUserId as the follower id. Each
     * request carries a token that ApiTokenUtils builds from the two ids and encodes with the
     * context. The returned Completable completes or fails based on the HTTP result.
     */
    private static Completable callFollowRequest(final int followingUserId, Integer followedUserId, boolean toFollow, Context context) {
        if (toFollow) {
            FollowAddHttpRequestDto followAddHttpRequestDto = new FollowAddHttpRequestDto();

            followAddHttpRequestDto.setFolloweeId(followingUserId);
            followAddHttpRequestDto.setFollowerId(followedUserId);
            followAddHttpRequestDto.setToken(
                    ApiTokenUtils.createFollowAddToken(followingUserId, followedUserId).encode(context));

            return new FollowAddHttpAsyncTask(context)
                    .asObservable(followAddHttpRequestDto)
                    .doOnNext(new Action1<BaseHttpResultDto>() {
                        @Override
                        public void call(BaseHttpResultDto dto) {
                            // A successful result lets the Completable complete normally.
                            if (dto.isSucceeded()) {
                                return;
                            }

                            // Only the Data duplicate. error message is accepted as success. Any
                            // other failure throws inside doOnNext, and that turns into an error
                            // on the returned Completable.
                            if (!"Data duplicate.".equals(dto.getError().getMessage())) {
                                throw new IllegalStateException("Bad State: " + dto.getError().getMessage());
                            }

                            return;
                        }
                    })
                    .toCompletable();
        } else {
            // The remove branch does not check the result. Any emitted result completes the
            // Completable, because toCompletable ignores values.
            FollowRemoveByUserHttpRequestDto dto = new FollowRemoveByUserHttpRequestDto();

            dto.setFolloweeId(followingUserId);
            dto.setFollowerId(followedUserId);
            dto.setToken(
                    ApiTokenUtils.createFollowDeleteToken(followingUserId, followedUserId).encode(context));

            return new FollowRemoveByUserHttpAsyncTask(context)
                    .asObservable(dto)
                    .toCompletable();
        }
    }

    /**
     * Linear scan that returns true as soon as an entry has action id 2. The action value is not
     * checked, and an empty list gives false.
     */
    private boolean disabledComment(List<UserActionEntity> disabledActionList) {
        for (UserActionEntity userActionEntity : disabledActionList) {
            if (userActionEntity.getActionId() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parameter is the mutee id. On success, the first removed mute's mutee id is broadcast
     * with false, which reaches onMuteStateChanged and rebuilds the menu. A failed result or a
     * connection error shows the shared error dialog.
     */
    private void unmuteUser(final int mute) {
        MuteRemoveByUserHttpAsyncTask task = new MuteRemoveByUserHttpAsyncTask(activity);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MuteRemoveByUserHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MuteRemoveByUserHttpResultDto> resultContainer) {
                MuteRemoveByUserHttpResultDto dto = resultContainer.getResultDto();
                if (dto.isSucceeded()) {
                    int muteeId = dto.getRemovedMute().get(0).getMuteeId();
                    BroadCastUtils.sendMuteStateChangedBroadcast(activity, muteeId, false);
                    showCompleteUnmuteDialog(activity);
                } else {
                    showErrorDialog();
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {
                showErrorDialog();
            }
        });
        MuteRemoveByUserHttpRequestDto dto = new MuteRemoveByUserHttpRequestDto();
        // Despite its name, this variable holds the encoded request token. It is an empty string
        // when no user is signed in.
        String muterId = userId == null ? "" : ApiTokenUtils.createMuteDeleteToken(userId, mute).encode(
                activity);
        dto.setMuterId(userId);
        dto.setMuteeId(mute);
        dto.setToken(muterId);
        task.executeAA(dto);
    }

    /**
     * Confirmation only; its OK button just closes the dialog.
     */
    private void showCompleteUnmuteDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.unlock_all_actions_to)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * Same flow as unmuteUser in the adding direction. On success it broadcasts the first added
     * mute's mutee id with true, so the menu swaps mute for unmute.
     */
    private void muteUser(final int mute) {
        MuteAddHttpAsyncTask task = new MuteAddHttpAsyncTask(activity);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MuteAddHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MuteAddHttpResultDto> resultContainer) {
                MuteAddHttpResultDto dto = resultContainer.getResultDto();
                if (dto.isSucceeded()) {
                    int muteeId = dto.getAddedMute().get(0).getMuteeId();
                    BroadCastUtils.sendMuteStateChangedBroadcast(activity, muteeId, true);
                    showCompleteMuteDialog(activity);
                } else {
                    showErrorDialog();
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {
                showErrorDialog();
            }
        });
        MuteAddHttpRequestDto dto = new MuteAddHttpRequestDto();
        // As in unmuteUser, this holds the token, empty when userId is null.
        String muterId = userId == null ? "" : ApiTokenUtils.createMuteAddToken(userId, mute)
                .encode(activity);
        dto.setMuterId(userId);
        dto.setMuteeId(mute);
        dto.setToken(muterId);
        task.executeAA(dto);
    }

    /**
     * Confirmation with a title and a message; its OK button only closes the dialog.
     */
    private void showCompleteMuteDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.lock_all_actions_to)
                .setMessage(R.string.dialog_message_close_all_actions_to)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * Logs the tap with false, then deletes the comment restriction for disabledId. On success it
     * broadcasts the deleted entity's disabled id with false and shows a confirmation; a failed
     * result shows the shared error dialog.
     */
    private void undoDisablingComment(final int disabledId) {
        GAUtils.sendClickDisableComment(activity, disabledId, false, "my_room");
        DisableCommentDeleteHttpAsyncTask task = new DisableCommentDeleteHttpAsyncTask(activity);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<DisableCommentDeleteResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<DisableCommentDeleteResultDto> resultContainer) {
                DisableCommentDeleteResultDto dto = resultContainer.getResultDto();
                if (dto.isSucceeded()) {
                    DisableActionEntity deleted = dto.getDisableActionEntity();
                    BroadCastUtils.sendDisableCommentStateChanged(activity, deleted.getDisabledId(), false);
                    showCompleteUndisableCommentDialog(activity);
                } else {
                    showErrorDialog();
                }
            }
        });
        DisableCommentDeleteHttpRequestDto dto = new DisableCommentDeleteHttpRequestDto();
        dto.setDisabledId(disabledId);
        dto.setDisablerId(userId);
        // Uses the same action id 2 that disabledComment looks for when choosing the menu item.
        dto.setActionId(2);
        String token = userId == null ? "" : ApiTokenUtils.createDisableDeleteToken(
                disabledId, userId, 2).encode(activity);
        dto.setToken(token);
        task.executeAA(dto);
    }

    /**
     * Confirmation for lifting the restriction; its OK button only closes the dialog.
     */
    private void showCompleteUndisableCommentDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.complete_to_enable_comment_to)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * The guidance dialog appears only while the stored flag is true. The flag is cleared before
     * the dialog is shown, so even choosing Cancel means later taps go straight to
     * executeDisableComment. Example: first tap shows the dialog; second tap sends the request at
     * once.
     */
    private void disableComment(MyRoomHttpResultDto userPageData) {
        SharedPreferencesManager manager = new SharedPreferencesManager(activity);
        boolean flag = manager.getShowDisableCommentGuidanceFlag();
        if (flag) {
            manager.setShowDisableCommentGuidanceFlag(false);
            // Both the title and the message include the viewed user's name taken from the cached
            // profile.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.dialog_title_disable_comment_alert, userPageData.getBody().getProfiles().getUserName()))
                    .setMessage(activity.getString(R.string.dialog_message_disable_comment_alert, userPageData.getBody().getProfiles().getUserName()))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            executeDisableComment(viewedUserId);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {

                        }
                    })
                    .show();
        } else {
            executeDisableComment(viewedUserId);
        }
    }

    /**
     * Logs the tap with true, then posts a comment restriction with action id 2 for disabledId. On
     * success it broadcasts the returned disabled id with true, which updates the cached list and
     * the menu.
     */
    private void executeDisableComment(final int disabledId) {
        GAUtils.sendClickDisableComment(activity, disabledId, true, "my_room");
        DisableCommentPostHttpAsyncTask task = new DisableCommentPostHttpAsyncTask(activity);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<DisableCommentPostHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<DisableCommentPostHttpResultDto> resultContainer) {
                DisableCommentPostHttpResultDto dto = resultContainer.getResultDto();
                if (dto.isSucceeded()) {
                    DisableActionEntity disableActionEntity = dto.getDisableActionEntity();
                    BroadCastUtils.sendDisableCommentStateChanged(activity, disableActionEntity.getDisabledId(), true);
                    showCompleteDisableCommentDialog(activity);
                } else {
                    showErrorDialog();
                }
            }
        });
        DisableCommentPostHttpRequestDto dto = new DisableCommentPostHttpRequestDto();
        dto.setDisabledId(disabledId);
        dto.setDisablerId(userId);
        dto.setActionId(2);
        // An empty token is sent when no user is signed in, matching the mute flows.
        String token = userId == null ? "" : ApiTokenUtils.createDisablePostToken(
                disabledId, userId, 2).encode(activity);
        dto.setToken(token);
        task.executeAA(dto);
    }

    /**
     * Confirmation with a title and a message; its OK button only closes the dialog.
     */
    private void showCompleteDisableCommentDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.complete_to_disable_comment_to)
                .setMessage(R.string.complete_dialog_message_disable_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * Shared by the mute, unmute and comment flows, and built on the activity so it appears over
     * the current screen.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.alert_failed_to_lock_the_action_please_try_again_later)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * Used by the initial load, pull-to-refresh and the retry path. It always stops the refresh
     * indicator and clears isReadingData so a new pull can start.
     */
    private class ConnectionErrorHandlerImpl implements BaseHttpAsyncTask.ConnectionErrorHandler {
        @Override
        public void onError(final List<Exception> exceptionList) {
            showErrorMsg();
            myRoomContent.completeRefreshing();
            isReadingData = false;
        }
    }

    /**
     * Silent reload. On success it updates only the shop button and the container contents. The
     * header, dto, the menu and isReadingData are left as they are, and connection errors are
     * ignored.
     */
    private void refreshAll() {
        MyRoomHttpAsyncTask task = new MyRoomHttpAsyncTask(activity);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MyRoomHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MyRoomHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    MyRoomHttpResultDto.MyRoomBody body = container.getResultDto().getBody();
                    showShopButtonIfNeeded(body);
                    myRoomContent.setMyRoomInfo(body);
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {

            }
        });
        MyRoomHttpRequestDto dto = new MyRoomHttpRequestDto();
        dto.setViewedUserId(viewedUserId);
        if (userId != null)
            dto.setViewingUserId(userId);
        task.executeAA(dto);
    }

    /**
     * Silent reload whose result is used only for the score counters and the shop-page flag passed
     * to the container.
     */
    private void refreshScores() {
        MyRoomHttpAsyncTask task = new MyRoomHttpAsyncTask(activity);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MyRoomHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MyRoomHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    ScoreHttpResultDto.ScoresEntity scores = container.getResultDto().getBody().getScores();
                    boolean isShopPage = container.getResultDto().getBody().isShopPage();
                    myRoomContent.setScores(scores, isShopPage);
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {

            }
        });
        MyRoomHttpRequestDto dto = new MyRoomHttpRequestDto();
        dto.setViewedUserId(viewedUserId);
        if (userId != null)
            dto.setViewingUserId(userId);
        task.executeAA(dto);
    }

    /**
     * Requests the signed-in user's own page with both ids set to userId, and returns early when
     * nobody is signed in. It is reached only from onUserPhotoChanged on the user's own page,
     * where userId equals viewedUserId.
     */
    private void updatePhoto() {
        if (userId == null)
            return;

        MyRoomHttpAsyncTask task = new MyRoomHttpAsyncTask(activity);
        MyRoomHttpRequestDto dto = new MyRoomHttpRequestDto();
        dto.setViewedUserId(userId);
        dto.setViewingUserId(userId);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MyRoomHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MyRoomHttpResultDto> container) {
                // A failed reload leaves the current picture untouched.
                if (!container.getResultDto().isSucceeded())
                    return;

                String imageFileName = container.getResultDto().getBody().getProfiles().getImageFileName();
                if (!TextUtils.isEmpty(imageFileName))
                    userImageView.setImage(ImageLoader.Companion.requestOfUserImage(imageFileName, activity));
                else
                    userImageView.setBlankImageResourse(R.drawable.img_room_blank_s, 0);
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptionList) {

            }
        });
        task.executeAA(dto);
    }

    /**
     * Reads the tracker created in initView.
     */
    public ActionLog.Page getPage() {
        return actionTracker.getPage();
    }

    /* MyRoomScrollContainer$MyRoomEventHandler methods : begin */

    @Override
    public void onCameraButtonClick(final int index, final TagEntity tag, final boolean isScrolledIndex) {
        // The analytics source depends on whether the tap came from the scrolled small icon or
        // from the empty state.
        String from = isScrolledIndex ? GAUtils.CAMERA_BUTTON_SELECTED_FROM_MY_ROOM_SMALL_ICON : GAUtils.CAMERA_BUTTON_SELECTED_FROM_MY_ROOM_EMPTY;
        GAUtils.sendCameraButtonSelectedEvent(activity, from, tag);
        // A null tag opens the camera without preset tag ids; otherwise the array holds just that
        // tag's id.
        CameraActivity.openAction(tag != null ? new int[]{tag.getTagId()} : null, null)
                .execute(activity);
    }

    @Override
    public void onAllPhotoCountClick(final int count) {
        // The all-photos list is opened for the viewed user by putting the ALL_PHOTO type id in
        // the intent.
        Intent intent = new Intent(activity, PhotoListActivity.class);
        intent.putExtra("user_id", viewedUserId);
        intent.putExtra("type_id", PhotoListActivity.PhotoListType.ALL_PHOTO.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onClipCountClick(final int count) {
        // The own-page flag is passed along with the viewed id to the clip folder list.
        activity.startActivity(ClipFolderListActivity.open(activity, viewedUserId, isMyPage));
    }

    @Override
    public void onFollowingCountClick(final int count) {
        // The following list gets its data from GetUserFollowingApi for the viewed user, plus a
        // title and an empty-list message.
        UserListActivity.Companion.open(
                R.string.following,
                new GetUserFollowingApi(new UserId(viewedUserId)),
                R.string.following_users_are_not_registered)
                .execute(activity);
    }

    @Override
    public void onFollowedCountClick(final int count) {
        // Same as the following list, but with the followers API and its own empty-list message.
        UserListActivity.Companion.open(
                R.string.follower,
                new GetUserFollowersApi(new UserId(viewedUserId)),
                R.string.no_follower_registered)
                .execute(activity);
    }

    @Override
    public void onItemCountClick(final int count) {
        // Same intent shape as onAllPhotoCountClick, with the ITEM type id.
        Intent intent = new Intent(activity, PhotoListActivity.class);
        intent.putExtra("user_id", viewedUserId);
        intent.putExtra("type_id", PhotoListActivity.PhotoListType.ITEM.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onWantCountClick(final int count) {
        activity.startActivity(PhotoListActivity.openWantItems(activity, viewedUserId));
    }

    @Override
    public void onLikeCountClick(final int count) {
        EventUtils.moveToLikeList(activity, viewedUserId);
    }

    @Override
    public void onFavoriteTagCountClick(final int count) {
        // Opens the favorite tag list without passing any user id.
        FavoriteTagListActivity.open()
                .execute(activity);
    }

    @Override
    public void onCountryEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        // Every profile-edit handler starts with this provisional check. Each one then passes the
        // row's current text as content and the cached profile as profile.
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileCountryViewActivity.class);
        intent.putExtra("content", profileRowView.getValueText());
        // Reads the cached dto, so these handlers rely on a successful load.
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onLivingStyleEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileStyleViewActivity.class);
        intent.putExtra("is_edit_mode", true);
        String content = profileRowView.getValueText();
        // For the ja and tw locales the row text goes through the matching FixupProfile method
        // first; other locales pass it unchanged.
        if (NSLocale.lang().equals("ja")) {
            content = FixupProfile.styleEnToJa(content);
        } else if (NSLocale.lang().equals("tw")) {
            content = FixupProfile.styleEnToTw(content);
        }
        intent.putExtra("content", content);
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onJobEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileJobViewActivity.class);
        intent.putExtra("is_edit_mode", true);
        String content = profileRowView.getValueText();
        if (NSLocale.lang().equals("ja")) {
            // Same locale handling as the style row, using the job conversions.
            content = FixupProfile.jobEnToJa(content);
        } else if (NSLocale.lang().equals("tw")) {
            content = FixupProfile.jobEnToTw(content);
        }
        intent.putExtra("content", content);
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onGenderEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileGenderViewActivity.class);
        intent.putExtra("is_edit_mode", true);
        intent.putExtra("content", profileRowView.getValueText());
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onBirthEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileBirthViewActivity.class);
        intent.putExtra("is_edit_mode", true);
        intent.putExtra("content", profileRowView.getValueText());
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onRoomEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileLayoutViewActivity.class);
        intent.putExtra("is_edit_mode", true);
        String content = profileRowView.getValueText();
        if (NSLocale.lang().equals("ja")) {
            // Same locale handling, using the layout conversions.
            content = FixupProfile.layoutEnToJa(content);
        } else if (NSLocale.lang().equals("tw")) {
            content = FixupProfile.layoutEnToTw(content);
        }
        intent.putExtra("content", content);
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onWidthEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileAreaViewActivity.class);
        intent.putExtra("is_edit_mode", true);
        intent.putExtra("content", profileRowView.getValueText());
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onWebsiteEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileWebsiteViewActivity.class);
        intent.putExtra("content", profileRowView.getValueText());
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onDecriptionEditButtonClick(final int index, final MyRoomProfileRowView profileRowView) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileDescriptionViewActivity.class);
        intent.putExtra("content", profileRowView.getValueText());
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    @Override
    public void onPrefectureEditButtonClick(
            final int index,
            final MyRoomProfileRowView profileRowView,
            final String countryCode) {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(activity))
            return;

        Intent intent = new Intent(activity, ProfileRegionViewActivity.class);
        String content = profileRowView.getValueText();
        intent.putExtra("country", countryCode);
        // Only the ja locale converts the region text. The country code from the row is sent
        // alongside it.
        intent.putExtra("content", NSLocale.lang().equals("ja") ? FixupProfile.regionEnToJa(content) : content);
        intent.putExtra("profile", dto.getBody().getProfiles());
        activity.startActivity(intent);
    }

    /* : end */

    /* OnScoreChangedListener : begin */

    @Override
    public void onScoreChanged(int scoreType) {
        // Only the user's own page refreshes its scores; other users' pages ignore the event.
        if (isMyPage) {
            refreshScores();
        }
    }

    /* : end */

    /* OnPhotoDeleteListener : begin  */

    @Override
    public void onPhotoDelete(int photoId) {
        // Deleting a photo changes more than scores, so the own page reloads its whole body.
        if (isMyPage) {
            refreshAll();
        }
    }

    /* : end */

    /* OnClipToggleListener : begin */

    @Override
    public void onClipToggle(int scoreType, boolean isClip, ClipFolderEntity clipFolder) {
        // Clip changes on the own page refresh only the score counters.
        if (isMyPage) {
            refreshScores();
        }
    }

    /* : end */

    /* OnWantChangedListener : begin */

    @Override
    public void onWantChanged(int itemId, boolean isWanted) {
        // Want changes on the own page refresh only the score counters.
        if (isMyPage) {
            refreshScores();
        }
    }

    /* : end */

    /* OnUserNameChangedListener : begin */

    @Override
    public void onUserNameChanged(String newUserName) {
        if (isMyPage) {
            // The name is updated in place without a reload. The cached dto keeps the old name.
            userNameView.setText(newUserName);
        }
    }

    /* : end */

    /* OnUserPhotoChangedListener : begin */

    @Override
    public void onUserPhotoChanged(boolean isDeleted, boolean firedBefore) {

        // Acts only on the own page and only when firedBefore is true. A deletion resets to the
        // blank drawable locally; any other change reloads the picture through updatePhoto.
        if (!isMyPage || !firedBefore)//自分のマイページかどうか
            return;
        if (isDeleted) {
            userImageView.clearImage();
            userImageView.setBlankImageResourse(R.drawable.img_room_blank_s, 0);
        } else {
            updatePhoto();
        }
    }

    /* : end */

    /* OnItemAllUntaggedListener : begin */

    @Override
    public void onItemAllUntagged(int itemId) {
        if (isMyPage) {
            refreshAll();
        }
    }

    /* : end */

    /* OnFollowToggledListener : begin */

    @Override
    public void onFollowToggled(int userId, boolean isFollowing) {
        // The userId parameter shadows the field and names the user whose follow state changed.
        // Example: on another user's page, an event for that user refreshes scores and sets the
        // toggle; an event for a third user does nothing.
        if (isMyPage || userId == viewedUserId) {
            refreshScores();
        }
        if (userId == viewedUserId) {
            followButton.setToggleOn(isFollowing);
        }
    }

    /* : end */

    /* OnMuteStateChangedListener : begin */

    @Override
    public void onMuteStateChanged(int changedUserId, boolean isAdded) {
        // Compares against the user id in the cached profile, so events about other users are
        // ignored.
        int muteeId = dto.getBody().getProfiles().getUserId();
        if (muteeId != changedUserId) {
            return;
        }
        // Updates the cached flag first, because inflateMenu reads it to choose between mute and
        // unmute.
        dto.getBody().setHasMuted(isAdded);
        inflateMenu();
    }

    /* : end */

    /* OnAttachedItemsUpdatedListener : begin */

    @Override
    public void onAttachedItemsUpdated(@NonNull final AttachedItemsUpdatedBroadcastReceiver.EventInfo info) {
        if (isMyPage) {
            refreshAll();
        }
    }

    /* : end */

    /* OnDisableCommentStateChangedBroadcastListener : begin */

    @Override
    public void onDisableCommentStateChangedBroadcast(
            int disableCommentUserId,
            boolean isAdded) {
        // This local shadows the userId field and holds the viewed profile's user id from the
        // cached dto.
        int userId = dto.getBody().getProfiles().getUserId();
        if (userId != disableCommentUserId) {
            return;
        }
        final String actionType = "comment";
        UserActionEntity userActionEntity = new UserActionEntity();
        userActionEntity.setActionId(2);
        userActionEntity.setActionValue(actionType);
        List<UserActionEntity> disabledActionList = dto.getBody().getDisabledActionList();
        // Adds or removes an entity with action id 2 and value comment in the cached list. The
        // contains checks use the entity's equals, so an add that is already present or a remove
        // that is absent returns without rebuilding the menu.
        if (isAdded) {
            if (disabledActionList.contains(userActionEntity)) {
                return;
            }
            disabledActionList.add(userActionEntity);
        } else {
            if (!disabledActionList.contains(userActionEntity)) {
                return;
            }
            disabledActionList.remove(userActionEntity);
        }
        // The menu is rebuilt from the updated list, which swaps the disable and undo items.
        inflateMenu();
    }

    /* : end */

    /* OnPlacePhotoCoveredChangeListener : begin */

    @Override
    public void onPlacePhotoCoveredChange() {
        if (isMyPage) {
            refreshAll();
        }
    }

    /* : end */

    /* OnDefinitiveSignUpCompletedListener : begin */

    @Override
    public void onDefinitiveSignUpCompleted() {
        // Share mode is off only when this is the own page and the user is still provisional.
        // Every other case turns it on.
        UserPageView view = UserPageView.this;
        boolean shareMode;
        if (!isMyPage) {
            shareMode = true;
        } else {
            if (UserDefault.isProvisionalUser(activity)) {
                shareMode = false;
            } else {
                shareMode = true;
            }
        }
        view.rootFrame.setShareMode(shareMode);
        // After the share mode changes, the container recomputes which of its buttons to show.
        UserPageView.this.myRoomContent.refreshButtonsVisibility();
    }

    /* : end */

    /* OnTagFavToggledListener : begin */

    @Override
    public void onTagFavToggled(int tagIdToToggle, String tabNameToToggle, boolean isFaved) {
        if (isMyPage) {
            refreshScores();
        }
    }

    /* : end */

    private final BroadcastReceiver receiver = new ProfileChangedReceiver();

    /**
     * Handles local profile_changed intents. It replaces the cached profile and pushes the new
     * data into the container, which keeps the existing shop profile and shop flag.
     */
    private class ProfileChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final int userId = intent.getIntExtra("user_id", -8);

            // Intents about any user other than the one on screen are ignored.
            if (userId != UserPageView.this.viewedUserId)//表示しているユーザ以外のプロフィールが変わった場合
                return;
            // The new profile arrives as a Serializable extra under new_profile.
            UserProfileEntity newData = (UserProfileEntity) intent.getSerializableExtra("new_profile");

            // The shop data is read from the cached dto before the profile is swapped, then passed
            // unchanged with the new profile.
            ShopPageProfileEntity shopPageProfileEntity = dto.getBody().getShopPageProfile();
            Boolean isShopPage = dto.getBody().isShopPage();
            // Storing the new profile in dto means later edit intents and menu dialogs use the
            // updated data.
            UserPageView.this.dto.getBody().setProfiles(newData);
            UserPageView.this.myRoomContent.setProfile(newData, shopPageProfileEntity, isShopPage);
        }
    }
}
