/*
 * Stacks a guide text bubble above a circular camera icon, both aligned to the right, and gives
 * them the same click behavior. If a listener was set through setOnCameraClickListener it receives
 * every click. Otherwise a click sends two analytics events and opens the camera screen from the
 * host Activity. When no guide is given the bubble shows the take_pictures string. In an Activity
 * a stored preference decides whether the bubble starts hidden.
 */
package com.calnelin.roomclip.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.CameraActivity;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

public class RcCameraButton extends LinearLayout {
	private TextView textButton;
	private ImageView cameraButtonIcon;
	private View.OnClickListener listener;

	/**
	 * The guide text fills the bubble. The other constructors pass null, which falls back to the
	 * take_pictures string.
	 */
	public RcCameraButton(Context context, String guide) {
		super(context);
		init(context, guide);
	}

	/**
	 * The four-argument LinearLayout constructor exists only from API 21, which the annotation
	 * records.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public  RcCameraButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, null);
	}

	public RcCameraButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, null);
	}

	private void init(Context context, String guide) {
		setOrientation(VERTICAL);

		int horizontalPadding = (int) UnitUtils.convertDpToPx(10.0f, context);
		int verticalPadding = (int) UnitUtils.convertDpToPx(12.0f, context);
		int textSize = (int) UnitUtils.convertDpToPx(56.0f, context);

		textButton = new TextView(context);
		textButton.setBackgroundResource(R.drawable.btn_camera_guide_bg);
		textButton.setTextColor(getResources().getColor(R.color.gray_3E3A39));
		textButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textButton.setText(TextUtils.isEmpty(guide) ? context.getString(R.string.take_pictures) : guide);
		// Each child gets its own listener instance. Both read the listener field at click time,
		// so a later setOnCameraClickListener still takes effect.
		textButton.setOnClickListener(new OnCameraButtonClickListener());
		textButton.setGravity(Gravity.CENTER);

		int textButtonHeight = (int) UnitUtils.convertDpToPx(58.0f, context);
		// Gravity.RIGHT right-aligns each child inside the vertical layout. The bubble is 58dp
		// high and the icon 74dp.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, textButtonHeight);
		layoutParams.gravity = Gravity.RIGHT;
		textButton.setLayoutParams(layoutParams);
		addView(textButton, layoutParams);

		cameraButtonIcon = new ImageView(context);
		cameraButtonIcon.setAdjustViewBounds(true);
		cameraButtonIcon.setBackgroundResource(android.R.color.transparent);
		cameraButtonIcon.setScaleType(ImageView.ScaleType.FIT_XY);
		cameraButtonIcon.setPadding(0, 0, 0, 0);
		cameraButtonIcon.setImageResource(R.drawable.img_camera_circle);

		int sizeCameraIcon = (int) UnitUtils.convertDpToPx(74, context);
		LayoutParams cameraButtonIconParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT, sizeCameraIcon
		);
		cameraButtonIconParam.gravity = Gravity.RIGHT;
		cameraButtonIcon.setLayoutParams(cameraButtonIconParam);
		cameraButtonIcon.setOnClickListener(new OnCameraButtonClickListener());
		addView(cameraButtonIcon, cameraButtonIconParam);

		SharedPreferencesManager spManager = new SharedPreferencesManager(context);
		boolean isActivity = context instanceof Activity;
		// With an Activity context the stored flag decides. With any other context the guide stays
		// visible.
		boolean shouldShown = isActivity ? spManager.getShowCameraGuidanceFlag() : true;
		if (!shouldShown) {
			textButton.setVisibility(GONE);
		}
	}

	public void showGuideText(boolean isVisible) {
		if(isVisible) {
			textButton.setVisibility(VISIBLE);
		} else {
			textButton.setVisibility(GONE);
		}
	}

	/**
	 * Setting null restores the default behavior: analytics plus opening the camera.
	 */
	public void setOnCameraClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	private class OnCameraButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// A custom listener replaces the default path entirely, so no analytics are sent and
			// no camera opens.
			if (null != listener) {
				listener.onClick(view);
				return;
			}

			Context context = getContext();
			GAUtils.sendCameraButtonSelectedEvent(context, GAUtils.CAMERA_BUTTON_SELECTED_FROM_TIME_LINE, null);
			GAUtils.sendMainCameraButtonPushed(context);

			// Outside an Activity the analytics events are still sent, but no screen opens.
			if (context instanceof Activity) {
				CameraActivity.openAction(null, null).execute((Activity) context);
			}
		}
	}
}
