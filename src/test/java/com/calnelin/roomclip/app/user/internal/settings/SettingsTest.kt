package com.calnelin.roomclip.app.user.internal.settings

import android.content.Intent
import android.view.View
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    private fun openRow(id: Int): Intent {
        val settings = UserScreens.launch(Intent(app, SettingActivity::class.java))
        settings.findViewById<View>(id)!!.performClick()
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun licencesRowOpensTheLicenceScreen() {
        assertEquals(OssLicensesMenuActivity::class.java.name, openRow(R.id.setting_oss_licenses).component!!.className)
    }

    @Test
    fun notificationRowOpensTheAcceptSettingsFromTheServer() {
        val accept = UserScreens.launch(openRow(R.id.setting_push))
        assertTrue(AppScreens.visibleTexts(accept), AppScreens.visibleTexts(accept).isNotEmpty())
    }

    @Test
    fun blockedUsersRowOpensTheBlockedUserList() {
        val blocked = UserScreens.launch(openRow(R.id.setting_block_user_list))
        assertEquals(BlockUserListActivity::class.java.name, blocked.javaClass.name)
    }
}
