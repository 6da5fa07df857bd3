/*
 * Lists the user's Facebook or Twitter friends during sign-up, then hands off to the completion
 * message. The factory methods store the list type as an enum ordinal in the arguments, and
 * onCreateView restores it, sets up the list view and starts the matching load, whose Single goes
 * through the list's loading call. An empty result or an error skips straight to the completion
 * message, while a non-empty result enables the done button. Follow toggles broadcast elsewhere
 * reach the list through onFollowToggled between registration in onCreateView and unregistration
 * in onDestroyView.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcFragment;
import com.calnelin.roomclip.app.system.external.TwitterAuthActivity;
import com.calnelin.roomclip.app.user.external.FacebookFriendsList;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.app.user.external.TwitterFriendsList;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingUnitKt;
import com.calnelin.roomclip.databinding.SignUpSnsFriendsListFragmentBinding;
import com.calnelin.roomclip.generated.tracking.SignUpSnsFriendsListPageTracker;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.FragmentBroadcastManager;

import java.util.Collections;
import java.util.List;

import rx.Single;

/**
 * サインアップ：Friendが表示される画面(facebook / twitter)
 */
public class SignUpSnsFriendsListFragment extends RcFragment implements FollowToggledBroadcastReceiver.OnFollowToggledListener {

    /**
     * Created in onCreateView; onFollowToggled and the load callbacks use it, so they rely on the
     * view existing.
     */
    private SignUpSnsFriendsListFragmentBinding binding;
    /** 直前にログインされたtwitterのアクセストークンを保持するオブジェクト */
    private TwitterAuthActivity.Auth twitterAuth = TwitterAuthActivity.Companion.registerAuth(this);
    /** 直前にログインされたfacebookのトークンを保持するオブジェクト */
    private FacebookSupportAuth facebookAuth;
    /** サインアップイベントリスナ */
    private SignUpAndLoginEventListener listener;
    /** SNSのタイプ (Facebook/Twitter) */
    private FriendsListType listType;

    /**
     * インスタンス生成
     *
     * @param type SNSタイプ (Facebook, Twitter)
     * @return インスタンス
     */
    private static SignUpSnsFriendsListFragment create(FriendsListType type) {
        Bundle args = new Bundle();
        // Only the ordinal is stored, so the declaration order of FriendsListType must match the
        // values() indexing in onCreateView.
        args.putInt("friend_list_type", type.ordinal());

        SignUpSnsFriendsListFragment fragment = new SignUpSnsFriendsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-level factories used by SignUpEmailInputFragment, which picks one by account type.
     */
    static SignUpSnsFriendsListFragment createWithFacebook() {
        return create(FriendsListType.Facebook);
    }

    static SignUpSnsFriendsListFragment createWithTwitter() {
        return create(FriendsListType.Twitter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the Facebook helper that the Facebook fetch is
        // given.
        facebookAuth.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Attach fails unless the host implements the listener, so finishAndMoveToTop can call it
        // without checking.
        if (context instanceof SignUpAndLoginEventListener) {
            listener = (SignUpAndLoginEventListener) context;
        } else {
            throw new ClassCastException(SignUpAndLoginEventListener.class.getSimpleName() + " is not implemented");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        // A missing type yields -1, which triggers the move to the completion message.
        int type = getArguments().getInt("friend_list_type", -1);
        if (type == -1) {
            finishAndMoveToTop();
        }
        listType = FriendsListType.values()[type];

        SignUpSnsFriendsListPageTracker t = new SignUpSnsFriendsListPageTracker(listType.name(), PageTrackingUnitKt.getMainPage(this));

        binding = DataBindingUtil.inflate(inflater, R.layout.sign_up_sns_friends_list_fragment, container, false);

        // Created before loading starts because the Facebook fetch below receives it.
        facebookAuth = new FacebookSupportAuth();

        // 各fragmentに必要な設定を行う
        binding.friendsList.onCreateView(this, t.getUsers()::at, false);
        // listTypeに合わせて友達リストを取得する
        switch (listType) {
            // Each instance loads only one list: Facebook through requireActivity inside its
            // loader, Twitter with the activity captured above.
            case Facebook:
                loadFacebookFriendList();
                break;
            case Twitter:
                loadTwitterFriendList(activity);
                break;

            default:
                break;
        }

        // Done starts disabled and is enabled only once a load returns at least one user.
        binding.setIsEnabled(false);

        binding.setOnClickDone(t.getDoneButton().onClick(v -> finishAndMoveToTop()));

        // イベントリスナの登録
        FragmentBroadcastManager.getInstance().registerFollowToggledBroadcastReceiver(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so the receiver goes
        // away together with the view.
        FragmentBroadcastManager.getInstance().unregisterReceivers(this);
    }

    @Override
    public void onFollowToggled(int userId, boolean isFollow) {
        // Relays the toggled user id and follow state to the list view.
        binding.friendsList.onFollowToggled(userId, isFollow);
    }

    /**
     * 完了メッセージ画面へ移動する
     */
    private void finishAndMoveToTop() {
        listener.moveToCompleteMessage();
    }

    /**
     * Facebookの友達リストを取得する
     */
    private void loadFacebookFriendList() {
        // The fetch gets this fragment and facebookAuth, which links it to the activity-result
        // forwarding in onActivityResult.
        Single<? extends List<?>> facebookFriend = FacebookFriendsList.INSTANCE.fetch(requireActivity(), this, facebookAuth);

        // The side effects only choose between leaving the screen and enabling done;
        // backgroundSubscriber subscribes to the chain.
        binding.friendsList.loading(facebookFriend)
                .doOnSuccess(users -> {
                    if (users.isEmpty()) {
                        finishAndMoveToTop();
                    } else {
                        binding.setIsEnabled(true);
                    }
                })
                .doOnError(throwable -> finishAndMoveToTop())
                .subscribe(backgroundSubscriber());
    }

    /**
     * Twitterの友達リストを取得する
     */
    private void loadTwitterFriendList(final Activity activity) {
        // A null client is mapped to an empty list, so it takes the same path as having no friends
        // and moves on to the completion message.
        Single<? extends List<?>> twitterFriends = twitterAuth.obtainClientSingle(activity, true)
                .flatMap(client -> {
                    if (client == null) {
                        return Single.just(Collections.emptyList());
                    } else {
                        return TwitterFriendsList.INSTANCE.fetch(client, activity);
                    }
                });

        binding.friendsList.loading(twitterFriends)
                .doOnSuccess(users -> {
                    if (users.isEmpty()) {
                        finishAndMoveToTop();
                    } else {
                        binding.setIsEnabled(true);
                    }
                })
                .doOnError(throwable -> finishAndMoveToTop())
                .subscribe(backgroundSubscriber());
    }

    /**
     * SNSの種類
     */
    public enum FriendsListType {
        Facebook, Twitter
    }
}
