/*
 * Builds one shared coroutine scope at class load, combining a job from SupervisorJob.b, a
 * dispatcher from Dispatchers.a and an exception handler, and exposes it through
 * getBackgroundScope.
 */
package com.calnelin.roomclip.common.network;

import Cb.AbstractCoroutineContextElement;
import Cb.CoroutineContext;

import Yb.CoroutineExceptionHandler;
import Yb.CoroutineScope;
import Yb.CoroutineScopeKt;
import Yb.Dispatchers;
import Yb.SupervisorJob;

public abstract class CoroutineScopesKt {

    // Forwards uncaught coroutine failures to the app-wide error handler
    private static final class BackgroundExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

        BackgroundExceptionHandler(CoroutineExceptionHandler.Key k) {
            super(k);
        }

        @Override
        public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
            // The context argument is ignored, so failures from every coroutine in the scope reach
            // this same call.
            UnhandledErrors.INSTANCE.handle(throwable);
        }
    }

    private static final CoroutineScope backgroundScope;

    public static final CoroutineScope getBackgroundScope() {
        return backgroundScope;
    }

    static {
        CoroutineContext cc = SupervisorJob.b(null, 1, null).plus(Dispatchers.a());
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.h;
        // Adding the handler under the exception-handler key makes it the element this context
        // returns when an exception handler is looked up.
        CoroutineContext acc = cc.plus(new BackgroundExceptionHandler(key));

        backgroundScope = CoroutineScopeKt.a(acc);
    }
}
