package com.calnelin.roomclip.app.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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

import com.calnelin.roomclip.controllers.activities.AppScreens;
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
        AppScreens.newProcess();
        LoginHttpRequestDto dto = new LoginHttpRequestDto();
        dto.setType("email");
        dto.setEmail(email);
        dto.setHashedPassword(password);
        new LoginHttpAsyncTask(context).executeAA(dto).get(30, TimeUnit.SECONDS);
        UserDefault.setUserId(String.valueOf(userId), context);
        shadowOf(Looper.getMainLooper()).idle();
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
