/*
 * Displays the signed-in user's Twitter followings who also have accounts on this service, each
 * with a follow toggle. load checks for a stored Twitter access token; without one it starts
 * OAuth, and loading resumes only when onTwitterAuthenticationResult is handed the redirect URI.
 * With a token, loadTwitterFollowings fetches the following ID list from Twitter, getRcFollowers
 * sends up to 150 of those IDs to the server, and the returned users fill FollowerArrayAdapter.
 * Results and failures go to the TwitterFriendListCallback set by load, so load must run before
 * the authentication result is passed in. Follow buttons send add or remove requests whose
 * completion is broadcast, and onFollowToggled applies such a change to the list.
 */
package com.calnelin.roomclip.views;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.R;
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
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.util.ArrayList;
import java.util.List;

public class TwitterFriendsListView
        extends FrameLayout
        implements AdapterView.OnItemClickListener {

    private TextView noUserText; // 該当するユーザー数が0だった時に表示するテキスト
    private ProgressBar progressBar;
    /**
     * Holds the rows shown in listView; filled only by getRcFollowers.
     */
    private FollowerArrayAdapter adapter;
    private ListView listView;
    /**
     * Starts empty and is replaced by the server result on success; the empty-result paths pass
     * this same list to the callback, so they report whatever it holds at that moment.
     */
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Set by each load call; every other method uses it without a null check, so load must be
     * called first.
     */
    private TwitterFriendListCallback callback; //コールバック

    public interface TwitterFriendListCallback {
        void onFinishGetUserList(List<UserEntity> userList);
        void onError(Throwable e);
    }

    public TwitterFriendsListView(@NonNull Context context) {
        this(context, null);
    }

    public TwitterFriendsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout and adapter exist before any public method runs.
     */
    public TwitterFriendsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        ////////////////////////////////////////////////////////////////////////////////////////////
        // View
        ////////////////////////////////////////////////////////////////////////////////////////////
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.content_follower_list, this);
        // The layout was inflated with this view as root, so its children are found directly under
        // this FrameLayout.
        noUserText = (TextView) view.findViewById(R.id.no_user_text);
        progressBar = (ProgressBar) view.findViewById(R.id.follower_list_progress_bar);
        // The spinner stays visible until a path ending in hideProgressBar runs.
        progressBar.setVisibility(View.VISIBLE);

        ////////////////////////////////////////////////////////////////////////////////////////////
        // ListView set up
        ////////////////////////////////////////////////////////////////////////////////////////////
        this.adapter = new FollowerArrayAdapter(context);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // Taps reach onItemClick only while the adapter's isEnabled allows them.
        listView.setOnItemClickListener(this);
    }

    /**
     * When false, every row is disabled, so tapping a row no longer opens that user's room.
     */
    public void setCanOpenUsersRoom(boolean bool) {
        adapter.setCanOpenUsersRoom(bool);
    }

    public void load(final Activity activity,
                     TwitterAccountManager.ActionType actionType,
                     TwitterFriendListCallback callback) {
        this.callback = callback;
        // Without a stored token, OAuth is started and nothing is loaded here; the list fills
        // later through onTwitterAuthenticationResult.
        if (TwitterAccountManager.getInstance(activity).hasAccessToken(activity)) {
            loadTwitterFollowings(activity);
        } else {
            startTwitterOAuth(activity, actionType);
        }
    }

    /**
     * Applies a follow change for userId to the matching row and redraws; IDs not in the list are
     * ignored. The flag is stored as 1 for following and 0 for not.
     */
    public void onFollowToggled(int userId, boolean follow) {
        UserEntity targetEntity = adapter.getItemByUserId(userId);
        if (targetEntity == null) {
            return;
        }
        targetEntity.setHasFollowed(follow ? 1 : 0);
        adapter.notifyDataSetChanged();
    }

    public void onTwitterAuthenticationResult(final Activity activity, Uri uri) {
        // A missing or empty oauth_verifier counts as a failed authorisation: the no-user text is
        // shown and an error reported.
        String verifier = uri.getQueryParameter("oauth_verifier");
        if (TextUtils.isEmpty(verifier)) {
            showNoUserText();
            callback.onError(new RuntimeException("Verification failed."));
            return;
        }

        // The verifier is exchanged and stored first; only on success does loading begin and
        // FuncUtils.putTwIdToRemoteDb run.
        TwitterAccountManager.getInstance(activity).saveAutherizedDatas(activity, verifier, new TwitterAccountManager.OnFinishOAuthListener() {
                    @Override
                    public void onFinishOAuth(boolean result, String errorMsg) {
                        if (result) {
                            // 成功
                            loadTwitterFollowings(activity);
                            FuncUtils.putTwIdToRemoteDb(activity);
                        } else {
                            // 失敗
                            showNoUserText();
                            callback.onError(new RuntimeException("Verification failed."));
                        }
                    }
                }
        );
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's layout space.
     */
    private void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Swaps the list out for the no-user message; used both for zero results and for failures.
     */
    private void showNoUserText() {
        hideProgressBar();
        noUserText.setVisibility(View.VISIBLE);   // 該当ユーザが0だった場合の文言。
        listView.setVisibility(View.GONE);
    }

    private void startTwitterOAuth(final Activity activity, TwitterAccountManager.ActionType actionType) {
        TwitterAccountManager.getInstance(activity).autherize(activity, actionType, new TwitterAccountManager.OnReadyForAuthScreenListener() {
            @Override
            public void onReadyForAuthScreen(boolean result) {
                // Only a failure to prepare the auth screen is reported; on success the callback
                // hears nothing until onTwitterAuthenticationResult completes loading.
                if (!result) {
                    callback.onError(new RuntimeException());
                }
            }
        });
    }

    /**
     * フォローしているユーザのTwitter ID一覧を取得してくる
     */
    private void loadTwitterFollowings(final Context context) {
        // 自分のTwitterIDを取得
        SharedPreferencesManager sharedPreferencesManager
                = new SharedPreferencesManager(context.getApplicationContext());
        // The lookup is keyed by the Twitter user ID that SharedPreferencesManager holds.
        long twitterId = sharedPreferencesManager.getTwitterUserId();

        TwitterAccountManager.getInstance(context).getFollowingIdList(twitterId, new TwitterAccountManager.FollowingIdListCallback() {
            @Override
            public void onFinishGetFollowingIdList(boolean success, long[] followingIdList) {
                if (success) {
                    // An empty following list skips the server call and finishes with the no-user
                    // text and the current userList.
                    if (followingIdList.length > 0) {
                        getRcFollowers(context, followingIdList);
                    } else {
                        showNoUserText();
                        callback.onFinishGetUserList(userList);
                    }
                } else {
                    // A failed ID fetch only reports an error.
                    callback.onError(new RuntimeException());
                }
            }
        }, context);
    }

    /**
     * フォローユーザのTwitterIDからRoomClipに登録しているユーザ一覧を取得する
     */
    private void getRcFollowers(final Context context, long[] followingIdList) {
        TwFriendListHttpAsyncTask twFriendListHttpAsyncTask = new TwFriendListHttpAsyncTask(context);
        twFriendListHttpAsyncTask.setToShowDialogUnderMaintainance(true);
        twFriendListHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<TwFriendListHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<TwFriendListHttpResultDto> resultContainer) {
                // The spinner is hidden for every server response before the result is checked.
                hideProgressBar();
                TwFriendListHttpResultDto resultDto = resultContainer.getResultDto();
                // A failed response and an empty user list are handled alike: no-user text, then
                // onFinishGetUserList with the previous userList.
                if (!resultDto.isSucceeded() || resultDto.getFbFriendList().isEmpty()) {
                    showNoUserText();
                    callback.onFinishGetUserList(userList);
                    return;
                }
                // Each returned user is appended to the adapter; ArrayAdapter.add does not clear
                // earlier rows.
                userList = resultDto.getFbFriendList();
                for (UserEntity userEntity : userList) {
                    adapter.add(userEntity);
                }
                adapter.notifyDataSetChanged();
                callback.onFinishGetUserList(userList);
            }
        });
        twFriendListHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {

            @Override
            public void onError(List<Exception> exceptions) {
                // Network failures show a toast in addition to the error callback; the no-user
                // text is not shown.
                hideProgressBar();
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
                callback.onError(new RuntimeException());
            }
        });
        TwFriendListHttpRequestDto requestDto = new TwFriendListHttpRequestDto();

        List<Long> idList = new ArrayList<>();
        // The loop copies IDs in order and stops once 150 have been added; e.g. 400 followings
        // send the first 150, while 30 send all 30.
        int count = 0;
        // 送信するIDは最大150件まで
        for (long id : followingIdList) {
            idList.add(id);
            count++;
            if (count >= 150) {
                break;
            }
        }
        requestDto.setTwitterIdList(idList);
        // UserDefault returns the user ID as a string; Integer.valueOf throws
        // NumberFormatException if it is not numeric.
        requestDto.setEnduserId(Integer.valueOf(UserDefault.getUserId(context)));
        twFriendListHttpAsyncTask.executeAA(requestDto);
    }

    /**
     * 一覧の要素クリック時にそのユーザの部屋へ遷移する。
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows only receive clicks while canOpenUsersRoom is true; a null item at the position is
        // ignored.
        Context context = listView.getContext();
        UserEntity userEntity = adapter.getItem(position);
        if (userEntity != null) {
            EventUtils.moveToUserMyRoom(userEntity.getUserId(), context);
        }
    }

    /**
     * フォローボタン押下
     */
    private void toggleFollow(final Context context, UserEntity userEntity) {
        // The current flag decides the request: 1 means followed, so an unfollow is sent; any
        // other value sends a follow.
        boolean hasFollowed = userEntity.getHasFollowed() == 1;
        final Integer targetId = userEntity.getUserId();
        Integer followerId = Integer.valueOf(UserDefault.getUserId(context));

        // Neither branch changes userEntity directly; both post a follow-toggled broadcast, and
        // the entity's flag changes only when onFollowToggled is called.
        if (hasFollowed) {
            // unfollow
            FollowRemoveByUserHttpAsyncTask asyncTask = new FollowRemoveByUserHttpAsyncTask(context);
            asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FollowRemoveByUserHttpResultDto>() {
                @Override
                public void onFinish(HttpResultContainer<FollowRemoveByUserHttpResultDto> resultContainer) {
                    // The unfollow broadcast is sent on any completion, without checking the
                    // result.
                    BroadCastUtils.sendFollowToggledBroadcast(targetId, false, context);
                }
            });
            FollowRemoveByUserHttpRequestDto requestDto = new FollowRemoveByUserHttpRequestDto();
            requestDto.setFolloweeId(targetId);
            requestDto.setFollowerId(followerId);
            requestDto.setToken(ApiTokenUtils.createFollowDeleteToken(targetId, followerId).encode(context));
            asyncTask.executeAA(requestDto);
        } else {
            // follow
            FollowAddHttpAsyncTask asyncTask = new FollowAddHttpAsyncTask(context);
            asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FollowAddHttpResultDto>() {
                @Override
                public void onFinish(HttpResultContainer<FollowAddHttpResultDto> resultContainer) {

                    if (!resultContainer.getResultDto().isSucceeded()) {
                        // ---------- failed ----------
                        if ("Data duplicate.".equals(resultContainer.getResultDto().getError().getMessage())) {
                            BroadCastUtils.sendFollowToggledBroadcast(targetId, true, context);
                        }
                        return;
                    }

                    // ---------- success ----------
                    BroadCastUtils.sendFollowToggledBroadcast(targetId, true, context);
                }
            });
            FollowAddHttpRequestDto requestDto = new FollowAddHttpRequestDto();
            requestDto.setFolloweeId(targetId);
            requestDto.setFollowerId(followerId);
            requestDto.setToken(ApiTokenUtils.createFollowAddToken(targetId, followerId).encode(context));
            asyncTask.executeAA(requestDto);
        }

        // update the view
        int position = adapter.getPosition(userEntity);
        // List children exist only for visible rows, so the adapter position is offset by the
        // first visible one: position 12 with first visible 10 is child 2; rows off screen are
        // drawn from the entity's flag at their next getView.
        int viewPosition = position - listView.getFirstVisiblePosition();
        if (viewPosition >= 0 && listView.getChildCount() > viewPosition) {
            View view = listView.getChildAt(viewPosition);
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.followButton.setToggleOn(!hasFollowed);
        }
    }

    private class FollowerArrayAdapter
            extends ArrayAdapter<UserEntity> {

        FollowerArrayAdapter(Context context) {
            super(context, -1);
        }

        /**
         * Returned by isEnabled for every row; setting it redraws the list.
         */
        private boolean canOpenUsersRoom = true;

        void setCanOpenUsersRoom(boolean canOpenUsersRoom) {
            this.canOpenUsersRoom = canOpenUsersRoom;
            notifyDataSetChanged();
        }

        /**
         * Linear scan by user ID; returns the first match, or null if none.
         */
        private UserEntity getItemByUserId(int userId) {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                UserEntity e = getItem(i);
                if (e != null && e.getUserId() == userId) {
                    return e;
                }
            }
            return null;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Context context = getContext();
            final ViewHolder viewHolder;

            // Recycled rows carry their ViewHolder as a tag, so the child views are looked up only
            // when a row is first inflated.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                // The cast requires the context given to this view to be an Activity.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.row_user_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.userImage = (CycleImageLoadingView) convertView.findViewById(R.id.row_user_image);
                viewHolder.userNameText = (TextView) convertView.findViewById(R.id.row_user_name_text);
                viewHolder.followButton = (FlatUIButton) convertView.findViewById(R.id.follow_button);
                convertView.setTag(viewHolder);
            }

            final UserEntity userEntity = getItem(position);
            String imagePath = userEntity.getUserThumbnailFileName();
            // Null or whitespace-only thumbnail names show the placeholder instead of loading an
            // image.
            if (imagePath != null && !imagePath.matches("^[\\s]*$")) {
                ImageLoader.Companion imageLoader = ImageLoader.Companion;
                viewHolder.userImage.setImage(imageLoader.requestOfUserImage(imagePath, context));
            } else {
                viewHolder.userImage.setBlankImageResourse(R.drawable.bg_image_view_users, 0);
            }

            String userName = userEntity.getUserName();
            viewHolder.userNameText.setText(userName);

            boolean hasFollowed = userEntity.getHasFollowed() == 1;
            // Integer.parseInt throws if the stored user ID is not numeric; the button is hidden
            // on the row whose user ID matches it.
            int myUserId = Integer.parseInt(UserDefault.getUserId(context));
            if (userEntity.getUserId() == myUserId) {
                viewHolder.followButton.setVisibility(View.GONE);
            } else {
                viewHolder.followButton.setToggleOn(hasFollowed);
            }
            // The listener is replaced on every bind, so a recycled button always acts on the
            // entity it now shows.
            viewHolder.followButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFollow(context, userEntity);
                }
            });
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            return canOpenUsersRoom;
        }
    }

    /**
     * Per-row view cache, stored as the row's tag by getView and read back by toggleFollow.
     */
    private class ViewHolder {

        private CycleImageLoadingView userImage;
        private TextView userNameText;
        private FlatUIButton followButton;
    }
}
