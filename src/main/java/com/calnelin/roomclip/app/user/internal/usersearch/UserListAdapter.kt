/*
 * Shows a paged list of users, each row with an avatar, a name, an optional shop badge and a
 * follow toggle, followed by a loading row while more pages remain. All state lives in userList
 * and isLast, and getItems rebuilds the displayed rows from them on every call. Each method that
 * changes the list first takes a snapshot of the rows, then edits userList, then passes the old
 * and new rows to RecyclerViewItem.doUpdate. UserViewHolder binds one user, runs the follow action
 * as an Rx completable using a subscriber from the caller, and can open the user's page on tap.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.app.user.external.VerifiedBadgeView
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.UserListItemBinding
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.generated.tracking.UserListSectionTracker
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.UserDefault

import rx.Subscriber

/**
 * makeTracker may be null, in which case no tracker is built for any row; canOpenUserPage is
 * handed to every holder this adapter creates.
 */
internal class UserListAdapter(
    private val activity: FragmentActivity,
    private val createSubscriber: () -> Subscriber<*>,
    private val makeTracker: ((Int, UserId) -> UserListSectionTracker?)?,
    private val canOpenUserPage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val userList: MutableList<UserListData.User> = mutableListOf()

    /** この読み込みを最後に次のデータがあるかどうか */
    private var isLast = true

    /**
     * Builds a fresh list on each call: user rows come first in userList order, then NextPage only
     * while isLast is false. For example, 3 users with isLast false give 4 rows, with the loading
     * row at index 3.
     */
    private fun getItems(): List<ViewItem> {
        val items = mutableListOf<ViewItem>()
        val users = userList.map { ViewItem.User(it) }
        items.addAll(users)
        if (!isLast) {
            items.add(ViewItem.NextPage)
        }
        return items
    }

    /**
     * The snapshot must be taken before clearing, so that doUpdate sees the old rows. With
     * clearFirst, 5 old users and 2 new ones with a non-null cursor become 2 user rows plus
     * NextPage.
     */
    fun addAll(data: UserListData, clearFirst: Boolean = false) = with(RecyclerViewItem) {
        val beforeItems = getItems()
        if (clearFirst) {
            userList.clear()
        }
        // A null nextCursorMark means there is no further page, so the loading row is dropped.
        isLast = data.nextCursorMark == null
        userList.addAll(data.userList)
        doUpdate(this@UserListAdapter, beforeItems, getItems())
    }

    /**
     * Recomputed from getItems, so the count includes the loading row when present.
     */
    override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * The when needs no else branch because ViewItem is sealed and has only these two cases.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItems()[position]) {
            is ViewItem.User -> ViewType.USER.id
            ViewItem.NextPage -> ViewType.NEXT_PAGE.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                // Indexing userList with an adapter position works because user rows come first,
                // so row i is userList[i]. The NextPage holder has nothing to bind.
                val user = userList[position]
                val viewTracker = makeTracker?.invoke(position, user.userId)
                holder.bind(user, viewTracker)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The ids come from ViewType; any other value throws.
        return when (viewType) {
            ViewType.USER.id -> {
                UserViewHolder.create(activity, createSubscriber, parent, canOpenUserPage)
            }
            ViewType.NEXT_PAGE.id -> {
                PagingViewHolder.create(activity)
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * ブロックしたuserIdと同じ項目を除去する
     *
     * @param targetUserId ブロックしたuserId
     */
    fun removeBlockUser(targetUserId: UserId, isBlocked: Boolean) {
        // When isBlocked is false the list is left untouched and no update is sent.
        if (!isBlocked) return
        // This removes every entry with that id, including duplicates.
        val filteredUserList = userList.filter { it.userId != targetUserId }.toMutableList()
        with(RecyclerViewItem) {
            val beforeItems = getItems()
            userList.clear()
            userList.addAll(filteredUserList)
            doUpdate(this@UserListAdapter, beforeItems, getItems())
        }
    }

    /**
     * フォロー状態を更新する
     *
     * @param targetUserId 対象のuserId
     * @param isFollowed フォローした状態かのフラグ
     */
    fun updateFollowState(targetUserId: UserId, isFollowed: Boolean) {
        // Only matching users are replaced, by copies with the new hasFollowed value. All other
        // entries stay the same instances.
        val updatedUserList = userList.map {
            if (it.userId == targetUserId) {
                it.copy(hasFollowed = isFollowed)
            } else {
                it
            }
        }
        // ViewItem.User exposes the copied user as its itemState, so an updated row keeps its
        // identifier but carries new state.
        with(RecyclerViewItem) {
            val beforeItems = getItems()
            userList.clear()
            userList.addAll(updatedUserList)
            doUpdate(this@UserListAdapter, beforeItems, getItems())
        }
    }

    class UserViewHolder(
        val activity: FragmentActivity,
        private val createSubscriber: () -> Subscriber<*>,
        private val binding: UserListItemBinding,
        private val canOpenUserPage: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(
                activity: FragmentActivity,
                createSubscriber: () -> Subscriber<*>,
                parent: ViewGroup,
                canOpenUserPage: Boolean,
            ): UserViewHolder {
                val inflater = LayoutInflater.from(activity)
                return UserViewHolder(
                    activity,
                    createSubscriber,
                    UserListItemBinding.inflate(inflater, parent, false),
                    canOpenUserPage,
                )
            }
        }

        /**
         * Runs once per holder, not per bind, to tint the follow button's compound drawables with
         * the toggle border colour list.
         */
        init {
            DrawableColorConverter.convertCompoundDrawables(
                binding.followButton,
                ContextCompat.getColorStateList(activity, R.color.rc_toggle_button_border_color)
            )
        }

        /**
         * A ToggleButton flips its checked state before its click listener runs, so isFollowed is
         * the state the user just asked for.
         */
        private fun toggleFollowState(user: UserListData.User, button: ToggleButton) {
            val isFollowed = button.isChecked

            val userId = UserDefault.getUserIdNum(activity)
                ?.let { UserId(it.toInt()) }

            // showDialogIfNeeded is always evaluated first. If it shows a dialog, or no logged-in
            // id is stored, the binding is set back to the previous state, !isFollowed.
            if (!ProvisionalUserDialogs
                    .follow()
                    .showDialogIfNeeded(activity) && userId != null
            ) {
                // Each click subscribes with a new subscriber from createSubscriber. The button is
                // passed to handleToggleButton along with the follow call.
                rxCompletable {
                    executeFollowAction(
                        user.userId,
                        user.name,
                        isFollowed,
                        activity
                    )
                }
                    .handleToggleButton(button)
                    .subscribe(createSubscriber())
            } else {
                binding.setHasFollowed(!isFollowed)
            }
        }

        fun bind(user: UserListData.User, tracker: UserListSectionTracker?) {
            // プロフィール画像
            if (!user.image.isNullOrBlank()) {
                // A null or blank image falls back to the placeholder resource; otherwise the
                // image is requested with the value 80.
                binding.userImage.setImage(
                    activity.imageLoader
                        .from(UserImage(user.image).toImageLoadInfo(), 80)
                )
            } else {
                binding.userImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
            }
            binding.userName.text = user.name

            // ショップアカウントの場合ショップアイコンを表示させる
            if (user.isShopPage) {
                VerifiedBadgeView.shopNormal(binding.userName)
            } else {
                // Holders are recycled, so a shop badge left from an earlier user must be cleared
                // explicitly.
                binding.userName.compoundDrawablePadding = 0
                binding.userName.setCompoundDrawables(null, null, null, null)
            }

            // フォローボタン表示処理
            val loginUserId = UserDefault.getUserIdNum(activity)
                ?.let { UserId(it.toInt()) }
            // If no user is logged in, loginUserId is null and the button is shown on every row.
            if (user.userId == loginUserId) {
                // 自身の場合はInvisible
                binding.followButton.visibility = View.INVISIBLE
            } else {
                // This is reset to VISIBLE because a recycled holder may have been hidden for the
                // logged-in user.
                binding.followButton.visibility = View.VISIBLE
                // フォロー状態
                binding.setHasFollowed(user.hasFollowed)
                // フォローボタンクリック処理
                binding.setOnClickFollowButton(createOnClickListener(null) {
                    // Clicks from a view that is not a ToggleButton are ignored.
                    val button = it as? ToggleButton ?: return@createOnClickListener
                    toggleFollowState(user, button)
                })
            }
            // リスナー
            if (canOpenUserPage) {
                binding.setOnItemClick(createOnClickListener(null) {
                    MyPageActivity.open(user.userId.convertToIntegerValue())
                        .execute(activity)
                })
            }
        }

        /**
         * Wraps the action in the tracker's onClick when a tracker is given; bind always passes
         * null, so it gets a plain listener.
         */
        private fun createOnClickListener(
            tracker: AbstractActionTracker.ViewTracker?,
            l: (View) -> Unit
        ): View.OnClickListener {
            return if (tracker == null) {
                View.OnClickListener { l(it) }
            } else {
                tracker.onClick { l(it) }
            }
        }
    }

    /**
     * User rows are identified by userId and carry the whole user as their state. NextPage is
     * marked Unique, as there is only one of it.
     */
    private sealed class ViewItem : RecyclerViewItem {
        data class User(
            private val item: UserListData.User
        ) : ViewItem() {
            override val itemIdentifier: UserId get() = item.userId
            override val itemState: UserListData.User get() = item
        }

        object NextPage : ViewItem(), RecyclerViewItem.Unique
    }

    /**
     * getItemViewType returns these ids and onCreateViewHolder matches on them.
     */
    private enum class ViewType(
        val id: Int
    ) {
        USER(0),
        NEXT_PAGE(1)
    }

    companion object {
        fun create(
            activity: RcActivity
        ): UserListAdapter {
            // Builds an adapter with no tracker and with user pages enabled; every subscriber
            // comes from the activity's subscriber().
            return UserListAdapter(activity, { activity.subscriber() }, null, true)
        }
    }
}
