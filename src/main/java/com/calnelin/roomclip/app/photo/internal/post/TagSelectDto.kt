/*
 * Immutable tag row: Int id, optional name, selected flag; the TagId constructor converts the id.
 */
package com.calnelin.roomclip.app.photo.internal.post

import com.calnelin.roomclip.generated.TagId

internal class TagSelectDto(val tagId: Int, val tagName: String?, val isSelected: Boolean) {

    constructor(tagId: TagId, tagName: String?, isSelected: Boolean) : this(tagId.convertToIntegerValue(), tagName, isSelected)
}
