/*
 * Draws a row with a point balance, its unit label and an earn button, and wraps that row so View
 * code and RecyclerView lists can host it. The composable takes the point text and a click
 * callback. The wrapper view keeps both values in Compose state and passes them to the composable
 * whenever it recomposes, and the view holder binds an item by writing those two properties.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography

@Composable
fun RcPointRow(
    modifier: Modifier = Modifier,
    point: String,
    onClick: () -> Unit,
) {
    RcTheme {
        // The caller's modifier is applied before fillMaxWidth and the 16dp padding. SpaceEvenly
        // splits the leftover width evenly around the text column and the button.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.POINT_HEADER_RC_POINT),
                    style = RcTypography.small,
                    color = RcColor.textBlackPrimary,
                )

                // The amount and its unit sit side by side, 4dp below the header.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                ) {
                    Text(
                        text = point,
                        style = RcTypography.large,
                        fontWeight = FontWeight.Bold,
                        color = RcColor.textBlackPrimary,
                    )

                    // Aligning to the row's bottom keeps the small unit text level with the lower
                    // edge of the larger bold amount, not its top.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.Bottom),
                        text = stringResource(id = R.string.POINT_HEADER_RC_POINT_UNIT),
                        style = RcTypography.small,
                        color = RcColor.textBlackPrimary,
                    )
                }
            }

            RcOutlinedButton(
                text = stringResource(id = R.string.POINT_HEADER_RC_POINT_EARN_BUTTON),
                onClick = onClick,
                size = RcButtonSize.Small,
            )
        }
    }
}

object RcPointRowCompose {
    /** View 階層から RcPointRow を使うためのラッパー */
    internal class Compose @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AbstractComposeView(context, attrs, defStyleAttr) {
        /**
         * Both properties are backed by mutableStateOf, so assigning them from bind makes Content
         * recompose with the new values. Until bound, they hold an empty string and a no-op
         * callback.
         */
        var point: String by mutableStateOf("")
        var onClick: () -> Unit by mutableStateOf({})

        @Composable
        override fun Content() {
            RcPointRow(point = point, onClick = onClick)
        }
    }

    internal class ViewHolder(private val view: Compose) : RecyclerView.ViewHolder(view) {
        /**
         * Rebinding only overwrites the held view's two state properties, which redraws the row
         * with the new item's values.
         */
        fun bind(point: String, onClick: () -> Unit) { view.point = point; view.onClick = onClick }
    }
}
