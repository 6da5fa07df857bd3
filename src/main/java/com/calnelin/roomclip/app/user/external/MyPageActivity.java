/*
 * Screen that shows one user's page. open puts the user id into a bundle, onCreate reads it back
 * and hands it to the view along with a page tracker, and the resume and destroy callbacks are
 * forwarded to that same view.
 */
package com.calnelin.roomclip.app.user.external;

import android.os.Bundle;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.generated.tracking.MypagePageTracker;

public class MyPageActivity extends RcActivity {
    private MyPageView myPageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_page);
        // A missing extra yields 0, which then reaches both the view and the tracker.
        int uid = getIntent().getIntExtra("uid", 0);
        myPageView = findViewById(R.id.my_page_view);
        myPageView.initView(this, uid, true, new MypagePageTracker(new UserId(uid), getPageTypes().mainPage()));
    }

    @Override
    protected void onDestroy() {
        // Receivers are removed before super.onDestroy so the view stops getting broadcasts while
        // the activity goes away.
        myPageView.unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myPageView.onResumeActivity();
    }

    public static OpenAction open(UserId uid) {
        return open(uid.convertToIntegerValue());
    }

    public static OpenAction open(int uid) {
        Bundle b = new Bundle();
        // This key must match the one read in onCreate.
        b.putInt("uid", uid);
        return OpenAction.Companion.of(MyPageActivity.class, b);
    }
}
