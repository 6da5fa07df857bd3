package com.calnelin.roomclip.app.user.internal.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcOutlinedTextField
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar

/**
 * The entered URL is passed to onDone exactly as typed, with no trimming or validation, so an
 * empty string is possible. Going back through onBack drops the edit.
 */
@Composable
private fun ProfileWebsiteScreen(
    initialUrl: String,
    onBack: () -> Unit,
    onDone: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // remember keeps the typed text across recompositions but not across configuration changes or
    // process death, where it resets to initialUrl. initialUrl is read only on the first
    // composition, so a later value passed by the caller does not replace what is being edited.
    val urlState = remember { mutableStateOf(initialUrl) }

    // Focus the URL field as soon as the screen is shown
    LaunchedEffect(Unit) {
        // requestFocus throws if the FocusRequester is not yet attached to a composable. It works
        // here because effects run after the first composition, when the text field's
        // focusRequester modifier is already in place.
        focusRequester.requestFocus()
    }

    RcTheme {
        RcScaffold(
            topBar = {
                RcTopAppBar(
                    title = {
                        RcTopAppBar.Title("")
                    },
                    navigationIcon = {
                        RcTopAppBar.GoBackButton(onClick = onBack)
                    },
                    actions = {
                        RcTopAppBar.TextButton(
                            text = stringResource(id = R.string.DONE),
                            onClick = { onDone(urlState.value) }
                        )
                    }
                )
            }
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .consumeWindowInsets(paddingValues = padding)
            ) {
                // The keyboard's Done action is not wired to onDone, so only the top bar button
                // submits the URL.
                RcOutlinedTextField(
                    value = urlState.value,
                    label = stringResource(id = R.string.ENTER_URL),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Uri,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    maxLines = 1,
                    minLines = 1,
                    onValueChange = {
                        urlState.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequester)
                )
            }
        }
    }
}
