/*
 * Wraps the legacy android.hardware.Camera API for one open camera at a time. The constructor
 * records the info of every camera. openCamera opens camera 0, or the default camera on
 * pre-Gingerbread systems, and sets its display orientation. Callers then choose preview and
 * picture sizes, start the preview on the holder given by setHolder, and run autofocus or take
 * pictures, which are delivered to the listener as a rotated Bitmap. changeCamera cycles to the
 * next camera id, reopening the device and having the CameraView resize. Once an open fails,
 * cameraErrorFlag stays true and most public methods return early, so callers can check
 * getCameraErrorFlag.
 */
package com.calnelin.roomclip.views.modeules.cameras;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.views.CameraView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * CameraManagerクラス
 * <p>
 * カメラの初期化保持。
 */
@SuppressWarnings("unused")
public class CameraManager {
    protected final static String TAG = CameraManager.class.getSimpleName();

    // カメラを開く際に、開けなかった時に呼ばれるCallbackのインターフェース
    public interface CameraOpenFailureHandling {
        void onCameraOpenFailure(String exceptionMessage);
    }

    // シャッターを押して、画像が撮られた時にキックされるイベントのインターフェース
    public interface OnPictureTakenListener {
        void onPictureTaken(Bitmap bitmap);
    }

    // 画像選択の条件の大小比較を行う
    private class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (cameraErrorFlag)
                return  -1;
            if (lhs == null) {
                if (rhs == null)
                    return 0;
                else
                    return 1;
            } else {
                if (rhs == null)
                    return -1;
                else
                    return (rhs.height * rhs.width - lhs.height * lhs.width);
            }
        }
    }

    /**
     * Index into cameraInfoList and the id passed to Camera.open; it is set by openCamera(int) and
     * advanced by changeCamera.
     */
    private int currentCameraId; // 現在のカメラID
    private SurfaceHolder holder; // カメラのプレビュー表示のためのviewHolder
    private Camera camera; // カメラ本体
    /**
     * Keeps a second autofocus from starting while one is in flight; it is cleared in the focus
     * callback or when autoFocus throws.
     */
    private boolean isAutoFocusing = false; // フォーカスを合わせているかどうか
    /**
     * Filled once in the constructor and indexed by camera id; it stays empty before Gingerbread.
     */
    private List<Camera.CameraInfo> cameraInfoList = new ArrayList<>(); // カメラの保持情報のリスト
    private CameraOpenFailureHandling openFailureHandling; // カメラのオープン失敗のコールバック
    /**
     * Set when a camera cannot be opened; nothing in this class sets it back to false.
     */
    private boolean cameraErrorFlag = false;//カメラが使用できない状態に場合にtrueがセットされる
    private CameraView cameraView;


    @SuppressLint("NewApi")
    public CameraManager(CameraView cameraView) {
        this.cameraView = cameraView;
        // The camera enumeration calls exist only from Gingerbread on, so older systems keep an
        // empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            int numberOfCamera = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCamera; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                cameraInfoList.add(cameraInfo);
            }
        }
    }

    /**
     * オートフォーカス
     *
     * @param cb
     */
    public void autoFocus(final Camera.AutoFocusCallback cb) {
        if(cameraErrorFlag)
            return;
        if (!isAutoFocusing) {
            isAutoFocusing = true;
            try {
                // The wrapper clears the in-flight flag before forwarding the result, so cb may
                // start another autofocus from inside its own callback.
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean b, Camera camera) {
                        isAutoFocusing = false;
                        if (cb != null)
                            cb.onAutoFocus(b, camera);
                    }
                });
            } catch (RuntimeException e) {
                // If focusing cannot start, no callback will arrive, so the flag is reset here;
                // otherwise every later call would be ignored.
                isAutoFocusing = false;
            }
        }
    }

    /**
     * シャッターを撮る
     *
     * @param listener
     */
    public void takePicture(final OnPictureTakenListener listener) {
        if(cameraErrorFlag)
            return;
        // Only the JPEG callback (third argument) does work; the raw-data callback is null.
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @SuppressLint("NewApi")
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                final int sizeLimit = 1536;
                BitmapFactory.Options options = new BitmapFactory.Options();

                // サイズを知るためにbitmapを生成してサイズを知る
                options.inJustDecodeBounds = true;
                // This first pass only reads the image dimensions into options and allocates no
                // pixels.
                BitmapFactory.decodeByteArray(data, 0, data.length, options);

                int width = options.outWidth;
                int height = options.outHeight;
                // Counts whole 1536-pixel blocks on each side and takes the smaller count. A
                // 4032x3024 photo gives min(2, 1) = 1 and decodes at full size, while 6000x4000
                // gives min(3, 2) = 2 and halves each side. BitmapFactory treats values below 1 as
                // 1 and rounds other values down to a power of two.
                int inSampleSizeRate = Math.min(width / sizeLimit, height / sizeLimit);

                options.inJustDecodeBounds = false;
                options.inSampleSize = inSampleSizeRate;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                Matrix matrix = new Matrix();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    // Rotates by the sensor mounting angle of the current camera. For a front
                    // camera this is the raw value, not the flipped angle used for the display in
                    // openCamera(int).
                    int orientation = cameraInfoList.get(currentCameraId).orientation;
                    matrix.postRotate(orientation);
                } else {
                    matrix.postRotate(90);
                }
                // Filtering is on because the rotation resamples pixels; the unrotated bitmap is
                // recycled right after unless createBitmap returned it as it is (a rotation of 0),
                // so only the transformed one may be used.
                Bitmap bitmapTransformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (bitmapTransformed != bitmap) {
                    bitmap.recycle();
                }
                if (listener != null) {
                    listener.onPictureTaken(bitmapTransformed);
                }
            }
        });
    }

    /**
     * カメラのサポートサイズから、最適なプレビューサイズとピクチャサイズを算出
     * 16:9と4:3の2パターンが存在すれば画面比率で判断する。
     *
     * @param widthPixel
     * @param heightPixel
     * @return List<Camera.Size>
     */
    public List<Camera.Size> caluculateOptimumPreviewSizeAndPictureSize(int widthPixel, int heightPixel) {
        // Returns null when the camera is unusable, or when neither ratio has both a preview size
        // and a picture size.
        if(cameraErrorFlag)
            return null;

        // カメラセットからプレビューサイズと画像サイズをそれぞれ4:3と16:9に限定
        List<Camera.Size> previewSizeList=camera.getParameters().getSupportedPreviewSizes();
        List<Camera.Size> sizeList43p = new ArrayList<>();
        List<Camera.Size> sizeList169p = new ArrayList<>();
        List<Camera.Size> oddSizeListp = new ArrayList<>();

        // Buckets each preview size by aspect: within 3% of 4:3 (ratio times 0.75 near 1), within
        // 3% of 16:9, or other. For example, 1280x720 gives 1.778, and 1.778 times 9/16 is 1.0, so
        // it goes into the 16:9 list.
        for(Camera.Size size : previewSizeList){
            double ratio = size.width / (float)size.height;
            if(Math.abs(ratio * 0.75 - 1) < 0.03){
                sizeList43p.add(size);
            }else if(Math.abs(ratio * 9 / 16 - 1) < 0.03){
                sizeList169p.add(size);
            }else{
                oddSizeListp.add(size);
            }
        }

        List<Camera.Size> pictureSizeList=camera.getParameters().getSupportedPictureSizes();
        List<Camera.Size> sizeList43 = new ArrayList<>();
        List<Camera.Size> sizeList169 = new ArrayList<>();
        List<Camera.Size> oddSizeList = new ArrayList<>();


        // Same bucketing as above, applied to the supported picture sizes.
        for(Camera.Size size : pictureSizeList){
            double ratio = size.width / (float)size.height;
            if(Math.abs(ratio * 0.75 - 1) < 0.03){
                sizeList43.add(size);
            }else if(Math.abs(ratio * 9 / 16 - 1) < 0.03){
                sizeList169.add(size);
            }else{
                oddSizeList.add(size);
            }
        }

        //正常なサイズが存在しなければnullを返し、カメラが正しく起動不能としてはじく
        if((sizeList43.size() == 0 || sizeList43p.size() == 0) && (sizeList169.size() == 0 || sizeList169p.size() == 0)){
            return null;
        }

        // Compares the screen's width/height against 0.75 and 0.5625, the portrait forms of 4:3
        // and 16:9. Each ratio is max over min, so it is at least 1, and a smaller value means a
        // closer match. For a 1080x1920 screen, screenRatio 0.5625 gives ratio169 1.0 and ratio43
        // 1.333, so 16:9 is chosen.
        float screenRatio = widthPixel / (float)heightPixel;
        float ratio43 = Math.max(screenRatio,0.75f)/Math.min(screenRatio,0.75f);
        float ratio169 = Math.max(screenRatio,9/(float)16)/Math.min(screenRatio,9/(float)16);
        //画面比率で、4:3と16:9のどちらに近いかを判断
        //近い方のサイズを選択。数値化して近い数の方を判定。
        //まず16:9が存在しなければ4:3

        if(sizeList169.size() == 0 || sizeList169p.size() == 0 || (sizeList43.size() != 0 && sizeList43p.size() != 0 && ratio43 <= ratio169)){

            Camera.Size popularSizeArray43[];

            //プレビューサイズを広い順に並べ変え
            popularSizeArray43 = sizeList43p.toArray(new Camera.Size[sizeList169p.size()]);
            // After sorting, element 0 is the largest 4:3 preview size.
            Arrays.sort(popularSizeArray43, new SizeComparator());

            //アスペクト比をそろえる
            Camera.Size popularSize2Array43[];

            //ピクチャーサイズを広い順に並べ変え
            popularSize2Array43 = sizeList43.toArray(new Camera.Size[sizeList169.size()]);
            Arrays.sort(popularSize2Array43, new SizeComparator());

            List<Camera.Size> selectedList = new ArrayList<>();
            selectedList.add(popularSizeArray43[0]); //プレビューは広い4:3
            selectedList.add(popularSize2Array43[0]); //ピクチャーも広い4:3


            return selectedList;
        }else{
            Camera.Size popularSizeArray[];

            //プレビューサイズを広い順に並べ変え
            popularSizeArray = sizeList169p.toArray(new Camera.Size[sizeList169p.size()]);
            // After sorting, element 0 is the largest 16:9 preview size; the picture sizes below
            // are sorted the same way.
            Arrays.sort(popularSizeArray, new SizeComparator());

            //アスペクト比をそろえる
            Camera.Size popularSize2Array[];

            //ピクチャーサイズを広い順に並べ変え
            popularSize2Array = sizeList169.toArray(new Camera.Size[sizeList169.size()]);
            Arrays.sort(popularSize2Array, new SizeComparator());

            List<Camera.Size> selectedList = new ArrayList<>();
            selectedList.add(popularSizeArray[0]); //プレビューは広い16:9
            selectedList.add(popularSize2Array[0]); //ピクチャーも広い16:9


            return selectedList;
        }
    }

    /**
     * カメラを開く。
     * カメラが開けない時は、CameraOpenFailureHandlingのインターフェイスを通じて、呼び出し元に通知
     */
    @SuppressLint("NewApi")
    public void openCamera() {
        if(cameraErrorFlag)
            return;
        // From Gingerbread on, this opens camera id 0 through openCamera(int), which also sets the
        // orientation. Older systems open the default camera and use a fixed 90-degree display
        // rotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            openCamera(0);
        } else {
            try {
                camera = Camera.open();
            } catch (Exception e) {
                // The failure is reported, and the manager marked unusable, only when a failure
                // handler is registered.
                if (openFailureHandling != null) {
                    openFailureHandling.onCameraOpenFailure(e.getMessage());
                    cameraErrorFlag = true;
                    return;
                }
            }
            camera.setDisplayOrientation(90);
        }
    }

    @SuppressLint("NewApi")
    private Camera openCamera(int cameraId) {
        if(cameraErrorFlag)
            return null;
        currentCameraId = cameraId;
        try {
            camera = Camera.open(currentCameraId);
        } catch (Exception e) {
            Log.e(TAG, "Fail to!!", e);
            // The failed open did not replace the field, so whatever Camera it still holds is
            // released before the retry.
            if (camera != null) {
                camera.release();
            }
            try {
                // An interrupt only cuts the wait short; the retry still happens.
                Thread.sleep(500);
            } catch (InterruptedException ie) {
            }
            try {
                camera = Camera.open(currentCameraId);
            } catch (Exception se) {
                if (openFailureHandling != null) {
                    openFailureHandling.onCameraOpenFailure(se.getMessage());
                }
                cameraErrorFlag = true;
                return null;
            }
        }
        // The display orientation follows the sensor angle. A front camera adds 180 modulo 360, so
        // a sensor at 270 gives 90.
        int orientation = cameraInfoList.get(currentCameraId).orientation;
        if (cameraInfoList.get(currentCameraId).facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (orientation + 180) % 360;
        }
        camera.setDisplayOrientation(orientation);
        return camera;
    }

    /**
     * カメラ的に最適なプレビューサイズとピクチャサイズをセットする
     */
    public void setOptimumPreviewSizeAndPictureSize() {
        if(cameraErrorFlag)
            return;
        // Needs an open camera. The pair from the private matcher is applied with index 0 as the
        // preview size and index 1 as the picture size.
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> suppotedPictureSizes = params.getSupportedPictureSizes();
        List<Camera.Size> suppotedPreviewSizes = params.getSupportedPreviewSizes();
        List<Camera.Size> sizes = caluculateOptimumPreviewSizeAndPictureSize(suppotedPreviewSizes, suppotedPictureSizes);
        params.setPreviewSize(sizes.get(0).width, sizes.get(0).height);
        params.setPictureSize(sizes.get(1).width, sizes.get(1).height);
        camera.setParameters(params);
    }

    /**
     * カメラのサポートサイズから、最適なプレビューサイズとピクチャサイズを算出
     *
     * @param previewSizes
     * @param pictureSizes
     * @return
     */
    private List<Camera.Size> caluculateOptimumPreviewSizeAndPictureSize(List<Camera.Size> previewSizes, List<Camera.Size> pictureSizes) {
        if(cameraErrorFlag)
            return null;
        List<Camera.Size> sizes = new ArrayList<>();
        Camera.Size[] pictureSizeArray = new Camera.Size[pictureSizes.size()];

        //ピクチャーサイズを広い順に並べ変え
        pictureSizeArray = pictureSizes.toArray(pictureSizeArray);
        Arrays.sort(pictureSizeArray, new SizeComparator());

        Camera.Size[] previewSizeArray = new Camera.Size[previewSizes.size()];

        //プレビューサイズを広い順に並べ変え
        previewSizeArray = previewSizes.toArray(previewSizeArray);
        Arrays.sort(previewSizeArray, new SizeComparator());

        for (Camera.Size pSize : pictureSizeArray) {
            float pictureRatio = pSize.height / (float) pSize.width;
            for (Camera.Size ppSize : previewSizeArray) {
                float previewRatio = ppSize.height / (float) ppSize.width;
                if (Math.max(pictureRatio, previewRatio) / Math.min(pictureRatio, previewRatio) < 1.03) {
                    sizes.add(ppSize);
                    sizes.add(pSize);
                    // The supported lists and the chosen pair are passed to GAUtils before
                    // returning.
                    GAUtils.sendCameraInfoToGa(cameraView.getContext(), previewSizes, pictureSizes, sizes);

                    return sizes;
                }
            }
        }


        // 比率の合う組み合わせがなければ現在の設定値を使う
        Camera.Parameters params = camera.getParameters();

        // Keeps the same order as the matched case: preview size first, picture size second.
        sizes.add(params.getPreviewSize());
        sizes.add(params.getPictureSize());

        GAUtils.sendCameraInfoToGa(cameraView.getContext(), previewSizes, pictureSizes, sizes);

        return sizes;
    }

    public Camera.Size getPreviewSize() {
        if(cameraErrorFlag)
            return null;
        Camera.Parameters params = camera.getParameters();
        return params.getPreviewSize();
    }

    /**
     * カメラのプレビュースタート
     */
    public void startPreview() {
        if(cameraErrorFlag)
            return;
        try {
            // The holder given by setHolder must already be set, because preview frames are drawn
            // into it. An IOException from attaching it is only printed, and startPreview is then
            // skipped.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * カメラのプレビューストップ
     */
    public void stopPreview() {
        if(cameraErrorFlag)
            return;
        if (camera != null) {
            // Also releases the device and clears the field, so openCamera must run again before
            // any further camera call.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * カメラを変更する
     */
    @SuppressLint("NewApi")
    public void changeCamera() {
        if(cameraErrorFlag)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // The order matters. The view's cached size is cleared and the current camera released
            // before the next id is opened. The view then recomputes its sizes for the new camera
            // before the preview restarts.
            cameraView.clearScreenSize();
            stopPreview();
            //cameraのインクリメントなのでカメラ台数が3台とかでも対応
            currentCameraId = (currentCameraId + 1) % cameraInfoList.size();
            openCamera(currentCameraId);
            cameraView.findOptimusViewSize();
            cameraView.optimizePreviewViewSize();
            startPreview();
        }
    }

    public void setHolder(SurfaceHolder holder) {
        this.holder = holder;
    }

    /**
     * サポートされているフラッシュモードを順番に切り替える
     */
    public void switchFlushMode() {
        if(cameraErrorFlag)
            return;
        Camera.Parameters params = camera.getParameters();
        List<String> flushModes = params.getSupportedFlashModes();
        // A null list means the camera offers no flash modes, so nothing changes.
        if (flushModes == null)
            return;
        // If the current mode is not in the list, indexOf gives -1 and the next step picks the
        // first mode. With modes [off, auto, on] and current on, the index wraps to off.
        int currentFlustModeIndex = flushModes.indexOf(params.getFlashMode());

        String flashMode = flushModes.get((currentFlustModeIndex + 1) % flushModes.size());

        params.setFlashMode(flashMode);

        camera.setParameters(params);
    }

    /**
     * サポートされている、フラッシュ方法のリスト
     *
     * @return
     */
    public List<String> getSupportedFlushMode() {
        // Unlike most methods, this checks the camera object rather than the error flag. A missing
        // camera is logged to Crashlytics and gets an empty list.
        if(camera == null){
            FirebaseCrashlytics.getInstance().log("camera is null @ CameraManager#getSupportedFlushMode()");
            return new ArrayList<String>();
        }
        else{
            Camera.Parameters params = camera.getParameters();
            return params.getSupportedFlashModes();
        }
    }

    /**
     * @param flashMode
     * @return boolean
     */
    public boolean setFlushMode(String flashMode) {
        if(cameraErrorFlag)
            return false;
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(flashMode);
        // Returns whether the camera accepted the mode; a rejection thrown by setParameters is
        // logged and turned into false.
        try {
            camera.setParameters(params);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "flashMode:" + flashMode, e);
        }
        return false;
    }

    /**
     * スマホに搭載されているカメラの台数を返すメソッド
     *
     * @return int
     */
    public int getCameraCount() {
        int count = cameraInfoList.size();
        // The list is empty only before Gingerbread, where openCamera still opens the default
        // camera, so at least 1 is reported.
        if (count == 0) {
            return 1;
        }
        return count;
    }

    /**
     * カメラのオープン失敗時
     *
     * @param openFailureHandling
     */
    public void setCameraOpenFailureHandling(CameraOpenFailureHandling openFailureHandling) {
        this.openFailureHandling = openFailureHandling;
    }

    public boolean getCameraErrorFlag(){
        return cameraErrorFlag;
    }

}
