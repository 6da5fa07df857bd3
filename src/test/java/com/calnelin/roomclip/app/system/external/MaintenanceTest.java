package com.calnelin.roomclip.app.system.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;

/** The backend in maintenance (it answers 503): the app shows the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        ApiServer.reset();
        AppScreens.newProcess();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    /** The texts of the Compose content in the view tree. */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof ViewRootForTest) texts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void texts(SemanticsNode node, StringBuilder out) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) texts.forEach(text -> out.append(text.getText()).append('\n'));
        node.getChildren().forEach(child -> texts(child, out));
    }

    @Test
    public void openingTheAppDuringMaintenanceShowsTheMaintenanceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDefault.setUserId("1", app);
        new SharedPreferencesManager(app).setTokenLoginAuthorized(true);
        ApiServer.setMaintenance(true);

        Intent landing = awaitStarted(launch(new Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity.class.getName())));
        Intent next = awaitStarted(launch(landing));
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());

        StringBuilder shown = new StringBuilder();
        texts(launch(next).getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(app.getString(R.string.TIMELINE_UNDER_MAINTENANCE)));
    }
}
