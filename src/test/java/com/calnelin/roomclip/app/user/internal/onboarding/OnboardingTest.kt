/*
 * Walks through onboarding from a fresh process with no user. It opens onboarding from the open
 * action's intent, then clicks the first Button, the first RadioButton twice and the first Button
 * again, settling after each click so each step's screen and requests finish. It then checks that
 * a provisional user id was stored and that the search results screen is the newest one started.
 */
package com.calnelin.roomclip.app.user.internal.onboarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import backend.ApiServer
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.utils.UserDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding after skipping sign-up: a layout, a style, then search as a new provisional user. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    @Before
    fun setUp() {
        ApiServer.reset()
        UserScreens.fresh()
    }

    /**
     * The cast to a non-null T throws when no view of that type exists under the decor view, which
     * fails the step.
     */
    private inline fun <reified T : View> Activity.first(): T = first(T::class.java, window.decorView) as T

    /**
     * Depth-first pre-order search over the current layout. The same call can return a different
     * view between steps, because the screen changes after each click.
     */
    private fun first(type: Class<out View>, v: View): View? = v.takeIf { type.isInstance(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(type, g.getChildAt(it)) } }

    @Test
    fun pickedKeywordsRegisterAProvisionalUserAndOpenTheSearch() {
        val onboarding = UserScreens.launch(UserScreens.intentOf(SignUpAndLoginOpenActions.openOnboarding()))
        onboarding.first<Button>().performClick()
        UserScreens.settle()
        onboarding.first<RadioButton>().performClick()
        UserScreens.settle()
        onboarding.first<RadioButton>().performClick()
        UserScreens.settle()
        onboarding.first<Button>().performClick()
        UserScreens.settle()

        assertNotNull(UserDefault.getUserIdNum(app))
        assertTrue(UserDefault.isProvisionalUser(app))
        // Newest first: the search opens on top of the home screen.
        val started = generateSequence { shadowOf(onboarding).nextStartedActivity }.map { it.component!!.className }.toList()
        // started.first() throws on an empty list. When the check fails, the message shows every
        // started class name.
        assertEquals(started.toString(), "SearchResultActivity", started.first().substringAfterLast('.'))
    }
}
