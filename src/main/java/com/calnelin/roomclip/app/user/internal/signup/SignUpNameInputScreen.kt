/*
 * Collects a single-line name and passes it to the caller when the user taps the top bar's Done
 * button or presses the keyboard's Done key. The back button calls onClose. The typed text lives
 * in state local to this composable, and nothing checks it, so an empty or blank string can reach
 * onClickDone. When the screen first appears, the text field takes focus so the keyboard opens
 * without a tap.
 */
package com.calnelin.roomclip.app.user.internal.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
fun SignUpNameInputScreen(
    onClickDone: (String) -> Unit,
    onClose: () -> Unit
) {
    // Remembered so the instance attached to the TextField is the same one the LaunchedEffect
    // later asks for focus.
    val focusRequester = remember { FocusRequester() }
    // Held with remember rather than rememberSaveable, so the text starts empty again if the
    // composition is recreated.
    val name = remember { mutableStateOf("") }
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RcTopAppBar(
                    navigationIcon = { RcTopAppBar.GoBackButton(onClose) },
                    actions = {
                        RcTextButton(stringResource(R.string.DONE), {
                            // Reads the current value when tapped, so it sends whatever is typed
                            // at that moment, including an empty string.
                            onClickDone(name.value)
                        })
                    }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .consumeWindowInsets(innerPadding)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(id = R.string.ENTER_YOUR_NAME_ANDROID),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                style = RcTypography.medium
            )
            // Both this field's Done key and the top bar button call onClickDone with the same
            // value.
            TextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp)
                    .focusRequester(focusRequester),
                textStyle = RcTypography.medium,
                label = { Text(stringResource(R.string.NAME)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onClickDone(name.value) }),
                singleLine = true
            )
            // The Unit key runs this once each time the screen enters composition. It runs after
            // composition, when the focusRequester modifier above is already attached.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}
