/*
 * Renders the tag-editing part of the photo post screen. It has a normal-tag section with a tag
 * input button above wrapping toggle chips, and a place-tag section laid out in rows of three
 * chips. The public composables read the state holders, build the click handlers and pass plain
 * lists to private layout composables, which draw each chip with ToggleTagButton. On every tag
 * click, a tracking log is sent with the selection value the click produces, and only then is the
 * state changed.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.PlaceTag
import com.calnelin.roomclip.app.photo.internal.post.PlaceTags
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.tracking.TagSelectableListSectionTracker

@Composable
fun NormalTagsSection(
    normalTagsState: NormalTagsState,
    onClickTagInputButton: () -> Unit,
    newTagTracker: AbstractActionTracker.ViewTracker,
    tagsSection: (Int, TagId) -> TagSelectableListSectionTracker,
) {
    // Each (id, name) pair becomes a NormalTag whose isSelected is true when its id is in
    // normalTagsState.selected, and the input button's handler is wrapped by newTagTracker.click.
    NormalTagsSection(
        tags = normalTagsState.tags.map { (id, name) ->
            PhotoEditScreenBody.NormalTag(id, name, isSelected = id in normalTagsState.selected)
        },
        onClickTagInputButton = newTagTracker.click(onClickTagInputButton),
        onTagClick = remember(normalTagsState, tagsSection) {
            { i, tagId, name ->
                val isSelected: Boolean = tagId in normalTagsState.selected
                // Selection is read before the toggle, so the log carries the state after the
                // click: an unselected tag sends true and is then selected, while a selected one
                // sends false and is deselected. The handler is remembered with normalTagsState
                // and tagsSection as keys, so it is rebuilt when either changes.
                tagsSection(i, tagId).sectionItem.sendLog(!isSelected)
                if (!isSelected) normalTagsState.select(tagId, name)
                else normalTagsState.deselect(tagId)
            }
        }
    )
}

@Composable
fun ToggleTagButton(
    name: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The same shape is used for the background, the border and the clip, so the fill, the outline
    // and the click area share rounded corners.
    val shape = RoundedCornerShape(8.dp)
    val textColor = when (selected) {
        true -> RcColor.textWhitePrimary
        false -> RcColor.textBlackPrimary
    }
    // Selected chips get a filled mainA background, and unselected chips get a 1dp base03 border
    // over a base00 fill. The caller's modifier comes first, so padding passed in lands outside
    // the chip's visible area.
    val bg = when (selected) {
        true -> modifier.background(RcColor.mainA, shape = shape)
        false -> modifier.border(BorderStroke(1.dp, RcColor.base03), shape = shape)
            .background(RcColor.base00, shape = shape)
    }
    // The clip comes before clickable, which keeps the press indication inside the rounded shape,
    // and the horizontal padding comes after it, so that padding is part of the touch area.
    Box(
        modifier = bg
            .clip(shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // A line height of 1.6 times the font size, centered and not trimmed, sets the chip height
        // around the single ellipsized line.
        Text(
            text = name,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = RcTypography.medium.copy(
                lineHeight = RcTypography.medium.fontSize * 1.6,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        )
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun NormalTagsSection(
    tags: List<PhotoEditScreenBody.NormalTag>,
    onClickTagInputButton: () -> Unit,
    onTagClick: (i: Int, TagId, String) -> Unit,
) {
    Column {
        // header
        RcSubHeader(
            title = stringResource(id = R.string.NORMAL_TAG),
        )

        // input tag button
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .border(BorderStroke(1.dp, RcColor.base03), RoundedCornerShape(8.dp))
                .background(RcColor.base00, RoundedCornerShape(8.dp), )
                .clip(RoundedCornerShape(8.dp), )
                .clickable(role = Role.Button, onClick = onClickTagInputButton)
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(id = R.string.TYPE_TAGS),
                color = RcColor.textBlackSecondary,
                maxLines = 1,
            )
        }

        // tags
        FlowRow(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The index i is the chip's position in the full tags list, and the click handler
            // passes it to the tracker factory.
            tags.forEachIndexed { i, tag ->
                ToggleTagButton(
                    name = tag.name,
                    selected = tag.isSelected,
                    modifier = Modifier.padding(top = 4.dp),
                    onClick = {
                        onTagClick(i, tag.tagId, tag.name)
                    }
                )
            }
        }
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun PlaceTagsSection(
    tags: List<PlaceTag>,
    selected: List<TagId>,
    tagsSection: (Int, TagId) -> Unit,
) {
    Column {
        // header
        RcSubHeader(
            title = stringResource(id = R.string.PLACE_TAG),
        )

        // tags
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // withIndex is applied before chunked, so each chip keeps its index in the whole list.
            // For example, 7 tags give rows holding indices 0–2, 3–5 and 6.
            tags.withIndex().chunked(3).forEach {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // weight(1f) divides each row's width evenly among its chips.
                    it.forEach { (i, tag) ->
                        ToggleTagButton(
                            name = tag.name,
                            selected = tag.tagId in selected,
                            modifier = Modifier.weight(1f),
                            onClick = { tagsSection(i, tag.tagId) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PlaceTagsSection(
    placeTagsState: PlaceTagsState,
    tagsSection: (Int, TagId) -> TagSelectableListSectionTracker,
) {
    val placeTags = PlaceTags(LocalContext.current)
    PlaceTagsSection(
        tags = placeTags.tags,
        selected = placeTagsState.allSelected.map { it.tagId },
        tagsSection = remember(placeTagsState, tagsSection, placeTags) {
            { i, tagId ->
                val isSelected = placeTagsState.allSelected.any { it.tagId == tagId }
                tagsSection(i, tagId).sectionItem.sendLog(!isSelected)
                // Selecting a tag replaces the whole list with the single tag found by findWithId,
                // or with an empty list if it returns null. Deselecting removes only the entries
                // with that id. As in the normal section, the log is sent before this assignment
                // with the new value.
                placeTagsState.allSelected = if (!isSelected) listOfNotNull(placeTags.findWithId(tagId))
                else placeTagsState.allSelected.filterNot { it.tagId == tagId }
            }
        },
    )
}
