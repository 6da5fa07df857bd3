/*
 * Builds one process-wide CoroutineScope in the static initializer and exposes it through
 * getBackgroundScope. Its context joins T0_2.b(null, 1, null), b0_2.a() and a local exception
 * handler. Exceptions that coroutines launched in this scope leave uncaught therefore go to
 * UnhandledErrors.handle instead of the default coroutine handler.
 */
package com.calnelin.roomclip.common.failsafe;

import Yb.T0_2;
import Yb.b0_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class CoroutineScopesKt {
    private static final CoroutineScope backgroundScope;

    public static final CoroutineScope getBackgroundScope() {
        return backgroundScope;
    }

    static {
         CoroutineContext context = T0_2.b(null, 1, null).plus(b0_2.a());
         CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;

        // バックグラウンド処理で捕捉されなかった例外を UnhandledErrors に渡す。
        final class UnhandledErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            /**
             * Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find
             * this element when it looks up the handler in the context.
             */
            public UnhandledErrorHandler(CoroutineExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable throwable) {
                UnhandledErrors.INSTANCE.handle(throwable);
            }
        }

         UnhandledErrorHandler handler = new UnhandledErrorHandler(key);

        backgroundScope = CoroutineScopeKt.CoroutineScope(context.plus(handler));
    }
}
