package com.calnelin.roomclip.app.user.internal.folder

import backend.ApiServer
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.external.FolderOpenActions
import com.calnelin.roomclip.generated.api.FolderId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A folder opened as the app opens it (photo detail, links and the folder list use FolderOpenActions). */
@RunWith(RobolectricTestRunner::class)
class FolderTest {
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

    @Test
    fun folderDetailShowsTheFoldersName() {
        val detail = UserScreens.launch(UserScreens.intentOf(FolderOpenActions.openDetail(FolderId("50"))))
        assertTrue(UserScreens.texts(detail).toString(), "Living room ideas" in UserScreens.texts(detail))
    }
}
