/*
 * Immutable content for one startup modal: its id, image, texts and the link its button opens.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.StartupModalId

data class StartupModalData(
  val startupModalId: StartupModalId,
  val image: ImageLoadInfo,
  val title: String,
  val body: String,
  val linkText: String,
  val linkUrl: String
)
