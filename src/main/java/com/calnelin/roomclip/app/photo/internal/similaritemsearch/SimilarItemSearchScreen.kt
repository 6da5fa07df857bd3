/*
 * Shows a photo in a cropper with guidance text and a search button, and turns the chosen crop
 * region into a SimilarItemSearchInfo passed to onSearch. The cropper reports its two corners
 * through onSizeUpdate into remembered state, and the button reads that state when clicked.
 * Whether search is offered depends only on status.status being Enabled, which picks the guidance
 * string and enables the button. The top bar's back button calls onFinish.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchStatus
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen

/**
 * Both info and status may be null; the screen still renders, showing the usage-limit guidance, an
 * empty description and a disabled button.
 */
@Composable
fun SimilarItemSearchScreen(
    info: ImageLoadInfo?,
    photoIndex: Int,
    status: SimilarItemSearchStatus?,
    onSearch: (SimilarItemSearchInfo) -> Unit,
    onFinish: () -> Unit,
) {
    // Initial crop region, updated by the cropper
    var cropperStart by remember { mutableStateOf(Offset(0.25f, 0.25f)) }
    // Held with remember, so the corners survive recomposition but return to these defaults
    // whenever the screen leaves and re-enters composition.
    var cropperEnd by remember { mutableStateOf(Offset(0.75f, 0.75f)) }
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RcTopAppBar(
                navigationIcon = { RcTopAppBar.GoBackButton(onClick = onFinish) },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(innerPadding)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each size update overwrites both corners together, so the state never mixes a new
            // start with an old end.
            ImageCropper(
                modifier = Modifier.fillMaxWidth(),
                info = info,
                onSizeUpdate = { start, end ->
                    cropperStart = start
                    cropperEnd = end
                },
            )
            // Any status other than Enabled, including a null status, falls to the usage-limit
            // message.
            val guidance = if (status?.status == GetPhotoDetailScreen.SimilarItemSearchSystemStatus.Enabled) {
                stringResource(R.string.SIMILAR_ITEM_SEARCH_GUIDANCE)
            } else {
                stringResource(R.string.SIMILAR_ITEM_SEARCH_GUIDANCE_USAGE_LIMIT)
            }
            Text(
                text = guidance,
                style = RcTypography.medium,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp),
                fontWeight = FontWeight.Medium,
            )
            // A null status or a null description shows an empty line instead of hiding the Text.
            Text(
                text = status?.description ?: "",
                style = RcTypography.small,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            )
            // The button takes only its minimum width and height from this size.
            val size = RcButtonSize.Medium
            // The corners are read inside the click lambda, so the search uses the region as it is
            // at click time; both genre fields are always sent as null.
            Button(
                onClick = {
                    onSearch(
                        SimilarItemSearchInfo(
                            photoId = status!!.photoId,
                            photoIndex = photoIndex,
                            imageInfo = info!!,
                            topStart = cropperStart,
                            bottomEnd = cropperEnd,
                            genreParent = null,
                            genreChild = null,
                        ),
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    .defaultMinSize(minWidth = size.minWidth, minHeight = size.minHeight),
                enabled = status?.status == GetPhotoDetailScreen.SimilarItemSearchSystemStatus.Enabled,
                shape = MaterialTheme.shapes.small,
                content = similarItemSearchButtonContent,
            )
        }
    }
}
