package com.calnelin.roomclip.app.user.external

import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.FriendsSearchActivity.SearchType.ID_SEARCH
import com.calnelin.roomclip.app.user.external.FriendsSearchActivity.SearchType.NAME_SEARCH
import com.calnelin.roomclip.app.user.internal.usersearch.UserRefineViewActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

class UserSearchRootActivity : RcActivity(true) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each callback starts another screen; close just finishes this activity.
        setContent {
            UserSearchTopScreen(
                    close = { finish() },
                    refine = { startActivity(UserRefineViewActivity.createIntent(this)) },
                    freeWord = { startActivity(FriendsSearchActivity.open(this, NAME_SEARCH)) },
                    userId = { startActivity(FriendsSearchActivity.open(this, ID_SEARCH)) },
            )
        }
    }

    companion object {
        /**
         * Opens this activity with an empty Bundle, so it needs no extras.
         */
        fun openUsersSearchPage(): OpenAction = OpenAction.of(UserSearchRootActivity::class.java, Bundle())
    }
}
