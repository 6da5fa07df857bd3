/*
 * Holds a serializable tag id and name, built from a tag API body or from a name alone, which
 * leaves the id null.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import com.calnelin.roomclip.generated.api.GetTags
import com.calnelin.roomclip.generated.api.TagId

import java.io.Serializable

data class TagInfo(val id: TagId?, val name: String): Serializable {

    constructor(tag: GetTags.Body) : this(tag.tagId, tag.name)

    constructor(name: String): this(null, name)
}
