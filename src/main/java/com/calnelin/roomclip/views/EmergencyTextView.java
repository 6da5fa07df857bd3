/*
 * Makes its click listener fire itself on each touch release, after the normal TextView touch
 * handling, instead of relying on the platform's click detection.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Category: View
 * Class Name: EmergencyTextView.java
 */
public class EmergencyTextView extends AppCompatTextView {
	private static final String TAG = "EmergencyTextView";
	private View.OnClickListener emergentOnClickListener;

	public EmergencyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public EmergencyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmergencyTextView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// キャプチャしたイベントの種類 (押されたとか、離されたとか) を取得する
		int action = event.getAction();

		// スーパークラスの onTouchEvent を呼び出す
		boolean consumed = super.onTouchEvent(event);

		// 離された
		if (action == MotionEvent.ACTION_UP) {
			// Any ACTION_UP fires the listener, whether or not the release was inside the view; a
			// cancelled gesture does not.
			if (emergentOnClickListener != null) {
				emergentOnClickListener.onClick(this);
			}
		}

		// スーパークラスの onTouchEvent の戻り値 (イベントを処理したかどうか) を返す
		return consumed;
	}

	/**
	 * The listener is stored locally, not passed to super, so only onTouchEvent calls it.
	 * Clickable makes the base class consume the touch stream so that ACTION_UP arrives. A null
	 * listener disables the call.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		if (!isClickable()) {
			setClickable(true);
		}
		emergentOnClickListener = l;
	}
}
