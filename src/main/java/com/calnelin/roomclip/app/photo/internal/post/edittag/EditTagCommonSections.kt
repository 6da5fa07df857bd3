/*
 * Lays out the shared tag-editing screen as a vertical stack of sections with a divider above each
 * one, and mounts that stack into an existing activity layout. The two monitor sections render
 * only when their state is non-null. Place tags, normal tags and photo references always render. A
 * monitor toggle first sends that row's tracker log and then updates EditTagCommonState. The other
 * sections get their trackers and callbacks passed straight through and handle them themselves.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.MonitorId

@Composable
fun EditTagCommonSections(
    state: EditTagCommonState,
    onClickTagInputButton: () -> Unit,
    onAddPhotoReference: (referenceCount: Int) -> Unit,
    tracker: EditTagCommonPageTracker,
) {
    Column(modifier = Modifier) {
        state.monitorsState?.let { monitorsState ->
            HorizontalDivider(color = RcColor.base02)
            // The MonitorItemData list is rebuilt on every recomposition because it is not
            // remembered.
            val monitorItems = monitorsState.monitors.map { MonitorItemData(it) }
            // remember keyed on tracker and state keeps the same lambda across recompositions. A
            // new tracker or state instance creates a new lambda.
            val onToggleMonitorSelection = remember(tracker, state) {
                { index: Int, monitorId: MonitorId, selected: Boolean ->
                    tracker.monitors(index, monitorId).sectionItem.sendLog(null)
                    // The log is sent before the selection changes, with null passed to sendLog.
                    state.setMonitorSelected(monitorId, selected)
                }
            }
            ParticipatedMonitorsSection(
                monitorItems,
                onToggleMonitorSelection,
            )
        }

        // Follows the same pattern as the participated monitors, but reads appliedMonitorsState
        // and routes to the appliedMonitors tracker and setAppliedMonitorSelected.
        state.appliedMonitorsState?.let { monitorsState ->
            HorizontalDivider(color = RcColor.base02)
            val monitorItems = monitorsState.monitors.map { MonitorItemData(it) }
            val onToggleAppliedMonitorSelection = remember(tracker, state) {
                { index: Int, monitorId: MonitorId, selected: Boolean ->
                    tracker.appliedMonitors(index, monitorId).sectionItem.sendLog(null)
                    state.setAppliedMonitorSelected(monitorId, selected)
                }
            }
            AppliedMonitorsSection(
                monitorItems,
                onToggleAppliedMonitorSelection,
            )
        }

        // From here on every section renders, so a divider always sits above place tags even when
        // neither monitor section is shown.
        HorizontalDivider(color = RcColor.base02)
        PlaceTagsSection(
            placeTagsState = state.placeTagsState,
            tagsSection = tracker.placeTags,
        )
        HorizontalDivider(color = RcColor.base02)
        // Only this section receives the tag-input callback and the new-tag button tracker.
        NormalTagsSection(
            normalTagsState = state.normalTagsState,
            onClickTagInputButton = onClickTagInputButton,
            newTagTracker = tracker.newTagButton,
            tagsSection = tracker.otherTags,
        )
        HorizontalDivider(color = RcColor.base02)
        // The section reports its current reference count through onAddPhotoReference.
        PhotoReferenceSection(
            referencesState = state.referencesState,
            onAddPhotoReference = onAddPhotoReference,
            newReferenceTracker = tracker.newReferenceButton,
            photoTracker = tracker.references,
        )
    }
}

/**
 * The activity's layout must contain a ComposeView with this id; otherwise requireViewById returns
 * null and setContent fails.
 */
fun initCommonSections(
    activity: Activity,
    state: EditTagCommonState,
    onClickTagInputButton: () -> Unit,
    onAddPhotoReference: (referenceCount: Int) -> Unit,
    tracker: EditTagCommonPageTracker,
) {
    // requireViewById throws when the id is not found, so this call only works after the
    // activity's layout has been set.
    val view = activity.requireViewById<ComposeView>(R.id.edittagview_common)
    view.setContent {
        // RcTheme wraps the whole tree so every section renders inside the app theme.
        RcTheme {
            EditTagCommonSections(
                state,
                onClickTagInputButton,
                onAddPhotoReference,
                tracker,
            )
        }
    }
}
