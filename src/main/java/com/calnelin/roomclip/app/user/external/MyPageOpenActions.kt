/*
 * Forwards opening a user's all-photos and item-list screens to the open functions of those
 * activities.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.app.user.internal.mypage.UserAllPhotosActivity
import com.calnelin.roomclip.app.user.internal.mypage.UserItemListActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.UserId

object MyPageOpenActions {
    fun openUserAllPhotos(userId: UserId) = UserAllPhotosActivity.open(userId)

    /**
     * The item-list activity is opened with the id's integer form rather than the UserId itself.
     */
    fun openUserItemList(userId: UserId): OpenAction = UserItemListActivity.open(userId.convertToIntegerValue())
}
