/*
 * Renders an optional event banner on the tag-editing screen with Jetpack Compose. EventSection
 * draws a 60×32 dp image beside a fixed caption and a bold title. initEventSection looks up the
 * edittagview_events ComposeView in the activity and sets content that calls the supplier inside
 * RcTheme, drawing nothing when the supplier returns null.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody

/**
 * The image sits at the start, vertically centered against the two-line text column, with an 8 dp
 * gap between them. The 16 dp horizontal padding is chained after the caller's modifier, and the
 * image gets a null content description.
 */
@Composable
fun EventSection(info: ImageLoadInfo, title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RcAsyncImage(
            info,
            null,
            Modifier.size(60.dp, 32.dp),
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = stringResource(R.string.EDITTAGVIEW_EVENT_TO_APPLY),
                color = RcColor.textBlackSecondary,
                style = RcTypography.small,
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 4.dp),
                color = RcColor.textBlackPrimary,
                fontWeight = FontWeight.Bold,
                style = RcTypography.small
            )
        }
    }
}

fun initEventSection(activity: Activity, data: () -> PhotoEditScreenBody.Event?) {
    // If the layout has no view with this ID, the function returns without setting any content.
    val composeView = activity.findViewById<ComposeView?>(R.id.edittagview_events) ?: return
    composeView.setContent {
        RcTheme {
            // The supplier runs during composition rather than once up front, so the event is read
            // again whenever this content recomposes.
            val eventData = data.invoke()
            if (eventData != null) {
                EventSection(
                    eventData.eyecatch,
                    eventData.title,
                    modifier = Modifier.padding(top = 14.dp)
                )
            }
        }
    }
}
