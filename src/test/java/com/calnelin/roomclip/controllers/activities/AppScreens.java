package com.calnelin.roomclip.controllers.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: follow the activities an activity starts, as the system would, and read what a
 * screen shows.
 */
final class AppScreens {
    private AppScreens() {
    }

    /**
     * Forgets the singletons that a process keeps for its one application (the API client and the
     * database helper), as a new process would; the tests of one JVM each get a new application.
     */
    static void newProcess() throws ReflectiveOperationException {
        for (String[] field : new String[][] {
                {"com.calnelin.roomclip.common.api.ServiceProvider", "INSTANCE"},
                {"com.calnelin.roomclip.models.logics.sqlite.helpers.SQLiteDbHelper", "instance"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Runs the main looper until the activity has started another one; null after 10 s. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    /** Creates, starts and resumes the activity the intent names. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // As on a phone, an activity that finishes in onCreate is neither started nor resumed.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper for the given time, so that loads started by the screen can finish. */
    static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible views of the screen, one a line, indented by depth. */
    static String visibleTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    /** The texts of a Compose screen, from its semantics tree. */
    private static void collect(SemanticsNode node, int depth, StringBuilder out) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString text : texts) out.append("  ".repeat(depth)).append(text.getText()).append('\n');
        }
        for (SemanticsNode child : node.getChildren()) collect(child, depth + 1, out);
    }

    private static void collect(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), depth + 1, out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
