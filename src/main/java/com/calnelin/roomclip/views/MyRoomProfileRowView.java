/*
 * Builds a profile row by hand, with a bold name label on the left, a value text in the middle and
 * an optional edit image button on the right. The constructor creates the three children and reads
 * the name, the editable flag and the row type from XML attributes. The value starts hidden until
 * setContentText shows it; in link type that text becomes a touchable span that opens it as a web
 * address. onMeasure splits the width inside the side margins 2:5 between label and value and
 * takes room from the value for a visible edit button. onLayout places the children using the same
 * split.
 */
package com.calnelin.roomclip.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod;
import com.calnelin.roomclip.views.modeules.TouchableSpan;

public class MyRoomProfileRowView extends FrameLayout {
	private static final String TAG = "MyRoomProfileRowView";

	/**
	 * This initializer runs right after super(), so getContext() is already set. The 12dp margin
	 * is applied on both sides in onMeasure and onLayout.
	 */
	private final int sideMargin = (int) UnitUtils.convertDpToPx(12, this.getContext());

	private final TextView profileNameText;
	private final TextView profileValue;
	private final ImageView editButton;
	/**
	 * Fixed at construction. It picks the value's styling and decides whether setContentText
	 * builds a clickable link.
	 */
	private final int type;

	public static final int TYPE_NOMAL = 0;
	public static final int TYPE_BUTTON = 1;
	public static final int TYPE_LINK = 2;
	public static final int TYPE_BOX = 3;

	public MyRoomProfileRowView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// construction
		profileNameText = new TextView(context);
		profileNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		profileNameText.setTypeface(Typeface.DEFAULT_BOLD);
		profileNameText.setTextColor(getResources().getColor(R.color.black_5C5955));
		addView(profileNameText);

		profileValue = new EmergencyTextView(context);
		profileValue.setBackgroundResource(R.drawable.profile_name_input_room_bg);
		profileValue.setPadding(
				(int) UnitUtils.convertDpToPx(4, context), (int) UnitUtils.convertDpToPx(6, context),
				(int) UnitUtils.convertDpToPx(24, context), (int) UnitUtils.convertDpToPx(6, context));
		profileValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		profileValue.setTextColor(getResources().getColor(R.color.black_5C5955));
		addView(profileValue);

		editButton = new EmergencyImageView(context);
		editButton.setAdjustViewBounds(true);
		editButton.setImageResource(R.drawable.btn_profile_edit);
		editButton.setBackgroundResource(R.drawable.shared_2);
		editButton.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(editButton);

