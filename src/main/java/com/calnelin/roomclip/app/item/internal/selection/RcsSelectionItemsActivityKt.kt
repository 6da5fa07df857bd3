/*
 * Returns the row binding's four photo views as an ordered list, so that bind code can pair photos
 * with views by index.
 */
@file:JvmName("RcsSelectionItemsActivityKt")

package com.calnelin.roomclip.app.item.internal.selection

import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.databinding.RcsSelectionItemsItemBinding

internal val RcsSelectionItemsItemBinding.photoViews: List<ImageLoadingView>
    get() = listOf(photo1, photo2, photo3, photo4)
