/*
 * Wraps a GetTags response, mapping each body element to a TagInfo; tags is null when the body is
 * null.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.generated.api.GetTags

internal class AddTagViewState(
    response: GetTags.Response
) {
    val tags by mutableStateOf(
        response.body?.map {
            TagInfo(it)
        }
    )
}
