/*
 * Holds the enter, exit and pop animations that RcNavHost hands to NavHost. Each ScreenTransitions
 * object fixes all four at construction. The companion adds a shared easing, a tween helper that
 * shortens durations, and default, chosen once from the API level. Three sets exist: a cross-fade,
 * a fade-with-scale set and a fade-with-slide set.
 */
package com.calnelin.roomclip.common.navigation

import android.os.Build
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/**
 * Enter and exit run on forward navigation and the pop variants on back. The parameter order
 * differs from NavHost's, so subclasses pass them by name.
 */
sealed class ScreenTransitions(
    val enterTransition: EnterTransition,
    val popExitTransition: ExitTransition,
    val exitTransition: ExitTransition,
    val popEnterTransition: EnterTransition,
) {
    companion object {
        /**
         * Shared by every tween built through animationSpec.
         */
        private val fastOutExtraSlowIn = CubicBezierEasing(0.28f, 0.1f, -0.12f, 1.0f)

        /**
         * Scales a nominal duration to 80%, truncated: 400 gives a 320 ms tween and 450 gives 360
         * ms, both using fastOutExtraSlowIn.
         */
        fun <T> animationSpec(duration: Long): TweenSpec<T> {
            return tween((duration * 0.8).toInt(), easing = fastOutExtraSlowIn)
        }

        /**
         * Chosen once when the companion initialises: API 33 and up, and anything below 29, get
         * Android13; API 29 to 32 get Android10.
         */
        val default: ScreenTransitions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android13 slides by a tenth of the width: at 1080 px a new screen starts 108 px
                // to the right and the old one ends 108 px to the left; back navigation mirrors
                // both.
                Android13
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android10 grows entering screens from 0.85 and outgoing ones to 1.05 at 0.4
                // alpha; back navigation scales in from 1.1 and out to 0.9.
                Android10
            } else {
                Android13
            }
    }

    /**
     * The new screen fades in over 400 ms, while the old one waits 200 ms and then fades for 200
     * ms, so both finish together; default never picks it.
     */
    data object CrossFade : ScreenTransitions(
        enterTransition =
            fadeIn(animationSpec = tween(400)),
        exitTransition = fadeOut(animationSpec = tween(200, delayMillis = 200, easing = FastOutLinearInEasing)),
        popExitTransition = fadeOut(tween(200, delayMillis = 200, easing = FastOutLinearInEasing)),
        popEnterTransition = fadeIn(animationSpec = tween(400)),
    )

    /**
     * Fade and scale transitions, the default on API 29 to 32.
     */
    data object Android10 : ScreenTransitions(
        enterTransition = fadeIn(
            animationSpec = tween(
                durationMillis = 50,
                delayMillis = 50,
                easing = LinearOutSlowInEasing,
            ),
        ) +
            scaleIn(
                animationSpec = animationSpec(400),
                initialScale = 0.85f,
            ),
        popExitTransition = fadeOut(
            animationSpec = tween(
                durationMillis = 33,
                delayMillis = 50,
                easing = LinearOutSlowInEasing,
            ),
        ) +
            scaleOut(
                animationSpec = animationSpec(400),
                targetScale = 0.9f,
            ),
        exitTransition = fadeOut(
            animationSpec = tween(
                durationMillis = 83,
                delayMillis = 167,
                easing = LinearOutSlowInEasing,
            ),
            targetAlpha = 0.4f,
        ) +
            scaleOut(
                animationSpec = animationSpec(400),
                targetScale = 1.05f,
            ),
        popEnterTransition = scaleIn(
            animationSpec = animationSpec(400),
            initialScale = 1.1f,
        ),
    )

    /**
     * Fade and horizontal slide transitions, the default on API 33 and up.
     */
    data object Android13 : ScreenTransitions(
        enterTransition = fadeIn(
            animationSpec = tween(
                delayMillis = 50,
                durationMillis = 83,
                easing = LinearOutSlowInEasing,
            ),
        ) +
            slideInHorizontally(
                animationSpec = animationSpec(450),
                initialOffsetX = { it / 10 },
            ),
        popExitTransition = fadeOut(
            animationSpec = tween(
                durationMillis = 83,
                delayMillis = 35,
                easing = LinearOutSlowInEasing,
            ),
        ) +
            slideOutHorizontally(
                animationSpec = animationSpec(450),
                targetOffsetX = { it / 10 },
            ),
        exitTransition =
            slideOutHorizontally(
                animationSpec = animationSpec(450),
                targetOffsetX = { -it / 10 },
            ),
        popEnterTransition = slideInHorizontally(
            animationSpec = animationSpec(450),
            initialOffsetX = { -it / 10 },
        ),
    )
}
