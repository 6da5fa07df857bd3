/*
 * Shows a centered message and a button, both from string resources; pressing the button only
 * invokes onRequestPermission, so the caller performs the actual request.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcContainedButton

@Composable
internal fun PhotoPickerPermissionRequestBox(
    modifier: Modifier = Modifier,
    onRequestPermission: () -> Unit,
) {
    // wrapContentSize centers the column within whatever space the caller's modifier gives it.
    Column(
        modifier = modifier.wrapContentSize(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Horizontal padding keeps the centered message away from the screen edges.
        Text(
            text = stringResource(R.string.PHOTO_PICKER_REQUEST_PERMISSION_TEXT),
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
        )
        RcContainedButton(
            text = stringResource(R.string.PHOTO_PICKER_REQUEST_PERMISSION_BUTTON),
            onClick = onRequestPermission,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}
