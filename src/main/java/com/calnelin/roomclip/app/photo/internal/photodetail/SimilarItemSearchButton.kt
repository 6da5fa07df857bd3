/*
 * Draws a small round search button, optionally with a white speech balloon and arrow stacked
 * above it. The column stacks balloon, arrow and button from top to bottom, and each child is
 * aligned to the column's end edge, so the balloon's right side lines up over the button. The
 * balloon and the circle both call the same onClick, so tapping either one triggers the same
 * action.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.R

@Composable
fun SimilarItemSearchButton(
    modifier: Modifier = Modifier,
    showBalloon: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When showBalloon is false only the 28 dp circle is drawn, so the column shrinks to the
        // button's own size.
        if (showBalloon) {
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.base_00_white),
                        shape = RoundedCornerShape(size = 8.dp)
                    )
                    .align(Alignment.End)
                    .clickable { onClick() }
            ) {
                // Padding comes before width in the chain, so the text area is a fixed 270 dp
                // inside 8 dp of padding on each side, making the balloon 286 dp wide whatever the
                // string length; longer text wraps onto more lines instead of widening it.
                Text(
                    text = stringResource(id = R.string.SIMILAR_ITEM_SEARCH_BALLOON),
                    modifier = Modifier
                        .padding(all = 8.dp)
                        .width(width = 270.dp)
                )
            }
            // The arrow has no content description and uses the same white as the balloon; its 8
            // dp end and bottom padding move it in from the column's end edge and leave a gap
            // above the button.
            Icon(
                painter = painterResource(id = R.drawable.similar_item_balloon_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .align(Alignment.End)
                    .width(width = 16.dp)
                    .height(height = 8.dp),
                tint = colorResource(id = R.color.base_00_white)
            )
        }
        // A 28 dp circle in half-transparent black; the icon's 6 dp padding on every side leaves
        // it a 16 dp area, since 28 - 2 × 6 = 16.
        Box(
            modifier = Modifier
                .background(
                    color = Color.Black.copy(alpha = 0.5f),
                    shape = CircleShape,
                )
                .size(size = 28.dp)
                .align(Alignment.End)
                .clickable { onClick() },
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.similar_item_ic_search_vector),
                contentDescription = null,
                modifier = Modifier.padding(all = 6.dp),
                tint = colorResource(id = R.color.base_00_white)
            )
        }
    }
}
