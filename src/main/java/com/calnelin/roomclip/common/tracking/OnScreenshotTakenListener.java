/*
 * Callback interface whose single method takes no arguments, for screenshot-taken events.
 */
package com.calnelin.roomclip.common.tracking;

public interface OnScreenshotTakenListener {
    public void onScreenshotTaken();
}
