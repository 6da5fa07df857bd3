/*
 * Shows each non-null message from an RcToastStateHost as a long toast while the lifecycle is at
 * least STARTED, then clears the state so that the same message does not show twice.
 */
package com.calnelin.roomclip.common.ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun RcToastHost(state: RcToastStateHost) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current

    LaunchedEffect(state, lifecycle, context) {
        snapshotFlow { state.message }
            .filterNotNull()
            .flowWithLifecycle(lifecycle)
            .collect { message ->
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                // Resetting to null lets an identical later message register as a change.
                state.clear()
            }
    }
}
