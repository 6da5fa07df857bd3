/*
 * Keeps fixed pieces of lazy-list content for a photo detail screen as values of one object. Each
 * is a composable lambda with a LazyItemScope receiver that draws either a horizontal divider or a
 * sub-header whose text comes from a string resource. They take no parameters and live in an
 * object, so each lambda is built once and every read returns the same instance. Callers can
 * therefore pass one as item content without creating a new lambda on each composition.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcSubHeader

object `ComposableSingletons$PhotoDetailScreenKt` {
    internal val `lambda$790843951`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    /**
     * The header text is resolved through stringResource at composition time, so it follows the
     * current locale and configuration.
     */
    internal val `lambda$1017014678`: @Composable LazyItemScope.() -> Unit = {
        RcSubHeader(stringResource(R.string.PHOTO_DETAIL_TAG_TITLE))
    }

    internal val `lambda$70920005`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$890576061`: @Composable LazyItemScope.() -> Unit = {
        RcSubHeader(stringResource(R.string.PHOTO_DETAIL_EVENT_TITLE))
    }

    internal val `lambda$_1509530628`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$_580570073`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$_18020908`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$_1207881446`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$2052050264`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    internal val `lambda$1136460191`: @Composable LazyItemScope.() -> Unit = {
        RcSubHeader(stringResource(R.string.COMMENT))
    }

    internal val `lambda$_1869996668`: @Composable LazyItemScope.() -> Unit = {
        RcSubHeader(stringResource(R.string.PHOTO_DETAIL_MONITOR_TITLE))
    }

    internal val `lambda$_1844680025`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
}
