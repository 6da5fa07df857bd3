/*
 * Backs both emit paths with one MutableSharedFlow, which getChannel also returns for collectors.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A flow output sink that supports buffered emission.
 */

final class SharedSinkImpl  implements SharedSink {
  private final MutableSharedFlow channel;

  public SharedSinkImpl() {
    // No replay and 16 buffered slots. With DROP_OLDEST a full buffer discards its oldest value,
    // so tryEmit succeeds and emit does not suspend on overflow.
    this.channel = SharedFlowKt.MutableSharedFlow(
        0,
        16,
            BufferOverflow.DROP_OLDEST
    );
  }

  public boolean tryEmit(UserInteraction value) {
    return getChannel().tryEmit(value);
  }

  public Object emit2(UserInteraction value, Continuation<? super Unit> $completion) {
    Object result = getChannel().emit(value, $completion);
    // COROUTINE_SUSPENDED passes through to signal suspension; any other result becomes Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public MutableSharedFlow getChannel() {
    return this.channel;
  }
}
