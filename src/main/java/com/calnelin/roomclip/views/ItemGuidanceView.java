/*
 * Shows a guidance bubble: a stretched background image, a centered white message, a small
 * downward arrow and a close button pinned top right. onMeasure sizes the background to the text
 * height plus 40dp above and below. onLayout then centers the text inside that background and
 * shifts the arrow so its center sits at arrowPosition. show() places the bubble above a target
 * rectangle by rewriting its top margin and arrow position, so the parent must give it
 * FrameLayout.LayoutParams. If building the children throws, the whole view is hidden.
 */
package com.calnelin.roomclip.views;

import com.calnelin.roomclip.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnelin.roomclip.infrastructure.android.UnitUtils;

public class ItemGuidanceView extends FrameLayout{


	private TextView textView;

	private ImageView background;


	private ImageView lowerArrow;
	/**
	 * Pixel x coordinate of the arrow's center, measured from this view's left edge; onLayout
	 * reads it and setArrowPosition changes it.
	 */
	private int arrowPosition = 200;
	/**
	 * How far, in px, the arrow overlaps the bottom of the background; the same amount is also
	 * taken off the measured height.
	 */
	private int arrowTopMargin;


	private ImageView closeButton;

	private String message;

	public ItemGuidanceView(Context context) {
		super(context);
		init(context);
	}

	public ItemGuidanceView(Context context, AttributeSet attrs) {
		super(context,attrs);
		// The message is read before init so that init can put it straight into the text view.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemGuidanceView);
		message = ta.getString(R.styleable.ItemGuidanceView_message);
		init(context);

	}

	private void init(final Context context){
		// On any failure the view is set to GONE instead of the error propagating, and fields
		// built after the failing step stay null.
		try {

			arrowTopMargin = (int) UnitUtils.convertDpToPx(16.5f, getContext());

			background = new ImageView(context);
			background.setImageResource(R.drawable.item_guidance_body);
			background.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(background,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			textView = new TextView(context);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			if( message == null ){
				textView.setText("");
			} else {
				textView.setText(message);
			}
			textView.setTextColor( getResources().getColor(R.color.base_00_white) );
			addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			lowerArrow = new ImageView(context);
			lowerArrow.setImageResource(R.drawable.item_guidance_lower);
			lowerArrow.setAdjustViewBounds(true);
			addView(lowerArrow);

			closeButton = new ImageView(context);
			closeButton.setBackgroundResource(R.drawable.common_simple_hoverable_1_3);
			closeButton.setImageResource(R.drawable.common_x_hoverable_3_1);
			int p = (int) UnitUtils.convertDpToPx(8,context);
			closeButton.setPadding(p, p, p, p);
			int w = (int) UnitUtils.convertDpToPx(32,context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w, Gravity.RIGHT|Gravity.TOP);

			int marginTop = (int) UnitUtils.convertDpToPx(14f,context);
			int marginRight = (int) UnitUtils.convertDpToPx(16f,context);
			params.topMargin = marginTop;
			params.rightMargin = marginRight;
			addView(closeButton,params);

		} catch (Throwable t) {
			setVisibility(GONE);
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int left;
		int top;
		int bottom;


		// The offsets are added to the positions set by super.onLayout, which placed the text at
		// the top left; for example a 400px view and 300px text give left = 50, which centers it.
		left = (getMeasuredWidth() - textView.getMeasuredWidth()) / 2;
		top = (this.background.getMeasuredHeight() - textView.getMeasuredHeight()) / 2;
		textView.layout(textView.getLeft() + left, textView.getTop() + top, textView.getRight() + left, textView.getBottom() + top);

		// Centers the arrow on arrowPosition: with a 20px arrow and position 200 the arrow spans
		// 190 to 210, and its top starts arrowTopMargin above the background's bottom.
		left = arrowPosition - lowerArrow.getMeasuredWidth()/2;
		top = background.getHeight() - arrowTopMargin;
		bottom = top + lowerArrow.getMeasuredHeight();
		lowerArrow.layout(lowerArrow.getLeft() +left , top, lowerArrow.getRight() + left,bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h;



		// Text width is capped at the view width minus 40dp per side, and mode 0 leaves its height
		// unspecified so it can wrap freely.
		measureChild(textView,
				MeasureSpec.makeMeasureSpec(w - (int)UnitUtils.convertDpToPx(40, getContext())*2 ,MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(0,0));
		// Background height is the text height plus 80dp; at density 2, 100px of text gives 100 +
		// 160 = 260px.
		h = textView.getMeasuredHeight() + (int) UnitUtils.convertDpToPx(40, getContext())*2;
		measureChild(background, widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));

		int arrowH = (int) UnitUtils.convertDpToPx(16, getContext());
		// The arrow is forced to 16dp tall, and its width follows from adjustViewBounds.
		measureChild(lowerArrow, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(arrowH, MeasureSpec.EXACTLY));
		h += lowerArrow.getMeasuredHeight();
		setMeasuredDimension(w, h);


		final int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			final View child = getChildAt(i);
		}

		// This call replaces the one above: it keeps the arrow height but removes the 16.5dp
		// overlap, so the view ends roughly at the arrow's bottom.
		setMeasuredDimension(w, h- arrowTopMargin);

	}

	public void setArrowPosition(int arrowPosition){
		this.arrowPosition = arrowPosition;
		requestLayout();
	}

	public void setMessage(int resId) {
		textView.setText(resId);
		// Keeps message in step with the resolved text.
		message = textView.getText().toString();
	}

	public void setOnCancelButtonClick(final OnClickListener onClickListener){
		// Hides the bubble with INVISIBLE, so it keeps its space in layout, before forwarding the
		// click.
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setVisibility(View.INVISIBLE);
				onClickListener.onClick(v);
			}
		});
	}

	public void show(Rect viewBounds){
		// Bubble bottom overlaps the target's top by 12dp; getHeight() is 0 before the first
		// layout, so a first call puts the bubble's top at target top + 12dp.
		int top = viewBounds.top + (int) UnitUtils.convertDpToPx(12, getContext()) - getHeight();

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.topMargin = top;
		setLayoutParams(params);
		// Arrow center goes to left + width/2.25; a target at left 100 with width 225 gives 200.
		setArrowPosition(viewBounds.left + (int)(viewBounds.width()/2.25f));
		setVisibility(View.VISIBLE);
	}



}
