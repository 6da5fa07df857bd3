package com.calnelin.roomclip.app.photo.internal.search

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.s_2

import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.common.ui.RcTheme

import h0.A0_2
import h0.G0_2
import h0.t0_2
import h0.w0_2

/**
 * Installs the photo search result grid as this view's Compose content; onClick receives the ad
 * resolution, which may be null.
 */
internal fun ComposeView.setListContent(
    model: PhotoSearchResultViewModel,
    params: SearchParams.Photo,
    fragmentManager: s_2,
    onClick: (AdResolution?) -> Unit
) {
    setContent {
        RcTheme {
            // Padding taken from the window insets, limited to the given sides
            val contentPadding =
                w0_2.g(
                    w0_2.j(
                        G0_2.c(t0_2.a),
                        A0_2.l(
                            A0_2.a.f(),
                            A0_2.a.e()
                        )
                    )
                )
            // The model's initial load and page tracker must be set up before this runs, since
            // both are read here.
            PhotoSearchResult(
                params,
                model.initialLoad,
                model.pageActionTracker,
                fragmentManager,
                contentPadding,
                onClick
            )
        }
    }
}
