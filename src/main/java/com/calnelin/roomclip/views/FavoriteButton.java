/*
 * A toggle button made of a heart-style icon and a label, laid out in code inside a horizontal
 * LinearLayout. A click flips isFavoriteOn, and setButtonView redraws the background, icon, text
 * and text color to match. The listener then gets the new state. setFavoriteOn changes the state
 * from code without calling the listener.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

public class FavoriteButton extends LinearLayout {
    private boolean isFavoriteOn;
    private ImageView icon;
    private TextView textView;
    private OnButtonToggleListener onButtonToggleListener;
    /**
     * 10dp converted to pixels and used as the icon's height, with the width left to wrap content
     * and adjustViewBounds keeping the aspect ratio.
     */
    private int iconSize;

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteButton(Context context) {
        super(context);
        init(context);
    }

    public boolean isFavoriteOn() {
        return isFavoriteOn;
    }

    public void setOnButtonToggleListener(OnButtonToggleListener listener) {
        this.onButtonToggleListener = listener;
    }

    /**
     * Builds both children in code and starts in the off look. It must run before any
     * setButtonView call, because that method uses icon and textView.
     */
    private void init(final Context context) {
        this.setGravity(Gravity.CENTER);

        int margin = (int) UnitUtils.convertDpToPx(4, context);
        iconSize = (int) UnitUtils.convertDpToPx(10, context);

        this.setBackgroundResource(R.drawable.favorite_button_background_default);
        this.setOrientation(HORIZONTAL);
        icon = new ImageView(context);
        icon.setAdjustViewBounds(true);
        icon.setImageResource(R.drawable.user_room_room_easy_like);
        LinearLayout.LayoutParams iconLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize);
        iconLayoutParams.rightMargin = (int) UnitUtils.convertDpToPx(3, context);
        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        icon.setLayoutParams(iconLayoutParams);
        this.addView(icon, iconLayoutParams);
        textView = new TextView(context);
        textView.setText(R.string.room_detail_room_paging_favorite_true);
        textView.setTextColor(getResources().getColor(R.color.thick_light_gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.leftMargin = (int) UnitUtils.convertDpToPx(2, context);
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.addView(textView, textLayoutParams);
        // The state is changed before the listener runs, so onToggle always receives the value
        // just set.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                setFavoriteOn(!isFavoriteOn);
                if (null != onButtonToggleListener) {
                    onButtonToggleListener.onToggle(FavoriteButton.this, isFavoriteOn);
                }
            }
        });
    }

    /**
     * Updates the look without notifying onButtonToggleListener, so programmatic changes don't
     * echo back as clicks.
     */
    public void setFavoriteOn(boolean isFavoriteOn) {
        this.isFavoriteOn = isFavoriteOn;
        setButtonView(isFavoriteOn);
    }

    private void setButtonView(boolean isFavoriteOn) {
        if (isFavoriteOn) {
            setBackgroundResource(R.drawable.favorite_button_background_pressed);
            icon.setImageResource(R.drawable.user_room_room_ta_like);
            textView.setText(R.string.room_detail_room_paging_favorite_false);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            setBackgroundResource(R.drawable.favorite_button_background_default);
            icon.setImageResource(R.drawable.user_room_room_easy_like);
            textView.setText(R.string.room_detail_room_paging_favorite_true);
            textView.setTextColor(getResources().getColor(R.color.thick_light_gray));
        }
    }

    /**
     * Called only from a user click, with the button and its state after the flip.
     */
    public interface OnButtonToggleListener {
        void onToggle(FavoriteButton button, boolean isFavoriteOn);
    }
}
