/*
 * Shows an editor for a user's profile description and sends the edited text to the server. open
 * builds the launch action with the current description in the "content" extra. onCreate reads
 * that extra back and hands it to a Compose screen, which keeps its own editable copy and focuses
 * the field on first display. Tapping Done passes the text to updateDescription, which runs the
 * HTTP task in the foreground scope, broadcasts a ProfileUpdate and then closes the activity.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch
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
import com.calnelin.roomclip.common.ui.RcTypography

class ProfileDescriptionViewActivity : RcActivity(true){

    companion object {
        /**
         * description may be null; onCreate and the screen turn null into an empty field, so
         * callers need not supply a value.
         */
        fun open(description: String?, profile: UserProfileEntity): OpenAction{
            return OpenAction.of(
                ProfileDescriptionViewActivity::class.java,
                bundleOf(
                    "content" to description,
                    "profile" to profile
                )
            )
        }
    }

    private val foregroundScope by foregroundScopes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A "content" extra that is exactly two tab characters is treated as empty; any other
        // value, including null, passes through unchanged.
        var description: String? =
            if ("\t\t" == intent.getStringExtra("content")) {
                ""
            } else {
                intent.getStringExtra("content")
            }
        // The screen needs a non-null String, so a null description is replaced by "" before it is
        // passed in.
        setContent {
            ProfileDescriptionScreen(
                if(description == null) "" else description,
                onBack = {
                    finish()
                },
                onDone = {
                    updateDescription(it)
                }
            )
        }
    }

    /**
     * The steps in the coroutine run in order. The request is executed first, then the
     * ProfileUpdate carrying the same text is broadcast, then the activity finishes. Listeners are
     * therefore only told about the change once doExec has returned.
     */
    private fun updateDescription(description: String) {
        val logic = ProfileModifyingHttpAsyncTask(this)
        foregroundScope.launch {
            val profileUpdate = ProfileUpdate()
            profileUpdate.description = description
            val dto = ProfileModifyingHttpRequestDto()
            dto.description = description
            // The stored user id is converted with toInt to fill the request's userId alongside
            // the new description.
            dto.userId = UserDefault.getUserId(applicationContext).toInt()
            logic.doExec(dto)
            profileUpdate.broadCast(applicationContext)
            finish()
        }
    }
}

@Composable
private fun ProfileDescriptionScreen(
    description: String,
    onBack: () -> Unit,
    onDone: (String) -> Unit
) {
    // The FocusRequester is remembered so the same instance stays attached to the text field
    // across recompositions.
    val focusRequester = remember { FocusRequester() }
    // The state is seeded from description only on first composition; later recompositions with a
    // different description do not reset what the user typed.
    var text: String by remember { mutableStateOf(description) }
    // Keyed on Unit, this runs once when the screen enters composition, after the field below has
    // attached focusRequester, so the keyboard opens on the field.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    RcTheme {
        // Done sends whatever text currently holds, with no trimming or check for empty input.
        RcScaffold(topBar = {
            RcTopAppBar(
                title = {
                    Text(stringResource(id = R.string.DESCRIPTION), style = RcTypography.medium)
                },
                navigationIcon = {
                    RcTopAppBar.GoBackButton(onBack)
                },
                actions = {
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
                contentAlignment = Alignment.TopStart
            ) {
                // The field shows between 2 and 5 lines. onValueChange writes back into text,
                // which is the value Done submits.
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
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Default
                    ),
                    onValueChange = {
                        text = it
                    }
                )
            }
        }
    }
}
