/*
 * A single-method mapping from an input to an output.
 */
package com.calnelin.roomclip.infrastructure.apiref;

public interface Function<I, O> {
    O apply(I input);
}
