/*
 * A checked exception with no message. HttpAsyncTaskRxSupport emits it for HTTP 503, and the
 * RxSupport subscribers handle it as its own case.
 */
package com.calnelin.roomclip.common.failsafe;

public final class MaintenanceModeException extends Exception {
}
