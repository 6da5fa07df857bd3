/*
 * A screen that shows a paged list of users from a UserListPageLoader passed in the intent extras
 * that open() builds. onCreate loads the first page into the adapter, seeds the pager with that
 * page's cursor mark and sets the empty-state message. Further pages are loaded on scroll through
 * the pager. Follow and block broadcasts registered in onCreate update or remove rows in the
 * adapter until onDestroy unregisters them.
 */
package com.calnelin.roomclip.app.user.external

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.internal.usersearch.UserListAdapter
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ActivityUserListBinding
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager

class UserListActivity : RcActivity(true), FollowToggledBroadcastReceiver.OnFollowToggledListener, BlockUserBroadcastReceiver.OnBlockUserListener {

    private val adapter = UserListAdapter.create(this)
    /**
     * The pager tracks the String cursor mark for the next page request.
     */
    private val pager = Pager<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityUserListBinding>(this, R.layout.activity_user_list)

        // Without a title extra, the blank string resource is used.
        val titleRes = intent.getIntExtra(KEY_TITLE_RES, R.string.blank)
        binding.setTitle(getString(titleRes))

        val noUserMessageRes = intent.getIntExtra(KEY_NO_USER_MESSAGE_RES, R.string.NO_USERS)
        val noUserMessage = getString(noUserMessageRes)

        // The loader is required: if it is missing or of the wrong type, onCreate throws.
        val loader = intent.getSerializableExtra(KEY_PAGE_LOADER) as? UserListPageLoader
            ?: throw NullPointerException("Page Loader is null.")

        binding.userList.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.userList.recyclerView.adapter = adapter
        binding.userList.recyclerView.safeDrawingViewPadding(top = false)
        // Each scroll-triggered load appends its rows and hands the pager the next cursor mark as
        // a Page.
        binding.userList.recyclerView.addOnScrollListener(pager) {
            loader.load(this, it).map { data ->
                adapter.addAll(data)
                Page.of(data.nextCursorMark)
            }
        }
        // The first page is requested with the default null cursor mark.
        loader.load(this).initialLoad(binding.userList.loadingLayout)
            .doOnSuccess { user ->
                adapter.addAll(user)
                // The pager starts from the first page's cursor, so scroll loading continues after
                // it.
                pager.reset(user.nextCursorMark)
                // The empty-state message depends only on the first page; later pages never change
                // it.
                binding.userList.setNoUserMessage(if (user.userList.isNotEmpty()) null else noUserMessage)
            }
            .subscribe(subscriber())

        // リスナー時の登録する broadcastReceiver管理
        val manager = ApplicationBroadcastManager.getInstance()
        // The activity acts as both the registering context and the listener.
        manager.registerFollowToggledBroadcastReceiver(this, this)
        manager.registerBlockUserBroadcastReceiver(this, this)
    }

    override fun onDestroy() {
        // Receivers are unregistered before super.onDestroy so no callback reaches the adapter
        // afterwards.
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
        super.onDestroy()
    }

    override fun onFollowToggled(userId: Int, follow: Boolean) {
        adapter.updateFollowState(UserId(userId), follow)
    }
    override fun onBlockUser(data: BlockUserBroadcastReceiver.Data) {
        // The block flag from the broadcast is passed through to the adapter with the target user.
        adapter.removeBlockUser(data.targetUserId, data.block)
    }

    companion object {
        private const val KEY_TITLE_RES = "title_res"
        private const val KEY_PAGE_LOADER = "page_loader"
        private const val KEY_NO_USER_MESSAGE_RES = "no_user_message_res"

        /**
         * The loader travels through putSerializable, so any implementation and the state it
         * captures must be serializable.
         */
        fun open(
            titleRes: Int,
            userListPageLoader: UserListPageLoader,
            noUserMessageRes: Int,
        ): OpenAction {
            val bundle = Bundle()
            bundle.putInt(KEY_TITLE_RES, titleRes)
            bundle.putSerializable(KEY_PAGE_LOADER, userListPageLoader)
            bundle.putInt(KEY_NO_USER_MESSAGE_RES, noUserMessageRes)
            return OpenAction.of(UserListActivity::class.java, bundle)
        }
    }
}
