/*
 * Renders the photo edit top screen: a full-width square preview of the selected bitmap, a
 * horizontal strip of draft photo thumbnails, and buttons that open the filter and crop steps.
 * Each tap handler is passed through a tracker element's click, which wraps the given callback.
 * Thumbnails load lazily through onReadPhoto and then get the photo's stored filter applied.
 * Tapping a thumbnail asks the state to make it the main photo, and the main one is marked with a
 * border.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.LazyLoadImage
import com.calnelin.roomclip.common.ui.RcButtonColor
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.tracking.PhotoEditTopPageTracker

/**
 * Only modifier has a default, so callers must supply all four navigation callbacks; selectedImage
 * and state are read separately, so the preview can show while state is still null.
 */
@Composable
internal fun PhotoEditMainScreen(
    state: PhotoEditMainState?,
    selectedImage: ImageBitmap?,
    tracker: PhotoEditTopPageTracker,
    onReadPhoto: suspend (DraftData.Photo, Int) -> ImageBitmap?,
    modifier: Modifier = Modifier,
    onOpenFilter: () -> Unit,
    onOpenCrop: () -> Unit,
    onOpenNext: () -> Unit,
    onClose: () -> Unit,
) {
    RcScaffold(
        modifier = modifier,
        topBar = {
            RcTopAppBar(
                navigationIcon = { RcTopAppBar.GoBackButton(onClick = tracker.backButton.click(onClose)) },
                actions = {
                    RcTopAppBar.TextButton(
                        text = stringResource(R.string.PHOTO_EDIT_MAIN_NEXT),
                        onClick = tracker.nextButton.click(onOpenNext),
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.consumeWindowInsets(innerPadding).padding(innerPadding)) {
            // Width fills the column and aspectRatio(1f) makes height equal to it, so the preview
            // takes a screen-width square above everything else.
            LazyLoadImage(
                bitmap = selectedImage,
                contentDescription = stringResource(R.string.CD_PHOTO_POST_SELECTED_IMAGE),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
            )
            // Returning from the Column lambda stops emitting children, so with no state the
            // thumbnail row, spacer and buttons are all absent while the preview stays.
            if (state == null) return@Column
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The index is zero-based for tracking through photos.at(index), but the content
                // description gets index + 1, so the first thumbnail reads as 1. In loadBitmap, a
                // null from onReadPhoto skips effect and passes null on.
                itemsIndexed(state.allPhotos) { index, item ->
                    LazyLoadImage(
                        model = item,
                        contentDescription = stringResource(
                            R.string.CD_PHOTO_POST_THUMBNAIL,
                            index + 1,
                        ),
                        loadBitmap = {
                            val bitmap = onReadPhoto(item, it)
                            bitmap?.effect(item.photoFilter)
                        },
                        modifier = Modifier
                            .size(58.dp)
                            .clickable(
                                onClick = tracker.photos.at(index).sectionItem.click {
                                    // Only the id is handed to the state; the border below follows
                                    // state.mainPhotoId, so it moves when that value changes.
                                    state.selectMainPhoto(item.draftPhotoId)
                                }
                            )
                            .let {
                                // Every thumbnail whose draftPhotoId equals mainPhotoId gets a 2
                                // dp border; the others keep their modifier unchanged.
                                if (state.mainPhotoId == item.draftPhotoId)
                                    it.border(2.dp, RcColor.mainA)
                                else it
                            }
                    )
                }
            }
            // The weight takes whatever column height is left after the preview and thumbnail row,
            // pushing the button row to the bottom.
            Spacer(Modifier.weight(1f))
            Row(Modifier.padding(bottom = 16.dp)) {
                // One colour value is shared so both buttons always match.
                val buttonColor = RcButtonColor.Black
                // Three equal-weight spacers split the free width, giving equal gaps before,
                // between and after the two buttons, each at least 120 dp wide.
                Spacer(modifier = Modifier.weight(1f))
                RcTextButton(
                    text = stringResource(R.string.PHOTO_FILTER_TITLE),
                    modifier = Modifier.widthIn(min = 120.dp),
                    color = buttonColor,
                    fontWeight = FontWeight.Bold,
                    onClick = tracker.filterButton.click(onOpenFilter)
                )
                Spacer(modifier = Modifier.weight(1f))
                RcTextButton(
                    text = stringResource(R.string.PHOTO_TRIMMING_TITLE),
                    modifier = Modifier.widthIn(min = 120.dp),
                    color = buttonColor,
                    fontWeight = FontWeight.Bold,
                    onClick = tracker.trimmingButton.click(onOpenCrop)
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
