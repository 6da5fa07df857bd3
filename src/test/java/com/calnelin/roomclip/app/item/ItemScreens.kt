package com.calnelin.roomclip.app.item

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.PostLoginByEmailAndPasswordButton
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helpers for the item screens: log in as a seed user, open a screen with the intent its
 * caller's OpenAction builds, let its loads finish and read what it shows (views and Compose).
 */
internal object ItemScreens {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Logs in as the seed user Aiko (id 1) through the app's email login request. */
    fun login() {
        AppScreens.newProcess()
        runBlocking { PostLoginByEmailAndPasswordButton(app.api).request("aiko@example.com", "roomclip1", null) }
        UserDefault.setUserId("1", app)
    }

    /** The intent that the caller's open action starts from a plain host activity. */
    fun intentOf(open: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        return shadowOf(host).nextStartedActivity
    }

    fun intentOf(action: OpenAction): Intent = intentOf { action.execute(it) }

    /** Creates, starts and resumes the activity of the intent, then lets its loads finish. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Runs the main looper (and its frame clock) for a while, so requests and frames complete. */
    fun settle(millis: Long = 3000) {
        repeat((millis / 25).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    /** The texts the screen shows: visible TextViews and the texts of its Compose nodes. */
    fun texts(activity: Activity): List<String> {
        relayoutCompose(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return mutableListOf<String>().also { collect(activity.window.decorView, it) }
    }

    /** Robolectric draws no frames, and Compose lays out content added since the last frame when it draws: ask for a layout pass. */
    fun relayoutCompose(view: View) {
        if (view is ViewRootForTest) view.requestLayout()
        if (view is ViewGroup) for (i in 0 until view.childCount) relayoutCompose(view.getChildAt(i))
    }

    fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
