package com.calnelin.roomclip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.DataBinderMapperImpl;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.common.RcBottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** DataBindingUtil finds the app's bindings through the merged mapper and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {

    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void mappedAndFormerlyUnmappedLayoutsGetTheirBindings() {
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.badge_news_count, null, false)
                instanceof BadgeNewsCountBindingImpl);
        // activity_push_setting was missing from the mapper; PushSettingActivity sets it as content view.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_push_setting, null, false)
                instanceof ActivityPushSettingBindingImpl);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.activity_push_setting, mapper.getLayoutId("layout/activity_push_setting_0"));
        assertEquals("title", mapper.convertBrIdToString(BR.title));
    }

    @Test
    public void aViewTaggedForAnotherLayoutIsRefused() {
        View view = inflater.inflate(R.layout.badge_news_count, new FrameLayout(context), false);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.folder_dialog_guidance));
        assertTrue(e.getMessage().startsWith("The tag for folder_dialog_guidance is invalid"));
    }

    @Test
    public void theBottomNavigationBadgeShowsTheBoundNewsScore() {
        // LandingActivity's bottom bar inflates its binding, with the included badge, through the mapper.
        RcBottomNavigationView navigation = new RcBottomNavigationView(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(navigation);
        navigation.setNewsScore(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1k", badge(navigation).getText().toString());
    }

    private static TextView badge(RcBottomNavigationView navigation) {
        FrameLayout slot = (FrameLayout) ((android.view.ViewGroup) navigation.getChildAt(0)).getChildAt(4);
        return (TextView) slot.getChildAt(0);
    }
}
