/*
 * Holds an image, a label and a tap action for one horizontal item.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.apiref.Image

internal data class ViewImagesHorizontalData(
    val image: Image?,
    val text: String?,
    val onClick: () -> Unit
)
