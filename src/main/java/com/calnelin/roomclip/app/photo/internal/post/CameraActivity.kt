/*
 * Runs a back-camera capture screen on CameraX and hands the captured bitmap back either as a
 * profile-image update or as an activity result. The flow is: permission check, then initCamera
 * binds Preview and ImageCapture to the activity lifecycle and builds a CameraControl, which the
 * flash, tap-to-focus, rotation listeners and shutter button then use. Most UI actions read the
 * nullable control field, and it stays null until binding succeeds, so a null control falls back
 * to the permission dialog or a hidden flash button. Results for callers go through Contract,
 * which keeps the bitmap in its own memory and puts only a capture Date in the Intent.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.updateProfileImage
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.CameraActivityBinding
import com.calnelin.roomclip.generated.tracking.CameraPageTracker
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class CameraActivity : RcActivity() {

    companion object {

        /**
         * Both overloads set the same "is_for_profile_picture" flag that onCreate reads; this one
         * has no request code, and the other passes one through to OpenAction.of.
         */
        fun openForProfile(): OpenAction = OpenAction.of(
            CameraActivity::class.java,
            Bundle().apply { putBoolean("is_for_profile_picture", true) },
        )

        fun openForProfile(requestCode: Int): OpenAction =
            OpenAction.of(CameraActivity::class.java, Bundle().apply { putBoolean("is_for_profile_picture", true) }, requestCode)
    }

    /**
     * Wraps the result lookup in a lambda so the bitmap is fetched from Contract only when the
     * caller invokes takeBitmap, not while the result is parsed.
     */
    class BitmapProvider(val takeBitmap: () -> ImageBitmap?)

    /**
     * State lives in a singleton object, so exactly one pending capture is held per process;
     * getResultIntent stores it and the lambda returned by parseResult consumes it.
     */
    object Contract : ActivityResultContract<Unit, BitmapProvider?>() {

        /**
         * Written by getResultIntent and compared against the Date carried in the result Intent,
         * to detect that the stored bitmap belongs to a different capture.
         */
        private var lastTakenDate: Date? = null
        private var lastResult: ImageBitmap? = null

        private fun log(message: String, taken_date: Date?) {
            ErrorReport.info("CameraActivity", "$message: taken_date=$taken_date, lastTakenDate=$lastTakenDate)")
        }

        /**
         * The contract always opens the non-profile mode, so the shutter path ends in
         * getResultIntent rather than updateProfileImage.
         */
        override fun createIntent(context: Context, input: Unit): Intent = OpenAction.intent(
            context,
            CameraActivity::class.java,
            bundleOf("is_for_profile_picture" to false),
        )

        /**
         * Single-use read: it clears lastResult after returning it, so a second call for the same
         * result returns null and records a BadStateException.
         */
        private fun takeBitmap(taken_date: Date?): ImageBitmap? {
            log("takeBitmap()", taken_date)
            val memo = lastResult
            if (memo == null) {
                ErrorReport.recordException(BadStateException("撮影データが取得できません"))
                return null
            }

            // A mismatched date is only reported; the stored bitmap is still returned.
            if (lastTakenDate != taken_date) {
                ErrorReport.recordException(BadStateException("撮影時刻情報がマッチしていません。想定外の画像が取得されています"))
            }

            lastResult = null
            return memo
        }

        /**
         * 結果を intent に詰める
         */
        fun getResultIntent(bitmap: ImageBitmap): Intent = Intent().also { intent ->
            val taken_date = Date()

            log("getResultIntent()", taken_date)
            // A bitmap that was never taken is overwritten here, after the overwrite is reported.
            if (lastResult != null) ErrorReport.recordException(BadStateException("撮影結果が既に登録されています。上書きします"))
            lastTakenDate = taken_date
            lastResult = bitmap

            intent.putExtra("taken_date", taken_date)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): BitmapProvider? {
            // A missing Intent or an extra that is not a Date both give null here.
            val taken_date = intent?.getSerializableExtra("taken_date") as? Date
            log("parseResult($resultCode)", taken_date)
            // Any non-OK code, including cancellation, returns null without touching the stored
            // bitmap.
            if (resultCode != Activity.RESULT_OK) return null
            // A null date is reported but still yields a provider; takeBitmap(null) then logs a
            // mismatch unless lastTakenDate is also null.
            if (taken_date == null) {
                ErrorReport.recordException(BadStateException("撮影時刻(taken_date)が取得できません"))
            }

            return BitmapProvider {
                takeBitmap(taken_date)
            }
        }
    }

    class BadStateException(message: String) : IllegalStateException(message)

    /**
     * RotationListener
     *
     * previewViewの画面の向きを監視してRotationを更新する
     */
    private inner class DisplayRotationListener : DisplayManager.DisplayListener {
        /**
         * Only changes to the display that currently shows previewView update the preview
         * rotation; other displays, or a view not yet attached, are ignored.
         */
        override fun onDisplayChanged(displayId: Int) {
            val display = binding.previewView.display
            if (display != null && display.displayId == displayId) {
                control?.setPreviewRotation(display.rotation)
            }
        }

        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
    }

    private lateinit var binding: CameraActivityBinding
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var displayRotationListener: DisplayRotationListener
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Null until bindCameraUseCases succeeds; the shutter, flash and focus paths all treat null as
     * camera unavailable.
     */
    private var control: CameraControl? = null

    /**
     * The user-chosen mode, kept outside control so updateFlashMode can reapply it after the
     * camera is bound again.
     */
    private var flashMode = FlashMode.OFF

    private var isForProfilePicture = false

    /**
     * Any failure, including a missing viewport, is caught and shown as a connect error, leaving
     * control at its previous value.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider, cameraSelector: CameraSelector) {
        val preview = Preview.Builder().build()
        val imageCapture = ImageCapture.Builder().build()

        try {
            // The viewport exists only once previewView is attached and laid out, which is why
            // initCamera runs this from previewView.post.
            val viewPort = binding.previewView.viewPort
                ?: throw IllegalStateException("PreviewView is not currently attached or width/height is zero.")
            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageCapture)
                .setViewPort(viewPort)
                .build()
            // initCamera runs on every onResume, so earlier bindings are cleared before binding
            // again to avoid binding the same use cases twice.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                useCaseGroup,
            )
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            // PreviewViewGroup pairs the live preview with freezePreviewView; CameraControl
            // receives both views.
            control = CameraControl(
                preview,
                imageCapture,
                camera,
                CameraControl.PreviewViewGroup(
                    binding.previewView,
                    binding.freezePreviewView,
                ),
            )
        } catch (e: Exception) {
            handleError(e, R.string.CAMERA_CONNECT_ERROR)
        }
    }

    private fun displayManager(): DisplayManager =
        getSystemService(DISPLAY_SERVICE) as DisplayManager

    private fun handleError(e: Exception, messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
        ErrorReport.recordException(e)
    }

    private fun initCamera() {
        // Posting defers provider lookup until previewView has been laid out, so its viewport is
        // available.
        binding.previewView.post {

            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()

                    // The listener runs on the main executor, so binding and the UI updates that
                    // follow run on the main thread in this order: rotation listeners, flash
                    // button, tap-to-focus.
                    if (cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true) {
                        bindCameraUseCases(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA)

                        startListeningToRotationEvents()
                        updateFlashMode()
                        updateTapToFocus()
                    } else handleError(
                        IllegalStateException("Back camera are unavailable."),
                        R.string.CAMERA_CONNECT_ERROR,
                    )
                },
                ContextCompat.getMainExecutor(this),
            )
        }
    }

    /**
     * The capture callbacks run on cameraExecutor, a single background thread, so UI work in the
     * error path is moved back with runOnUiThread.
     */
    private fun onClickTakingButton() {
        val local = control
        if (local != null) {
            local.takePicture(
                cameraExecutor,
                {
                    // In profile mode the crop and upload run in backgroundScope, and the activity
                    // sets RESULT_OK and finishes right away without waiting for them.
                    if (isForProfilePicture) {
                        backgroundScope.launch {
                            // 320x320 のプロフィール画像に変換して送信する
                            val profileResolution = 320L
                            val imageBitmap = it.asImageBitmap()
                            // The size argument is the 320x320 target; the rectangle argument is
                            // derived from half the shorter side, e.g. 1080 for a 4032x2160
                            // capture.
                            val condition = TransformCondition(
                                0,
                                IntRect(IntOffset.Zero, minOf(imageBitmap.width, imageBitmap.height) / 2),
                                IntSize(profileResolution.toInt(), profileResolution.toInt()),
                            )
                            val reader = TransformedBitmapReader(imageBitmap)
                            val result = reader.read(condition)
                            updateProfileImage(result.bitmap, this@CameraActivity)
                        }
                        setResult(RESULT_OK)
                        finish()
                        return@takePicture
                    }
                    // The bitmap itself stays in Contract; the Intent carries only the capture
                    // Date that parseResult reads back.
                    setResult(RESULT_OK, Contract.getResultIntent(it.asImageBitmap()))
                    finish()
                },
                {
                    runOnUiThread {
                        handleError(it, R.string.CAMERA_IMAGE_ERROR)
                    }
                    // Lets CameraControl leave its taking state so another capture can start after
                    // a failure.
                    control?.finishTaking()
                },
            )
        } else {
            // control is null only when binding never succeeded, which here is treated as missing
            // camera permission.
            showPermissionRequestDialog()
        }
    }

    private fun showPermissionRequestDialog() {
        val title = getString(R.string.REQUEST_PERMISSION_TITLE)
        val message = getString(R.string.REQUEST_PERMISSION_CAMERA)
        val openSettings = getString(R.string.SETTINGS)

        // Request code 103 is the one onActivityResult checks when the user returns from the app
        // settings screen.
        ConfirmationDialog.create(title, message, openSettings)
            .setOnPositiveClickListener { RcPermission.openAppSetting(this, 103) }
            .show(this)
    }

    private fun startListeningToRotationEvents() {
        displayManager().registerDisplayListener(
            displayRotationListener,
            Handler(Looper.getMainLooper()),
        )
        // The boolean from canDetectOrientation is not used; the listener is enabled either way.
        orientationEventListener.let {
            it.canDetectOrientation()
            it.enable()
        }
    }

    private fun stopListeningToRotationEvents() {
        displayManager().unregisterDisplayListener(displayRotationListener)
        orientationEventListener.disable()
    }

    private fun switchFlashMode(tracker: CameraPageTracker) {
        // The cycle is OFF → AUTO → ON → OFF, read from control rather than the field, so with no
        // control the next mode is OFF.
        flashMode = when (control?.flashMode) {
            FlashMode.OFF -> FlashMode.AUTO
            FlashMode.AUTO -> FlashMode.ON
            else -> FlashMode.OFF
        }
        tracker.flashButton.sendLog(flashMode.logText)
        updateFlashMode()
    }

    private fun updateFlashMode() {
        // Without a bound camera or a flash unit the button is made INVISIBLE, keeping its layout
        // space.
        if (control?.hasFlashUnit() == true) {
            control?.flashMode = flashMode
            binding.flashButton.setImageResource(flashMode.buttonResource)
            binding.flashButton.visibility = View.VISIBLE
        } else {
            binding.flashButton.visibility = View.INVISIBLE
        }
    }

    private fun updateTapToFocus() {
        // Clears any earlier listener so taps do nothing while no camera is bound.
        if (control == null) {
            binding.previewView.setOnTouchListener(null)
            return
        }

        binding.previewView.setOnTouchListener { view, event ->
            view.performClick()
            when (event.action) {
                // Returning true for ACTION_DOWN is what makes the view deliver the matching
                // ACTION_UP.
                MotionEvent.ACTION_DOWN -> true
                // The touch point is turned into a metering point by previewView's factory, so
                // view coordinates map onto the camera sensor.
                MotionEvent.ACTION_UP -> {
                    val factory: MeteringPointFactory = binding.previewView.meteringPointFactory
                    val point: MeteringPoint = factory.createPoint(event.x, event.y)
                    control?.startFocusAndMetering(point)
                    true
                }
                else -> false
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Reached after returning from the settings screen opened by
            // showPermissionRequestDialog.
            103 -> {
                if (RcPermission.CAMERA.isGranted(this)) {
                    // プレビューを開始する
                    initCamera()
                } else {
                    // Without permission, control stays null, so these hide the flash button and
                    // clear tap-to-focus.
                    updateFlashMode()
                    updateTapToFocus()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tracker = CameraPageTracker(pageTypes.mainPage())
        binding = DataBindingUtil.setContentView(this, R.layout.camera_activity)

        // Defaults to false, the same value Contract.createIntent passes explicitly.
        isForProfilePicture = intent.getBooleanExtra("is_for_profile_picture", false)
        binding.takingButton.setOnClickListener(tracker.takingButton.onClick { onClickTakingButton() })
        binding.flashButton.setOnClickListener { switchFlashMode(tracker) }
        // Owned by this activity and shut down in onDestroy; it is the thread takePicture
        // callbacks run on.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // 必要なパーミッションを求める
        val permission = RcPermission.CAMERA
        // If permission is already granted, onResume starts the camera; otherwise
        // onRequestPermissionsResult for code 102 does.
        if (!permission.isGranted(this)) permission.request(this, 102)
        displayRotationListener = DisplayRotationListener()

        // Listeners are created here but registered only in startListeningToRotationEvents, after
        // the camera is bound.
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // 画面の向きが変わった(デバイスが回転した)
                // ImageCaptureの設定を更新
                val degrees = if (orientation == ORIENTATION_UNKNOWN) {
                    // 向きが不明なときは更新しない
                    return
                } else {
                    // Device tilt maps to the opposite Surface rotation; e.g. orientation 90 falls
                    // in 45..134 and gives ROTATION_270, while 330 or 20 falls to ROTATION_0.
                    when (orientation) {
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }
                }

                // Only image capture rotation follows device tilt; preview rotation follows the
                // display listener instead.
                control?.setImageCaptureRotation(degrees)
            }
        }

        binding.buttonContainer.safeDrawingViewPadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow interrupts any capture callback still queued on the executor.
        cameraExecutor.shutdownNow()
        stopListeningToRotationEvents()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                // Only a single-permission result is handled; grantResults[0] is read only after
                // that size check.
                if (permissions.size == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // パーミッション不許可
                        showPermissionRequestDialog()
                        return
                    }
                    // プレビューを開始する
                    initCamera()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // 撮影処理を終える
        control?.finishTaking()

        // Finishing any pending capture first lets a resumed screen shoot again, and initCamera
        // rebinds because the camera may have been released while paused.
        if (RcPermission.CAMERA.isGranted(this)) initCamera() else {
            // フラッシュボタンとタップフォーカスを更新
            updateFlashMode()
            updateTapToFocus()
        }
    }
}
