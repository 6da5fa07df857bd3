/*
 * Shows a two-column grid of users. The page loader, title and tracking page name all come from
 * the launch extras, which the companion's two launch actions fill in. onCreate wires the adapter,
 * the grid layout and a scroll-driven pager, then runs the first load and registers for like,
 * follow and block broadcasts. onDestroy unregisters those broadcasts. Each broadcast callback
 * passes its change to the adapter, so the rows shown reflect actions taken elsewhere.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.GridUserListActivityBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.ToggleLikedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager

class GridUserListActivity :
        RcActivity(),
        ToggleLikedBroadcastReceiver.OnLikeToggleListener,
        FollowToggledBroadcastReceiver.OnFollowToggledListener,
        BlockUserBroadcastReceiver.OnBlockUserListener {
    companion object {
        /**
         * The extra keys here must match the ones onCreate reads, and the loader goes in through
         * putSerializable, so each loader object must be Serializable.
         */
        fun openNewUser(): OpenAction = OpenAction.of(GridUserListActivity::class.java, Bundle().apply {
            putInt("title_id", R.string.NEW_USER_LIST_TITLE)
            putSerializable("page_loader", GridUserListPageLoader.NewUserPageLoader)
            putString("tracker_page_name", "NewUserList")
        })

        fun openReturningPhotoTaker(): OpenAction = OpenAction.of(
            GridUserListActivity::class.java,
            Bundle().apply {
                putInt("title_id", R.string.RETURNING_PHOTO_TAKER_LIST_TITLE)
                putSerializable(
                    "page_loader",
                    GridUserListPageLoader.ReturningPhotoTakerPageLoader
                )
                putString("tracker_page_name", "ReturningPhotoTakerList")
            }
        )
    }

    /**
     * Created in onCreate because it needs the tracker, which is built from intent extras; the
     * broadcast callbacks assume it is already set.
     */
    private lateinit var adapter: GridUserListAdapter
    /**
     * The cursor is a String. The first load seeds it through reset, and the scroll listener moves
     * it on with each page's next value.
     */
    private val pager = Pager<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a generic page name when the launch extra is missing.
        val tracker = PageActionTracker(
            intent.getStringExtra("tracker_page_name") ?: "GridUserList",
            pageTypes.mainPage()
        )
        val binding: GridUserListActivityBinding = DataBindingUtil.setContentView<GridUserListActivityBinding>(this, R.layout.grid_user_list_activity)
        binding.title = getString(intent.getIntExtra("title_id", R.string.blank))
        // A missing extra, or one of the wrong type, fails at once here, because the grid has
        // nothing to load without it.
        val pageLoader: GridUserListPageLoader = intent.getSerializableExtra("page_loader") as? GridUserListPageLoader
                ?: throw NullPointerException("Page Loader is null.")
        adapter = GridUserListAdapter(this, tracker.list)
        binding.userList.apply {
            adapter = this@GridUserListActivity.adapter
            // Two spans per row; the adapter's lookup sets how many spans each item takes.
            GridLayoutManager(this@GridUserListActivity, 2).apply {
                spanSizeLookup = this@GridUserListActivity.adapter.getSpanSizeLookup()
            }.let { layoutManager = it }
            addItemDecoration(this@GridUserListActivity.adapter.getItemDecoration())
            // Turning off change animations avoids the cross-fade on in-place item updates, such
            // as the like and follow changes below.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            safeDrawingViewPadding(top = false)
            // Each later page is requested with the pager's cursor. Its users are appended, and
            // its next value goes back to the pager as the cursor for the following page.
            addOnScrollListener(
                pager,
                { pageLoader.load(this@GridUserListActivity, it).map {
                    this@GridUserListActivity.adapter.addAll(it)
                    Page.of(it.next)
                } }
            )
        }

        // The first page uses a null cursor and shows the loading layout while it runs.
        pageLoader.load(this@GridUserListActivity, null)
                .initialLoad(binding.loadingLayout)
                .doOnSuccess {
                    adapter.addAll(it)
                    pager.reset(it.next)
                    // Only the first page decides whether the no-data message shows; later pages
                    // never change it.
                    binding.needsShowNoDataMessage = it.userList.isEmpty()
                }
                .subscribe(subscriber())

        // Registered only after the adapter exists, because each callback writes straight into it.
        ApplicationBroadcastManager.getInstance().also {
            it.registerToggleLikedReceiver(this)
            it.registerFollowToggledBroadcastReceiver(this, this)
            it.registerBlockUserBroadcastReceiver(this, this)
        }
    }

    override fun onDestroy() {
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
        super.onDestroy()
    }

    /**
     * Broadcast ids arrive as plain ints and are wrapped in PhotoId or UserId to match the
     * adapter's keys.
     */
    override fun onLikeToggle(photoId: Int, isLiked: Boolean) {
        this.adapter.updateLikeButton(PhotoId(photoId), isLiked)
    }

    override fun onFollowToggled(userId: Int, isFollowing: Boolean) {
        this.adapter.updateFollowButton(UserId(userId), isFollowing)
    }

    override fun onBlockUser(data: BlockUserBroadcastReceiver.Data) {
        this.adapter.removeBlockUser(data.targetUserId, data.block)
    }

    /**
     * The list section is named user_list, and it is the tracker the adapter receives in onCreate.
     */
    private class PageActionTracker(pageName: String,delegate: AbstractActionTracker.Delegate) : AbstractActionTracker(pageName, delegate) {
        val list = section("user_list")
    }
}
