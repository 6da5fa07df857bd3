/*
 * Holds the composable lambdas for the photo filter screen: the title text and a preview. The
 * preview builds a draft photo with a zero crop and the Normal filter, gives it a preview page
 * tracker, and passes callbacks that do nothing, so the screen can render without real data.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.pageTrackerForPreview
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.DraftPhotoId
import com.calnelin.roomclip.generated.api.PhotoFilter
import com.calnelin.roomclip.generated.tracking.PhotoFilterPageTracker

internal object ComposableSingletonsPhotoFilterScreenKt {
	/**
	 * The title sets no color, so Text falls back to its default, unlike the crop screen title.
	 */
	internal val titleText: @Composable () -> Unit = {
		Text(
			text=stringResource(R.string.PHOTO_FILTER_TITLE)
		)
	}

	// Preview content with a blank photo and no-op callbacks
	private val previewContent: @Composable () -> Unit = {
		val photo=DraftData.Photo(
			DraftPhotoId(""),
			DraftData.Crop(0, 0, 0),
			PhotoFilter.Normal,
			null
		)
		val pageTracker=pageTrackerForPreview(::PhotoFilterPageTracker)
		PhotoFilterScreen(
			photo,
			null,
			pageTracker,
			{ _, _ ->
				null
			},
			{
			},
			{
			}
		)
	}
}
