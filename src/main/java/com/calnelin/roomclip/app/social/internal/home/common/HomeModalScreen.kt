/*
 * Renders a HomeModalData as a dialog card over a transparent scaffold. A cropped image, a
 * centered bold title and the body text sit in a scrolling column, with one full-width button
 * below it. Pressing the button hands data.linkUrl to onClick, and dismissing the dialog calls
 * onClose.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
fun HomeModalScreen(
    key: String,
    data: HomeModalData,
    onClick: (url: String) -> Unit,
    onClose: () -> Unit
) {
    RcScaffold(containerColor = Color.Transparent) {
        val title = data.title
        val body = data.body
        val linkText = data.linkText
        val image = data.image
        // By default a Compose Dialog calls onDismissRequest on a back press or a tap outside, so
        // both routes end in onClose.
        Dialog(onDismissRequest = onClose) {
            Card(
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors().copy(
                    containerColor = RcColor.base00,
                )
            ) {
                // weight(1f, fill = false) inside the Card's column lets this part shrink and
                // scroll when the text is long, which leaves room for the button, yet it does not
                // stretch when the text is short.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // aspectRatio 1.5 makes the height the width divided by 1.5, so a 300 dp wide
                    // card gives a 200 dp tall image, and Crop fills that box by trimming the
                    // overflow.
                    RcAsyncImage(
                        info = image,
                        description = null,
                        modifier = Modifier.aspectRatio(1.5f),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        color = RcColor.textBlackPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = RcTypography.large
                    )
                    Text(
                        text = body,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        color = RcColor.textBlackPrimary,
                        style = RcTypography.medium
                    )
                }
                // The button sits outside the scrolling column, so it stays visible however long
                // the body is. Its click only reports the URL and does not itself dismiss the
                // dialog.
                RcContainedButton(
                    text = linkText,
                    onClick = {
                        onClick(data.linkUrl)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
        }
    }
}
