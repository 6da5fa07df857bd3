/*
 * Provides fixed composable lambdas for the user-suggest pane: a header, a sample suggestion card
 * and a lazy-list sub-header.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcSubHeader

/**
 * The header's callback is an empty lambda, so clicking it does nothing.
 */
internal val userSuggestHeaderContent: @Composable () -> Unit = {
    HomeUserSuggestHeader {}
}

// Sample card filled with placeholder images
internal val userSuggestCardContent: @Composable () -> Unit = {
    HomeUserSuggestCard(
        userName = "UserName",
        followed = true,
        imageData = (0..<3).map { RcAsyncImage.dummyImage },
        iconImage = RcAsyncImage.dummyImage,
        onClickUser = {},
        onClickFollow = {},
    )
}

/**
 * The LazyItemScope receiver lets this lambda be passed directly as item content in a lazy list,
 * showing the localized recommended-users title.
 */
internal val recommendedSubHeaderItem: @Composable LazyItemScope.() -> Unit = {
    RcSubHeader(stringResource(R.string.HOME_USERSUGGEST_SUBTITLE_RECOMMENDED))
}
