/*
 * Holds three reassignable composable lambdas, each starting empty so it emits no UI.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsRcScaffold {

    /**
     * Can be reassigned only from within this module.
     */
    internal var `lambda$_319866376`: @Composable () -> Unit = {}

    internal var `lambda$376337160`: @Composable () -> Unit = {}

    internal var `lambda$_1691801368`: @Composable () -> Unit = {}
}
