/*
 * Helpers for Robolectric tests that run the real app. newProcess resets process-wide static state
 * between tests, launch and awaitStarted follow the chain of activities an activity starts, settle
 * lets asynchronous loads finish, and visibleTexts dumps what a screen shows. All of them drive
 * the main looper through its shadow, idling it and sleeping in 25 ms steps so that background
 * threads can post their results back. newProcess is meant to run before each test that gets a new
 * application.
 */
package com.calnelin.roomclip.controllers.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: follow the activities an activity starts, as the system would, and read what a
 * screen shows.
 */
public final class AppScreens {
    private AppScreens() {
    }

    /**
     * Forgets what a process keeps for its one application, as a new process would; the tests of one
     * JVM each get a new application. The API client, the database helper and the view model factory (which
     * keeps the first application) are forgotten. The legacy
     * requests (AsyncTasks) of an earlier test are let finish and their results dropped: run on the main
     * looper of this test, they would act on the earlier application (a forced logout starts MainActivity).
     * Compose's UI dispatcher outlives the test too: a dispatch whose looper message the last test dropped
     * leaves it marked as scheduled, and it would never post again (no effect or recomposition would run).
     */
    public static void newProcess() throws ReflectiveOperationException {
        // Waits until both AsyncTask executors are drained. That covers the thread pool's active
        // and queued tasks, plus the serial executor's pending queue and current task, which are
        // read through its private fields. Up to 1200 waits of 25 ms give about 30 s; after that
        // the reset goes on regardless.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Collection<?> waiting = (Collection<?>) field(AsyncTask.SERIAL_EXECUTOR.getClass(), "mTasks").get(AsyncTask.SERIAL_EXECUTOR);
        Field active = field(AsyncTask.SERIAL_EXECUTOR.getClass(), "mActive");
        for (int i = 0; i < 1200 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                || !waiting.isEmpty() || active.get(AsyncTask.SERIAL_EXECUTOR) != null); i++) {
            LockSupport.parkNanos(25_000_000L);
        }
        // sHandler may not exist yet, hence the null check. Removing all its messages drops
        // results that were posted for an earlier application.
        Handler results = (Handler) field(AsyncTask.class, "sHandler").get(null);
        if (results != null) results.removeCallbacksAndMessages(null);
        // The main and the current-thread dispatcher are each handled the same way. Their pending
        // queues are emptied, then both scheduled flags are reset so the next dispatch posts a
        // fresh looper message.
        for (CoroutineContext context : new CoroutineContext[] {
                AndroidUiDispatcher.Companion.getMain(), AndroidUiDispatcher.Companion.getCurrentThread()}) {
            Object dispatcher = context.get(ContinuationInterceptor.Key);
            for (String queue : new String[] {"toRunTrampolined", "toRunOnFrame"}) {
                ((Collection<?>) field(AndroidUiDispatcher.class, queue).get(dispatcher)).clear();
            }
            for (String flag : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                field(AndroidUiDispatcher.class, flag).setBoolean(dispatcher, false);
            }
        }
        // The buffered loggers of earlier applications flush on RxJava timers and would make the API client
        // again with their own application: ending the schedulers ends them; this application's logger restarts.
        rx.schedulers.Schedulers.reset();
        // Only the app's own application has this logger; tests configured with a plain
        // Application skip the restart.
        if (RuntimeEnvironment.getApplication() instanceof RcApplication) {
            ((RcApplication) RuntimeEnvironment.getApplication()).getLocalServices().getPhotoViewLogger().start(4L);
        }
        // Each pair names a class and the static field holding its shared instance; setting the
        // field to null drops the instance kept from an earlier application. A renamed field
        // throws NoSuchFieldException, which newProcess passes on.
        for (String[] singleton : new String[][] {
                {"com.calnelin.roomclip.common.api.ServiceProvider", "INSTANCE"},
                {"com.calnelin.roomclip.models.logics.sqlite.helpers.SQLiteDbHelper", "instance"},
                {"androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance"},
                {"androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "_instance"}}) {
            field(Class.forName(singleton[0]), singleton[1]).set(null, null);
        }
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, private ones included;
     * setAccessible opens them to reflection.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Runs the main looper until the activity has started another one; null after 10 s. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Each of the 400 rounds idles the main looper, checks for a started activity and then
        // sleeps 25 ms, which makes the 10 s limit. The intent returned is removed from the
        // shadow's record, so a later call sees the following start.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // As on a phone, an activity that finishes in onCreate is neither started nor resumed.
        if (!controller.get().isFinishing()) {
            // postCreate(null) passes no saved state, as on a first launch, and visible attaches
            // the window so the views are laid out as on a shown screen.
            controller.start().postCreate(null).resume().visible();
        }
        Activity activity = controller.get();
        // Idling after the lifecycle runs whatever the activity posted while starting, so callers
        // see its first settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper for the given time, so that loads started by the screen can finish. */
    public static void settle(long millis) throws InterruptedException {
        // Time advances in 25 ms steps, both on the looper clock and in real time, so delayed
        // looper tasks and background threads both progress. For example, settle(300) makes 12
        // steps and settle(0) makes none. The final idle runs whatever was posted during the last
        // sleep.
        for (long waited = 0; waited < millis; waited += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows (visible text views and Compose texts), one a line, indented by depth. */
    public static String visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a part of the screen shows: the view and what it holds. */
    public static String visibleTexts(View view) {
        // Compose is asked for a layout pass first; 100 ms of looper time then lets that pass run
        // before the views and semantics are read.
        relayoutCompose(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder out = new StringBuilder();
        collect(view, 0, out);
        return out.toString();
    }

    /** Robolectric draws no frames, and Compose lays out content added since the last frame when it draws: ask for a layout pass. */
    private static void relayoutCompose(View view) {
        // A ViewRootForTest marks a Compose host. The walk continues into all children so that
        // nested hosts are found too.
        if (view instanceof ViewRootForTest) view.requestLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) relayoutCompose(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts of a Compose screen, from its semantics tree. */
    private static void collect(SemanticsNode node, int depth, StringBuilder out) {
        // getOrNull gives null for nodes without a Text property, and a node may carry several
        // texts, each printed on its own line.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString text : texts) out.append("  ".repeat(depth)).append(text.getText()).append('\n');
        }
        // The tree is read unmerged, so texts that Compose would merge into one node are listed
        // separately, each one level deeper than its parent.
        for (SemanticsNode child : node.getChildren()) collect(child, depth + 1, out);
    }

    private static void collect(View view, int depth, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with everything it holds, so texts inside
        // hidden or gone groups never appear.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) view).getText()).append('\n');
        }
        // A Compose host's texts are indented one level below the host view itself.
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth + 1, out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
