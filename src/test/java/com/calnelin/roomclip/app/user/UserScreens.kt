/*
 * Holds the helpers that user-screen tests share: resetting process state and cookies, logging in
 * through the real login request, turning an OpenAction into the intent it would start, launching
 * and settling screens, and acting on Compose controls through their semantics. Every control
 * helper walks the visible view tree with nodes and collects the semantics nodes of each Compose
 * root in walk order. It then picks a node by its text or action, invokes that action directly and
 * settles the looper, so the effects land before the test reads the screen.
 */
package com.calnelin.roomclip.app.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.calnelin.roomclip.common.api.CookieStoreManager
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.PostLoginByEmailAndPasswordButton
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers for the user screens: log in as a seed user, open a screen with the intent its
 * caller builds, let its loads finish and use its Compose controls (AppScreens.visibleTexts reads what it shows).
 */
internal object UserScreens {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Forgets what a process keeps for its one application (the API client, the database helper), as a
     * new process would, and drops the cookies that the app's cookie store kept from earlier tests.
     */
    fun fresh() {
        AppScreens.newProcess()
        // Cookies are cleared after the new process so that a later login sets a new session and
        // does not reuse one from an earlier test.
        CookieStoreManager.getInstance(app).clearAllCookies()
    }

    /** Logs in as the seed user Aiko (id 1) through the app's email login request. */
    fun login() {
        fresh()
        // The request blocks, so the session is stored before the user id is set and before any
        // screen opens. Its result is not checked.
        runBlocking { PostLoginByEmailAndPasswordButton(app.api).request("aiko@example.com", "roomclip1", null) }
        UserDefault.setUserId("1", app)
    }

    /** The intent that the caller's open action starts from a plain host activity. */
    fun intentOf(action: OpenAction): Intent {
        // A plain Activity hosts the action so that its shadow records whatever the action starts.
        // The first recorded intent is the one returned.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        action.execute(host)
        return shadowOf(host).nextStartedActivity
    }

    /** Starts the activity of the intent (AppScreens.launch), then lets its loads finish. */
    fun launch(intent: Intent): Activity = AppScreens.launch(intent).also { settle() }

    /** Runs the main looper (and its frame clock) for a while, so requests and frames complete. */
    fun settle(millis: Long = 3000) = AppScreens.settle(millis)

    /** Clicks the Compose control that shows the text (the topmost one), then lets the screen settle. */
    fun click(activity: Activity, text: String) {
        // The last match in walk order is taken as the topmost. A text with no clickable node
        // throws NoSuchElementException.
        val node = nodes(activity.window.decorView).last { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The OnClick action is invoked directly, without a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Clicks the first control that follows the text (such as the edit mark of its row), then lets the screen settle. */
    fun clickAfter(activity: Activity, text: String) {
        val all = nodes(activity.window.decorView)
        // indexOfFirst gives -1 when no node shows the text, and drop(0) then searches from the
        // start. Otherwise the search begins right after the matching node.
        val at = all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types the texts into the last text fields on screen (the topmost screen's), in their order. */
    fun type(activity: Activity, vararg values: String) {
        val fields = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // takeLast maps the values onto the last fields in walk order. With five fields and two
        // values, values 0 and 1 go to fields 3 and 4. With fewer fields than values, top[i]
        // throws.
        val top = fields.takeLast(values.size)
        values.forEachIndexed { i, value -> top[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        settle(500)
    }

    /** Types the text at the cursor of the last text field on screen, as the keyboard does. */
    fun typeAtCursor(activity: Activity, value: String) {
        val field = nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.InsertTextAtCursor) != null }
        field.config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(value))
        settle(500)
    }

    /** The merged semantics nodes of every Compose view under the view. */
    private fun nodes(view: View): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { out ->
        fun walk(v: View) {
            // Subtrees that are not visible are skipped whole, so hidden Compose content never
            // yields nodes.
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) {
                // Pre-order: a parent is added before its children, so out follows the tree's
                // order within each root.
                fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
                add(v.semanticsOwner.rootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }
}
