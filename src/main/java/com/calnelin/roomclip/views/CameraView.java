/*
 * Camera screen container: a FrameLayout that stacks a SurfaceView camera preview under a
 * trimming-frame overlay, and can force its own height to its width times a styled ratio. initView
 * must run before layout or touch, since it creates the camera manager, the preview and the frame.
 * The inner preview opens the camera when its surface is created. On the first surface change it
 * computes a size that covers the container and resizes itself; on later changes it starts the
 * preview. Touches trigger autofocus and ask every child to lay out again.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.modeules.cameras.CameraManager;
import com.calnelin.roomclip.views.modeules.cameras.TrimmingFrameManager;

/**
 * Category: View
 * Class Name: CameraView.java
 */
public class CameraView extends FrameLayout implements View.OnTouchListener {
	private static final String TAG = "CameraView";
	/**
	 * Sentinel for "no ratio attribute"; with it, measuring simply uses the parent's specs.
	 */
	private static final float RATIO_NOT_SET = -1f;
	/**
	 * フレーム外を塗るかどうか
	 */
	private boolean paintOutOfFrame = true;
	/**
	 * カメラMangerクラス
	 */
	private CameraManager cameraManager;
	/**
	 * カメラの表示Viewクラス
	 */
	private CameraPreviewView cameraPreviewView;
	/**
	 * trim範囲を表す矩形のManagerクラス
	 */
	private TrimmingFrameManager trimmingFrameManager;
	/**
	 * 幅に対する高さの比率
	 */
	private float heightRatio = RATIO_NOT_SET;

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraView);
		// Index 0 is the first attribute of the CameraView styleable; if it is absent, heightRatio
		// keeps the sentinel.
		heightRatio = a.getFloat(0, RATIO_NOT_SET);
		setBackgroundColor(context.getResources().getColor(android.R.color.white));
	}

	public void initView(Context context) {
		cameraManager = new CameraManager(this);
		//カメラプレビューViewの設定
		cameraPreviewView = new CameraPreviewView(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		cameraPreviewView.setLayoutParams(layoutParams);
		cameraPreviewView.setOnTouchListener(this);//タッチでオートフォーカスをするために設定しています。
		addView(cameraPreviewView);
		//トリミングフレームViewの設定
		trimmingFrameManager = new TrimmingFrameManager(100, paintOutOfFrame);
		addView(trimmingFrameManager.getFrameView(context));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: width 1080 and ratio 1.333 give height 1439 after truncation. The height spec
		// is rebuilt as EXACTLY so that the children are measured against that forced height.
		if (heightRatio != RATIO_NOT_SET) {
			// widthは親いっぱいに
			final int width = MeasureSpec.getSize(widthMeasureSpec);
			// widthから係数をかけてheightを決定
			final int height = (int) (width * heightRatio);
			setMeasuredDimension(width, height);
			// heightMeasureSpecも合わせて書き換える
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	/**
	 * Viewのタッチイベント
	 *
	 * @param view
	 * @param motionEvent
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		//オートフォーカス機能
		cameraManager.autoFocus(null);
		// After autofocus starts, every child is asked to lay out again; returning false leaves
		// the touch unconsumed.
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View nextChild = getChildAt(i);
			nextChild.requestLayout();
		}
		return false;
	}
	/**
	 * プレビューViewサイズの最適化
	 * 画像サイズと画面サイズからカメラプレビューViewサイズを画面いっぱいに最適化する。
	 */
	public void optimizePreviewViewSize() {
		cameraPreviewView.optimizePreviewViewSize();
	}
	/**
	 * PreviewViewの最適なサイズを求める。
	 */
	public void findOptimusViewSize() {
		// Uses the preview's current width and height, which are 0 before it has been laid out.
		cameraPreviewView.findOptimusViewSize(cameraPreviewView.getWidth(), cameraPreviewView.getHeight());
	}
	/**
	 * サイズ情報のクリア。
	 */
	public void clearScreenSize() {
		cameraPreviewView.clearScreenSize();
	}
	/**
	 * カメラ機能を扱うManagerクラスを取得する。
	 *
	 * @return
	 */
	public CameraManager getCameraManager() {
		return cameraManager;
	}
	/**
	 * トリミングのフレーム機能を扱うManagerクラスを取得する。
	 *
	 * @return
	 */
	public TrimmingFrameManager getTrimmingFrameManager() {
		return trimmingFrameManager;
	}
	public void stopPreview() {
		cameraPreviewView.stopPreview();
	}
	public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
		private int[] screenSize;
		/**
		 * Stays false until the first surfaceChanged call. The first call only resizes the view;
		 * later calls start the preview.
		 */
		private boolean isReadyForPreview = false;

		public CameraPreviewView(Context context) {
			super(context);
			//SurfaceViewのライフサイクルのコールバックを設定
			SurfaceHolder holder = getHolder();
			holder.addCallback(this);
			// SurfaceViewの種類を指定
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		public void clearScreenSize() {
			screenSize = null;
		}

		public void surfaceCreated(SurfaceHolder holder) {
			// Open camera.
			cameraManager.openCamera();
		}
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// If opening the camera failed, neither sizing nor preview takes place.
			if (cameraManager.getCameraErrorFlag()) {
				// Open camera fail.
				return;
			}
			// The size is computed once for each surface. clearScreenSize or surfaceDestroyed
			// clears it so that it is computed again.
			if (screenSize == null) {
				findOptimusViewSize(width, height);
			}
			if (!isReadyForPreview) {//初回はプレビューViewのサイズを最適化する
				isReadyForPreview = true;
				// Only the layout params change here; the preview starts on a later surfaceChanged
				// call.
				optimizePreviewViewSize();
			} else {
				// Preview display.
				cameraManager.setHolder(getHolder());
				cameraManager.startPreview();
			}
		}

		public void optimizePreviewViewSize() {
			// screenSize must already be computed, and the cast assumes the parent is a
			// FrameLayout.
			FrameLayout.LayoutParams lparams = (LayoutParams) getLayoutParams();
			lparams.width = screenSize[0];
			lparams.height = screenSize[1];
			setLayoutParams(lparams);
		}
		public void findOptimusViewSize(int screenWidth, int screenHeight) {
			//サイズ設定
			cameraManager.setOptimumPreviewSizeAndPictureSize();
			// The arguments go height first, which matches the helper's parameter order.
			screenSize = calculateOptimumSize(cameraManager.getPreviewSize(), screenHeight, screenWidth);
		}
		private int[] calculateOptimumSize(Camera.Size cameraSize, int screenHeight, int screenWidth) {
			// The camera's width and height are swapped, so the preview is treated as rotated to
			// portrait.
			int cW = cameraSize.height;
			int cH = cameraSize.width;
			int dW = CameraView.this.getWidth();
			int dH = CameraView.this.getHeight();
			// hW is the width that keeps the camera's aspect at full container height. Example:
			// camera 1920x1080 (cW 1080, cH 1920) in a 1080x1440 view gives hW 810, which is not
			// above 1080, so the result is 1080x1920. Either branch covers the container and
			// overflows on one side.
			int hW = (int) ((float) (dH * cW) / cH);
			if (hW > screenWidth) {
				// Tells the frame manager which side of the preview was fitted to the container.
				trimmingFrameManager.setAlignLongitudinalSide(false);
				return new int[]{hW, dH};
			} else {
				trimmingFrameManager.setAlignLongitudinalSide(true);
				return new int[]{dW, (int) ((float) (dW * cH) / cW)};
			}
		}
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Clearing the size makes the next surface compute it again; the preview is stopped
			// along with the surface.
			screenSize = null;
			cameraManager.stopPreview();
		}

		public void stopPreview() {
			cameraManager.stopPreview();
		}
	}

}
