package com.calnelin.roomclip.app.item.internal.shop

import com.calnelin.roomclip.common.design.image.ImageLoadingView
import com.calnelin.roomclip.databinding.RcsShopItemsItemBinding

/**
 * 写真表示用のViewを一覧で返す
 */
private fun RcsShopItemsItemBinding.getPhotoViews(): List<ImageLoadingView> = listOf(
    photo1,
    photo2,
    photo3,
    photo4
)
