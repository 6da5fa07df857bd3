package app.message2

import app.handler.Handler
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a Handler; equality and hash follow the wrapped function.
private class HandlerFunctionAdapter(
        private val function: Mb.a_2<*>
) : Handler, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Handler that is a FunctionAdapter with the same delegate is equal, so the same lambda
     * wrapped twice can be found and removed.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Handler && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
