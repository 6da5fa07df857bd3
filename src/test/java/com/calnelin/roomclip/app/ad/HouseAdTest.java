/*
 * Checks the home tab's top slot against the local ApiServer: a house-ad banner and a video ad.
 * Each test launches LandingActivity under Robolectric and polls with settleUntil until the list
 * has bound the wanted view holder. It then acts on that holder and reads back what the server
 * counted or which screen was started. The server starts once for the class. Every test resets it
 * and logs in as Aiko first, and a test may log in again as another seed user before launching.
 */
package com.calnelin.roomclip.app.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.app.photo.internal.tag.TagDetailActivity;
import com.calnelin.roomclip.app.social.internal.home.home.FullScreenVideoActivity;
import com.calnelin.roomclip.app.social.internal.home.home.HomeTopVideoViewHolder;
import com.calnelin.roomclip.app.social.internal.home.home.TopBannerViewHolder;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.controllers.activities.LandingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;

/** The house ad at the top of the home tab: shown, its impression and its click reported to the API. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    /** seed.json's home_top creative; its click URL names tag 12. */
    private static final int HOME_TOP_CREATIVE = 84;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() throws Exception {
        ApiServer.reset();
        PhotoScreens.login(RuntimeEnvironment.getApplication(), "aiko@example.com", "roomclip1", 1);
    }

    /**
     * Each round runs the main looper's clock 25 ms ahead and also sleeps 25 ms of real time, so
     * work done off the main thread can post back. It stops as soon as done is true or after 400
     * rounds (about 10 s of each). It never fails by itself: a timeout shows up in the caller's
     * next assertion.
     */
    private static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /**
     * Depth-first search for an attached view holder of the given type, or null if none is bound
     * yet. A RecyclerView's own children are checked first. Since it is also a ViewGroup, the
     * search then goes down into them, which finds lists nested inside list rows.
     */
    private static <T> T holder(View view, Class<T> type) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(holder)) return type.cast(holder);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = holder(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen the activity started; system requests (the notification permission) pass. */
    private static Intent nextScreen(LandingActivity landing) {
        Intent opened;
        // The loop body is empty: the condition pops each started intent in turn and drops those
        // without a component (implicit system requests). It returns the first explicit one, or
        // null once the queue is empty.
        while ((opened = shadowOf(landing).getNextStartedActivity()) != null && opened.getComponent() == null) {
        }
        return opened;
    }

    @Test
    public void topBannerReportsItsImpressionAndClickAndOpensItsLink() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        View home = landing.findViewById(R.id.home_view);
        // Both conditions are awaited because the impression report can reach the server after the
        // holder is bound.
        settleUntil(() -> holder(home, TopBannerViewHolder.class) != null && ApiServer.houseAdReports(HOME_TOP_CREATIVE)[0] > 0);
        TopBannerViewHolder banner = holder(home, TopBannerViewHolder.class);
        assertNotNull(banner);
        // Index 0 counts impressions and index 1 clicks: exactly one impression and no click so
        // far.
        assertArrayEquals(new int[] {1, 0}, ApiServer.houseAdReports(HOME_TOP_CREATIVE));

        banner.itemView.findViewById(R.id.image_view).performClick();
        // Only the click count is awaited; the next assertion also checks that the click did not
        // add a second impression.
        settleUntil(() -> ApiServer.houseAdReports(HOME_TOP_CREATIVE)[1] > 0);
        assertArrayEquals(new int[] {1, 1}, ApiServer.houseAdReports(HOME_TOP_CREATIVE));
        // The creative's click URL names a tag, so the banner's link opens the tag detail screen.
        assertEquals(TagDetailActivity.class.getName(), nextScreen(landing).getComponent().getClassName());
    }

    /** Kenta's home top is the video ad: its full-screen button opens the full-screen player on the ad's video. */
    @Test
    public void topVideoOpensTheFullScreenPlayer() throws Exception {
        // Replaces setUp's login, so the home loads as Kenta, whose top slot is the video ad.
        PhotoScreens.login(RuntimeEnvironment.getApplication(), "kenta@example.com", "roomclip2", 2);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        View home = landing.findViewById(R.id.home_view);
        settleUntil(() -> holder(home, HomeTopVideoViewHolder.class) != null);
        holder(home, HomeTopVideoViewHolder.class).itemView.findViewById(R.id.full_screen_button).performClick();
        Intent player = nextScreen(landing);
        assertEquals(FullScreenVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player is launched from the very intent the button built. It must not close itself
        // at once, which it would if the intent did not carry what it needs.
        assertFalse(AppScreens.launch(player).isFinishing());
    }
}
