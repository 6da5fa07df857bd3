/*
 * Shows a screen where a photo's owner switches its secondary use on or off, and lets them follow
 * links in an explanatory text. The activity gets a photo id from the bundle built by open, then
 * hands Compose a back action and a link handler. The screen builds the view model and page
 * tracker, and hands the view model's initial load to a loading box, whose content receives a
 * state object. The switch writes through that state and then logs the chosen value. The layout is
 * split into a state-reading wrapper and a version that takes plain values.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcClickableText
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.LinkedText
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.SecondaryUseSettingPageTracker

/**
 * Lets the owner of a photo allow or forbid its secondary use; the photo id travels as "PhotoId",
 * the key the view model reads.
 */
class SecondaryUseSettingActivity : RcActivity() {
    companion object {
        /**
         * Builds an OpenAction instead of starting the activity, so the caller decides when to run
         * it; putSerializable means PhotoId must be Serializable.
         */
        fun open(photoId: PhotoId): OpenAction =
            OpenAction.of(SecondaryUseSettingActivity::class.java, Bundle().apply { putSerializable("PhotoId", photoId) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The main page type becomes the tracking delegate, the back button just finishes, and
            // each link URL is turned by URIHandler into an action run with this activity as its
            // context.
            SecondaryUseSettingScreen(getPageTypes().mainPage(), { finish() }) { url ->
                URIHandler.handle(url).openAction().execute(this)
            }
        }
    }
}

@Composable
fun SecondaryUseSettingScreen(
    pageType: AbstractActionTracker.Delegate,
    doActivityFinish: () -> Unit,
    onDescriptionClick: (url: String) -> Unit,
) {
    // The factory hands the view model the application and the saved-state handle, its only inputs
    // here.
    val viewModel = rcViewModel { app, savedStateHandle ->
        SecondaryUseSettingViewModel(app, savedStateHandle)
    }
    // Not wrapped in remember, so a fresh tracker is built on every recomposition of this
    // function, each with the same photo id and page type.
    val tracker = SecondaryUseSettingPageTracker(viewModel.photoId, pageType)

    RcTheme {
        // Consuming the scaffold's insets before padding by them keeps nested content from
        // applying the same insets a second time.
        RcScaffold(
            topBar = {
                RcTopAppBar(
                    title = { Text(stringResource(R.string.SECONDARY_USE_SETTING_ACTIVITY_TITLE)) },
                    navigationIcon = {
                        RcTopAppBar.GoBackButton(onClick = doActivityFinish)
                    },
                )
            },
        ) { innerPadding ->
            LoadingBox(
                initialLoad = viewModel.initialLoad,
                modifier = Modifier
                    .consumeWindowInsets(innerPadding)
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) { state ->
                SecondaryUseSettingLayout(
                    state = state,
                    onAllowedChange = { isAllowed ->
                        state.updateAllowed(isAllowed)
                        tracker.secondaryUsePermissionSwitchButton.sendLog(isAllowed)
                    },
                    onDescriptionClick = onDescriptionClick,
                )
            }
        }
    }
}

/**
 * Reads the switch position from isAllowed.value.state, plus the enabled flag and description from
 * the state. Writes go through onAllowedChange, which the caller wires to updateAllowed.
 */
@Composable
private fun SecondaryUseSettingLayout(
    state: SecondaryUseSettingState,
    onAllowedChange: (Boolean) -> Unit,
    onDescriptionClick: (url: String) -> Unit,
) = SecondaryUseSettingLayout(
    checked = state.isAllowed.value.state,
    enabled = state.isEnabled,
    text = state.descriptionText,
    onAllowedChange = onAllowedChange,
    onDescriptionClick = onDescriptionClick,
)

/**
 * Holds no state of its own: it draws exactly the given values and reports user input only through
 * the two callbacks.
 */
@Composable
internal fun SecondaryUseSettingLayout(
    checked: Boolean,
    enabled: Boolean,
    text: LinkedText,
    onAllowedChange: (Boolean) -> Unit,
    onDescriptionClick: (url: String) -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 0.dp,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A weight of 1f lets the title take all width the switch leaves, pushing the switch to
        // the end of the row.
        Text(
            text = stringResource(R.string.SECONDARY_USE_TITLE),
            modifier = Modifier.weight(1f),
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium,
        )

        // The switch does not flip itself; it shows a new position only after the caller updates
        // checked. While enabled is false it ignores taps.
        Switch(
            checked = checked,
            onCheckedChange = { onAllowedChange(it) },
            enabled = enabled,
        )
    }

    // Link spans reuse the small style's font size so links match the body text; pressed links
    // change only their red shade.
    RcClickableText(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 16.dp,
            end = 0.dp,
            bottom = 0.dp,
        ),
        linkedText = text,
        style = RcTypography.small,
        linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = RcColor.textRedPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = RcTypography.small.fontSize,
            ),
            pressedStyle = SpanStyle(
                color = RcColor.textRedTertiary,
                fontWeight = FontWeight.Bold,
                fontSize = RcTypography.small.fontSize,
            ),
        ),
        onLinkClick = onDescriptionClick,
    )
}
