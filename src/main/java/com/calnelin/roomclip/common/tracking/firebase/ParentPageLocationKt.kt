/*
 * Shares the parent screen's PageLocation through Compose via LocalParentPageLocation, and carries
 * it across navigation as the "parent_page_location" query parameter. ProvideParentPageLocation
 * resolves it from the back-stack entry's deep link, then an outer provider, then the hosting
 * Activity's intent. parentPageLocation reads it back and fails when nothing is provided.
 * rememberPageLocation derives a child location that survives recreation.
 */
@file:JvmName("ParentPageLocationKt")

package com.calnelin.roomclip.common.tracking.firebase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry

/**
 * 親の画面の [PageLocation] を複数の [Compose]可能の中で共有するための [CompositionLocal]
 */
val LocalParentPageLocation = compositionLocalOf<PageLocation?> {
    null
}

/**
 * 親の画面の [PageLocation] を複数の [Compose]可能の中で共有するためのヘルパー
 */
@Composable
fun ProvideParentPageLocation(
    navBackStackEntry: NavBackStackEntry,
    content: @Composable () -> Unit
) {
    // 親のPageLocationを 引数のNavBackStackEntry、LocalParentPageLocation、Activityのintent の順に get
    val parentPageLocation = navBackStackEntry.deepLinkUrl()?.getParentPageLocation()
        ?: LocalParentPageLocation.current
        ?: (LocalContext.current as? Activity)?.let { PageLocation.createParent(it.intent) }

    // 全ての [Compose]可能で親のpageLocationが共通で取れるように provides で提供
    CompositionLocalProvider(LocalParentPageLocation provides (parentPageLocation ?: PageLocation(""))) {
        content()
    }
}

private fun NavBackStackEntry.deepLinkUrl(): Uri? {
    // Navigation stores the intent that opened a deep link under this key; without one this yields
    // null and resolution moves to the next source.
    val deepLinkIntent: Intent? = arguments?.getParcelable("android-support-nav:controller:deepLinkIntent")

    return deepLinkIntent?.data
}

internal fun Uri.getParentPageLocation(): PageLocation? {
    return getQueryParameter("parent_page_location")?.let {
        PageLocation(it)
    }
}

/**
 * 親の画面の [PageLocation] を複数の [Compose]可能の中で共有するためのヘルパー
 * [ProvideParentPageLocation] の中での使用を想定
 */
@Composable
fun parentPageLocation(): PageLocation = requireNotNull(LocalParentPageLocation.current){
    """ParentPageLocation がセットされていません。
        |このメソッドを RcNavHost の中で呼び出すか、ParentPageLocation を明示的にセットする必要があります。""".trimMargin()
}

internal fun Uri.Builder.putParentPageLocation(location: PageLocation?) {
    // Nothing is appended when the location or its encoded value is null, so the receiving side's
    // getParentPageLocation returns null.
    if (location?.encoded != null) {
        appendQueryParameter("parent_page_location", location.encoded)
    }
}

@Composable
fun rememberPageLocation(
    pageLocationGenerator: PageLocationGenerator,
    location: PageLocation? = parentPageLocation()
): PageLocation = PageLocation(rememberSaveable(location) {
    pageLocationGenerator.create(location).encoded ?: ""
}.takeIf(String::isNotEmpty))
