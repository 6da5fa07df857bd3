/*
 * Holds an item's id and optional icon image, with constructors that read them from a photo
 * component's item image or from a timeline item.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.GetTimeline
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoComponent

internal class ItemIconInfo(
    val itemId: ItemId,
    val image: ImageLoadInfo?
) {
    constructor(entity: PhotoComponent.ItemImage) : this(entity.itemId, entity.image)
    /**
     * A missing medium image leaves image null.
     */
    constructor(entity: GetTimeline.Items) : this(entity.itemId, entity.imageMedium?.value?.let { imageLoadInfo(it) })
}
