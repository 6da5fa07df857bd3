/*
 * Flattens a generated newcomer record into the name, image and user id that one new-user slot
 * shows.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.GetTimelineScreen
import com.calnelin.roomclip.generated.UserId

data class NewUserItem(
  val name: String,
  val image: ImageLoadInfo?,
  val userId: UserId
) {

  /**
   * Takes the first photo's image, so each newcomer needs at least one photo; a null name becomes
   * an empty string.
   */
  constructor(user: GetTimelineScreen.Newcomers) : this(
      user.name ?: "",
      user.photos.first().photoImage,
      user.userId
  )
}
