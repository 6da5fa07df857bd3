/*
 * Builds a photo's item-location badge toggle. rememberItemBadgeToggleButtonState combines the
 * badge list with the stored marker visibility into a state, or null when no button should appear.
 * ItemBadgeToggleButton draws that state as a 28dp icon. A click first reports the flipped value
 * through onValueChange, then runs the state's toggle, which stores it through
 * ItemLocationMarkerVisibilityApi.
 */
package com.calnelin.roomclip.app.photo.internal.photoimage

import com.calnelin.roomclip.app.photo.external.ItemBadgeState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemLocationMarkerVisibilityApi

@Composable
internal fun ItemBadgeToggleButton(
    state: ItemBadgeToggleButtonState,
    modifier: Modifier = Modifier,
    onValueChange: (Boolean) -> Unit = {},
) {
    // The drawable and its content description come from the same showBadges check, so the icon
    // and its spoken label always agree.
    val (iconPainter, contentDescription) =
        if (state.showBadges) {
            painterResource(R.drawable.item_location_marker_toggle_on_vector) to
                stringResource(R.string.CD_ITEM_LOCATION_OVERLAY_VISIBLE)
        } else {
            painterResource(R.drawable.item_location_marker_toggle_off_vector) to
                stringResource(R.string.CD_ITEM_LOCATION_OVERLAY_HIDDEN)
        }

    // Keyed on onValueChange and state, so recomposition reuses the click lambda until either one
    // changes.
    val onClick =
        remember(onValueChange, state) {
            {
                onValueChange(!state.showBadges)
                state.onClickToggleButton()
            }
        }

    Icon(
        painter = iconPainter,
        contentDescription = contentDescription,
        modifier =
            modifier
                .clickable(interactionSource = null, indication = null, onClick = onClick)
                .size(28.dp),
        tint = Color.Unspecified,
    )
}

@Composable
internal fun rememberItemBadgeToggleButtonState(badges: List<ItemBadgeState>): ItemBadgeToggleButtonState? {
    // An empty badge list gives no toggle at all.
    if (badges.isEmpty()) {
        return null
    }

    val isVisible = ItemLocationMarkerVisibilityApi.rememberIsVisible()

    // A null visibility also gives no state, so the button appears only once a value is available.
    if (isVisible != null) {
        val showBadges = isVisible
        val context = LocalContext.current

        // Captures showBadges at composition time, so a click while badges are visible stores
        // false.
        val onToggle =
            remember(showBadges, context) {
                {
                    ItemLocationMarkerVisibilityApi.updateVisibility(
                        context = context,
                        newIsVisible = !showBadges,
                    )
                }
            }

        return ItemBadgeToggleButtonState(showBadges = showBadges, onClickToggleButton = onToggle)
    }

    return null
}
