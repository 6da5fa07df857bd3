package com.calnelin.roomclip.app.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.calnelin.roomclip.app.social.internal.home.home.TopBannerViewHolder;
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

    private static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    private static TopBannerViewHolder topBanner(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof TopBannerViewHolder) return (TopBannerViewHolder) holder;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TopBannerViewHolder found = topBanner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void topBannerReportsItsImpressionAndClickAndOpensItsLink() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        View home = landing.findViewById(R.id.home_view);
        settleUntil(() -> topBanner(home) != null && ApiServer.houseAdReports(HOME_TOP_CREATIVE)[0] > 0);
        TopBannerViewHolder banner = topBanner(home);
        assertNotNull(banner);
        assertArrayEquals(new int[] {1, 0}, ApiServer.houseAdReports(HOME_TOP_CREATIVE));

        banner.itemView.findViewById(R.id.image_view).performClick();
        settleUntil(() -> ApiServer.houseAdReports(HOME_TOP_CREATIVE)[1] > 0);
        assertArrayEquals(new int[] {1, 1}, ApiServer.houseAdReports(HOME_TOP_CREATIVE));
        Intent opened;
        while ((opened = shadowOf(landing).getNextStartedActivity()) != null && opened.getComponent() == null) {
            // system requests (the notification permission) pass
        }
        assertEquals(TagDetailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
