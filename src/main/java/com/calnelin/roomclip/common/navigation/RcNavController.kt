/*
 * Both rcNavigate overloads build the route with ParamsBuilder and call navigate; the tracker
 * overload reads the location from the tracker's page.
 */
package com.calnelin.roomclip.common.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.PageLocation

fun NavController.rcNavigate(
    route: String,
    location: PageLocation?,
    buildParams: ParamsBuilder.() -> Unit,
) {
    val paramsBuilder = ParamsBuilder(route, location)
    // The lambda must run before build() so that its parameters reach the route.
    paramsBuilder.buildParams()
    navigate(paramsBuilder.build())
}

fun NavController.rcNavigate(
    route: String,
    tracker: AbstractActionTracker?,
    buildParams: ParamsBuilder.() -> Unit = {},
) {
    // A null tracker gives a null location.
    rcNavigate(route, tracker?.page?.location, buildParams)
}

/**
 * Returns rememberNavController() unchanged.
 */
@Composable
fun rememberRcNavController() = rememberNavController()
