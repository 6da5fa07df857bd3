/*
 * Scope given to composable destinations, forwarding animation members to the supplied
 * AnimatedVisibilityScope and letting a screen report its ActionLog page against its back stack
 * entry.
 */
package com.calnelin.roomclip.common.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.common.tracking.firebase.setCurrentPage

class RcComposableScope(
    private val navBackStackEntry: NavBackStackEntry,
    animatedVisibilityScope: AnimatedVisibilityScope,
) : AnimatedVisibilityScope by animatedVisibilityScope {
    @Composable
    fun CurrentPage(page: @Composable () -> ActionLog.Page) {
        val current = navBackStackEntry
        val derivedPage = page()
        // The effect is keyed on the entry and the page, so setCurrentPage runs again only when
        // either changes, not on every recomposition.
        LaunchedEffect(current, derivedPage) {
            current.setCurrentPage(derivedPage)
        }
    }
}
