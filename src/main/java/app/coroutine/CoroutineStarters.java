/*
 * Starts coroutines so that any throwable raised while intercepting or dispatching the start is
 * handed to the completion continuation as a failure and then rethrown to the caller. Each of the
 * three starters intercepts a continuation and resumes it with Unit through resumeCancellableWith.
 * They differ only in how that continuation is obtained. A DispatchException is unwrapped to its
 * cause before delivery.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStarters {
  private static final void resumeWithException(Continuation $this$resumeWithException, Throwable exception) {

    try {
      Throwable cause = exception instanceof DispatchException ? ((DispatchException) exception).getCause() : exception;
      $this$resumeWithException.resumeWith(ResultKt.createFailure(cause));
      // Throwing after resuming sends the cause through the catch below, so the caller still sees
      // the failure once completion has recorded it.
      throw cause;
    } catch (Throwable rethrown) {
      throw rethrowUnchecked(rethrown);
    }
  }

  public static final void startCoroutineSafe(Continuation $this$startCoroutineSafe, Continuation completion) {

    try {
      Continuation intercepted = IntrinsicsKt.intercepted($this$startCoroutineSafe);
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }

  }

  public static final void startCoroutineWith(Function1 $this$startCoroutineWith, Continuation completion) {

    try {
      Continuation created = IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineWith, completion);
      Continuation intercepted = IntrinsicsKt.intercepted(created);
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }

  }

  public static final void startCoroutineWithReceiver(Function2 $this$startCoroutineWithReceiver, Object receiver, Continuation completion) {

    try {
      Continuation created = IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineWithReceiver, receiver, completion);
      Continuation intercepted = IntrinsicsKt.intercepted(created);
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }

  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
