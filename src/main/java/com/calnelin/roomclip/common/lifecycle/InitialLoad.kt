/*
 * Runs a suspend loader in the given scope and publishes progress, result or failure three ways: a
 * Compose state read through state, a LiveData of LoadingState, and this LiveData's own value,
 * which changes only on success. load sets Progress first and then launches the loader, while
 * loadIfNotInitialized does so only if nothing has been published yet. backgroundReload skips
 * Progress and lets failures reach the caller. All publishing goes through setState.
 */
package com.calnelin.roomclip.common.lifecycle

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.failsafe.isConnectionError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.coroutineContext

class InitialLoad<T>(
  internal val scope: CoroutineScope,
  private val loader: suspend InitialLoad<T>.() -> T,
) : LiveData<T>() {
  /**
   * Null means no load has started yet, which loadIfNotInitialized checks.
   */
  private val composeMutableState = mutableStateOf<State<T>?>(null)

  val state get() = composeMutableState.value

  /** last successfully loaded value if it exists */
  val valueOfInitialLoad
    get() = (state as? State.Completed)?.value

  sealed class LoadingState {
    data object Progress : LoadingState()
    data object Completed : LoadingState()
    class Error(
      val exception: Throwable,
    ) : LoadingState()
  }

  sealed class State<out T> {
    data object Progress : State<Nothing>()

    data class Completed<T>(
      val value: T,
    ) : State<T>()

    data class Error(
      val exception: Throwable,
    ) : State<Nothing>()

    /**
     * Drops the loaded value, so loadingState observers see only the phase and any exception.
     */
    fun toState() =
      when (this) {
        Progress -> LoadingState.Progress
        is Completed<*> -> LoadingState.Completed
        is Error -> LoadingState.Error(this.exception)
      }
  }

  private val _loadingState = MutableLiveData<LoadingState?>()
  internal val loadingState: LiveData<LoadingState?> = _loadingState

  private suspend fun doLoad(): State<T> =
    try {
      State.Completed(loader())
    } catch (e: Exception) {
      // Connection and maintenance failures only become State.Error; any other exception is also
      // given to the context's CoroutineExceptionHandler, if there is one, and then becomes
      // State.Error too.
      if (!e.isConnectionError() &&
        e !is MaintenanceModeException
      ) {
        coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, e)
      }
      State.Error(e)
    }

  fun load() {
    setState(State.Progress)
    // Progress is published synchronously before the launch, so observers see it even when the
    // loader returns at once.
    scope.launch { setState(doLoad()) }
  }

  fun loadIfNotInitialized() {
    if (state == null) {
      load()
    }
  }

  /**
   * reloads without showing progress; failures are passed to the caller
   * */
  suspend fun backgroundReload() {
    setState(State.Completed(loader()))
  }

  private fun setState(newState: State<T>?) {
    composeMutableState.value = newState
    _loadingState.value = newState?.toState()
    // Progress and Error leave the LiveData value alone, so after a failed reload observers still
    // hold the last successful result.
    if (newState is State.Completed) {
      value = newState.value
    }
  }

  override fun getValue(): T? = super.getValue()

  override fun setValue(value: T?) {
    super.setValue(value)
  }

  companion object {
    /**
     * creates an instance that is already completed with the given value */
    fun <T> completed(value: T) =
      runBlocking {
        // runBlocking serves only this call; backgroundReload completes before returning, so the
        // instance is already Completed. The instance keeps its own scope for later loads.
        InitialLoad<T>(CoroutineScope(Dispatchers.Unconfined)) {
          value
        }.apply {
          backgroundReload()
        }
      }
  }
}
