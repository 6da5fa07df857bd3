/*
 * Walks the signed-out paths of the welcome screen: a forced logout through MainActivity, e-mail
 * login with a right and a wrong password, e-mail and Google sign-up, and a rotation in the middle
 * of sign-up. The tests drive the screens by clicking visible button texts and typing into fields.
 * Results are read from UserDefault.getUserIdNum and from the next activity each screen started.
 * The Google tests steer ShadowCredentialManager through a system property that @After clears.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.app.user.internal.onboarding.OnboardingActivity
import com.calnelin.roomclip.app.user.internal.settings.SettingActivity
import com.calnelin.roomclip.common.external.ShadowCredentialManager
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.utils.UserDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The welcome screen that Landing opens without a stored user (as after a forced logout), and its login and sign-up paths. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFlowTest {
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
        // Unlike the other screen tests this uses fresh() rather than login(). The null user id
        // checks below depend on starting with no stored user.
        UserScreens.fresh()
    }

    /**
     * This runs after every test, failing ones included, so an account set by one Google test
     * never reaches the no-account test.
     */
    @After
    fun noGoogleAccount() {
        System.clearProperty(ShadowCredentialManager.ACCOUNT_PROPERTY)
    }

    /**
     * Opens the welcome screen through the intent that SignUpAndLoginOpenActions builds, with two
     * null arguments and false.
     */
    private fun openWelcome() = UserScreens.launch(UserScreens.intentOf(SignUpAndLoginOpenActions.openWelcomeView(null, null, false)))

    @Test
    fun forcedLogoutOpensWelcomeThatKeepsTheLinkAndAsksToLogInAgain() {
        // Both extras go to MainActivity. The assertions below require the forced-logout flag to
        // lead to WelcomeActivity and the link extra to be passed on unchanged.
        val forced = Intent(app, MainActivity::class.java).putExtra("is_forced_logout", true)
            .putExtra("url_data_from_browser", "https://roomclip.jp/mag/archives/5")
        val landing = UserScreens.launch(AppScreens.awaitStarted(AppScreens.launch(forced))!!)
        val intent = shadowOf(landing).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        assertEquals("https://roomclip.jp/mag/archives/5", intent.getStringExtra("url_data_from_browser"))

        val welcome = UserScreens.launch(intent) as WelcomeActivity
        // A fragment tagged ReLoginDialogFragment shows that the welcome screen asked the user to
        // log in again.
        assertNotNull(welcome.supportFragmentManager.findFragmentByTag("ReLoginDialogFragment"))
        assertTrue(app.getString(R.string.BUTTON_TEXT_SIGN_UP) in AppScreens.visibleTexts(welcome))
    }

    @Test
    fun emailLoginStoresTheUserAndGoesHome() {
        val welcome = openWelcome()
        UserScreens.click(welcome, app.getString(R.string.BUTTON_TEXT_LOGIN))
        UserScreens.type(welcome, "aiko@example.com", "roomclip1")
        UserScreens.click(welcome, app.getString(R.string.LOGIN_WITH_MAIL))

        // The login stores user id 1 for this account and moves on to MainActivity.
        assertEquals(1, UserDefault.getUserIdNum(app))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordKeepsTheVisitorOnTheLoginScreen() {
        val welcome = openWelcome()
        UserScreens.click(welcome, app.getString(R.string.BUTTON_TEXT_LOGIN))
        UserScreens.type(welcome, "aiko@example.com", "wrongpass1")
        UserScreens.click(welcome, app.getString(R.string.LOGIN_WITH_MAIL))

        assertNull(UserDefault.getUserIdNum(app))
        // A rejected password stores no user, and the welcome screen starts no other activity.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun emailSignUpRegistersTheUserAndOpensOnboarding() {
        val welcome = openWelcome()
        UserScreens.click(welcome, app.getString(R.string.BUTTON_TEXT_SIGN_UP))
        UserScreens.type(welcome, "mika@example.com", "roomclip4")
        // The e-mail and password step comes first, then the name step, then a final OK before the
        // user is registered.
        UserScreens.click(welcome, app.getString(R.string.SIGN_UP_WITH_MAIL))
        UserScreens.type(welcome, "Mika")
        UserScreens.click(welcome, app.getString(R.string.DONE))
        UserScreens.click(welcome, app.getString(R.string.OK))

        // Only non-null is checked, because the new user's id is whatever the server assigns.
        assertNotNull(UserDefault.getUserIdNum(app))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun rotatingTheNameInputStepKeepsItsPages() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        UserScreens.settle()
        UserScreens.click(welcome.get(), app.getString(R.string.BUTTON_TEXT_SIGN_UP))
        UserScreens.type(welcome.get(), "mika@example.com", "roomclip4")
        UserScreens.click(welcome.get(), app.getString(R.string.SIGN_UP_WITH_MAIL))
        // The back stack depth at the name step is recorded. For example, if it is 2 before
        // recreate() it must still be 2 afterwards, or the steps the user had passed are lost.
        val pages = welcome.get().supportFragmentManager.backStackEntryCount
        welcome.recreate()
        UserScreens.settle()
        assertEquals(pages, welcome.get().supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun googleSignUpMakesTheUserThatGoogleLoginLogsInAgainAfterLogout() {
        // With this account set, the Google sign-up receives a credential instead of an error.
        // @After clears the property.
        System.setProperty(ShadowCredentialManager.ACCOUNT_PROPERTY, "haru.google@example.com")
        val welcome = openWelcome()
        UserScreens.click(welcome, app.getString(R.string.BUTTON_TEXT_SIGN_UP))
        UserScreens.click(welcome, app.getString(R.string.SIGN_UP_WITH_GOOGLE))
        UserScreens.type(welcome, "Haru")
        UserScreens.click(welcome, app.getString(R.string.DONE))
        UserScreens.click(welcome, app.getString(R.string.OK))
        // The id made by the Google sign-up is kept so the later Google login can be compared with
        // it.
        val user = UserDefault.getUserIdNum(app)
        assertNotNull(user)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)

        val settings = UserScreens.launch(Intent(app, SettingActivity::class.java))
        settings.findViewById<View>(R.id.setting_logout)!!.performClick()
        // Logging out from settings asks for confirmation. The positive button confirms it, and
        // after that no user id is stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        UserScreens.settle()
        assertNull(UserDefault.getUserIdNum(app))

        val login = openWelcome()
        UserScreens.click(login, app.getString(R.string.BUTTON_TEXT_LOGIN))
        UserScreens.click(login, app.getString(R.string.LOGIN_WITH_GOOGLE))
        // A Google login with the same phone account must restore the same user id that the
        // sign-up created.
        assertEquals(user, UserDefault.getUserIdNum(app))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun googleSignUpOnAPhoneWithoutAGoogleAccountFailsAndMakesNoUser() {
        val welcome = openWelcome()
        UserScreens.click(welcome, app.getString(R.string.BUTTON_TEXT_SIGN_UP))
        UserScreens.click(welcome, app.getString(R.string.SIGN_UP_WITH_GOOGLE))
        // With no account property set, the credential request fails. The test expects the
        // SSO_FAILED toast, no stored user and no navigation.
        assertEquals(app.getString(R.string.SSO_FAILED), ShadowToast.getTextOfLatestToast())
        assertNull(UserDefault.getUserIdNum(app))
        assertNull(shadowOf(welcome).nextStartedActivity)
    }
}
