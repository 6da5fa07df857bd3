/*
 * Wraps a bound CameraX preview, still capture and camera so that a screen can tap to focus, take
 * one photo at a time, and set flash and rotation. A capture decodes the first image plane into a
 * bitmap and turns it upright. It then freezes the preview by showing a snapshot in an overlay
 * ImageView and hands the bitmap to the caller. After one successful capture, later captured
 * images are discarded until finishTaking is called, which also clears the snapshot so the live
 * preview shows again. Focus requests are dropped while an earlier one is still pending.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

internal class CameraControl(
    private val preview: Preview,
    private val imageCapture: ImageCapture,
    private val camera: Camera,
    private val previewViewGroup: PreviewViewGroup,
) {
    /**
     * Swaps between the live PreviewView and a still snapshot drawn over it in freezePreviewView.
     * Both changes are posted to the view's thread because stopPreview is called from the capture
     * executor.
     */
    class PreviewViewGroup(
        private val previewView: PreviewView,
        private val freezePreviewView: ImageView,
    ) {
        fun startPreview() {
            freezePreviewView.post { freezePreviewView.setImageBitmap(null) }
        }

        fun stopPreview() {
            freezePreviewView.post { freezePreviewView.setImageBitmap(previewView.bitmap) }
        }
    }

    private var currentFocusTask: Future<*>? = null
    /**
     * True from the first successful capture until finishTaking. While it is set, any further
     * captured images are closed unused, so onSuccess gets at most one bitmap per round.
     */
    private var isFinishingTaking = false

    fun startFocusAndMetering(autoFocusPoint: MeteringPoint) {
        // Don't start a new focus task while the current one is still running.
        if (currentFocusTask != null && !currentFocusTask!!.isDone) {
            return
        }
        val action = FocusMeteringAction.Builder(autoFocusPoint, FocusMeteringAction.FLAG_AF).build()
        currentFocusTask = camera.cameraControl.startFocusAndMetering(action)
    }

    fun takePicture(
        executorService: ExecutorService,
        onSuccess: (Bitmap) -> Unit,
        onError: (Exception) -> Unit
    ) {
        imageCapture.takePicture(
            executorService,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    if (isFinishingTaking) {
                        image.close()
                        return
                    }

                    previewViewGroup.stopPreview()
                    // Decoded on the capture executor. A rotationDegrees of 90 turns a 4000x3000
                    // frame into an upright 3000x4000 bitmap.
                    val bitmap = image.imageProxyToBitmap().rotate(image.imageInfo.rotationDegrees)
                    isFinishingTaking = true
                    // Exceptions thrown by onSuccess are passed to onError. The image is closed in
                    // every case so that CameraX can reuse its buffer.
                    try {
                        onSuccess.invoke(bitmap)
                    } catch (exception: Exception) {
                        onError.invoke(exception)
                    } finally {
                        image.close()
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    // A closed camera, such as one released while a capture is pending, is not
                    // reported to the caller.
                    if (exception.imageCaptureError == ImageCapture.ERROR_CAMERA_CLOSED) {
                        return
                    }
                    onError.invoke(exception)
                }
            }
        )
    }

    private fun ImageProxy.imageProxyToBitmap(): Bitmap {
        // Reads the whole first plane, which holds the encoded JPEG bytes of a CameraX capture.
        // get advances the buffer's position, so the plane can be read only once.
        val planeProxy = planes[0]
        val buffer = planeProxy.buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** The bitmap turned clockwise by the given degrees; 0 gives it back unchanged. */
    private fun Bitmap.rotate(degrees: Int): Bitmap =
        if (degrees == 0) this
        else Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees.toFloat()) }, true)

    fun finishTaking() {
        isFinishingTaking = false
        previewViewGroup.startPreview()
    }

    var flashMode: FlashMode
        get() = when (imageCapture.flashMode) {
            ImageCapture.FLASH_MODE_ON -> FlashMode.ON
            ImageCapture.FLASH_MODE_AUTO -> FlashMode.AUTO
            else -> FlashMode.OFF
        }
        set(value) {
            imageCapture.flashMode = value.imageCaptureMode
        }

    fun hasFlashUnit() = camera.cameraInfo.hasFlashUnit()

    /**
     * Takes a Surface rotation constant, which changes the rotationDegrees reported for later
     * captures.
     */
    fun setImageCaptureRotation(rotation: Int) {
        imageCapture.targetRotation = rotation
    }

    fun setPreviewRotation(rotation: Int) {
        preview.targetRotation = rotation
    }
}
