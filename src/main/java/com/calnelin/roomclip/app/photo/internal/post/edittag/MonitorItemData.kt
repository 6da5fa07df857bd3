/*
 * Holds the display data for one monitor row on the tag-editing screen, built either field by
 * field or from an API monitor body.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody

data class MonitorItemData(
    val monitorId: MonitorId,
    val title: String,
    val subtitle: String,
    val image: ImageLoadInfo,
    val isSelected: Boolean
) {
    /**
     * Maps the API body onto row fields: provider becomes the subtitle and eyecatch becomes the
     * image, while selection is copied unchanged.
     */
    constructor(data: PhotoEditScreenBody.Monitor) : this(
        monitorId = data.monitorId,
        title = data.title,
        subtitle = data.provider,
        image = data.eyecatch,
        isSelected = data.isSelected,
    )
}
