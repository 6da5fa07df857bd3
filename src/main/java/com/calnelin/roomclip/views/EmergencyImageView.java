/*
 * Makes its click listener fire itself on each touch release (ACTION_UP), after the normal
 * ImageView touch handling, instead of relying on the platform's click detection.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Category: View
 * Class Name: EmergencyImageView.java
 */
public class EmergencyImageView extends AppCompatImageView {
	private static final String TAG = "EmergencyImageView";
	private View.OnClickListener emergentOnClickListener;
	public EmergencyImageView(Context context) {
		super(context);
	}

	public EmergencyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public EmergencyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// キャプチャしたイベントの種類 (押されたとか、離されたとか) を取得する
		int action = event.getAction();

		// スーパークラスの onTouchEvent を呼び出す
		boolean consumed = super.onTouchEvent(event);

		// 離された
		if (action == MotionEvent.ACTION_UP) {
			// Fires on any release, even outside the view or after a long press; a cancelled
			// gesture does not fire.
			if (emergentOnClickListener != null) {
				emergentOnClickListener.onClick(this);
			}
		}

		// スーパークラスの onTouchEvent の戻り値 (イベントを処理したかどうか) を返す
		return consumed;
	}

	/**
	 * The listener is kept here and never given to super, so only onTouchEvent calls it. Making
	 * the view clickable makes super consume ACTION_DOWN, so the matching ACTION_UP is delivered.
	 * A null listener turns the calls off.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		if (!isClickable()) {
			setClickable(true);
		}
		emergentOnClickListener = l;
	}
}
