/*
 * Renders a startup modal as a dialog card with an image, a title, a body text and a button. It
 * takes all of its content from StartupModalData and keeps no state except the scroll position.
 * The caller decides what happens next: the button passes linkUrl to onClick, and a dismiss
 * request from the dialog calls onClose.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTypography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun StartupModalScreen(
  key: String,
  data: StartupModalData,
  onClick: (url: String) -> Unit,
  onClose: () -> Unit
) {
  RcScaffold(
    containerColor = Color.Transparent
  ) {
    // Back presses or taps outside the card call onClose; the card does not hide itself, so the
    // caller must stop showing this composable.
    Dialog(onDismissRequest = {
      onClose()
    }) {
      Card(
        shape = RoundedCornerShape(8.0.dp),
        colors = CardDefaults.cardColors(containerColor = RcColor.base00),
      ) {

        // A weight with fill false lets this column shrink to the space left in the card and
        // scroll, so long text cannot push the button out of view.
        Column(
          modifier = Modifier
            .weight(1f, fill = false)
            .verticalScroll(state = rememberScrollState()),
        ) {
          // Width is 1.5 times height, e.g. 300dp wide gives 200dp tall, and the image is cropped
          // to fill that box.
          RcAsyncImage(
            info = data.image,
            description = null,
            modifier = Modifier
              .aspectRatio(1.5f),
            contentScale = ContentScale.Crop
          )
          Text(
            text = data.title,
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp, vertical = 24.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = RcTypography.large,
            color = RcColor.textBlackPrimary
          )

          Text(
            text = data.body,
            modifier = Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = RcTypography.medium,
            color = RcColor.textBlackPrimary
          )
        }

        // Sits outside the scrolling column, so it stays visible; a click only reports linkUrl and
        // does not call onClose.
        RcContainedButton(
          modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
          text = data.linkText,
          onClick = { onClick(data.linkUrl) }
        )
      }
    }
  }
}
