/*
 * Holds composable lambdas for a top app bar: internal ones start empty, while private ones fill
 * the title, navigation and action slots of a sample bar.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsRcTopAppBar {

    internal var `lambda$_1443604933`: @Composable () -> Unit = {}

    internal var `lambda$_64341588`: @Composable () -> Unit = {}

    /**
     * The RowScope receiver gives the body row layout modifiers, the same receiver the actions
     * slot takes below.
     */
    internal var `lambda$1586969998`: @Composable RowScope.() -> Unit = {}

    private var lambda1333380610: @Composable () -> Unit = {
        Text("タイトル")
    }

    /**
     * The click handler is a no-op, so tapping the button does nothing.
     */
    private var lambdaMinus1084317791: @Composable () -> Unit = {
        RcTopAppBar.GoBackButton({})
    }

    private var lambda1665376726: @Composable RowScope.() -> Unit = {
        RcTopAppBar.MenuButton({})
    }

    // Sample bar with a title, a back button and a menu button
    private var lambda728332120: @Composable () -> Unit = {
        RcTopAppBar(
            title = lambda1333380610,
            navigationIcon = lambdaMinus1084317791,
            actions = lambda1665376726,
        )
    }
}
