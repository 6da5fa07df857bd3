/*
 * Shows a user search menu with a back arrow and three full-width outlined buttons, and sends each
 * tap to a different activity. The activity hosts the Compose content and passes plain callbacks,
 * so UserSearchTopScreen holds no state and does no navigation itself. Two buttons open
 * FriendsSearchActivity with different search types, the third opens UserRefineViewActivity, and
 * back finishes the activity.
 */
package com.calnelin.roomclip.app.user.external

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.FriendsSearchActivity.SearchType.ID_SEARCH
import com.calnelin.roomclip.app.user.external.FriendsSearchActivity.SearchType.NAME_SEARCH
import com.calnelin.roomclip.app.user.internal.usersearch.UserRefineViewActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

class UserSearchRootActivity : RcActivity(true) {
    /**
     * No saved state or intent extras are read; the screen is built the same way on each creation.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Inside these lambdas this is the activity, which the intent builders receive as
            // their Context.
            UserSearchTopScreen(
                    onBack = { finish() },
                    onFilterUsers = { startActivity(UserRefineViewActivity.createIntent(this)) },
                    onRoomClipFriends = { startActivity(FriendsSearchActivity.open(this, NAME_SEARCH)) },
                    onSearchByUserId = { startActivity(FriendsSearchActivity.open(this, ID_SEARCH)) },
            )
        }
    }

    companion object {
        /**
         * The Bundle is empty because onCreate reads no extras.
         */
        fun openUsersSearchPage(): OpenAction = OpenAction.of(UserSearchRootActivity::class.java, Bundle())
    }
}

/**
 * Every action arrives as a callback parameter, so this composable can be shown with any handlers,
 * including no-op lambdas.
 */
@Composable
private fun UserSearchTopScreen(
    onBack: () -> Unit,
    onFilterUsers: () -> Unit,
    onRoomClipFriends: () -> Unit,
    onSearchByUserId: () -> Unit
) {
    RcTheme {
        // RcScaffold hands the Column innerPadding for the top bar, applied before the 16dp sides
        // and 24dp top so the buttons start below the bar.
        RcScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                RcTopAppBar(
                    navigationIcon = { RcTopAppBar.GoBackButton(onBack) },
                    title = { Text(stringResource(R.string.USER_SEARCH_ROOT_TITLE)) }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Buttons appear top to bottom in this order, spaced 16dp apart by spacedBy.
                RcOutlinedButton(
                    text = stringResource(R.string.FILTER_USERS),
                    onClick = onFilterUsers,
                    modifier = Modifier.fillMaxWidth(),
                    icon = painterResource(R.drawable.user_search_filter_user_vector)
                )
                // This button and the next both lead to FriendsSearchActivity; only the SearchType
                // chosen in onCreate differs.
                RcOutlinedButton(
                    text = stringResource(R.string.ROOMCLIP_FRIENDS),
                    onClick = onRoomClipFriends,
                    modifier = Modifier.fillMaxWidth(),
                    icon = painterResource(R.drawable.user_search_roomclip_friends_vector)
                )
                // Like the other two, it fills the width left inside the 16dp side padding, so all
                // three buttons line up.
                RcOutlinedButton(
                    text = stringResource(R.string.SEARCH_BY_USERID),
                    onClick = onSearchByUserId,
                    modifier = Modifier.fillMaxWidth(),
                    icon = painterResource(R.drawable.user_search_by_user_id_vector)
                )
            }
        }
    }
}