		// style
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRoomProfileRowView);
		String n = a.getString(R.styleable.MyRoomProfileRowView_profile_name);
		boolean isEditable = a.getBoolean(R.styleable.MyRoomProfileRowView_isEditable, true);
		// When the attribute is absent the row is TYPE_BUTTON. TYPE_BUTTON and TYPE_BOX have no
		// case below, so they keep the input-box background.
		type = a.getInt(R.styleable.MyRoomProfileRowView_changed_type, TYPE_BUTTON);

		// configure
		profileNameText.setText(n);
		editButton.setVisibility(isEditable ? VISIBLE : GONE);

		// Only the plain and link types drop the input-box background. The link type also switches
		// to the load_false color to match the span colors used in setContentText.
		switch (type) {
			case TYPE_NOMAL:
				profileValue.setBackgroundDrawable(null);
				break;

			case TYPE_LINK:
				profileValue.setBackgroundDrawable(null);
				profileValue.setTextColor(context.getResources().getColor(R.color.load_false));
				break;
		}

		// INVISIBLE rather than GONE, so the value is still measured and keeps its space in the
		// row until text is set.
		setTextEmpty();
	}

	public void setEditButtonOnClickListener(OnClickListener editButtonOnClickListener) {
		editButton.setOnClickListener(editButtonOnClickListener);
	}

	public void setEditable(boolean isEditable) {
		editButton.setVisibility(isEditable ? VISIBLE : GONE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// Example: width 360px with a 36px margin (12dp at density 3) gives (288 * 2 / 7) = 82px
		// for the label and (288 * 5 / 7) = 205px for the value, both truncated.
		int profileNameTextWidth = (int) ((width - sideMargin * 2) * 2f / 7f);
		measureChild(profileNameText,
				MeasureSpec.makeMeasureSpec(profileNameTextWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		int rightWidth = (int) ((width - sideMargin * 2) * 5f / 7f);

		measureChild(editButton,
				MeasureSpec.makeMeasureSpec((int) UnitUtils.convertDpToPx(30.6f, this.getContext()), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec((int) UnitUtils.convertDpToPx(27, this.getContext()), MeasureSpec.EXACTLY));
		// The button is measured at 30.6 x 27dp even when hidden. Only when it is visible do its
		// width and an 18dp gap come out of the value's width.
		if (editButton.getVisibility() == VISIBLE) {
			rightWidth -= (int) UnitUtils.convertDpToPx(18, this.getContext());
			rightWidth -= editButton.getMeasuredWidth();
		}

		measureChild(profileValue,
				MeasureSpec.makeMeasureSpec(
						rightWidth,
						MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		// 下を16, 上を28にすることで中央やや上を実現
		int height = Math.max(profileNameText.getMeasuredHeight() + (int) UnitUtils
				.convertDpToPx(28, this.getContext()), Math.max(editButton.getMeasuredHeight() + (int) UnitUtils
				.convertDpToPx(16, this.getContext()), profileValue.getMeasuredHeight() + (int) UnitUtils
				.convertDpToPx(16, this.getContext())));

		// The measured height is the tallest of label + 28dp, button + 16dp and value + 16dp. The
		// incoming height spec is ignored.
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The 8dp is used both as the value's top offset and as the gap below the edit button.
		int topMargin = (int) UnitUtils.convertDpToPx(8, this.getContext());

		int editLeft = getMeasuredWidth() - sideMargin;
		// The edit button is anchored by its bottom-right corner: right edge at width minus
		// sideMargin, bottom at height minus 8dp.
		int editTop = getMeasuredHeight() - topMargin;

		editButton.layout(
				editLeft - editButton.getMeasuredWidth(),
				editTop - editButton.getMeasuredHeight(),
				editLeft,
				editTop);

		int pntTop = (int) UnitUtils.convertDpToPx(14, this.getContext());
		profileNameText.layout(sideMargin,
				pntTop,
				sideMargin + profileNameText.getMeasuredWidth(),
				profileNameText.getMeasuredHeight() + pntTop);

		// This recomputes the same 2/7 column as onMeasure rather than using the label's measured
		// width. The value's left edge therefore lines up across rows even when labels are
		// shorter.
		int left2 = sideMargin + (int) ((getMeasuredWidth() - sideMargin * 2) * 2f / 7f);
		profileValue.layout(left2,
				topMargin,
				left2 + profileValue.getMeasuredWidth(),
				profileValue.getMeasuredHeight() + topMargin);
	}

	public void setContentText(String text) {
		profileValue.setVisibility(VISIBLE);

		// Only the link type needs LinkTouchMovementMethod so that touches reach the span. Other
		// types set plain text.
		if (type == TYPE_LINK) {
			profileValue.setMovementMethod(new LinkTouchMovementMethod());

			SpannableStringBuilder linkSpannable = new SpannableStringBuilder(text);
			// The span covers the whole text, from 0 to text.length(), so in link type text must
			// not be null.
			linkSpannable.setSpan(
					new TouchableSpan(
							getResources().getColor(R.color.load_false),
							getResources().getColor(R.color.load_false),
							getResources().getColor(R.color.gray_3E3A39)) {
						@Override
						public void onClick(View view) {
							// When the login request dialog is shown the click stops here and no
							// browser opens.
							if (EventUtils.showLoginRequestDialog(getContext())) {
								return;
							}

							Context context = getContext();
							// The span's own TextView text is opened as a web address. If the
							// context is not an Activity, nothing happens.
							if (context instanceof Activity) {
								EventUtils.openWebBrowser(((TextView) view).getText().toString())
										.execute((Activity) context);
							}
						}
					}, 0, text.length() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			profileValue.setText(linkSpannable);
		} else {
			profileValue.setText(text);
		}
	}

	/**
	 * This only hides the value. The old text stays, and getValueText still returns it.
	 */
	public void setTextEmpty() {
		profileValue.setVisibility(INVISIBLE);
	}

	public String getValueText() {
		return profileValue.getText().toString();
	}
}
