/*
 * Hosts the Compose friend-search screen, checks typed queries before FriendsSearchViewModel loads
 * results, and keeps that view model in step with follow, block and sign-up broadcasts. onCreate
 * sets the content and registers this activity for the three broadcasts, and onDestroy undoes that
 * registration. The screen's search callback goes to startSearch, which picks the ID or name check
 * from vm.searchType. A query that passes is stored in vm.searchKeyword before
 * vm.searchLoad.load() runs; a rejected one returns false, in some cases after an alert dialog.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.internal.usersearch.FriendsSearchScreen
import com.calnelin.roomclip.app.user.internal.usersearch.FriendsSearchViewModel
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.Zenkaku
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager

class FriendsSearchActivity : RcActivity(true), FollowToggledBroadcastReceiver.OnFollowToggledListener,
    DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener,
    BlockUserBroadcastReceiver.OnBlockUserListener {

    enum class SearchType(private val histStringId: Int) {
        ID_SEARCH(R.string.ENTER_FRIENDS_ID_USING_NUMERIC_CARACTERS),
        NAME_SEARCH(R.string.ENTER_NICKNAMES),
    }

    private val vm: FriendsSearchViewModel by rcViewModels()

    override fun onBlockUser(data: BlockUserBroadcastReceiver.Data) {
        vm.removeBlockUser(data.targetUserId, data.block);
    }

    /**
     * After definitive sign-up the screen stops treating the user as provisional.
     */
    override fun onDefinitiveSignUpCompleted() {
        vm.isProvisionalUser.value = false
    }

    /**
     * Undoes the registrations from onCreate so broadcasts stop reaching the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val broadcastManager = ApplicationBroadcastManager.getInstance()
        broadcastManager.unregisterReceivers(this)
    }

    /**
     * The broadcast carries a raw Int, which is wrapped in UserId for the view model.
     */
    override fun onFollowToggled(userId: Int, isFollowing: Boolean) {
        vm.updateFollowState(UserId(userId), isFollowing)
    }

    /**
     * Returns whether a search was started; false means the query was rejected and nothing was
     * loaded.
     */
    private fun startSearch(query: CharSequence): Boolean {
        return when (vm.searchType) {
            SearchType.ID_SEARCH -> startSearchById(query.toString())
            SearchType.NAME_SEARCH -> startSearchByText(query.toString())
        }
    }

    private fun startSearchById(query: String): Boolean {
        // An empty query is dropped with no dialog.
        if (query == "") {
            return false
        }

        // Only ASCII and full-width digits pass, so "123" and "１２３" are accepted while "12a" or
        // "-1" shows the numeric-format dialog.
        val pattern = "^[0-9０-９]+$"
        if (!Regex(pattern).matches(query)) {
            SingleOptionAlertDialog.show(
                this,
                "",
                getString(R.string.ENTER_IN_NUMERIC_FORMAT)
            )
            return false
        }
        // Length counts characters, so "123456789" passes and "1234567890" is rejected.
        if (query.length > 9) {
            SingleOptionAlertDialog.show(
                this,
                "",
                getString(R.string.INPUT_WIHIN_9_CHARACTER)
            )
            return false
        }
        vm.searchKeyword = query
        vm.searchLoad.load()
        return true
    }

    /**
     * Under these guards "a b" and " a" go on to the checks below, while " " and "a  b" return
     * false with no dialog.
     */
    private fun startSearchByText(query: String): Boolean {
        // 以下に当たる場合は想定外という事で無視し、後続処理はせず。
        if (query.isEmpty() // 空の場合ガード
            || " " == query // 空白1文字のみの場合ガード
            || query.contains("  ") // 空白が重なっている場合ガード
        ) {
            return false
        }
        // The length check runs before the full-width check, so a 21-character query that also
        // holds full-width characters gets the 20-character message.
        if (query.length > 20) {
            SingleOptionAlertDialog.show(
                this,
                "",
                getString(R.string.INPUT_WIHIN_20_CHARACTER)
            )
            return false
        }
        if (Zenkaku.includeZenkaku(query)) {
            SingleOptionAlertDialog.show(
                this,
                "",
                getString(R.string.ENTER_IN_ASCII_FORMAT)
            )
            return false
        }
        vm.searchKeyword = query
        vm.searchLoad.load()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard shown whenever this window has input focus, so typing can start
        // at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        setContent {
            // The lambdas are remembered per activity, so recomposition passes the same instances;
            // tapping a user opens MyPageActivity for that id, and the room number is passed as
            // text.
            FriendsSearchScreen(
                vm,
                vm.searchType,
                SharedPreferencesManager(this).roomNo.toString(),
                remember(this) { { finish() } },
                remember(this) { { query: String -> startSearch(query) } },
                remember(this) { { id: UserId -> MyPageActivity.open(id).execute(this) } },
            )
        }

        // The activity is itself the listener for follow, sign-up and block events, matching the
        // interfaces it implements.
        val broadcastManager = ApplicationBroadcastManager.getInstance()
        broadcastManager.registerFollowToggledBroadcastReceiver(this)
        broadcastManager.registerDefinitiveSignUpCompletedBroadcastReceiver(this)
        broadcastManager.registerBlockUserBroadcastReceiver(this, this)
    }

    companion object {
        /**
         * Builds the launch intent with no transition animation and puts the enum as a
         * Serializable extra under "search_type".
         */
        fun open(context: Context, searchType: SearchType): Intent =
            Intent(context, FriendsSearchActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                putExtra("search_type", searchType)
            }
    }
}
