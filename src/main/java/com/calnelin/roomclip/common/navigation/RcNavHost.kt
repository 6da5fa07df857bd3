/*
 * Builds navigation hosts with shared screen transitions and page tracking. RcNavHost wraps a
 * full-width NavHost whose transition lambdas all return one ScreenTransitions set. When no parent
 * page location is provided, it also reports each current page to the activity. rcComposable
 * registers destinations with optional query arguments and an RcComposableScope.
 */
package com.calnelin.roomclip.common.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.calnelin.roomclip.common.tracking.firebase.LocalParentPageLocation
import com.calnelin.roomclip.common.tracking.firebase.ProvideParentPageLocation
import com.calnelin.roomclip.common.tracking.firebase.currentPageFlow
import com.calnelin.roomclip.utils.IBaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

@Composable
fun RcNavHost(
    navController: NavHostController,
    startDestination: String,
    transitions: ScreenTransitions = ScreenTransitions.default,
    builder: NavGraphBuilder.() -> Unit,
) {
    if (LocalParentPageLocation.current == null) {
        // A context that isn't an IBaseActivity gives null, so pages are still collected but never
        // reported.
        val activity = LocalContext.current as? IBaseActivity

        // Keyed on both values, so collection restarts if either changes and stops when this
        // leaves composition.
        LaunchedEffect(navController, activity) {
            // mapLatest cancels an older page's block when a newer page arrives; null pages are
            // skipped, and collect() only drives the flow.
            navController
                .currentPageFlow()
                .mapLatest { page ->
                    if (page != null) {
                        activity?.pageTypes?.selectPage(page)
                    }
                }.collect()
        }
    }

    NavHost(
        modifier = Modifier.fillMaxWidth(),
        navController = navController,
        startDestination = startDestination,
        enterTransition = { transitions.enterTransition },
        exitTransition = { transitions.exitTransition },
        popEnterTransition = { transitions.popEnterTransition },
        popExitTransition = { transitions.popExitTransition },
        builder = builder,
    )
}

fun NavGraphBuilder.rcComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable RcComposableScope.(NavBackStackEntry) -> Unit,
) {
    // For example, arguments id and tab give "route?id={id}&tab={tab}"; an empty list leaves route
    // unchanged.
    val queryParams = arguments.joinToString("&") { "${it.name}={${it.name}}" }
    composable(
        route = if (queryParams.isNotEmpty()) "$route?$queryParams" else route,
        arguments = arguments,
    ) { entry ->
        ProvideParentPageLocation(entry) {
            // Content gets both the back stack entry and this destination's animation scope.
            val composer = RcComposableScope(
                navBackStackEntry = entry,
                animatedVisibilityScope = this@composable,
            )
            composer.content(entry)
        }
    }
}
