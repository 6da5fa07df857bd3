/*
 * Fills one blocked-user row from a User: the avatar or a placeholder, the name with a shop badge
 * where it applies, the blocked state, and two tracked click handlers.
 */
@file:JvmName("BlockUserListAdapterKt")

package com.calnelin.roomclip.app.user.internal.settings

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.blockAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.VerifiedBadgeView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.BlockUserListItemBinding
import com.calnelin.roomclip.generated.tracking.BlockUserListPageTracker

@Suppress("DuplicatedCode")
internal fun BlockUserListItemBinding.bind(activity: RcActivity, user: BlockUserListData.User, pageTracker: BlockUserListPageTracker, position: Int) {
    user.image.let {
        if (it != null) {
            userImage.setImage(activity.imageLoader.from(it, 120))
        } else {
            userImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        }
    }
    userName.text = user.name
    when {
        user.isShopPage -> {
            VerifiedBadgeView.shopNormal(userName)
        }
        else -> {
            userName.compoundDrawablePadding = 0
            userName.setCompoundDrawables(null, null, null, null)
        }
    }

    setIsBlocked(user.isBlocked)
    // Both handlers are tracked with the row position and user id. Unblocking calls blockAction
    // with false and subscribes through the activity.
    setOnClickUnblockButton(pageTracker.users.at(position, user.userId).unblockButton.onClick {
        user.userId.blockAction(false, user.name, activity, pageTracker.unblockDialog.at(position, user.userId))
                .subscribe(activity.subscriber())
    })
    setOnItemClick(pageTracker.users.at(position, user.userId).sectionItem.onClick {
        // The profile screen takes the user id as an integer.
        MyPageActivity.open(user.userId.convertToIntegerValue()).execute(activity)
    })
}
