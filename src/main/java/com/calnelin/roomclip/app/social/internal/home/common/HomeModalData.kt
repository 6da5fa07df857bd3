/*
 * Content for one home modal as HomeModalScreen shows it: image, title, body and link button.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import com.calnelin.roomclip.common.image.ImageLoadInfo

data class HomeModalData(
    val image: ImageLoadInfo,
    val title: String,
    val body: String,
    val linkText: String,
    val linkUrl: String,
)
