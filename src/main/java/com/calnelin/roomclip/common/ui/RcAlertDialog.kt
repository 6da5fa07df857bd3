/*
 * Builds app-styled alert dialogs on the Material AlertDialog. Both public composables forward
 * their arguments to one private body, which lays out the message, a confirm button and an
 * optional cancel button. They differ only in the cancel label they pass, so styling changes
 * belong in the body.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

/**
 * Default labels are resolved from string resources during composition, and passing null as
 * cancelText gives the same one-button layout as RcSingleActionDialog.
 */
@Composable
fun RcAlertDialog(
    text: String,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
    confirmText: String = stringResource(R.string.OK),
    cancelText: String? = stringResource(R.string.CANCEL)
) {
    RcAlertDialogBody(
        text = text,
        onDismissRequest = onDismissRequest,
        onConfirmRequest = onConfirmRequest,
        confirmText = confirmText,
        cancelText = cancelText
    )
}

@Composable
private fun RcAlertDialogBody(
    text: String,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
    confirmText: String,
    cancelText: String?
) {
    // The cancel button, an outside tap and a back press all end in onDismissRequest, so callers
    // handle every non-confirm close in one place.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirmRequest
            ) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            // The dismiss button is only shown when a cancel label is given
            cancelText?.let {
                TextButton(
                    onClick = onDismissRequest
                ) {
                    Text(text = cancelText)
                }
            }
        },
        text = {
            Text(text = text)
        },
        shape = MaterialTheme.shapes.medium
    )
}

@Composable
fun RcSingleActionDialog(
    text: String,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
    confirmText: String = stringResource(R.string.OK)
) {
    // With cancelText null only the confirm button shows, but the dialog can still be dismissed
    // through onDismissRequest.
    RcAlertDialogBody(
        text = text,
        onDismissRequest = onDismissRequest,
        onConfirmRequest = onConfirmRequest,
        confirmText = confirmText,
        cancelText = null
    )
}
