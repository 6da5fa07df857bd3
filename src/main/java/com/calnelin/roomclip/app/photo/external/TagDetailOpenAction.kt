/*
 * Gives callers outside the package an OpenAction for a tag's detail screen by delegating to the
 * activity. The tag name defaults to an empty string.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.tag.TagDetailActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.TagId

object TagDetailOpenAction {
    fun open(tagId: TagId, tagName: String = ""): OpenAction {
        return TagDetailActivity.openAction(tagId, tagName)
    }
}
