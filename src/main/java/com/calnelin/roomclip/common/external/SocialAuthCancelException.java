/*
 * Signals a social login cancelled by the user, or one not started because the Activity was
 * already destroyed.
 */
package com.calnelin.roomclip.common.external;

public final class SocialAuthCancelException extends Exception {
}
