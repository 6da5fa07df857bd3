/*
 * Composable helpers that create action trackers for a screen, giving each a Delegate built from
 * the logging and page-location services in LocalServices. currentPage wraps pageTracker and also
 * reports the tracker's page through CurrentPage, so it belongs in the composable showing the
 * primary page, while nested elements call pageTracker alone. The preview variants use a no-op
 * logger and a fixed location without reading LocalServices. The overloads without extra pass Unit
 * and delegate to the two-argument forms.
 */
package com.calnelin.roomclip.app.system.external

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calnelin.roomclip.common.navigation.RcComposableScope
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.Delegate
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.common.tracking.firebase.GeneralActionLogging
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.tracking.firebase.rememberPageLocation

/**
 * RC で最もプライマリなページを表示する Composable が呼び出す
 */
@SuppressLint("ComposableNaming")
@Composable
fun <T : AbstractActionTracker, E> RcComposableScope.currentPage(factory: (E, Delegate) -> T, extra: E): T {
    return pageTracker(factory, extra).also { tracker ->
        CurrentPage { tracker.page }
    }
}

/**
 * RC で最もプライマリなページを表示する Composable 内の、プライマリではない要素が所有するデータが呼び出す
 */
@Composable
fun <T : AbstractActionTracker, E> pageTracker(factory: (E, Delegate) -> T, extra: E): T {
    val logging = LocalServices.current.actionLogger
    val locationGenerator = LocalServices.current.pageLocationGenerator
    val location = rememberPageLocation(locationGenerator)

    // The key is extra only, so a new tracker is built when extra changes by equality. Later
    // changes to logging or location do not rebuild it, and with Unit the tracker lives for the
    // whole composition.
    return remember(extra) {
        factory.invoke(extra, Delegate(logging, location, {}))
    }
}

@Composable
fun <T : AbstractActionTracker, E> pageTrackerForPreview(factory: (E, Delegate) -> T, extra: E): T {
    val logging = object : GeneralActionLogging {
        override fun log(page: ActionLog.Page, item: ActionLog.Item?, viewName: String, value: String?) {

        }
    }
    val location = PageLocation("")
    // This is not remembered, so every recomposition of a preview creates a fresh tracker.
    return factory.invoke(extra, Delegate(logging, location, {}))
}

@SuppressLint("ComposableNaming")
@Composable
fun <T : AbstractActionTracker> RcComposableScope.currentPage(factory: (Delegate) -> T): T {
    return pageTracker { factory(it) }.also { tracker ->
        CurrentPage { tracker.page }
    }
}

@Composable
fun <T : AbstractActionTracker> pageTracker(factory: (Delegate) -> T): T {
    return pageTracker({ _, delegate -> factory(delegate) }, Unit)
}

@Composable
fun <T : AbstractActionTracker> pageTrackerForPreview(factory: (Delegate) -> T): T {
    return pageTrackerForPreview({ _, delegate -> factory(delegate) }, Unit)
}
