/*
 * Property delegates that return an RcViewModel and, on read, bind its scope's errors to a
 * lifecycle: the activity's own, or a fragment's view lifecycle. The observing flag limits this to
 * one registration per lifecycle and is reset on ON_DESTROY, so the next read registers again on
 * the new lifecycle.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KProperty

class RcViewModelsDelegate<VM : RcViewModel>(
    private val getVM: () -> VM,
    private val getLifecycleOwner: () -> LifecycleOwner,
    private val getActivity: () -> Activity?
) {
    private var observing = false
    private fun observeIfNeeded(rcViewModel: VM) {
        if (observing) {
            return
        }

        // 破棄されたら次回アクセス時に再度登録する
        getLifecycleOwner().lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    observing = false
                }
            }
        )

        // Errors go to the current activity; if getActivity returns null, as for a detached
        // fragment, the error is not handled here.
        rcViewModel.scope.registerErrorObserver(lifecycle = getLifecycleOwner().lifecycle) { ex ->
            getActivity()?.let { it.handleForegroundScopeError(ex) }
        }
        observing = true
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): VM {
        val rcViewModel = getVM()
        observeIfNeeded(rcViewModel)
        return rcViewModel
    }
}

/** The activity's RcViewModel; its scope's errors are handled on this activity while it lives. */
inline fun <reified VM : RcViewModel> ComponentActivity.rcViewModels(): RcViewModelsDelegate<VM> {
    val lazy = viewModels<VM>()
    return RcViewModelsDelegate({ lazy.value }, { this }, { this })
}

/** The RcViewModel of ownerProducer's store (the fragment itself by default), observed on the view lifecycle. */
inline fun <reified VM : RcViewModel> Fragment.rcViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
): RcViewModelsDelegate<VM> {
    val lazy = viewModels<VM>(ownerProducer)
    // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so a read
    // that registers must come between onCreateView and onDestroyView; the lifecycle is this
    // fragment's even when ownerProducer returns another owner.
    return RcViewModelsDelegate({ lazy.value }, { viewLifecycleOwner }, { activity })
}
