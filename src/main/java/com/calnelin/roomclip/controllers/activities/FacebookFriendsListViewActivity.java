/*
 * Shows the user's Facebook friends in one of two modes, chosen by the "from" extra that open
 * sets. With "setting" it behaves as a normal screen; with any other value it runs as a sign-up
 * step with a done action that goes to MainActivity, back navigation turned off, friends' rooms
 * not openable, and a jump to MainActivity when the list is empty or fails to load. facebookAuth
 * is shared with the list load and receives activity results so that a Facebook login can
 * complete. Follow toggles arrive through a receiver registered in onCreate and removed in
 * onDestroy.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.common.tracking.CrashReporting;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.views.FacebookFriendsListView;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Facebookフレンズ一覧
 */
public class FacebookFriendsListViewActivity extends BaseActivity implements FollowToggledBroadcastReceiver.OnFollowToggledListener {

    protected static final String TAG = "FacebookFriendsListViewActivity";
    private FacebookFriendsListView listView;
    private boolean isWhenSignup;
    private FacebookSupportAuth facebookAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facebook_friends_list_view);

        facebookAuth = new FacebookSupportAuth();

        RcRootFrameLayout root = (RcRootFrameLayout) findViewById(R.id.root_fl);
        // The "from" extra must be present: without it, equals is called on null and throws. Any
        // value other than "setting" selects sign-up mode.
        isWhenSignup = !getIntent().getStringExtra("from").equals("setting");

        if (isWhenSignup) {
            root.setSelectMode(true);
            root.setOnDoneListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FacebookFriendsListViewActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            root.setShowsNavigation(false);
        }

        listView = (FacebookFriendsListView) findViewById(R.id.facebook_fl_listview);
        listView.setCanOpenUsersRoom(!isWhenSignup);
        // Receives the same not-sign-up flag as setCanOpenUsersRoom, so the list gets the mode on
        // two separate calls.
        listView.load(this, facebookAuth, !isWhenSignup)
                .doOnSuccess(new Action1<List<FacebookFriendsListView.Item>>() {
                    @Override
                    public void call(List<FacebookFriendsListView.Item> items) {
                        // In sign-up mode, an empty friend list skips this step straight to the
                        // main screen.
                        if (items.isEmpty() && isWhenSignup) {
                            finishAndMoveToTop();
                        }
                    }
                })
                .subscribe(subscriber(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On any error the list is cleared and a sign-up user is moved on. A
                        // cancelled Facebook login and a connection error stop here without being
                        // reported; any other error is logged to crash reporting.
                        listView.setResults(Collections.<FacebookFriendsListView.Item>emptyList());
                        if (isWhenSignup) {
                            finishAndMoveToTop();
                        }
                        if (throwable instanceof FacebookSupportAuth.CancelledException) {
                            return;
                        }
                        if (RxSupport.isConnectionError(throwable)) {
                            return;
                        }
                        CrashReporting.get().logException(throwable);
                    }
                }));

        ApplicationBroadcastManager.getInstance().registerFollowToggledBroadcastReceiver(this);
    }

    /**
     * 遷移します。
     *
     * @param from コンテキスト
     * @param value 遷移元（"setting" 以外はサインアップ時として扱う）
     * @return 起動用Intent
     */
    public static Intent open(Context from, String value) {
        Intent intent = new Intent(from, FacebookFriendsListViewActivity.class);
        intent.putExtra("from", value);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to facebookAuth so that a Facebook login started by the load can
        // complete.
        facebookAuth.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the follow-toggle receiver registered in onCreate.
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this);
    }

    private void finishAndMoveToTop() {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in the
        // task, bringing it to the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In sign-up mode the back button is ignored, so the user can leave only through the done
        // action or an automatic jump.
        if (isWhenSignup == false) {
            super.onBackPressed();
        }
    }

    @Override
    public void onFollowToggled(int userId, boolean isFollowing) {
        // Passes each follow change on to the list so the matching user's row can reflect it.
        listView.onFollowToggled(userId, isFollowing);
    }

    @Override
    protected String getGaTrackName() {
        return "FacebookFriendListView";
    }
}
