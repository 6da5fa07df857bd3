/*
 * Tracks whether the app is in the foreground from activity pause and resume callbacks, and tells
 * subscribed listeners when it enters the foreground or background. Both callbacks are handed to a
 * TaskQueue. A pause schedules a background check for 500 ms later, and a resume bumps a shared
 * token so any pending check does nothing. Changes of state use compare-and-set, so each
 * transition fires at most one broadcast.
 */
package app.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.listeners.ChannelDataSourceApi
import app.listeners.ListenerRegistry
import app.log.Logger
import app.utils.TaskQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class ForegroundDetector(
    private val broadcaster: ListenerRegistry<ForegroundListener> = ListenerRegistry()
) : Application.ActivityLifecycleCallbacks, ChannelDataSourceApi<ForegroundListener> {

    /**
     * Starts as BACKGROUND, so the first resume counts as a transition and broadcasts
     * onEnterForeground.
     */
    private val appState: AtomicReference<AppState> = AtomicReference<AppState>(AppState.BACKGROUND)
    private val taskQueue: TaskQueue = TaskQueue("a-st")
    /**
     * Generation counter that every pause and resume increments; a scheduled check runs only if
     * nothing has incremented it since the check was scheduled.
     */
    private val backgroundCheckToken: AtomicLong = AtomicLong(0L)
    /**
     * When false, appState still changes but no listener is notified, and isForeground always
     * reports true.
     */
    var autoBackgroundDetection: Boolean = true

    private fun handlePauseTask(detector: ForegroundDetector) {
        detector.scheduleBackgroundCheck()
    }

    private fun scheduleBackgroundCheck() {
        // For example, a pause sets the token to 5, and a resume within 500 ms raises it to 6, so
        // the check sees 6 != 5 and skips.
        val token: Long = backgroundCheckToken.incrementAndGet()
        taskQueue.schedule(
            { if (backgroundCheckToken.get() == token) checkBackgroundState() },
            500,
            TimeUnit.MILLISECONDS
        )
    }

    private fun checkBackgroundState() {
        val current: AppState? = appState.get()
        val target: AppState = AppState.BACKGROUND
        Logger.dev("onActivityPausedInternal. current : " + current + ", set : " + target)

        // The compare-and-set runs before the flag check, so the state still moves to BACKGROUND
        // when detection is off.
        val changed: Boolean = appState.compareAndSet(AppState.FOREGROUND, target)
        if (!autoBackgroundDetection) {
            Logger.dev("getAutoBackgroundDetection() : " + autoBackgroundDetection)
            return
        }

        if (!changed) {
            return
        }
        broadcaster.broadcast { onEnterBackground() }
    }

    private fun handleResumeTask(detector: ForegroundDetector) {
        detector.handleResumed()
    }

    fun isForeground(): Boolean {
        if (autoBackgroundDetection) {
            return appState.get() == AppState.FOREGROUND
        }
        return true
    }

    fun handleResumed() {
        val current: AppState? = appState.get()
        val target: AppState = AppState.FOREGROUND
        Logger.dev("onActivityResumedInternal. current : " + current + ", set : " + target)

        // Only a BACKGROUND to FOREGROUND change counts, so a resume while already in the
        // foreground, such as moving between activities, broadcasts nothing.
        val changed: Boolean = appState.compareAndSet(AppState.BACKGROUND, target)
        // Voiding the pending check keeps a quick pause then resume from flipping the state back
        // to BACKGROUND, without cancelling a pause task queued behind this one.
        backgroundCheckToken.incrementAndGet()
        if (autoBackgroundDetection) {
            if (!changed) {
                return
            }
            broadcaster.broadcast { onEnterForeground() }
            return
        }
        Logger.dev("autoBackgroundDetection : " + autoBackgroundDetection)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.dev("onActivityPaused: " + activity.getPackageName() + ":" + activity.getLocalClassName())
        // Deferred to the queue instead of running on the calling thread; the delayed background
        // check is scheduled from there.
        taskQueue.execute { handlePauseTask(this) }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.dev("onActivityResumed: " + activity.getPackageName() + ":" + activity.getLocalClassName())
        taskQueue.execute { handleResumeTask(this) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    fun reset() {
        // Drops pending pause checks and resume tasks, but does not bump the token or notify
        // listeners about the forced BACKGROUND state.
        taskQueue.cancelAll()
        appState.set(AppState.BACKGROUND)
    }

    fun subscribe(listener: ForegroundListener) {
        broadcaster.subscribe(listener)
    }

    override fun subscribe(key: String, listener: ForegroundListener, tag: Boolean) {
        broadcaster.subscribe(key, listener, tag)
    }

    fun unsubscribe(listener: ForegroundListener): ForegroundListener? {
        return broadcaster.unsubscribe(listener)
    }
}
