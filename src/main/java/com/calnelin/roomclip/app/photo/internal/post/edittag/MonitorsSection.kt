/*
 * Renders two titled lists of monitors, participated and applied, as rows that act like radio
 * buttons. Each section walks its MonitorItemData list in order and draws a row for each item. A
 * tap on a row is passed to onCheck with the item's list index, its monitor id and the requested
 * checked state. The composables hold no state of their own, so a row's appearance changes only
 * when the caller passes back updated isSelected values.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.MonitorId

/**
 * The index given to onCheck counts within this list only, so the caller must know which section
 * reported it. An empty list shows just the header.
 */
@Composable
internal fun ParticipatedMonitorsSection(
    monitors: List<MonitorItemData>,
    onCheck: (Int, MonitorId, checked: Boolean) -> Unit
) {
    Column {
        RcSubHeader(title = stringResource(R.string.EDITTAGVIEW_MONITOR_TITLE))
        // The bottom padding of 8dp separates the list from whatever comes after the section.
        Column(Modifier.padding(bottom = 8.dp)) {
            monitors.forEachIndexed { index, data ->
                MonitorItem(
                    title = data.title,
                    subtitle = data.subtitle,
                    isChecked = data.isSelected,
                    image = data.image,
                    onCheckedChange = { onCheck(index, data.monitorId, it) }
                )
            }
        }
    }
}

/**
 * Same layout and callback contract as the participated section. Only the header string differs.
 */
@Composable
internal fun AppliedMonitorsSection(
    monitors: List<MonitorItemData>,
    onCheck: (Int, MonitorId, checked: Boolean) -> Unit
) {
    Column {
        RcSubHeader(title = stringResource(R.string.EDITTAGVIEW_APPLIED_MONITOR_TITLE))
        Column(Modifier.padding(bottom = 8.dp)) {
            monitors.forEachIndexed { index, data ->
                MonitorItem(
                    title = data.title,
                    subtitle = data.subtitle,
                    isChecked = data.isSelected,
                    image = data.image,
                    onCheckedChange = { onCheck(index, data.monitorId, it) }
                )
            }
        }
    }
}

/**
 * The whole row is the tap target, and the radio button only shows the state.
 */
@Composable
private fun MonitorItem(
    title: String,
    subtitle: String,
    isChecked: Boolean,
    image: ImageLoadInfo,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = isChecked,
                role = Role.RadioButton,
                onValueChange = { onCheckedChange(it) }
            )
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick set to null, the button takes no clicks of its own, and taps reach the
        // row's toggleable handler once.
        RadioButton(
            selected = isChecked,
            onClick = null,
            modifier = Modifier.padding(start = 16.dp)
        )
        Row(Modifier.padding(start = 8.dp, end = 16.dp)) {
            // The image is a fixed 80dp square with no content description, so accessibility
            // services read only the texts.
            RcAsyncImage(image, null, Modifier.size(80.dp))
            Column(Modifier.padding(start = 16.dp)) {
                Text(
                    title,
                    style = RcTypography.medium,
                    color = RcColor.textBlackPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // The subtitle sits 6dp below the title and is cut to two lines, while the title
                // allows three.
                Text(
                    subtitle,
                    modifier = Modifier.padding(top = 6.dp),
                    style = RcTypography.small,
                    color = RcColor.textBlackSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
