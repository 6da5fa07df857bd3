/*
 * Shows a modal dialog with a message and three full-width tappable rows: save, discard and
 * cancel. Save calls onConfirm(true), discard calls onConfirm(false), and both the cancel row and
 * dismissing the dialog call onCancel. The dialog keeps no visibility state of its own, so the
 * caller must stop composing it after any callback or it stays on screen.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun DraftSaveDialog(
    onConfirm: (Boolean) -> Unit,
    onCancel: () -> Unit
) {
    // Passing onCancel here makes a back press or an outside tap behave exactly like the cancel
    // row.
    Dialog(onDismissRequest = onCancel) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The message sits in a fixed 64dp row, vertically centred and start-aligned, with
                // the same 24dp side inset that the row labels use.
                Box (
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .height(64.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(text = stringResource(R.string.DRAFT_SAVE_DIALOG_MESSAGE))
                }
                // The medium style and red colour apply only to the three row labels, not to the
                // message above, which is composed outside this block.
                CompositionLocalProvider(
                    LocalTextStyle provides RcTypography.medium,
                    LocalContentColor provides RcColor.textRedPrimary
                ) {
                    // The labels are resolved here because stringResource can only be called
                    // during composition, not inside the click lambdas.
                    val postText = stringResource(R.string.DRAFT_SAVE_DIALOG_SAVE)
                    val deleteText = stringResource(R.string.DRAFT_SAVE_DIALOG_DISCARD)
                    val cancelText = stringResource(R.string.CANCEL)
                    // Each entry is a label and the action run when its row is tapped
                    listOf(
                        postText to { onConfirm(true) },
                        deleteText to { onConfirm(false) },
                        cancelText to onCancel
                    ).forEach {
                        // The clickable is on the full-width 40dp box, so a tap anywhere on the
                        // row counts, not only a tap on the text.
                        Box (
                            modifier = Modifier
                                .height(40.dp)
                                .fillMaxWidth()
                                .clickable(onClick = it.second),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = it.first,
                                modifier = Modifier.padding(horizontal = 24.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
