/*
 * Holds one asynchronously loaded value and publishes it in three ways: a Compose state with the
 * full State, a LiveData of the coarser LoadingState, and the value itself through this LiveData.
 * load shows Progress, runs the loader on the given scope and stores Completed or Error; update
 * and backgroundReload set Completed directly. Each setState call writes both LiveData objects, so
 * it must run on the main thread.
 */
package com.calnelin.roomclip.views.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.network.isConnectionError

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlin.coroutines.coroutineContext

class InitialLoad<T>(
    internal val scope: CoroutineScope,
    private val loader: (suspend InitialLoad<T>.() -> T),
): LiveData<T?>() {
    private val composeMutableState = mutableStateOf<State<T>?>(null)
    private val _loadingState = MutableLiveData<LoadingState?>()

    internal val loadingState: LiveData<LoadingState?> = _loadingState

    companion object {
        /**
         * backgroundReload runs the constant loader at once, so the returned instance is already
         * Completed with value.
         */
        fun <T> completed(value: T) = runBlocking {
            InitialLoad<T>(
                scope = this,
                loader = { value },
            ).also { it.backgroundReload() }
        }
    }

    sealed class LoadingState {
        data object Progress: LoadingState()
        data object Completed: LoadingState()
        class Error(val exception: Throwable): LoadingState()
    }

    sealed class State<out T> {
        val valueOrNull
            get() = run {
                if (this is Completed) {
                    this.value
                } else {
                    null
                }
            }

        fun toState(): LoadingState {
            return when (this) {
                is Completed -> LoadingState.Completed
                is Error -> LoadingState.Error(exception)
                Progress -> LoadingState.Progress
            }
        }

        data class Completed<T>(val value: T): State<T>()
        data object Progress: State<Nothing>()
        data class Error(val exception: Throwable): State<Nothing>()
    }

    private suspend fun doLoad(): State<T> {
        return try {
            State.Completed(loader.invoke(this))
        } catch (e: Exception) {
            // Connection and maintenance failures only become Error. Other exceptions are also
            // passed to the context's CoroutineExceptionHandler if there is one, and are still
            // returned as Error rather than rethrown.
            if (!e.isConnectionError() && e !is MaintenanceModeException) {
                coroutineContext[CoroutineExceptionHandler]?.let {
                    it.handleException(coroutineContext, e)
                }
            }

            State.Error(e)
        }
    }

    private fun setState(state: State<T>?) {
        composeMutableState.value = state
        _loadingState.value = state?.toState()
        // Only Completed changes the LiveData value, so during Progress or Error observers keep
        // the last loaded value.
        if (state is State.Completed) { setValue(state.value) }
    }

    @Deprecated("Use getValueOfInitialLoad() instead")
    override fun getValue(): T? = super.getValue()

    @Deprecated("Use update() instead")
    override fun setValue(value: T?) {
        super.setValue(value)
    }

    fun load() {
        setState(State.Progress)
        // Progress is set before the launch, so callers see it at once.
        scope.launch { setState(doLoad()) }
    }

    suspend fun backgroundReload() {
        // Unlike load, this shows no Progress state, and loader failures go to the caller instead
        // of becoming Error.
        setState(State.Completed(loader()))
    }

    fun getState() = composeMutableState.value

    fun loadIfNotInitialized() {
        // A null state means load has never run. After the first call the state is at least
        // Progress, so later calls do nothing.
        if (getState() == null) load()
    }

    fun getValueOfInitialLoad() = getState()?.valueOrNull

    fun update(value: T) {
        setState(State.Completed(value))
        setValue(value)
    }
}
