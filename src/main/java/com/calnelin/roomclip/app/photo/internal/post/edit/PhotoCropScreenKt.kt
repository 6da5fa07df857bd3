/*
 * Shows a full-screen dark crop editor for one draft photo and reports the chosen crop area and
 * rotation through a single close callback. The overload that takes a photo builds a suspend
 * loader that reads the bitmap and pairs it with the stored crop and rotation. The keyed overload
 * runs that loader and passes the resulting crop state to the private layout. Until loading
 * finishes the state is null: the crop view gets null, rotating does nothing, and Done closes with
 * null just like Back.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.TransformCondition
import com.calnelin.roomclip.app.photo.internal.post.TransformedBitmap
import com.calnelin.roomclip.app.photo.internal.post.toCrop
import com.calnelin.roomclip.app.photo.internal.post.toIntRect
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.DraftPhotoId
import com.calnelin.roomclip.generated.tracking.PhotoTrimmingPageTracker
import kotlin.math.roundToInt

@Composable
fun PhotoCropScreen(
    mainPhoto: DraftData.Photo,
    tracker: PhotoTrimmingPageTracker,
    onReadPhoto: suspend (DraftPhotoId, TransformCondition) -> TransformedBitmap?,
    onClose: (PhotoCropScreenResult?) -> Unit
) {
    // Remembered per reader and photo, so recompositions reuse one loader lambda until either
    // input changes.
    val onLoad: suspend () -> PhotoCropScreenLoadResult? = remember(onReadPhoto, mainPhoto) {
        {
            val condition = TransformCondition(0, null, IntSize(2048, 2048))
            // A null bitmap from the reader makes the whole load result null, which leaves the
            // screen unloaded.
            val bitmap = onReadPhoto(mainPhoto.draftPhotoId, condition)
            bitmap?.let {
                PhotoCropScreenLoadResult(
                    it,
                    480,
                    mainPhoto.crop.toIntRect(),
                    mainPhoto.rotationDegrees ?: 0
                )
            }
        }
    }
    // The photo itself is the key, so loading reruns only when a different photo is passed.
    PhotoCropScreen(key = mainPhoto, onLoad = onLoad, tracker = tracker, onClose = onClose)
}

@Composable
fun PhotoCropScreen(
    key: Any,
    onLoad: suspend () -> PhotoCropScreenLoadResult?,
    tracker: PhotoTrimmingPageTracker,
    onClose: (PhotoCropScreenResult?) -> Unit,
    doneButtonText: String? = null
) {
    // Starts as null and is set once onLoad returns; the loading coroutine restarts when key
    // changes and is cancelled if the screen leaves composition first.
    val initializedResult by produceState<PhotoCropScreenLoadResult?>(null, key) {
        value = onLoad()
    }
    val cropState = initializedResult?.cropState
    val bitmap = initializedResult?.transformedBitmap
    PhotoCropScreen(
        state = cropState,
        tracker = tracker,
        onBack = { onClose(null) },
        onDone = {
            onClose(if (cropState != null && bitmap != null) cropState.toPhotoCropScreenResult(bitmap) else null)
        },
        doneButtonText = doneButtonText
    )
}

@Composable
private fun PhotoCropScreen(
    state: PhotoCropState?,
    tracker: PhotoTrimmingPageTracker,
    onBack: () -> Unit,
    onDone: () -> Unit,
    doneButtonText: String? = null
) {
    val context = LocalContext.current
    // Status bar icons are switched to light for the dark screen and restored on leave
    DisposableEffect(context) {
        // The cast requires the composition's context to be an Activity; the original appearance
        // is read before it is changed so onDispose can restore it.
        val window = (context as Activity).window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        val original = controller.isAppearanceLightStatusBars
        controller.isAppearanceLightStatusBars = false
        onDispose {
            controller.isAppearanceLightStatusBars = original
        }
    }
    RcTheme {
        RcScaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                RcTopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                    containerColor = RcColor.blackSurfaceColor,
                    actions = {
                        RcTopAppBar.TextButton(
                            text = doneButtonText ?: stringResource(R.string.DONE),
                            onClick = tracker.doneButton.click(onDone),
                            colors = ButtonDefaults.textButtonColors(contentColor = RcColor.textWhitePrimary)
                        )
                    },
                )
            }
        ) { paddingValues ->
            PhotoCrop(state, Modifier
                .background(Color.Black)
                .fillMaxSize())
            // Overlay above the crop view; the rotate button sits at the bottom end, inset by the
            // scaffold padding plus 16dp.
            Box(Modifier.fillMaxSize()) {
                // The rotation call is skipped while the state is null.
                TextButton(
                    onClick = tracker.rotateButton.click { state?.rotate90degrees() },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .consumeWindowInsets(paddingValues)
                        .padding(paddingValues)
                        .padding(16.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = RcColor.base00),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Multiplies each edge by factor and rounds each one separately, so the size can be off by one
 * from a scaled size; IntRect(10, 20, 110, 220) with factor 0.5 gives (5, 10, 55, 110).
 */
internal fun IntRect.scale(factor: Float): IntRect {
    return IntRect(
        (left * factor).roundToInt(),
        (top * factor).roundToInt(),
        (right * factor).roundToInt(),
        (bottom * factor).roundToInt()
    )
}

/**
 * Divides the crop area by the bitmap's scale; with bitmap.scale 0.5, an area (100, 50, 300, 250)
 * becomes (200, 100, 600, 500). Rotation passes through unchanged.
 */
private fun PhotoCropState.toPhotoCropScreenResult(bitmap: TransformedBitmap): PhotoCropScreenResult {
    return PhotoCropScreenResult(area.scale(1 / bitmap.scale).toCrop(), rotationDegrees)
}
