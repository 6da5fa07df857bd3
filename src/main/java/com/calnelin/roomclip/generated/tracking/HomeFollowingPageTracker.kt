package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

/** HomeFollowing ページ の トラッキングクラス */
@Generated
class HomeFollowingPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    Companion.pageName,
    value,
    delegate,
) {
    companion object : PageDescription("HomeFollowing")

    constructor(delegate: Delegate) : this(null, delegate)

    val findUserButton = view("find_user_button")

    val moreNewUserButton = view("more_new_user_button")

    val moreReturningPhotoTakerButton = view("more_returning_photo_taker_button")

    val photos = Photos(section("photos"))

    val newUsers = NewUsers(section("new_users"))

    val returningPhotoTakers = ReturningPhotoTakers(section("returning_photo_takers"))

    val recommendedUser = RecommendedUser(section("recommended_user"))

    class Photos(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = TimelinePhotoSectionTracker(
            section,
            index,
            valueOf(photoId),
        )
    }

    class NewUsers(private val section: Section) {
        fun at(index: Int, userId: UserId) = SimpleSectionTracker(
            section,
            index,
            valueOf(userId),
        )
    }

    class ReturningPhotoTakers(private val section: Section) {
        fun at(index: Int, userId: UserId) = SimpleSectionTracker(
            section,
            index,
            valueOf(userId),
        )
    }

    class RecommendedUser(private val section: Section) {
        fun at(index: Int, userId: UserId) = RecommendedUserSectionTracker(
            section,
            index,
            valueOf(userId),
        )
    }
}
