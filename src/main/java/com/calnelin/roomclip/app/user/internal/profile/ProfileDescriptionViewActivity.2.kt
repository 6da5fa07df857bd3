package com.calnelin.roomclip.app.user.internal.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
 * Edits stay local until Done; onBack hands back nothing, so leaving that way drops the edited
 * text.
 */
@Composable
private fun ProfileDescriptionScreen(
    description: String,
    onBack: () -> Unit,
    onDone: (String) -> Unit
) {
    // The requester is remembered so the same instance stays attached to the text field across
    // recompositions; a new one each time would be unattached when focus is requested.
    val focusRequester = remember { FocusRequester() }
    // Seeded from description only on first composition; later changes to description do not reset
    // what the user has typed.
    var text: String by remember { mutableStateOf(description) }
    // Keyed on Unit so focus is requested once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    RcTheme {
        RcScaffold(topBar = {
            RcTopAppBar(
                title = {
                    Text(stringResource(id = R.string.DESCRIPTION), style = RcTheme.typography.bodyM)
                },
                navigationIcon = {
                    RcTopAppBar.GoBackButton(onBack)
                },
                action = {
                    RcTopAppBar.TextButton(text = stringResource(id = R.string.DONE),
                        onClick = {
                            onDone.invoke(text)
                        })
                }
            )
        }) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding),
                contentAlignment = Alignment.o()
            ) {
                // Multi-line field growing from two to five visible lines.
                RcOutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequester),
                    value = text,
                    placeholder = stringResource(id = R.string.ENTER_ACCOUNT_DESCRIPTION),
                    singleLine = false,
                    minLines = 2,
                    maxLines = 5,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.h(),
                        imeAction = ImeAction.a()
                    ),
                    onValueChange = {
                        text = it
                    }
                )
            }
        }
    }
}
