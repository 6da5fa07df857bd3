/*
 * Gives Compose screens an RcViewModel from the current ViewModelStoreOwner, built by a
 * caller-supplied factory, and in a DisposableEffect keyed on the model and LocalContext routes
 * the scope's errors to the current RcActivity.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnelin.roomclip.controllers.activities.RcApplication

private class RcViewModelDisposableEffect(
    private val vm: RcViewModel,
    private val rcActivity: Context
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The context must be an RcActivity, or this cast throws ClassCastException; the error
        // observer is bound to that activity's lifecycle.
        vm.scope.registerErrorObserver(lifecycle = (rcActivity as RcActivity).lifecycle) { ex ->
            (rcActivity as Activity).handleForegroundScopeError(ex)
        }

        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
}

/**
 * The RcViewModel of the current ViewModelStoreOwner, made by factory; while the composition holds
 * it, its scope's errors are handled on the current RcActivity.
 */
@Composable
inline fun <reified VM : RcViewModel> rcViewModel(
    key: String? = null,
    noinline factory: (RcApplication, SavedStateHandle) -> VM,
): VM = rcViewModelOf(VM::class.java, key, factory)

/**
 * Overload for factories that need no SavedStateHandle; the handle is still created from the
 * extras, then discarded.
 */
@Composable
inline fun <reified VM : RcViewModel> rcViewModel(noinline factory: (RcApplication) -> VM): VM =
    rcViewModelOf(VM::class.java, null) { app, _ -> factory(app) }

@PublishedApi
@Composable
internal fun <VM : RcViewModel> rcViewModelOf(
    modelClass: Class<VM>,
    key: String?,
    factory: (RcApplication, SavedStateHandle) -> VM,
): VM {
    // The factory runs only when the store holds no ViewModel for this class and key; it ignores
    // the requested class and casts its own result to T, and createSavedStateHandle throws
    // IllegalArgumentException if the extras lack the saved-state or store-owner keys.
    val vm = viewModel(modelClass.kotlin, key = key, factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            factory(extras.getRcApplication(), extras.createSavedStateHandle()) as T
    })
    val context = LocalContext.current
    DisposableEffect(vm, context, effect = RcViewModelDisposableEffect(vm, context))
    return vm
}
