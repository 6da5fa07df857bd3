/*
 * Tracks normal tags as an id-to-name map plus a set of selected ids, each held in Compose state.
 * select adds an unseen tag to the map before marking it, so each selected id keeps a name in
 * tags.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnelin.roomclip.generated.api.PhotoEditScreenBody
import com.calnelin.roomclip.generated.api.TagId

class NormalTagsState internal constructor(tags: List<PhotoEditScreenBody.NormalTag>) {

    private val selectedState: MutableState<Set<TagId>> =
        mutableStateOf(tags.filter { it.isSelected }.map { it.tagId }.toSet())

    val selected: Set<TagId>
        get() = selectedState.value

    private fun setSelected(selected: Set<TagId>) {
        selectedState.value = selected
    }

    private val tagsState: MutableState<Map<TagId, String>> =
        mutableStateOf(tags.associate { it.tagId to it.name })

    val tags: Map<TagId, String>
        get() = tagsState.value

    private fun setTags(tags: Map<TagId, String>) {
        tagsState.value = tags
    }

    fun select(tagId: TagId, tagName: String) {
        if (!tags.containsKey(tagId)) {
            // The new tag goes first, because map plus keeps the left map's entries ahead of the
            // others.
            setTags(mapOf(tagId to tagName) + tags)
        }
        // Adding an id that is already selected leaves the set unchanged.
        setSelected(selected + tagId)
    }

    fun deselect(tagId: TagId) {
        // The tag stays in tags, so it is still listed after it is deselected.
        setSelected(selected - tagId)
    }
}
