/*
 * Shows visit users in a two-column RecyclerView grid, while subclasses supply the HTTP task and
 * request, bind each entity to its cell, and handle success, failure, connection errors and taps
 * on the error text. onCreateView builds the grid and adapter, starts the load and registers for
 * follow-toggled broadcasts, which onDestroyView unregisters. A follow tap calls the follow API
 * and flips the button at once, but the entity's follow state is changed only when the broadcast
 * reaches onFollowToggled. Follow state is an int where 1 means following.
 */
package com.calnelin.roomclip.controllers.fragments;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.external.UserFollowApi;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.controllers.activities.BaseFragment;
import com.calnelin.roomclip.controllers.activities.VisitViewRootActivity;
import com.calnelin.roomclip.controllers.adapters.VisitUserAdapter;
import com.calnelin.roomclip.controllers.adapters.view_holders.VisitUserViewHolder;
import com.calnelin.roomclip.generated.UserId;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.VisitUserEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.FragmentBroadcastManager;
import com.calnelin.roomclip.views.modeules.item_decrations.SpacingDecoration;

import java.util.List;

abstract public class BaseVisitUserFragment extends BaseFragment implements FollowToggledBroadcastReceiver.OnFollowToggledListener {

    /**
     * Sentinel returned by the user id lookups; valid adapter positions are never negative, so -1
     * cannot clash with a real row.
     */
    public static final int ENTITY_NOT_FOUND = -1;

    protected RecyclerView gridView;
    protected VisitUserAdapter adapter;
    protected FrameLayout progressBar;
    protected TextView errorMessage;

