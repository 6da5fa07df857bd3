package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnelin.roomclip.app.photo.internal.post.PlaceTag

/*
 * `allSelected` holds the selected place tags,
 * `selected` reads the first selected one as a single `PlaceTag`.
 * */
class PlaceTagsState internal constructor(selected: List<PlaceTag>) {

    /**
     * Every selected place tag is kept, though the single-tag view only reads the first.
     */
    private val allSelectedState: MutableState<List<PlaceTag>> =
        mutableStateOf(selected)

    var allSelected: List<PlaceTag>
        get() = allSelectedState.value
        set(value) {
            allSelectedState.value = value
        }

    /**
     * Null when no place tag is selected.
     */
    val selected: PlaceTag?
        get() = allSelected.firstOrNull()
}
