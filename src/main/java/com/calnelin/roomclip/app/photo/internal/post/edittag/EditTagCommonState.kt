/*
 * Holds the tag-editing selections for a photo post in separate sub-states: the place tag, normal
 * tags, participated and applied monitors, and reference photos. The secondary constructor builds
 * these from a screen body plus preselected place tags and references, and a monitors state stays
 * null when the body has no such list. Selecting a monitor copies the tag pairs its state returns
 * into the normal tags, then calls clearSelectedMonitors on the other monitor list. The getters
 * flatten the selections into lists, with null standing for empty for reference photos and tag
 * IDs.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.app.photo.internal.post.PlaceTag
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody
import com.calnelin.roomclip.generated.api.TagId

class EditTagCommonState(
    val placeTagsState: PlaceTagsState,
    val normalTagsState: NormalTagsState,
    val monitorsState: MonitorsState?,
    val appliedMonitorsState: MonitorsState?,
    val referencesState: PhotoReferenceState,
) {
    constructor(
        body: PhotoEditScreenBody,
        selectedPlaceTags: List<PlaceTag>,
        references: List<PhotoInfo>,
    ) : this(
        PlaceTagsState(selectedPlaceTags),
        NormalTagsState(body.normalTags),
        body.participatedMonitors?.let { MonitorsState(it) },
        body.appliedMonitors?.let { MonitorsState(it) },
        PhotoReferenceState(references)
    )

    /**
     * When setMonitorSelected returns a collection of (id, name) pairs, each pair is selected in
     * normalTagsState; tags are only added here and never removed, even when isSelected is false.
     */
    private fun updateMonitorSelected(
        state: MonitorsState,
        id: MonitorId,
        isSelected: Boolean
    ) {
        state.setMonitorSelected(id, isSelected)?.let {
            for ((id, name) in it) {
                normalTagsState.select(id, name)
            }
        }
    }

    /**
     * A null appliedMonitorsState skips the update, but the participated list's selection is still
     * cleared.
     */
    fun setAppliedMonitorSelected(monitorId: MonitorId, isSelected: Boolean) {
        appliedMonitorsState?.let {
            updateMonitorSelected(it, monitorId, isSelected)
        }
        monitorsState?.clearSelectedMonitors()
    }

    /**
     * This mirrors setAppliedMonitorSelected with the roles of the two lists swapped.
     */
    fun setMonitorSelected(monitorId: MonitorId, isSelected: Boolean) {
        monitorsState?.let {
            updateMonitorSelected(it, monitorId, isSelected)
        }
        appliedMonitorsState?.clearSelectedMonitors()
    }

    val monitors: List<MonitorId>?
        get() = monitorsState?.selectedMonitorIds

    val appliedMonitors: List<MonitorId>?
        get() = appliedMonitorsState?.selectedMonitorIds

    /**
     * An empty reference list is reported as null instead of an empty list.
     */
    val referencePhotos: List<PhotoInfo>? get() {
        val photos = referencesState.photos
        return photos.ifEmpty { null }
    }

    /**
     * The place tag ID comes first, followed by the normal tag IDs. For example, place tag 5 and
     * normal tags [7, 9] give [5, 7, 9]. With nothing selected the result is null, which
     * validateForPosting rejects.
     */
    val selectedTagIds: List<TagId>? get() {
        val selectedPlaceTag = placeTagsState.selected?.tagId
        val tagIds = listOfNotNull(selectedPlaceTag) + normalTagsState.selected
        return tagIds.ifEmpty { null }
    }

    /**
     * A normal tag ID that has no entry in normalTagsState.tags is dropped by mapNotNull, so this
     * list can be shorter than selectedTagIds. It is empty rather than null when nothing is
     * selected.
     */
    val selectedTagNames: List<String>
        get() {
            val selectedPlaceTag = placeTagsState.selected?.name
            val selectedNormalTags = normalTagsState.selected.mapNotNull {
                normalTagsState.tags[it]
            }
            return listOfNotNull(selectedPlaceTag) + selectedNormalTags
        }
}
