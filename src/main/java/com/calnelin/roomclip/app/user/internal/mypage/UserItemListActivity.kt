/*
 * Shows a user's tagged items as an image grid whose data, paging and deletion state come from
 * UserItemListViewModel. onCreate reads the user id from the intent, hands it to the view model,
 * then observes its data and deletion state; each data emission is turned by the inner adapter
 * into item entries plus an optional trailing paging entry. When vm.isMyItem is true, edit mode
 * reveals delete buttons that confirm before asking the view model to delete. A broadcast receiver
 * registered in onCreate and unregistered in onDestroy removes items reported as untagged.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.MyRoomItemImageBinding
import com.calnelin.roomclip.databinding.MyRoomItemListBinding
import com.calnelin.roomclip.generated.api.GetUserItemsScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.grid.PositionConversion
import com.calnelin.roomclip.utils.receivers.ItemAllUntaggedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.bind

import java.io.Serializable

/**
 * ユーザーがタグづけしたアイテムの一覧画面。
 */
class UserItemListActivity :
    RcActivity(true),
    ItemAllUntaggedBroadcastReceiver.OnItemAllUntaggedListener {

    companion object {
        /**
         * The bundle stores a UserId under "user_id", the same key and type onCreate casts back,
         * so both sides must change together or the cast fails.
         */
        fun open(userId: Int): OpenAction = OpenAction.of(
            UserItemListActivity::class.java,
            Bundle().apply { putSerializable("user_id", UserId(userId)) }
        )
    }

    private val vm by rcViewModels<UserItemListViewModel>()
    private val adapter = ItemListGridAdapter()

    private lateinit var noItemText: TextView
    private lateinit var broadcastManager: ApplicationBroadcastManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MyRoomItemListBinding>(this, R.layout.my_room_item_list)
        // Set before any observer is attached, so later reads of vm.userId (for example the
        // referer in item clicks) see this value; the non-null cast throws if the extra is absent.
        vm.userId = intent.getSerializableExtra("user_id") as UserId
        noItemText = binding.noItemText

        // Without this branch the edit click handler is never set, so only this case can toggle
        // edit mode.
        if (vm.isMyItem) {
            binding.setOnClickEdit { vm.changeEditMode() }
        }

        val dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.DELETING))
        }
        // One dialog is reused for every deletion, shown while inProgress and hidden otherwise.
        vm.deletingItem.observe(this) {
            if (it.inProgress) {
                dialog.show()
            } else {
                dialog.hide()
            }
        }

        // Each emission rebuilds and resubmits the whole list, so toggling edit mode reaches every
        // row through the entries' state.
        vm.data.observe(this) {
            binding.setIsEditMode(it.isEditMode)
            adapter.setItems(it)
        }
        binding.list.safeDrawingViewPadding(top = false)
        binding.list.adapter = adapter
        // Gives the grid the adapter's position mapping, in which the trailing paging row maps to
        // null.
        binding.list.initAsImageList(adapter.positionConversion)

        binding.list.bind(vm.pagingLoad, this)
        binding.refreshLayout.bind(vm.refreshLoad, this)
        binding.loadingLayout.bind(vm.initialLoad, this)

        // Paired with unregisterReceivers in onDestroy, which runs before super.onDestroy().
        broadcastManager = ApplicationBroadcastManager.getInstance()
        broadcastManager.registerItemAllUntaggedReceiver(this)
    }

    override fun onDestroy() {
        broadcastManager.unregisterReceivers(this)
        super.onDestroy()
    }

    private sealed class Entry : RecyclerViewItem {
        class Item(
            val item: GetUserItemsScreen.Item,
            val isEditMode: Boolean
        ) : Entry() {
            /**
             * The raw item id keeps the same item matched across lists, while itemState includes
             * isEditMode so toggling edit mode counts as a content change and rebinds the row.
             */
            override val itemIdentifier: Any = item.itemId.internal.value
            override val itemState: List<Serializable> = listOf(item.itemId, item.image, isEditMode)
        }

        /**
         * A single shared object, so at most one paging row can appear and it always compares
         * equal to itself.
         */
        object Next : Entry(), RecyclerViewItem.Unique
    }

    private inner class ItemListGridAdapter :
        ListAdapter<Entry, RecyclerView.ViewHolder>(RecyclerViewItem.itemCallback()) {

        // Item entries of the last non-empty list, without the trailing paging entry
        private var items: List<Entry> = ArrayList()

        /**
         * Types 0 and 1 must match the branches of onCreateViewHolder, which fails for any other
         * value.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is Entry.Item -> 0
                is Entry.Next -> 1
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val binding = MyRoomItemImageBinding.inflate(layoutInflater, viewGroup, false)
                    BindingViewHolder.of(binding)
                }
                1 -> PagingViewHolder.create(this@UserItemListActivity)
                else -> error("意図しない type: $viewType")
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val binding = BindingViewHolder.binding(viewHolder)
            val data = getItem(position)

            // Paging rows fail this check, so nothing is bound to them here.
            if (data is Entry.Item && binding is MyRoomItemImageBinding) {
                binding.image.setImage(imageLoader.from(data.item.image, 180))

                binding.image.setOnClickListener {
                    ItemOpenActions.openItemDetail(data.item.itemId).execute(
                        this@UserItemListActivity,
                        ItemReferer.usersItemsView(vm.userId)
                    )
                }

                with(binding) {
                    deleteFrame.visibility = if (data.isEditMode) View.VISIBLE else View.GONE
                    // The listener is set even while the frame is hidden; deletion only happens
                    // after the dialog's positive button is clicked.
                    deleteFrame.setOnClickListener {
                        val text = getString(R.string.SURE_TO_DELETE_ITEM)
                        val dialog = ConfirmationDialog.create("", text, "OK")
                            .setOnPositiveClickListener { vm.deleteItem(data.item.itemId) }
                        dialog.show(this@UserItemListActivity)
                    }
                }
            }
        }

        /**
         * For example, three items with a non-null next give four entries while items keeps three;
         * an empty list shows the no-item text and leaves items unchanged.
         */
        fun setItems(data: UserItemListViewModel.Data) {
            if (data.items.isEmpty()) {
                noItemText.visibility = View.VISIBLE
                adapter.submitList(emptyList())
                return
            }
            noItemText.visibility = View.GONE
            items = data.items.map {
                Entry.Item(it, data.isEditMode)
            }
            val newItems = items.toMutableList()
            if (data.next != null) {
                newItems += Entry.Next
            }
            adapter.submitList(newItems)
        }

        /**
         * A new conversion is built on each read and uses the current items size: with three
         * items, positions 0 to 2 map to themselves and position 3, the paging row, maps to null.
         */
        val positionConversion: PositionConversion
            get() = PositionConversion { position -> if (items.size == position) null else position }
    }

    /**
     * The Int from the broadcast is wrapped in ItemId; when vm.isMyItem is false, the list is left
     * unchanged.
     */
    override fun onItemAllUntagged(itemId: Int) {
        if (vm.isMyItem) {
            vm.removeItem(ItemId(itemId))
        }
    }
}
