package com.calnelin.roomclip.app.user.external

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * Renders one label/value pair from an additional profile, with the edit icon shown only when
 * editable is true; profileType is taken but not read here.
 */
@Composable
private fun AdditionalProfileRow(
    profileType: String,
    title: String,
    value: String,
    editable: Boolean,
    onEdit: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    ) {
        // The weight(1f) lets the text column take the width left after the icon, so a long title
        // is cut off instead of pushing the icon out of the row.
        Column(modifier = Modifier
            .padding(end = 16.dp)
            .weight(1f)
        ) {
            Text(
                text = title,
                color = RcColor.textBlackPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RcTypography.medium
            )
            // The value is inset 104dp from the start, so it sits under the title rather than
            // flush with it.
            Text(
                text = value,
                modifier = Modifier
                    .padding(start = 104.dp, top = 8.dp),
                color = RcColor.textBlackPrimary,
                style = RcTypography.medium
            )
        }
        if (editable) {
            // Only the icon itself is clickable, not the whole row.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.system_edit_vector),
                tint = RcColor.mainA,
                contentDescription = null,
                modifier = Modifier.clickable { onEdit() }
            )
        }
    }
}

@Composable
internal fun AdditionalProfiles(
    profiles: List<AdditionalProfile>,
    editable: Boolean,
    onEdit: (AdditionalProfile) -> Unit
) {
    // An empty list returns before RcTheme, so nothing at all is composed, not even the padded
    // column.
    if (profiles.isEmpty()) return
    RcTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // Each row's callback captures its own profile, so onEdit gets the item that was
            // tapped.
            profiles.forEach {
                AdditionalProfileRow(
                    it.profileType,
                    it.title,
                    it.value,
                    editable,
                ) { onEdit(it) }
            }
        }
    }
}
