/*
 * Ties each flash setting to the CameraX ImageCapture flash constant it applies, a drawable for
 * its button and a short text for logs; the constants are declared in the order off, auto, on.
 */
package com.calnelin.roomclip.app.photo.internal.post;

import androidx.annotation.DrawableRes;
import androidx.camera.core.ImageCapture;

import com.calnelin.roomclip.R;

enum FlashMode {
    OFF(ImageCapture.FLASH_MODE_OFF, R.drawable.camera_flash_off_vector, "off"),
    AUTO(ImageCapture.FLASH_MODE_AUTO, R.drawable.camera_flash_auto_vector, "auto"),
    ON(ImageCapture.FLASH_MODE_ON, R.drawable.camera_flash_on_vector, "on");

    public final int getButtonResource() {
        return this.buttonResource;
    }

    public final int getImageCaptureMode() {
        return this.imageCaptureMode;
    }

    public final String getLogText() {
        return this.logText;
    }

    private final int buttonResource;
    private final int imageCaptureMode;
    private final String logText;

    /**
     * The CameraX mode comes first and the drawable second here, while the fields list the
     * drawable first.
     */
    FlashMode(int imageCaptureMode, @DrawableRes int buttonResource, String logText) {
        this.buttonResource = buttonResource;
        this.imageCaptureMode = imageCaptureMode;
        this.logText = logText;
    }
}
