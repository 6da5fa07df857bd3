/*
 * Lets the user edit the website on their profile. The activity reads the current value from the
 * launching intent and shows a Compose screen with one URL field. On Done it checks the text, adds
 * a scheme if one is needed, sends it to the server, broadcasts the update and closes.
 * ProfileWebsiteScreen keeps the edited text in its own state and passes it out only through
 * onDone. The activity owns the request, the broadcast and finishing.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.StringUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch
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
import androidx.compose.material3.Text

class ProfileWebsiteViewActivity : RcActivity(true) {
    companion object {
        /**
         * Builds the launch action; the "content" key must match the extra that onCreate reads,
         * and content may be null.
         */
        fun open(content: String?, profile: UserProfileEntity) =
            OpenAction.of(
                ProfileWebsiteViewActivity::class.java,
                bundleOf(
                    "content" to content,
                    "profile" to profile,
                )
            )
    }

    private val foregroundScope by foregroundScopes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard shown so the field, which is focused on entry, can be typed into
        // at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Two tabs stand for an empty website.
        val website = intent.getStringExtra("content").let {
            // For example, a "\t\t" extra becomes null, and orEmpty then turns it into "", so the
            // field starts blank; a missing extra also ends up as "".
            if (it == "\t\t") null else it
        }

        setContent {
            ProfileWebsiteScreen(
                initialUrl = website.orEmpty(),
                onBack = { finish() },
                onDone = this::updateWebSite
            )
        }
    }

    /**
     * Runs when Done is tapped, with the field's current text.
     */
    private fun updateWebSite(content: String) {
        val profileModifyingHttpAsyncTask = ProfileModifyingHttpAsyncTask(this)
        val profileUpdate = ProfileUpdate()
        val context = applicationContext
        var url = content
        val urlFormatValidity = StringUtils.checkUrlFormatValidity(url)

        // These three results show an error dialog and return before any request is made; every
        // other result goes on to be saved.
        if (urlFormatValidity === StringUtils.UrlFormatValidation.CONTAINS_2_BYTES
            || urlFormatValidity === StringUtils.UrlFormatValidation.CONTAINS_SPACE
            || urlFormatValidity === StringUtils.UrlFormatValidation.NOT_HTTP
        ) {
            showErrorAlert(urlFormatValidity.getMessageId())
            return
        } else if (!url.startsWith("http://")
            && !url.startsWith("https://")
            && url != ""
        ) {
            // A non-empty address without a scheme defaults to http.
            url = String.format("http://%s", url)
        }

        // The request runs in a coroutine; the broadcast and finish happen only after doExec
        // returns, so the screen stays open while it runs.
        foregroundScope.launch {
            profileUpdate.website = url

            val params = ProfileModifyingHttpRequestDto()
            params.setWebsite(url)
            // The stored user id is converted with toInt before it is set on the request.
            params.setUserId(UserDefault.getUserId(context).toInt())
            profileModifyingHttpAsyncTask.doExec(params)

            profileUpdate.broadCast(context)
            finish();
        }
    }

    /**
     * Shows the validation message with an empty title.
     */
    fun showErrorAlert(stringId: Int) {
        SingleOptionAlertDialog.show(this, "", getString(stringId))
    }
}

/**
 * Stateless apart from the edited text and the focus requester; it does no checking itself and
 * leaves validation to onDone.
 */
@Composable
private fun ProfileWebsiteScreen(
    initialUrl: String,
    onBack: () -> Unit,
    onDone: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Remembered without keys, so it is set from initialUrl only once and keeps the user's edits
    // across recompositions.
    val urlState = remember { mutableStateOf(initialUrl) }

    // Focus the URL field as soon as the screen is shown
    LaunchedEffect(Unit) {
        // Runs once, when the screen enters composition; it relies on the same requester being
        // attached to the text field's modifier below.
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
                // Single line with a URI keyboard; each edit is written straight into urlState,
                // and that value is what the Done button sends.
                RcOutlinedTextField(
                    value = urlState.value,
                    placeholder = stringResource(id = R.string.ENTER_URL),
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
