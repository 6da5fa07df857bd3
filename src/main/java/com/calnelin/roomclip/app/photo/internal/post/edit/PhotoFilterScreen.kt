/*
 * Lets the user pick a colour filter for a draft photo, with a large preview above a row of filter
 * thumbnails. The public composable keeps the edited photo in a view model and wraps a stateless
 * inner screen. The inner screen reports filter taps through onSelect and the close and Done
 * buttons through onDone. Picking a filter replaces the model's photo, which changes the preview
 * container's key, so the preview is read again with that filter. Thumbnails come from one
 * unfiltered bitmap, with each filter's effect applied to it.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.LazyLoadImage
import com.calnelin.roomclip.app.photo.internal.post.LazyLoadImageContainer
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.PhotoFilter
import com.calnelin.roomclip.generated.tracking.PhotoFilterPageTracker
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun PhotoFilterScreen(
    mainPhoto: DraftData.Photo,
    image: ImageBitmap?,
    tracker: PhotoFilterPageTracker,
    onReadDraftPhoto: suspend (DraftData.Photo, Int) -> ImageBitmap?,
    onClose: (photoFilter: PhotoFilter?) -> Unit,
) {
    // Seeded from mainPhoto, after which model.photo holds the current selection, and each
    // callback below reads it when it runs rather than capturing mainPhoto.
    val model = rcViewModel { app: RcApplication -> PhotoFilterViewModel(app, mainPhoto) }

    // Keyed on model.photo so a new filter starts a fresh read, with the passed-in image shown as
    // placeholder until then; the read asks for the shorter side of the supplied size, e.g. 1080
    // by 1920 gives 1080.
    LazyLoadImageContainer(
        model.photo,
        { onReadDraftPhoto(model.photo, min(it.width, it.height)) },
        placeholder = image,
        content = { image ->
            PhotoFilterScreen(
                photo = model.photo,
                image = image,
                tracker = tracker,
                onReadDraftPhoto = { photo, size ->
                    onReadDraftPhoto(photo.copy(photoFilter = PhotoFilter.Normal), size)
                },
                onSelect = { model.photo = model.photo.copy(photoFilter = it) },
                onDone = { done ->
                    onClose(
                        if (done) {
                            // Done returns the filter now held by the model, while closing returns
                            // null, so the caller can tell a cancel apart from choosing Normal.
                            model.photo.photoFilter
                        } else {
                            null
                        }
                    )
                },
            )
        }
    )
}

/**
 * Stateless: draws the preview and thumbnails from its arguments and only reports taps back,
 * leaving the caller to decide what a selection or close means.
 */
@Composable
internal fun PhotoFilterScreen(
    photo: DraftData.Photo,
    image: ImageBitmap?,
    tracker: PhotoFilterPageTracker,
    onReadDraftPhoto: suspend (DraftData.Photo, Int) -> ImageBitmap?,
    onSelect: (PhotoFilter) -> Unit,
    onDone: (Boolean) -> Unit,
) {
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RcTopAppBar(
                title = {},
                navigationIcon = { RcTopAppBar.CloseButton({ onDone(false) }) },
                actions = {
                    RcTopAppBar.TextButton(
                        stringResource(R.string.DONE),
                        tracker.doneButton.click { onDone(true) },
                    )
                },
            )
        },
    ) { paddings ->
        // Thumbnails are rendered from the unfiltered photo, then each filter is applied to it
        val originalPhoto = photo.copy(photoFilter = PhotoFilter.Normal)
        val thumbnailSize = 82.dp
        // Converts the 82 dp thumbnail side to pixels for the read, e.g. density 2.625 gives
        // 215.25, rounded to 215.
        val thumbnailPixel = (LocalDensity.current.density * thumbnailSize.value).roundToInt()
        // With no keys this read runs once while the screen stays in composition, which is enough
        // because originalPhoto carries the Normal filter whatever is selected; the value stays
        // null until it finishes.
        val thumbnailCache by produceState<ImageBitmap?>(initialValue = null) {
            value = onReadDraftPhoto(originalPhoto, thumbnailPixel)
        }
        Column(
            Modifier
                .consumeWindowInsets(paddings)
                .padding(paddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight with fill = false lets the preview take the spare height but no more than it
            // needs, so the thumbnail row below it stays on screen.
            LazyLoadImage(
                image,
                "selected image",
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each entry destructures into the filter and a function that picks that filter's
                // button tracker from the page tracker; the list order is the order shown in the
                // row.
                items(supportedPhotoFiltersInfo) { (thumbnail, trackerOf) ->
                    val viewTracker = trackerOf(tracker)
                    Column(
                        modifier = Modifier.clickable(
                            onClick = viewTracker.click { onSelect(thumbnail) }
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Keyed on the filter paired with the shared bitmap, so each thumbnail
                        // reloads once that bitmap arrives; until then the loader yields null.
                        LazyLoadImage(
                            thumbnail to thumbnailCache,
                            thumbnail.name,
                            { thumbnailCache?.effect(thumbnail) },
                            modifier = Modifier
                                .size(thumbnailSize)
                                .let {
                                    // Only the thumbnail matching the photo's current filter gets
                                    // the 2 dp border.
                                    if (thumbnail == photo.photoFilter) {
                                        it.border(2.dp, RcColor.mainA)
                                    } else {
                                        it
                                    }
                                },
                        )
                        Text(
                            text = thumbnail.name,
                            modifier = Modifier.padding(8.dp),
                            style = RcTypography.small,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Nine filters are offered, each paired with its own tracker property reference so taps are
 * reported per filter.
 */
private val supportedPhotoFiltersInfo = listOf(
    PhotoFilterSupportInfo(PhotoFilter.Normal, PhotoFilterPageTracker::normalButton),
    PhotoFilterSupportInfo(PhotoFilter.Cafe, PhotoFilterPageTracker::cafeButton),
    PhotoFilterSupportInfo(PhotoFilter.Factory, PhotoFilterPageTracker::factoryButton),
    PhotoFilterSupportInfo(PhotoFilter.Library, PhotoFilterPageTracker::libraryButton),
    PhotoFilterSupportInfo(PhotoFilter.Museum, PhotoFilterPageTracker::museumButton),
    PhotoFilterSupportInfo(PhotoFilter.Theater, PhotoFilterPageTracker::theaterButton),
    PhotoFilterSupportInfo(PhotoFilter.Bakery, PhotoFilterPageTracker::bakeryButton),
    PhotoFilterSupportInfo(PhotoFilter.Airport, PhotoFilterPageTracker::airportButton),
    PhotoFilterSupportInfo(PhotoFilter.Salon, PhotoFilterPageTracker::salonButton),
)
