/*
 * Shows a horizontal bar with one thumbnail for each picked photo, each with a small close badge,
 * followed by a count of how many photos are picked. The bar is shown only while the set is
 * non-empty, and it slides in from and out to the right edge. Nothing is deleted here. Tapping a
 * badge passes the photo's position in the set's iteration order and its Uri to the caller, who
 * owns the set and must pass back an updated one before the bar changes.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor

/**
 * The index given to onClickDelete follows the set's iteration order. Because photos is a Set, the
 * same Uri can never appear twice.
 */
@Composable
fun PickedPhotoBar(
    photos: Set<Uri>,
    onClickDelete: (index: Int, photo: Uri) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The slide lambdas receive the bar's full width, so returning it starts the bar one full
    // width to the right, fully off-screen, and the exit animation mirrors that.
    AnimatedVisibility(
        visible = photos.isNotEmpty(),
        modifier = modifier,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        Surface(
            shadowElevation = 8.dp
        ) {
            Row(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // Adds a 16dp gap before the first thumbnail. Each thumbnail then carries its own
                // 16dp end padding, so every gap around and between thumbnails is 16dp.
                Spacer(
                    modifier = Modifier
                        .width(16.dp)
                        .height(40.dp)
                        .padding(vertical = 16.dp)
                )
                photos.forEachIndexed { index, photo ->
                    Box {
                        AsyncImage(
                            model = photo,
                            contentDescription = "Selected Photo",
                            modifier = Modifier
                                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                                .size(40.dp)
                                .background(color = RcColor.imageBackground),
                            contentScale = ContentScale.Crop
                        )
                        // The Box stacks the badge over the thumbnail. The image covers x 0–40dp
                        // and y 16–56dp, while the 16dp badge at start 28 and top 12 covers x
                        // 28–44dp and y 12–28dp. This puts the badge on the thumbnail's top-right
                        // corner, sticking out 4dp past both edges.
                        Surface(
                            onClick = { onClickDelete(index, photo) },
                            modifier = Modifier
                                .padding(start = 28.dp, top = 12.dp)
                                .size(16.dp),
                            shape = CircleShape,
                            color = RcColor.mainA,
                        ) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
                // The weight takes up all leftover width, which pushes the two count texts to the
                // end edge.
                Spacer(modifier = Modifier.weight(1f))
                // The count and the suffix are separate texts so that only the number is bold and
                // red. For example, three photos format the resource with 3.
                Text(
                    text = stringResource(id = R.string.PHOTO_PICKER_NUMBER_OF_PHOTOS, photos.size),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = RcColor.textRedPrimary,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(id = R.string.PHOTO_PICKER_NUMBER_OF_PHOTOS_SUFFIX),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                )
            }
        }
    }
}
