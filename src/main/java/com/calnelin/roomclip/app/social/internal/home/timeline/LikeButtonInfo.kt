/*
 * Pairs a like count with a flag telling whether it was liked.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

class LikeButtonInfo(
  val count: Int,
  val hasLiked: Boolean
)
