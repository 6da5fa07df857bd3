/*
 * Shows a user's photos: a scaffold with a back-button top bar wraps a LoadingBox driven by an
 * InitialLoad of UserPhotosState. Once the state has loaded, it shows either a centered no-photos
 * message or a three-column grid. The scaffold's padding values are passed to both branches, which
 * apply them and then consume the matching window insets. A tap on a grid cell reports the item's
 * list index and photo id to the caller.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.MultipleBadge
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.infinitescroll.LazyVerticalGrid
import com.calnelin.roomclip.generated.api.PhotoId

@Composable
fun UserPhotosScreen(
    title: String,
    initialLoad: InitialLoad<UserPhotosState>,
    onClickBack: () -> Unit,
    onClickPhoto: (idx: Int, photoId: PhotoId) -> Unit,
) {
    RcScaffold(
        Modifier.fillMaxWidth(),
        topBar = {
            RcTopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    RcTopAppBar.GoBackButton(onClickBack)
                },
            )
        },
    ) { paddingValues ->
        LoadingBox(initialLoad) { state ->
            if (state.items.isEmpty()) {
                // The empty branch is chosen only from the loaded items, so it appears after
                // loading has finished and never during it.
                NoPhotosView(paddingValues = paddingValues)
            } else {
                PhotosView(
                    state = state,
                    paddingValues = paddingValues,
                    onClickPhoto = onClickPhoto,
                )
            }
        }
    }
}

@Composable
private fun NoPhotosView(paddingValues: PaddingValues) {
    // Padding is applied first and the same values are consumed after, so inset-aware content
    // nested below does not add the bar space a second time.
    Text(
        text = stringResource(R.string.NO_PICS),
        modifier = Modifier
            .wrapContentHeight()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun PhotosView(
    state: UserPhotosState,
    paddingValues: PaddingValues,
    onClickPhoto: (idx: Int, photoId: PhotoId) -> Unit,
) {
    // Padding goes in as contentPadding rather than as a modifier, so cells can scroll under the
    // bars while the first and last rows still start clear of them.
    LazyVerticalGrid(
        state.infiniteScroll,
        columns = GridCells.Fixed(3),
        modifier = Modifier.consumeWindowInsets(paddingValues),
        contentPadding = paddingValues,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Keys come from the integer photo id, so appended pages keep item identity; lazy grid
        // keys must be unique, so a repeated id would fail.
        itemsIndexed(state.items, key = { _, photo -> photo.photoId.convertToIntegerValue() }) { index, photo ->
            Box(contentAlignment = Alignment.TopEnd) {
                // With three fixed columns, aspectRatio(1f) makes each cell a square about one
                // third of the grid width, less the 1dp gaps.
                RcAsyncImage(
                    photo.image,
                    description = null,
                    modifier = Modifier
                        .clickable { onClickPhoto(index, photo.photoId) }
                        .aspectRatio(1f),
                )
                // The badge is drawn over the image's top-end corner, inset by 8dp, only for
                // entries flagged as multiple.
                if (photo.isMultiple) {
                    MultipleBadge(
                        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                    )
                }
            }
        }
    }
}
