package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class RcViewModelDisposableEffect(
    private val vm: RcViewModel,
    private val rcActivity: Context
) : DisposableEffectScope.() -> DisposableEffectResult {

    /**
     * Casts the context to RcActivity and Activity, so it must be an RcActivity or this throws.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Errors from the ViewModel scope are handled only while this activity lifecycle is
        // observed.
        vm.scope.registerErrorObserver(lifecycle = (rcActivity as RcActivity).lifecycle) { ex ->
            handleForegroundScopeError(activity = rcActivity as Activity, ex = ex)
        }

        // Nothing is undone on dispose; cleanup is left to the lifecycle passed to
        // registerErrorObserver.
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
}
