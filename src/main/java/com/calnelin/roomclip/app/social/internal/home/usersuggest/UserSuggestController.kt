/*
 * Drives the user-suggestion RecyclerView. Callers push data in through `setRecommendedUsers`,
 * `setFollowing` and `removeBlockUser`. Each call edits the `users` list and then calls
 * `adapter.refresh()`, which rebuilds `entries` as the header, then the subtitle, then every user
 * in order, and redraws everything. `ItemDecoration` reads `adapter.entries` to space only the
 * user cards. The adapter and the decoration both read the same list, so any change to `users`
 * must be followed by `refresh()` before it shows.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.HomeTimelinePageTracker
import com.calnelin.roomclip.app.social.internal.home.RecommendedUserSectionTracker
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.app.user.external.UserSearchRootActivity
import com.calnelin.roomclip.databinding.HomeUsersuggestHeaderBinding
import com.calnelin.roomclip.generated.api.GetTimelineScreen
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.UnitUtils

internal class UserSuggestController(
    private val activity: FragmentActivity,
    private val userId: UserId,
    recyclerView: RecyclerView,
    private val actionTracker: HomeTimelinePageTracker,
) {
    /**
     * Source of truth for the cards. The adapter copies it into `entries` only on `refresh()`.
     */
    private val users: MutableList<Entry.RecommendedUser> = mutableListOf()

    private val adapter = Adapter()

    init {
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.addItemDecoration(ItemDecoration())
    }

    fun setRecommendedUsers(value: List<GetTimelineScreen.RecommendedUser>) {
        users.clear()
        // Every incoming user starts unfollowed. Actual follow states arrive later through
        // `setFollowing`.
        users.addAll(
            value.map {
                Entry.RecommendedUser(
                    userId = it.userId,
                    hasFollowed = false,
                    name = it.name,
                    image = it.userImage,
                    photos = it.photos,
                )
            },
        )
        adapter.refresh()
    }

    fun setFollowing(userId: UserId, hasFollowed: Boolean) {
        // Only the first card with a matching id is updated. An unknown id returns early and skips
        // the refresh.
        val index = users.withIndex().find { it.value.userId == userId }?.index ?: return
        users[index] = users[index].copy(hasFollowed = hasFollowed)
        adapter.refresh()
    }

    /**
     * A call with `isBlocked` false does nothing. Otherwise every card with `targetUserId` is
     * removed.
     */
    fun removeBlockUser(targetUserId: UserId, isBlocked: Boolean) {
        if (!isBlocked)
            return
        val newUsers = users.filterNot { it.userId == targetUserId }
        users.clear()
        users.addAll(newUsers)
        adapter.refresh()
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        fun refresh() {
            entries = listOf(
                Entry.Header,
                Entry.SubTitle(name = activity.getString(R.string.HOME_USERSUGGEST_SUBTITLE_RECOMMENDED)),
            ) + users
            notifyDataSetChanged()
        }

        /**
         * Stays empty until the first `refresh()`, so the list shows no rows before any setter is
         * called.
         */
        var entries = emptyList<Entry>()
            private set

        override fun getItemCount(): Int = entries.size

        override fun getItemViewType(position: Int): Int {
            return when (entries[position]) {
                is Entry.Header -> 0
                is Entry.SubTitle -> 1
                is Entry.RecommendedUser -> 2
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> SimpleViewHolder(createHeaderView(parent = parent))
                // The subtitle text comes from the string resource rather than from the entry's
                // `name`, and `parent` is not passed.
                1 -> SubHeaderViewHolder.create(activity, R.string.HOME_USERSUGGEST_SUBTITLE_RECOMMENDED)
                2 -> RecommendUserCardViewHolder(activity = activity, parent = parent, userId)
                else -> throw UnsupportedOperationException()
            }
        }

        private fun createHeaderView(parent: ViewGroup): View {
            val binding = HomeUsersuggestHeaderBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false,
            )
            // The header's click listener is set once at creation, which is why `onBindViewHolder`
            // leaves header rows alone.
            binding.setOnClickButton(actionTracker.findUserButton.onClick {
                UserSearchRootActivity
                    .openUsersSearchPage()
                    .execute(activity)
            })
            return binding.root
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val entry = entries[position]) {
                is Entry.RecommendedUser -> {
                    if (holder !is RecommendUserCardViewHolder) return
                    holder.bind(
                        user = entry,
                        actionTracker = RecommendedUserSectionTracker(
                            actionTracker.recommendedUser,
                            // Position counted from the first recommended user
                            run {
                                // With `entries` = [Header, SubTitle, u0, u1], the first user is
                                // at index 2, so position 3 reports 1.
                                val firstUserIndex = entries.indexOfFirst { it is Entry.RecommendedUser }
                                if (firstUserIndex >= 0) position - firstUserIndex else -1
                            },
                            userId,
                        ),
                    )
                }
                else -> Unit
            }
        }
    }

    private inner class ItemDecoration : RecyclerView.ItemDecoration() {
        private val horizontalMargin = UnitUtils.convertDpToPx(16f, activity).toInt()

        private val cardsVerticalMargin = UnitUtils.convertDpToPx(16f, activity).toInt()

        private val lastMargin = UnitUtils.convertDpToPx(36f, activity).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // A view with no adapter position gives -1, and `getOrNull(-1)` returns `null`. That
            // path falls into the early return, just like the header and the subtitle.
            val position = parent.getChildAdapterPosition(view)
            when (adapter.entries.getOrNull(position)) {
                is Entry.RecommendedUser -> Unit
                else -> return
            }
            outRect.right = horizontalMargin
            outRect.left = horizontalMargin
            // Users are the last entries, so the final card gets 36dp of bottom space and every
            // other card gets 16dp. `+=` adds this to whatever bottom value `outRect` already
            // holds.
            if (position == adapter.entries.size - 1) {
                outRect.bottom += lastMargin
            } else {
                outRect.bottom += cardsVerticalMargin
            }
        }
    }
}
