/*
 * Composable helpers that read the current user's id and provisional flag from UserDefault and
 * keep each one in Compose state. Each value is read again every time the lifecycle owner reaches
 * STARTED, so a change made while the screen was stopped shows up when it returns.
 */
package com.calnelin.roomclip.app.user.external

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

@Composable
fun rememberCurrentUserIdOrNull(): UserId? {
    val context = LocalContext.current
    return rememberAndRefreshWhenStarted(context) {
        // A null id number becomes a null UserId, not an error.
        UserDefault.getUserIdNum(context)?.toInt()?.let { UserId(it) }
    }
}

@Composable
fun rememberIsProvisionalUser(): Boolean {
    val context = LocalContext.current
    return rememberAndRefreshWhenStarted(context) {
        UserDefault.isProvisionalUser(context)
    }
}

/**
 * LifecycleOwner が STARTED にでくるたびに　producer を再実行するようにした remember
 */
@Composable
private fun <T> rememberAndRefreshWhenStarted(
    vararg keys: Any?,
    producer: () -> T,
): T {
    val owner = LocalLifecycleOwner.current
    val lifecycle = owner.lifecycle
    // The producer runs once during the first composition, so callers get a value at once. This
    // remember has no keys, so a key change restarts only the effect below and does not reset the
    // state.
    val state = remember { mutableStateOf(producer()) }

    // The effect restarts when the lifecycle or the keys change; callers pass the context as a
    // key.
    LaunchedEffect(lifecycle, *keys) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val new = producer()
            // Writing only on a real change avoids a state write and an extra recomposition on
            // every restart.
            if (new != state.value) state.value = new
        }
    }
    return state.value
}