    /**
     * Left empty, so this base class records no page view.
     */
    @Override
    protected void trackPageView() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house_visit_user, null, false);
        gridView = (RecyclerView)rootView.findViewById(R.id.mainscene_layout_photo_container);

        // Two items per row.
        androidx.recyclerview.widget.GridLayoutManager manager = new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 2);
        gridView.setLayoutManager(manager);
        // Acts only when hosted by VisitViewRootActivity: a scroll step with dy above 30 px hides
        // the camera button and one below -30 shows it, so dy = 31 hides, dy = -31 shows, and dy =
        // 30 or 0 changes nothing.
        gridView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if ((BaseVisitUserFragment.this.getActivity() instanceof VisitViewRootActivity) == false) {
                    return;
                }
                VisitViewRootActivity parentActivity = VisitViewRootActivity.class.cast(getActivity());
                if (dy > 30) {
                    parentActivity.hideCameraButtonWithAnimation();
                } else if (dy < -30) {
                    parentActivity.showCameraButtonWithAnimation();
                }
            }
        });
        gridView.addItemDecoration(new SpacingDecoration(getActivity(), 10, 10));


        adapter = new VisitUserAdapter(getActivity());
        // The entity argument is not used; the item is read again from the adapter at the same
        // position and that object is handed to the subclass hook.
        adapter.setVhBinder(new VisitUserAdapter.VhBinder() {
            @Override
            public void bindViewHolder(VisitUserViewHolder vh, int position, VisitUserEntity entity) {
                VisitUserEntity entityDuplicate = adapter.getItem(position);

                BaseVisitUserFragment.this.adapterEntotyToCellView(vh, position, entityDuplicate);
            }
        });

        gridView.setAdapter(adapter);

        progressBar = (FrameLayout)rootView.findViewById(R.id.container_progressbar);
        errorMessage = (TextView)rootView.findViewById(R.id.errormessage_textview);
        // Tap handling is left to the subclass through onErrorMessageTap.
        errorMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                BaseVisitUserFragment.this.onErrorMessageTap();
            }
        });
        // The load starts only after the adapter, progress bar and error view are assigned, so the
        // subclass result callbacks can use them.
        this.loadVisitUsers();

        // Paired with the unregister in onDestroyView so that broadcasts stop reaching the
        // fragment once its views are gone.
        FragmentBroadcastManager.getInstance().registerFollowToggledBroadcastReceiver(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        FragmentBroadcastManager.getInstance().unregisterReceivers(this);
    }

    /**
     * Takes the task and the request from the subclass hooks on each call, attaches the listeners,
     * then runs the task. A finished call is routed by the result DTO's isSucceeded flag, and
     * connection failures go to a separate handler with the list of exceptions.
     */
    protected void loadVisitUsers() {
        final BaseVisitUserFragment parentThis = this;

        BaseHttpAsyncTask task = prepareHttpAsyncTask();
        BaseHttpRequestDto request = prepareHttpRequest();

        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<BaseHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<BaseHttpResultDto> dtoContainer) {
                if (dtoContainer.getResultDto().isSucceeded() == true) {
                    parentThis.onSuccessHttp(dtoContainer);

                } else {
                    parentThis.onFailHttp(dtoContainer);
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                parentThis.onConnectionError(exceptions);
            }
        });
        // Both listeners are attached before this call so that whatever result the task reports is
        // routed through them.
        task.executeAA(request);
    }

    /**
     * isFollowing is true only when the state is 1, so the API is asked to follow for any other
     * value. If the provisional-user dialog is shown, the method stops with no API call and no
     * button change.
     */
    protected void toggleFollowState(LinearLayout followButton, VisitUserEntity entity) {
        boolean isFollowing = (entity.getFollowState() == 1) == true;
        FragmentActivity activity = getActivity();
        Integer currentUserId = UserDefault.getUserIdNum(activity);
        Integer otherUserId = entity.getUserId();

        // 仮ログインユーザー対応
        if (ProvisionalUserDialogs.follow().showDialogIfNeeded(this.getActivity()) == true) {
            return;
        }

        // follow apiの呼び出し
        UserFollowApi.setFollow(!isFollowing, new UserId(otherUserId), activity, new UserId(currentUserId)).subscribe(subscriber());


        // ローカルボタンの見た目の更新
        this.setFollowedButtonView(followButton, 1 - entity.getFollowState());
    }

    /**
     * Scans the adapter linearly and returns the first position whose user id matches, or
     * ENTITY_NOT_FOUND.
     */
    private int getItemPosition(int userId) {
        int count = this.adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            VisitUserEntity entity = this.adapter.getItem(position);
            if (entity.getUserId() == userId) {
                return position;
            }
        }

        // 未検出
        return ENTITY_NOT_FOUND;
    }


    /**
     * A value of 1 gives the following style, and any other value gives the follow style. The
     * follow branch also pads the icon by 2 dp on each side, converted to pixels for the screen
     * density.
     */
    protected void setFollowedButtonView(LinearLayout followButton, int isFollowed) {
        if (isFollowed == 1) {
            followButton.setBackgroundResource(R.drawable.shape_following_button);
            ImageView image = (ImageView)followButton.getChildAt(0);
            image.setImageResource(R.drawable.ic_celllayout_followed_followcheck);
            image.setColorFilter(getResources().getColor(R.color.UserFollowFragmentFollowingTextColor));
            TextView text = (TextView)followButton.getChildAt(1);
            text.setTextColor(getResources().getColor(R.color.UserFollowFragmentFollowingTextColor));
            text.setText(R.string.UserFollowFragmentFollowingText);

        } else {
            followButton.setBackgroundResource(R.drawable.shape_follow_button);
            ImageView image = (ImageView)followButton.getChildAt(0);
            image.setImageResource(R.drawable.ic_celllayout_nofollow_followplusmini);
            image.setColorFilter(getResources().getColor(R.color.ForegroundColor));
            int padding = (int)UnitUtils.convertDpToPx(2, getActivity());
            image.setPadding(padding, padding, padding, padding);
            TextView text = (TextView)followButton.getChildAt(1);
            text.setTextColor(getResources().getColor(R.color.ForegroundColor));
            text.setText(R.string.UserFollowFragmentFollowText);
        }
    }

    // フォローステートの更新はbroadcastを受けてここで行う
    @Override
    public void onFollowToggled(int userId, boolean setFollow) {
        // Users not in this grid are ignored, so a broadcast about any other user does nothing.
        int position = this.getPositionAtUserId(userId);
        if (position == ENTITY_NOT_FOUND) {
            return;
        }

        // 内部エンティティのフォローステートを更新
        VisitUserEntity entity = this.adapter.getItem(position);
        // The entity is updated even when its row is off screen, so the data stays in step with
        // the toggle.
        entity.setFollowState(setFollow ? 1 : 0);

        // リストにいればフォローボタンの見た目も更新
        VisitUserViewHolder vh = (VisitUserViewHolder)this.gridView.findViewHolderForPosition(position);
        // findViewHolderForPosition gives null when the row is not laid out at the moment, and
        // then only the entity is updated.
        if (vh != null) {
            this.setFollowedButtonView(vh.followButton, setFollow ? 1 : 0); // setFollowedButtonViewの第二引数はフォロー状態をIntでとる
        }
    }

    /**
     * A linear scan that returns the first matching position, or ENTITY_NOT_FOUND, so for
     * duplicate user ids only the first row gets updated.
     */
    private int getPositionAtUserId(int userId) {
        int count = this.adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            VisitUserEntity entity = this.adapter.getItem(i);
            if (entity.getUserId() == userId) {
                return i;
            }
        }

        // 未検出
        return ENTITY_NOT_FOUND;
    }

    // hooks

    protected abstract void adapterEntotyToCellView(VisitUserViewHolder vh, int position, VisitUserEntity entityDuplicate);

    /**
     * Called once per loadVisitUsers, and the request from prepareHttpRequest is passed to this
     * task's executeAA.
     */
    protected abstract BaseHttpAsyncTask prepareHttpAsyncTask();

    protected abstract BaseHttpRequestDto prepareHttpRequest();

    /**
     * Chosen when the result DTO reports isSucceeded as true, with onFailHttp taking every other
     * finished result.
     */
    protected abstract void onSuccessHttp(HttpResultContainer<BaseHttpResultDto> dtoContainer);

    protected abstract void onFailHttp(HttpResultContainer<BaseHttpResultDto> dtoContainer);

    /**
     * Receives the exceptions the task's connection error handler reports, instead of a result
     * container.
     */
    protected abstract void onConnectionError(List<Exception> exceptions);

    /**
     * Called when the user taps the error message view.
     */
    protected abstract void onErrorMessageTap();
}
