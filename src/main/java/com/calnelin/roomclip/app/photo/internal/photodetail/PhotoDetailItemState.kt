package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.image.ImageLoadInfo

/**
 * 画像が表示される部分の状態
 */
class PhotoDetailItemState(
    val image: ImageLoadInfo,
    val onClick: () -> Unit,
)
