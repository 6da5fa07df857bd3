/*
 * Lists Twitter accounts that the stored Twitter user follows and that also exist in this app,
 * each row with a follow toggle. onCreate loads the Twitter ID list if an access token exists, or
 * starts OAuth, whose callback reaches onNewIntent and then triggers the same load. Up to 150 IDs
 * go to the server through TwFriendListHttpAsyncTask, and the matched users fill
 * FollowerArrayAdapter. Follow toggles send add or remove requests and broadcast the change, which
 * onFollowToggled applies to the entity and to the visible button. The isAfterRegisteration flag
 * switches this screen to a one-way flow that ends at MainActivity.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.AdditionalReadingFooter;
import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.external.FuncUtils;
import com.calnelin.roomclip.common.external.TwitterAccountManager;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.FollowAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FollowRemoveByUserHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.TwFriendListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FollowAddHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.FollowRemoveByUserHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.TwFriendListHttpResultDto;
import com.calnelin.roomclip.models.entities.UserEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FollowAddHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FollowRemoveByUserHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.TwFriendListHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TwitterFollowerListActivity extends BaseActivity implements FollowToggledBroadcastReceiver.OnFollowToggledListener{


    private static final String TAG = TwitterFollowerListActivity.class.getSimpleName();
    /**
     * Read once in onCreate. When true, navigation is hidden, Done and empty results go to
     * MainActivity, back is ignored, and rows cannot be clicked.
     */
    private boolean isAfterRegisteration;

    /**
     * The extra key here must match the one read in onCreate, or the flag silently defaults to
     * false.
     */
    public static Intent open(Context context, boolean isAfterRegisteration){
        Intent intent = new Intent(context, TwitterFollowerListActivity.class);
        intent.putExtra("is_after_registeration", isAfterRegisteration);
        return intent;
    }


    private ListView listView;
    private ProgressDialog progress;
    /**
     * Footer view from AdditionalReadingFooter; it is added or removed only through the helpers
     * below, which check the footer count so the same view is attached at most once.
     */
    private View listViewFooter;
    private RcRootFrameLayout rootFrame;
    private ProgressBar dataLoadProgressBar;
    private TextView noUserText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_follower_activity);
        noUserText = (TextView)findViewById(R.id.nodataText);
        dataLoadProgressBar = (ProgressBar)findViewById(R.id.progressBar);
        dataLoadProgressBar.setVisibility(View.VISIBLE);
        listView = (ListView)findViewById(R.id.twitter_follower_list);
        listViewFooter = AdditionalReadingFooter.getFooter(this);
        adapter = new FollowerArrayAdapter(this);
        listView.setAdapter(adapter);
        progress = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up during the authorization and verifier steps until
        // hideProgressDialog is called.
        progress.setCancelable(false);
        isAfterRegisteration = getIntent().getBooleanExtra("is_after_registeration", false);
        rootFrame = (RcRootFrameLayout)findViewById(R.id.roomclip_root_frame);
        if(isAfterRegisteration){
            rootFrame.setShowsNavigation(false);
        }
        rootFrame.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAfterRegisteration){
                    finishAndMoveToTop();
                }else{
                    finish();
                }
            }
        });
        // An existing token skips OAuth. Otherwise the list loads only after the OAuth callback
        // succeeds in onNewIntent.
        if (TwitterAccountManager.getInstance(this).hasAccessToken(this)) {
                loadTwitterFollowings();
        } else {
            startTwitterOAuth();
        }
        // Registering lets onFollowToggled receive follow broadcasts, including those sent by
        // toggleFollow here. onDestroy unregisters them so the finished activity gets no more
        // callbacks.
        ApplicationBroadcastManager.getInstance().registerFollowToggledBroadcastReceiver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this);
    }


    private void showProgressDialog(String msg) {
        progress.setMessage(msg);
        progress.show();
    }

    private void hideProgressDialog() {
        // hide() rather than dismiss() keeps the same dialog object, which showProgressDialog
        // shows again later.
        progress.hide();
    }

    private void startTwitterOAuth() {
        showProgressDialog("preparing twitter authering screen...");
        // The listener only hides the dialog, whatever the outcome. The verifier from the
        // authorization screen is handled in onNewIntent.
        TwitterAccountManager.getInstance(this).autherize(this, TwitterAccountManager.ActionType.FOLLOWER_LIST, new TwitterAccountManager.OnReadyForAuthScreenListener() {
            @Override
            public void onReadyForAuthScreen(boolean successed) {
                hideProgressDialog();
            }
        });
    }


    private FollowerArrayAdapter adapter;

    private void showListViewFooter() {
        if (listView.getFooterViewsCount() == 0)
            listView.addFooterView(listViewFooter);
    }

    private void hideListViewFooter() {
        if (listView.getFooterViewsCount() > 0)
            listView.removeFooterView(listViewFooter);
    }

    private void hideDataLoadProgressBar() {
        dataLoadProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the task,
     * which removes this screen when it sits above it. No explicit finish() call is made.
     */
    private void finishAndMoveToTop(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void loadTwitterFollowings() {
        SharedPreferencesManager manager = new SharedPreferencesManager(getApplicationContext());
        long userId = manager.getTwitterUserId();
        // Success with zero IDs after registration leaves for MainActivity. Any non-empty list
        // goes to the server. Zero IDs in normal use shows the empty text. A failed call takes no
        // branch, so the progress bar stays shown.
        TwitterAccountManager.getInstance(this).getFollowingIdList(userId, new TwitterAccountManager.FollowingIdListCallback() {
            @Override
            public void onFinishGetFollowingIdList(boolean successed, long[] followings) {
                if (successed) {
                    if(followings.length == 0 && isAfterRegisteration){
                        finishAndMoveToTop();
                    }else if (followings.length > 0){
                        getRcFollowers(followings);
                    }else{
                        showNoUserText();
                    }
                }
            }
        }, this);
    }

    /**
     * Swaps the list for the empty-state text and turns off the root frame's select mode, since
     * there are no rows to act on.
     */
    private void showNoUserText(){
        hideDataLoadProgressBar();
        noUserText.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        rootFrame.setSelectMode(false);
    }

    private void getRcFollowers(long[] followings) {
        TwFriendListHttpAsyncTask task = new TwFriendListHttpAsyncTask(this);
        task.setToShowDialogUnderMaintainance(true);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<TwFriendListHttpResultDto>() {

            @Override
            public void onFinish(HttpResultContainer<TwFriendListHttpResultDto> result) {
                hideDataLoadProgressBar();
                TwFriendListHttpResultDto dto = result.getResultDto();
                // Both a failed request and an empty user list count as no match, so they share
                // the same exit.
                boolean notFound = !dto.isSucceeded() || dto.getFbFriendList().isEmpty();
                if(notFound){
                    if(isAfterRegisteration) {
                        finishAndMoveToTop();
                    }else{
                        showNoUserText();
                    }
                }else{
                    // Users are appended in server order. The footer is removed because all
                    // matches arrive in this single response.
                    for(UserEntity user : dto.getFbFriendList()){
                        adapter.add(user);
                    }
                    hideListViewFooter();
                }
            }
        });
        // On a connection failure the list is left as it is, and only the loading indicators are
        // cleared before the toast.
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {

            @Override
            public void onError(List<Exception> e) {
                hideDataLoadProgressBar();
                hideListViewFooter();
                Toast.makeText(TwitterFollowerListActivity.this, R.string.internet_connection_failed, Toast.LENGTH_LONG).show();
            }
        });
        TwFriendListHttpRequestDto requestDto = new TwFriendListHttpRequestDto();
        // Only the first 150 IDs in array order are sent. The counter is checked after each add,
        // so with 400 IDs the loop stops right after the 150th. With 20 IDs all 20 are sent.
        int friendLimit = 150;
        List<Long> friendTwitterIdList = new ArrayList<Long>();
        int friendNum = 0;
        for(Long id : followings){
            friendTwitterIdList.add(id);
            friendNum++;
            if(friendNum >= friendLimit){
                break;
            }
        }
        requestDto.setTwitterIdList(friendTwitterIdList);
        // The stored user ID is a string parsed to an Integer. A non-numeric value throws
        // NumberFormatException here.
        requestDto.setEnduserId(Integer.valueOf(UserDefault.getUserId(getApplicationContext())));
        task.executeAA(requestDto);
    }


    @Override
    public void onBackPressed() {
        // After registration, back does nothing, so the Done listener is the only way out.
        if(!isAfterRegisteration){
            super.onBackPressed();
        }
    }

    /**
     * Joins IDs with commas and then drops the trailing comma. For example, {12, 34} builds
     * "12,34," and becomes "12,34". An empty array gives an empty builder, and the length check
     * skips the delete.
     */
    private StringBuilder uniteIds(long[] ids) {
        StringBuilder idStr = new StringBuilder();
        for (long id : ids) {
            idStr.append(id).append(',');
        }
        if (idStr.length() > 0)
            idStr.deleteCharAt(idStr.length() - 1);
        return idStr;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        TwitterAccountManager manager = TwitterAccountManager.getInstance(this);
        // Only intents whose data URI starts with the app's Twitter callback prefix are handled.
        // Any other intent is passed to super and otherwise ignored.
        if (uri != null && uri.toString().startsWith("https://app.example/twitter")) {
            String oauth_verifier = uri.getQueryParameter("oauth_verifier");
            // With no verifier query parameter, the activity finishes instead of loading.
            if (!TextUtils.isEmpty(oauth_verifier)) {
                showProgressDialog("checking twitterID...");
                manager.saveAutherizedDatas(this, oauth_verifier, new TwitterAccountManager.OnFinishOAuthListener() {

                    @Override
                    public void onFinishOAuth(boolean aunthentificatioSuccess, String message) {
                        // After credentials are saved, the list load starts and the Twitter ID is
                        // pushed to the remote DB. A failure only hides the dialog and leaves the
                        // screen empty.
                        if (aunthentificatioSuccess) {
                            hideProgressDialog();
                            loadTwitterFollowings();
                            FuncUtils.putTwIdToRemoteDb(TwitterFollowerListActivity.this);
                        } else {
                            hideProgressDialog();
                        }
                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void onFollowToggled(int userId, boolean hasBeenFollowed) {
        // -1 means the user is not in this list, which happens for broadcasts about other screens'
        // users.
        int position = getItemPosition(userId);
        if(position == -1){
            return;
        }
        UserEntity user = adapter.getItem(position);
        user.setHasFollowed(hasBeenFollowed?1:0);
        // Converts the adapter index to a child index among the visible rows. For example, item 12
        // with first visible 9 gives child 3. Rows that are off screen pick up the new state from
        // the entity the next time getView runs.
        position -= listView.getFirstVisiblePosition();
        if (position >= 0 && listView.getChildCount() > position) {
            FlatUIButton followButton = ((ViewHolder)listView.getChildAt(position).getTag()).followButton;
            followButton.setToggleOn(hasBeenFollowed);
            return;
        }
    }

    /**
     * Linear scan that returns the first row with a matching user ID, or -1.
     */
    private int getItemPosition(int userIdToFind){
        int i = 0;
        int adapterCount = adapter.getCount();
        while(i < adapterCount){
            UserEntity user = adapter.getItem(i);
            if(user.getUserId() == userIdToFind){
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Sends the request opposite to the entity's current flag and flips the button at once. The
     * entity itself changes only when the follow broadcast reaches onFollowToggled.
     */
    private void toggleFollow(UserEntity user) {
        boolean hasFollowed = user.getHasFollowed() == 1;
        final Integer targetUserId = user.getUserId();
        Integer myUserId = Integer.valueOf(UserDefault.getUserId(this));
        if (hasFollowed) {
            FollowRemoveByUserHttpAsyncTask task = new FollowRemoveByUserHttpAsyncTask(this);
            final Context context = this;
            task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FollowRemoveByUserHttpResultDto>() {
                @Override
                public void onFinish(HttpResultContainer<FollowRemoveByUserHttpResultDto> result) {
                    // The unfollow broadcast is sent on every finish, whatever the result DTO
                    // says.
                    BroadCastUtils.sendFollowToggledBroadcast(targetUserId, false, context);
                }
            });
            FollowRemoveByUserHttpRequestDto requestDto = new FollowRemoveByUserHttpRequestDto();
            requestDto.setFolloweeId(targetUserId);
            requestDto.setFollowerId(myUserId);
            requestDto.setToken(ApiTokenUtils.createFollowDeleteToken(targetUserId, myUserId).encode(this));
            task.executeAA(requestDto);
        } else {
            FollowAddHttpAsyncTask task = new FollowAddHttpAsyncTask(this);
            FollowAddHttpRequestDto requestDto = new FollowAddHttpRequestDto();
            final Context context = this;
            task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FollowAddHttpResultDto>() {
                @Override
                public void onFinish(HttpResultContainer<FollowAddHttpResultDto> result) {
                    // A success, or a failure whose message marks the row as already existing,
                    // both broadcast followed=true. Any other failure sends no broadcast, so the
                    // entity's flag stays unchanged.
                    if (!result.getResultDto().isSucceeded()) {
                        // already following on the server side
                        if ("Data duplicate.".equals(result.getResultDto().getError().getMessage())) {
                            BroadCastUtils.sendFollowToggledBroadcast(targetUserId, true, context);
                        }
                    } else {
                        BroadCastUtils.sendFollowToggledBroadcast(targetUserId, true, context);
                    }
                }
            });
            requestDto.setFolloweeId(targetUserId);
            requestDto.setFollowerId(myUserId);
            requestDto.setToken(ApiTokenUtils.createFollowAddToken(targetUserId, myUserId).encode(this));
            task.executeAA(requestDto);
        }
        // getPosition finds the row by object equality. The same visible-child conversion as in
        // onFollowToggled then decides whether an on-screen button must be updated.
        int position = adapter.getPosition(user);
        position -= listView.getFirstVisiblePosition();
        if (position >= 0 && listView.getChildCount() > position) {
            FlatUIButton followButton = ((ViewHolder)listView.getChildAt(position).getTag()).followButton;
            followButton.setToggleOn(!hasFollowed);
        }
    }

    @Override
    protected String getGaTrackName() {
        return "TwitterFriendListView";
    }

    /**
     * The resource ID is -1 because getView inflates its own row layout, and the ArrayAdapter's
     * default view creation is never used.
     */
    public class FollowerArrayAdapter extends ArrayAdapter<UserEntity> {
        public FollowerArrayAdapter(Context context) {
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view already carries its ViewHolder in its tag, so the findViewById
            // lookups run only for newly inflated rows.
            if (convertView != null) {
                holder = (ViewHolder)convertView.getTag();
            } else {
                convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.twitter_friend_list_child_view, null, false);
                holder = new ViewHolder();
                holder.userImage = (CycleImageLoadingView)convertView.findViewById(R.id.friend_icon_view);
                holder.userNameText = (TextView)convertView.findViewById(R.id.friend_name_text);
                holder.followButton = (FlatUIButton)convertView.findViewById(R.id.auto_register_follow_button);
                convertView.setTag(holder);
            }
            UserEntity user = getItem(position);
            String fileName = user.getUserThumbnailFileName();
            // A null, empty, or whitespace-only file name shows the placeholder icon instead of
            // loading an image.
            if (fileName != null && !fileName.matches("^[\\s]*$")) {
                holder.userImage.setImage(ImageLoader.Companion.requestOfUserImage(fileName, getContext()));
            } else {
                holder.userImage.setBlankImageResourse(R.drawable.icon_2_05, 0);
            }

            String userName = user.getUserName();
            holder.userNameText.setText(userName);

            boolean hasFollowed = user.getHasFollowed() == 1;

            int myUserId = Integer.parseInt(UserDefault.getUserId(TwitterFollowerListActivity.this));

            // The signed-in user's own row gets no follow button.
            if(user.getUserId() == myUserId){
                holder.followButton.setVisibility(View.GONE);
            }else{
                holder.followButton.setToggleOn(hasFollowed);
            }
            // The listener is set on every bind so that it targets the user now shown in a
            // recycled row, not the one it was first created for.
            holder.followButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleFollow(user);
                }
            });
            // In the registration flow no row click listener is set, so rows do not open the
            // user's room.
            if(!isAfterRegisteration){
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventUtils.moveToUserMyRoom(user.getUserId(), TwitterFollowerListActivity.this);
                    }
                });
            }
            return convertView;
        }

        /**
         * Disables list item selection in the registration flow, matching the missing row click
         * listener.
         */
        @Override
        public boolean isEnabled(int position) {
            return !isAfterRegisteration;
        }
    }

    private class ViewHolder {
        private CycleImageLoadingView userImage;
        private TextView userNameText;
        private FlatUIButton followButton;
    }

    /**
     * Gson-mapped pair of a user and a following flag, read from the JSON keys "user" and
     * "is_following".
     */
    public static class FollowerViewDto {
        @SerializedName("is_following")
        private Boolean isFollowing;

        public Boolean isFollowing() {
            return isFollowing;
        }

        public void setFollowing(Boolean isFollowing) {
            this.isFollowing = isFollowing;
        }

        @SerializedName("user")
        private UserEntity user;

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }
    }

}
