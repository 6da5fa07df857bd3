/*
 * Checks the settings screen and the screens its rows lead to, under Robolectric against
 * ApiServer. Most tests go through openRow: it launches SettingActivity, clicks a row by view id
 * and returns the intent that click started. Each test then either compares that intent's class or
 * launches it and inspects the screen. Tests that build the activity through
 * Robolectric.buildActivity keep the controller so they can call recreate() and check what
 * survives. The server starts once per class, and reset and login run before every test.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.content.Intent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.user.external.AccountDeactivationActionsImpl
import com.calnelin.roomclip.app.user.external.VideoAutoplaySettingDialog
import com.calnelin.roomclip.app.user.external.VideoAutoplayState
import com.calnelin.roomclip.app.user.internal.settings.account.AccountSettingActivity
import com.calnelin.roomclip.app.user.internal.signup.WelcomeActivity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.external.ShadowCredentialManager
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.databinding.ActivityAccountDeactivationBinding
import com.calnelin.roomclip.databinding.ActivityAccountSettingBinding
import com.calnelin.roomclip.databinding.BlockUserListActivityBinding
import com.calnelin.roomclip.generated.api.PostLoginByEmailAndPasswordButton
import com.calnelin.roomclip.generated.api.PutBlockUserButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen that my page opens, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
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
        UserScreens.login()
    }

    /**
     * Returns the intent the settings screen started in response to the click. Because the return
     * type is non-null, a click that starts nothing fails right here instead of later.
     */
    private fun openRow(id: Int): Intent {
        val settings = UserScreens.launch(Intent(app, SettingActivity::class.java))
        // The !! makes a row id that is missing from the layout fail at once, not as a silent
        // no-op click.
        settings.findViewById<View>(id)!!.performClick()
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun licencesRowOpensTheLicenceScreen() {
        // Only the target class name is compared. The licences screen is never launched.
        assertEquals(OssLicensesMenuActivity::class.java.name, openRow(R.id.setting_oss_licenses).component!!.className)
    }

    @Test
    fun notificationRowOpensTheAcceptSettingsFromTheServer() {
        val accept = UserScreens.launch(openRow(R.id.setting_push))
        // This passes with any visible text, so it checks only that the screen rendered something.
        assertTrue(AppScreens.visibleTexts(accept), AppScreens.visibleTexts(accept).isNotEmpty())
    }

    @Test
    fun blockedUsersRowListsTheBlockedUsersAndUnblocks() {
        // Blocks user 2 by sending the component's map through ApiService.from(app).request to the
        // block_user_button PUT path. subscribe() starts the request without waiting for it.
        PutBlockUserButton.Param { map -> ApiService.from(app).request("PUT", "/v1/1908/components/block_user_button", map) }
            .block(true).userId(UserId(2)).build().subscribe()
        // Gives the unawaited block request time to run before the blocked list is opened.
        UserScreens.settle(1000)
        val blocked = UserScreens.launch(openRow(R.id.setting_block_user_list))
        assertTrue(AppScreens.visibleTexts(blocked), "Kenta" in AppScreens.visibleTexts(blocked))

        // The first child of the content view is the data-bound root. getBinding on it reaches the
        // generated binding and, through it, the recycler view.
        val list = DataBindingUtil.getBinding<BlockUserListActivityBinding>(blocked.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.recyclerView
        (list.getChildAt(0) as ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt).filterIsInstance<Button>().single().performClick() }
        UserScreens.settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        UserScreens.settle()
        // Once the unblock goes through, the unblock button's text must no longer appear anywhere
        // on the screen.
        assertFalse(AppScreens.visibleTexts(blocked), app.getString(R.string.BLOCK_USER_UNBLOCK_DIALOG_BUTTON) in AppScreens.visibleTexts(blocked))
    }

    @Test
    fun accountSettingSavesANewNameAndKeepsThePassword() {
        val account = UserScreens.launch(openRow(R.id.setting_edit_profile))
        val binding = DataBindingUtil.getBinding<ActivityAccountSettingBinding>(account.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.nickNameEditText.setText("AikoM")
        // Only the nickname field is changed before saving. The password field is left as loaded.
        binding.saveButton.performClick()
        UserScreens.settle()
        // MODIFICATION_DONE is the toast the save must show when it succeeds.
        assertEquals(app.getString(R.string.MODIFICATION_DONE), ShadowToast.getTextOfLatestToast())
        // Logs in directly through the API with the account's unchanged password. A LoginUserId
        // result shows that saving a new name left the password working.
        val login = runBlocking { PostLoginByEmailAndPasswordButton(app.api).request("aiko@example.com", "roomclip1", null) }
        assertTrue(login.result is PostLoginByEmailAndPasswordButton.Result.LoginUserId)
    }

    @Test
    fun accountSettingSurvivesARotationAfterASave() {
        // setup() on the controller runs the activity to resumed, and the controller is kept for
        // recreate() below.
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java, openRow(R.id.setting_edit_profile)).setup()
        UserScreens.settle()
        val binding = DataBindingUtil.getBinding<ActivityAccountSettingBinding>(account.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.nickNameEditText.setText("AikoM")
        binding.saveButton.performClick()
        UserScreens.settle()
        // Clears the save toast. The assertNull after recreate() can then only see a toast the
        // recreated screen showed itself.
        ShadowToast.reset()
        account.recreate()
        UserScreens.settle()
        // A recreated screen must not show the save confirmation again.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoAutoplayDialogSavesAChoiceAfterARotation() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        settings.get().findViewById<View>(R.id.setting_video_autoplay)!!.performClick()
        UserScreens.settle(300)
        // The rotation happens while the autoplay dialog is open. The dialog fragment must come
        // back with the new activity.
        settings.recreate()
        UserScreens.settle(300)
        // The dialog is looked up by its class's simple name as fragment tag. The cast fails if no
        // fragment was restored under that tag.
        val dialog = settings.get().supportFragmentManager.findFragmentByTag(VideoAutoplaySettingDialog::class.java.simpleName) as DialogFragment
        (dialog.dialog as AlertDialog).listView.performItemClick(null, 2, 2)
        UserScreens.settle(300)
        // The choice is read back through the recreated activity, so it must come from the dialog
        // restored after rotation.
        assertEquals(VideoAutoplayState.NEVER, VideoAutoplaySettingDialog.getSelectedState(settings.get()))
    }

    @Test
    fun accountDeactivationLogsTheUserOutToTheWelcomeScreen() {
        val screen = UserScreens.launch(UserScreens.intentOf(AccountDeactivationActionsImpl().open()))
        assertTrue(AppScreens.visibleTexts(screen), app.getString(R.string.SEND) in AppScreens.visibleTexts(screen))
        val binding = DataBindingUtil.getBinding<ActivityAccountDeactivationBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // The send button's top edge must not be above the reason field's bottom edge, so the two
        // do not overlap.
        assertTrue(binding.sendButton.top >= binding.reasonTextInputLayout.bottom)

        binding.emailEditText.setText("aiko@example.com")
        binding.reasonEditText.setText("Moving abroad")
        binding.sendButton.performClick()
        // Two confirmations, then the completion dialog, whose button logs out.
        repeat(3) {
            // Settling before each click lets the next dialog appear. If no dialog is showing,
            // getLatestDialog gives null and the cast fails.
            UserScreens.settle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        UserScreens.settle()
        // After the logout button no user id is stored.
        assertNull(UserDefault.getUserIdNum(app))
        // The deactivation screen's next intent is started as a new app launch. The landing
        // activity it reaches must forward to WelcomeActivity, the screen for a visitor with no
        // stored user.
        val landing = UserScreens.launch(AppScreens.awaitStarted(AppScreens.launch(shadowOf(screen).nextStartedActivity))!!)
        assertEquals(WelcomeActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    @Test
    fun googleRowConnectsTheGoogleAccountOnThePhone() {
        // The property makes ShadowCredentialManager answer with a Google credential. The finally
        // block clears it even if an assertion fails, so later tests see no account.
        System.setProperty(ShadowCredentialManager.ACCOUNT_PROPERTY, "aiko.google@example.com")
        try {
            val settings = UserScreens.launch(Intent(app, SettingActivity::class.java))
            settings.findViewById<View>(R.id.setting_google_connection)!!.performClick()
            UserScreens.settle()
            // The status text beside the Google row must switch to the connected string after the
            // row's click.
            assertEquals(app.getString(R.string.SETTING_GOOGLE_CONNECTION_CONNECTED),
                settings.findViewById<TextView>(R.id.setting_google_connection_status)!!.text.toString())
        } finally {
            System.clearProperty(ShadowCredentialManager.ACCOUNT_PROPERTY)
        }
    }
}
