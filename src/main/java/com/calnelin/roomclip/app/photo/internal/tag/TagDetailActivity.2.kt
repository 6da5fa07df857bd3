package com.calnelin.roomclip.app.photo.internal.tag

import android.content.Context
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.common.api.getApi
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.generated.api.GetTagDetailScreen
import com.calnelin.roomclip.generated.api.TagId

/**
 * Builds a paged photo-id source for one tag. A page with null photos yields an empty id list, and
 * the page's next offset is passed through unchanged.
 */
private fun photoDetailPageLoader(id: TagId): PhotoDetailPageLoader =
    PhotoDetailPageLoader.from { context: Context, offset: String ->
        GetTagDetailScreen(context.getApi()).request(id, offset).let {
            PageData(it.photos?.map { it.photoId } ?: emptyList(), it.next)
        }
    }
