/*
 * A place tag whose TagId is its list index plus one.
 */
package com.calnelin.roomclip.app.photo.internal.post

import com.calnelin.roomclip.generated.api.TagId

class PlaceTag(val index: Int, val name: String) {

    val tagId = TagId(index + 1)
}
