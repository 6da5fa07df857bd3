/*
 * Shows the signed-in user's Facebook friends as matched by the app server, each row with a follow
 * toggle. The load methods ask the Graph API for me/friends and pull out the friend ids. Those ids
 * and the user id go to the server through FbFriendListHttpAsyncTask, and the returned user
 * entities are mapped to Items. Components wraps that Single so the progress bar hides when the
 * subscription ends and a successful result fills the adapter. A tap on a follow button sends an
 * add or remove request and flips the visible button at once. The Item's stored flag changes only
 * through onFollowToggled.
 */
package com.calnelin.roomclip.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

import com.facebook.GraphResponse;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.external.FacebookSupportPermission;
import com.calnelin.roomclip.common.external.FacebookSupportRequest;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.controllers.adapters.view_holders.UserListViewHolder;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.FbFriendListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FollowAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FollowRemoveByUserHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FbFriendListHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.FollowAddHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.FollowRemoveByUserHttpResultDto;
import com.calnelin.roomclip.models.entities.UserEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FbFriendListHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FollowAddHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FollowRemoveByUserHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GASendEvent;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class FacebookFriendsListView extends FrameLayout {
    /**
     * Holds the list, adapter, progress bar and empty message found in the inflated layout; it
     * looks these children up by id, so it is built only after inflation.
     */
    private final Components components;

    public FacebookFriendsListView(Context context) {
        this(context, null);
    }

    public FacebookFriendsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookFriendsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children directly to this FrameLayout, which the Components
        // constructor below needs before it calls findViewById.
        inflater.inflate(R.layout.facebook_friends_list_view, this);

        this.components = new Components(this);
    }

    public void setCanOpenUsersRoom(boolean canOpenUsersRoom){
        this.components.setCanOpenUsersRoom(canOpenUsersRoom);
    }

    /**
     * Returns the wrapped Single, so the caller's subscription drives the whole fetch and the
     * binding of results; the Activity variant passes no fragment to the Facebook request.
     */
    @NonNull
    public Single<List<Item>> load(Activity activity, FacebookSupportAuth facebookSupportAuth, boolean fetchImmediately) {
        return components.loading(fetchFriends(activity, null, facebookSupportAuth, fetchImmediately));
    }

    /**
     * Context comes from fragment.getActivity(), so the fragment must be attached when this is
     * called; the fragment itself is also handed to the Facebook request.
     */
    @NonNull
    public Single<List<Item>> load(Fragment fragment, FacebookSupportAuth facebookSupportAuth, boolean fetchImmediately) {
        return components.loading(fetchFriends(fragment.getActivity(), fragment, facebookSupportAuth, fetchImmediately));
    }

    /**
     * Updates the follow flag of the row for userId and redraws; a user not in the list is
     * ignored.
     */
    public void onFollowToggled(int userId, boolean isFollowed) {
        components.onFollowToggled(userId, isFollowed);
    }

    /**
     * Items are appended to what the adapter already holds, not swapped in; an empty list instead
     * hides the list and shows the empty message.
     */
    public void setResults(List<Item> items) {
        components.setResults(items);
    }

    /**
     * fetchImmediately picks between request(), which gets the auth object and the activity or
     * fragment, and requestIfPermitted(), which gets neither. The Graph response is then
     * flat-mapped into the server lookup.
     */
    private static Single<List<Item>> fetchFriends(final Activity activity, @Nullable Fragment fragment, FacebookSupportAuth facebookSupportAuth, boolean fetchImmediately) {
        FacebookSupportRequest request = FacebookSupportRequest.get(
                "me/friends",
                "birthday,picture.width(160).height(160),name,installed",
                FacebookSupportPermission.READ_FRIENDS);

        final Single<GraphResponse> facebookFriendsSingle;

        if (fetchImmediately) {
            facebookFriendsSingle = request.request(facebookSupportAuth, activity, fragment);
        } else {
            facebookFriendsSingle = request.requestIfPermitted();
        }

        return facebookFriendsSingle.flatMap(new Func1<GraphResponse, Single<List<Item>>>() {
            @Override
            public Single<List<Item>> call(GraphResponse graphResponse) {
                List<String> facebookFriends = getFacebookFriends(graphResponse);

                // With no friend ids the server call is skipped and an empty list is emitted,
                // which setResults shows as the empty message.
                if (facebookFriends.isEmpty()) {
                    return Single.just(Collections.<Item>emptyList());
                }
                return fetchFriends(activity, facebookFriends);
            }
        });
    }

    /**
     * Reads the "id" string of each element of the "data" array, for example
     * {"data":[{"id":"10"},{"id":"20"}]} gives ["10","20"]. A missing "data" array gives an empty
     * list. One element without an id throws JSONException, and that discards the whole list as
     * empty.
     */
    @NonNull
    private static List<String> getFacebookFriends(GraphResponse graphResponse) {
        try {
            JSONObject jsonObject = graphResponse.getJSONObject();
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                return Collections.emptyList();
            }

            List<String> result = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String id = jsonObject1.getString("id");
                result.add(id);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Each id string is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException
     * inside the flatMap and the Single fails. The user id stored in UserDefault must parse as an
     * int. In RxJava 1, toSingle errors unless the task's observable emits exactly one result.
     */
    @NonNull
    private static Single<List<Item>> fetchFriends(Context context, List<String> fbids) {
        List<Long> facebookIdList = new ArrayList<>();
        for (String facebookId : fbids) {
            facebookIdList.add(Long.valueOf(facebookId));
        }

        FbFriendListHttpRequestDto requestDto = new FbFriendListHttpRequestDto();
        requestDto.setEnduserId(Integer.valueOf(UserDefault.getUserId(context)));
        requestDto.setFacebookIdList(facebookIdList);

        return new FbFriendListHttpAsyncTask(context).asObservable(requestDto).toSingle()
                .map(new Func1<FbFriendListHttpResultDto, List<Item>>() {
                    @Override
                    public List<Item> call(FbFriendListHttpResultDto fbFriendListHttpResultDto) {
                        return Item.fromEntities(fbFriendListHttpResultDto.getFbFriendList());
                    }
                });
    }

    /**
     * Row model for one matched user. hasFollowed is its only mutable field and changes only
     * through onFollowToggled.
     */
    public static class Item {
        final int userId;
        final String thumbnailFileName;
        final String userName;
        private boolean hasFollowed;

        public Item(int userId, String thumbnailFileName, String userName, boolean hasFollowed) {
            this.userId = userId;
            this.thumbnailFileName = thumbnailFileName;
            this.userName = userName;
            this.hasFollowed = hasFollowed;
        }

        public boolean getHasFollowed() {
            return hasFollowed;
        }

        void setHasFollowed(boolean hasFollowed) {
            this.hasFollowed = hasFollowed;
        }

        static List<Item> fromEntities(List<UserEntity> entities) {
            List<Item> items = new ArrayList<>(entities.size());
            for (UserEntity entity : entities) {
                items.add(fromEntity(entity));
            }
            return items;
        }

        private static Item fromEntity(UserEntity entity) {
            // The entity reports following as an int. Only 1 counts as followed, and every other
            // value maps to false.
            return new Item(entity.getUserId(), entity.getUserThumbnailFileName(), entity.getUserName(), entity.getHasFollowed() == 1);
        }
    }

    /**
     * ArrayAdapter over Items that binds user rows and sends follow or unfollow requests.
     * canOpenUsersRoom decides whether rows take clicks.
     */
    public static class FacebookFriendsListViewCustomAdapter extends ArrayAdapter<Item> {
        private boolean canOpenUsersRoom = true;

        FacebookFriendsListViewCustomAdapter(Context context) {
            super(context, R.layout.user_list_component);
        }

        /**
         * Linear scan that returns the first position with a matching userId, or -1 when none
         * matches.
         */
        private int findItemPosition(int userId) {
            final int count = getCount();
            for (int i = 0; i < count; i++) {
                if (getItem(i).userId == userId) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Every row is enabled or disabled together; ListView delivers no onItemClick for a
         * disabled row, so false stops navigation to the user's room.
         */
        @Override
        public boolean isEnabled(int position) {
            return canOpenUsersRoom;
        }

        void setCanOpenUsersRoom(boolean canOpenUsersRoom) {
            this.canOpenUsersRoom = canOpenUsersRoom;
            // The redraw makes the list query isEnabled again for the new value.
            notifyDataSetChanged();
        }

        /**
         * Throws instead of returning null, so every caller can use the Item without a null check.
         */
        @NonNull
        @Override
        public Item getItem(int position) {
            Item item = super.getItem(position);
            if (item == null) {
                throw new NullPointerException();
            }
            return item;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull final ViewGroup parent) {
            final Context context = getContext();
            final Item item = getItem(position);

            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(R.layout.user_list_component, parent, false);
                convertView.setBackgroundResource(R.drawable.selectable_white);
                UserListViewHolder vh = new UserListViewHolder();
                vh.userImg = (CycleImageLoadingView) convertView.findViewById(R.id.list_row_user_img);
                vh.unameTxt = (TextView) convertView.findViewById(R.id.list_row_uname_txt);
                vh.followBtn = (FlatUIButton) convertView.findViewById(R.id.list_row_unified_btn);
                convertView.setTag(vh);
            }

            // get element of list row
            final UserListViewHolder vh = (UserListViewHolder) convertView.getTag();

            // binding contents
            final String thumbnailFileName = item.thumbnailFileName;
            // A null or empty file name shows the blank drawable instead of requesting an image.
            if (TextUtils.isEmpty(thumbnailFileName)) {
                vh.userImg.setBlankImageResourse(R.drawable.blank_image, 0);
            } else {
                vh.userImg.setImage(ImageLoader.Companion.requestOfUserImage(thumbnailFileName, context));
            }
            vh.unameTxt.setText(item.userName);
            // The user id and the row position are stored on the button as strings, not ints.
            vh.followBtn.setTag(R.id.view_tag_user_id, Integer.toString(item.userId));
            vh.followBtn.setTag(R.id.view_tag_container_position, Integer.toString(position));
            // Re-enables the button because a recycled row may carry an older state.
            vh.followBtn.setEnabled(true);

            // The user's own row hides its follow button. That id comes from UserDefault and must
            // parse as an int.
            if (item.userId == Integer.parseInt(UserDefault.getUserId(context))) {
                vh.followBtn.setVisibility(View.INVISIBLE);
            } else if (!item.getHasFollowed()) {
                vh.followBtn.setToggleOn(false);
                vh.followBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleButtonState(getContext(), position, (ListView) parent);
                    }
                });
            } else if (item.getHasFollowed()) {
                vh.followBtn.setToggleOn(true);
                vh.followBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleButtonState(getContext(), position, (ListView) parent);
                    }
                });
            }

            return convertView;
        }

        /**
         * Sends a remove request when the Item is followed and an add request otherwise. It then
         * draws the opposite state on the row's button at once. item.hasFollowed is left unchanged
         * here, so a rebind before onFollowToggled runs shows the old state again.
         */
        private void toggleButtonState(Context context, int position, ListView listView) {
            final Item item = getItem(position);
            final boolean hasFollowed = item.getHasFollowed();

            final Integer followerId = Integer.valueOf(UserDefault.getUserId(context));
            final Integer targetId = item.userId;
            if (hasFollowed) {
                FollowRemoveByUserHttpAsyncTask followDeleteAsyncTask = new FollowRemoveByUserHttpAsyncTask(context);
                followDeleteAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FollowRemoveByUserHttpResultDto>() {
                    @Override
                    public void onFinish(HttpResultContainer<FollowRemoveByUserHttpResultDto> result) {
                        // The unfollow broadcast is sent on finish whatever the server result was.
                        BroadCastUtils.sendFollowToggledBroadcast(targetId, false, context);
                    }
                });
                FollowRemoveByUserHttpRequestDto followDeleteHttpRequestDto = new FollowRemoveByUserHttpRequestDto();
                followDeleteHttpRequestDto.setFolloweeId(targetId);
                followDeleteHttpRequestDto.setFollowerId(followerId);
                followDeleteHttpRequestDto.setToken(ApiTokenUtils.createFollowDeleteToken(targetId, followerId).encode(context));
                followDeleteAsyncTask.executeAA(followDeleteHttpRequestDto);
            } else {
                FollowAddHttpAsyncTask followAddAsyncTask = new FollowAddHttpAsyncTask(context);
                FollowAddHttpRequestDto followAddHttpRequestDto = new FollowAddHttpRequestDto();
                followAddAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FollowAddHttpResultDto>() {
                    @Override
                    public void onFinish(HttpResultContainer<FollowAddHttpResultDto> result) {
                        // A successful add, or an error whose message is exactly "Data
                        // duplicate.", broadcasts the user as followed; any other failure sends no
                        // broadcast.
                        if (result.getResultDto().isSucceeded()) {
                            BroadCastUtils.sendFollowToggledBroadcast(targetId, true, context);
                        } else if ("Data duplicate.".equals(result.getResultDto().getError().getMessage())) {
                            // already followed on the server
                            BroadCastUtils.sendFollowToggledBroadcast(targetId, true, context);
                        }
                    }
                });

                followAddHttpRequestDto.setFolloweeId(targetId);
                followAddHttpRequestDto.setFollowerId(followerId);
                followAddHttpRequestDto.setToken(ApiTokenUtils.createFollowAddToken(targetId, followerId).encode(context));
                followAddAsyncTask.executeAA(followAddHttpRequestDto);
            }
            // ListView children exist only for visible rows. For example, position 7 with first
            // visible position 5 is child 2, while a row scrolled out of view has no child to
            // redraw.
            final int visibleChildIndex = position - listView.getFirstVisiblePosition();
            if (visibleChildIndex < 0 || visibleChildIndex >= listView.getChildCount()) {
                return;
            }
            UserListViewHolder vh = (UserListViewHolder) listView.getChildAt(visibleChildIndex).getTag();

            vh.followBtn.setToggleOn(!hasFollowed);
        }
    }

    /**
     * Binds the layout's views, owns the adapter, and opens a user's room when a row is clicked.
     */
    public static class Components implements AdapterView.OnItemClickListener {
        private final ProgressBar progressBar;
        private final TextView notFoundView;
        private final ListView listView;
        private FacebookFriendsListViewCustomAdapter adapater;

        Components(View view) {
            this.notFoundView = (TextView) view.findViewById(R.id.list_view_empty_message_txt);
            this.listView = (ListView) view.findViewById(R.id.layout_listview);
            listView.setOnItemClickListener(this);

            this.progressBar = (ProgressBar) view.findViewById(R.id.loading);

            adapater = new FacebookFriendsListViewCustomAdapter(view.getContext());
            listView.setAdapter(adapater);
        }

        /**
         * doOnUnsubscribe hides the progress bar when the subscription ends, whether it succeeded,
         * failed or was cancelled; doOnSuccess binds the items.
         */
        @NonNull
        private Single<List<Item>> loading(Single<List<Item>> single) {
            return single
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            progressBar.setVisibility(View.GONE);
                        }
                    })
                    .doOnSuccess(new Action1<List<Item>>() {
                        @Override
                        public void call(List<Item> items) {
                            setResults(items);
                        }
                    });
        }

        void setCanOpenUsersRoom(boolean canOpenUsersRoom) {
            adapater.setCanOpenUsersRoom(canOpenUsersRoom);
        }

        /**
         * An empty result hides the list and shows the not-found text. Otherwise the items are
         * appended and single choice mode is set.
         */
        void setResults(List<Item> items) {
            if (items.isEmpty()) {
                listView.setVisibility(View.GONE);
                notFoundView.setVisibility(View.VISIBLE);
            } else {
                adapater.addAll(items);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
        }


        /**
         * Example: onFollowToggled(42, true) finds the row with userId 42, sets its flag, and
         * redraws so getView shows the followed toggle.
         */
        void onFollowToggled(int userId, boolean isFollowed) {
            int position = adapater.findItemPosition(userId);
            if (position == -1) {
                return;
            }
            adapater.getItem(position).setHasFollowed(isFollowed);
            adapater.notifyDataSetChanged();
        }

        /**
         * Logs an analytics event named after the calling method, taken from stack trace element
         * 2. It then opens the clicked user's room by userId.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Context context = listView.getContext();
            GASendEvent.run(context, context.getClass().getSimpleName(), "UserListViewOnItemClickListener", Thread.currentThread().getStackTrace()[2].getMethodName(), 0L, false);
            EventUtils.moveToUserMyRoom(adapater.getItem(position).userId, context);
        }
    }
}
