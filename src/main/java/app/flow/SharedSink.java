/*
 * Adds to HasChannel a non-suspending tryEmit and a suspending emit2 for UserInteraction values.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SharedSink extends HasChannel {
  boolean tryEmit(UserInteraction value);

  Object emit2(UserInteraction value, Continuation<? super Unit> $completion);
}
