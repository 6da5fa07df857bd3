package com.calnelin.roomclip.app.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.calnelin.roomclip.models.dtos.params.LoginHttpRequestDto;
import com.calnelin.roomclip.models.logics.async.LoginHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

/** Test helpers for the photo screens: log in as a seed user, start a screen, read its texts. */
public final class PhotoScreens {
    private PhotoScreens() {
    }

    /** Logs in through the app's email login call and stores the user as the app does. */
    public static void login(Context context, String email, String password, int userId) throws Exception {
        newProcess();
        LoginHttpRequestDto dto = new LoginHttpRequestDto();
        dto.setType("email");
        dto.setEmail(email);
        dto.setHashedPassword(password);
        new LoginHttpAsyncTask(context).executeAA(dto).get(30, TimeUnit.SECONDS);
        UserDefault.setUserId(String.valueOf(userId), context);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the API client and database helper of an earlier test's application, as a new process would. */
    private static void newProcess() throws ReflectiveOperationException {
        // Compose's UI dispatcher outlives the test too: a dispatch whose looper message the last test dropped
        // leaves it marked as scheduled, and it would never post again (no effect or recomposition would run).
        for (kotlin.coroutines.CoroutineContext context : new kotlin.coroutines.CoroutineContext[] {
                AndroidUiDispatcher.Companion.getMain(), AndroidUiDispatcher.Companion.getCurrentThread()}) {
            Object dispatcher = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
            for (String queue : new String[] {"toRunTrampolined", "toRunOnFrame"}) {
                java.lang.reflect.Field f = AndroidUiDispatcher.class.getDeclaredField(queue);
                f.setAccessible(true);
                ((java.util.Collection<?>) f.get(dispatcher)).clear();
            }
            for (String flag : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                java.lang.reflect.Field f = AndroidUiDispatcher.class.getDeclaredField(flag);
                f.setAccessible(true);
                f.setBoolean(dispatcher, false);
            }
        }
        for (String[] field : new String[][] {
                {"com.calnelin.roomclip.common.api.ServiceProvider", "INSTANCE"},
                {"com.calnelin.roomclip.models.logics.sqlite.helpers.SQLiteDbHelper", "instance"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Starts the activity the intent names and runs the main looper until its texts show want. */
    public static <T extends Activity> T launchUntil(Class<T> type, Intent intent, String want) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 400 && !texts(activity).contains(want); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        return activity;
    }

    /** The texts of the visible text views and Compose nodes of the screen, one a line. */
    public static String texts(Activity activity) {
        relayoutCompose(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Robolectric draws no frames, and Compose lays out content added since the last frame when it draws: ask for a layout pass. */
    private static void relayoutCompose(View view) {
        if (view instanceof ViewRootForTest) view.requestLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) relayoutCompose(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        java.util.List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString text : texts) out.append(text.getText()).append('\n');
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
