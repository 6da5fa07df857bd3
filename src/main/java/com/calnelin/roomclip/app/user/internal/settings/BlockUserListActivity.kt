/*
 * Lists the users the current user has blocked and loads them page by page with a cursor. The
 * first request goes out with no cursor. Its result fills the adapter, seeds the pager with the
 * next cursor and toggles the empty message. Scrolling then asks the pager for later pages, and
 * each page is appended and turned into the next Page. A block broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, pushes block status changes into the adapter.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.BlockUserListActivityBinding
import com.calnelin.roomclip.generated.tracking.BlockUserListPageTracker
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager

class BlockUserListActivity : RcActivity(), BlockUserBroadcastReceiver.OnBlockUserListener {

    /**
     * Holds the next cursor, which is reset after the first load and advanced by each Page the
     * scroll loader returns.
     */
    private val pager = Pager<Int>()
    private lateinit var adapter: BlockUserListAdapter

    companion object {
        fun open(): OpenAction {
            return OpenAction.of(BlockUserListActivity::class.java, Bundle())
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tracker = BlockUserListPageTracker(pageTypes.mainPage())
        adapter = BlockUserListAdapter(this, tracker)

        DataBindingUtil.setContentView<BlockUserListActivityBinding>(this, R.layout.block_user_list_activity).apply {

            recyclerView.layoutManager = LinearLayoutManager(this@BlockUserListActivity)
            recyclerView.setHasFixedSize(true)
            // Change animations are off so a row whose block state flips is redrawn in place
            // rather than cross-faded.
            recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            recyclerView.adapter = adapter
            recyclerView.safeDrawingViewPadding(top = false)

            // Here it is the cursor held by the pager, and each page is appended to the adapter
            // before its next cursor is handed back.
            recyclerView.addOnScrollListener(pager) {
                GetBlockingUsersScreenApi.load(this@BlockUserListActivity, it)
                        .map {
                            adapter.addAll(it)
                            Page.of(it.nextCursorMark)
                        }
            }

            GetBlockingUsersScreenApi.load(this@BlockUserListActivity, null)
                    .initialLoad(loadingLayout)
                    .doOnSuccess {
                        adapter.addAll(it)
                        pager.reset(it.nextCursorMark)
                        setNeedsShowNoDataMessage(it.userList.isEmpty())
                    }
                    .subscribe(subscriber())
        }


        // Paired with the unregister in onDestroy, so the activity stops receiving block events
        // once it is destroyed.
        ApplicationBroadcastManager.getInstance().registerBlockUserBroadcastReceiver(this, this)
    }

    override fun onDestroy() {
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
        super.onDestroy()
    }

    override fun onBlockUser(data: BlockUserBroadcastReceiver.Data) {
        adapter.updateBlockStatus(data.targetUserId, data.block)
    }
}
