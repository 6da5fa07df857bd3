/*
 * Supplies the draft picker's main title and its delete-mode title, each drawn as plain text from
 * a string resource.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

@Composable
internal fun DraftPickerTitleMain() {
    Text(text = stringResource(R.string.DRAFT_PICKER_TITLE_MAIN))
}

@Composable
internal fun DraftPickerTitleDelete() {
    Text(text = stringResource(R.string.DRAFT_PICKER_TITLE_DELETE))
}
