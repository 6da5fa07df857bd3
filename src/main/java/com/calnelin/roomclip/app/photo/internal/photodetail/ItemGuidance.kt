/*
 * Shows a one-time guidance bubble under the photo's item button, with its visibility saved
 * through SharedPreferencesManager and shared through ItemGuidanceClosedEvents. The first overload
 * reads the saved flag into local state and listens for the close event to hide the bubble.
 * Closing the bubble writes the flag and posts the event, so hiding always goes through that
 * event. The second overload draws an ItemGuidanceView only when the flag is set and
 * ItemGuidanceState already holds the button's bounds.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.ItemGuidanceClosedEvents
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.views.ItemGuidanceView

@Composable
fun rememberItemGuidanceState() = remember { ItemGuidanceState() }

@Composable
fun ItemGuidance(itemGuidanceState: ItemGuidanceState) {
    val context = LocalContext.current
    val sharedPreferencesManager = SharedPreferencesManager(context)
    val broadcaster = context.broadcaster

    // remember reads the preference only on the first composition, so later changes to it reach
    // this flag only through the close event.
    val localShowFlag = remember { mutableStateOf(sharedPreferencesManager.isToShowItemGuidance()) }
    // Because the effect is keyed on the flag and the broadcaster, the listener is cancelled and
    // registered again when either one changes, and it lives only as long as this composition.
    LaunchedEffect(localShowFlag.value, broadcaster) {
        ItemGuidanceClosedEvents.listen(this, broadcaster) {
            localShowFlag.value = false
        }
    }

    // The callback never sets localShowFlag itself. It saves the value and posts the close event,
    // and the listener above is what hides the bubble.
    ItemGuidance(
        itemGuidanceState = itemGuidanceState,
        showItemGuidance = localShowFlag.value,
        setShowItemGuidance = { showItemGuidance ->
            sharedPreferencesManager.setToShowItemGuidance(showItemGuidance)
            ItemGuidanceClosedEvents.post(broadcaster, Unit)
        },
    )
}

@Composable
fun ItemGuidance(
    itemGuidanceState: ItemGuidanceState,
    showItemGuidance: Boolean,
    setShowItemGuidance: (Boolean) -> Unit,
) {
    // Reading the state into a local keeps the null check in visible and the use inside the lambda
    // on the same value.
    val localItemButtonRect = itemGuidanceState.itemButtonRect

    AnimatedVisibility(
        visible = showItemGuidance && localItemButtonRect != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // onItemButtonLayout only accepts a non-null rect, so once the rect is set it never goes
        // back to null. This check therefore holds whenever the content is composed, including
        // during the fade-out.
        requireNotNull(localItemButtonRect)

        // This handler is active only while the bubble is composed, so Back closes the guidance
        // rather than the screen.
        BackHandler {
            setShowItemGuidance(false)
        }

        // The factory runs once, and the update block sets the arrow again on each recomposition.
        // For example, with left 100 and width 90 the arrow goes to 100 + 40 = 140, which is 5 px
        // left of the button's centre.
        AndroidView(
            factory = {
                ItemGuidanceView(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    setMessage(R.string.ITEMTAGGING_PROMPT_TEXT)
                    // The cancel button uses the same close path as Back.
                    setOnCancelButtonClick { setShowItemGuidance(false) }
                }
            },
            modifier = Modifier
                // アイテムボタンの位置に合わせて縦方向にずらす
                .offset { IntOffset(0, localItemButtonRect.bottom) }
                .padding(vertical = 12.dp)
                .fillMaxWidth()
        ) { itemGuideView ->
            itemGuideView.setArrowPosition(localItemButtonRect.left + (localItemButtonRect.width / 2.25f).toInt())
        }
    }
}
