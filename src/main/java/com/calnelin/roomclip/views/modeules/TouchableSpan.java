/*
 * Abstract, so subclasses supply onClick. The colours are fixed at construction and only the
 * pressed flag changes, which switches the colours on the next draw.
 */
package com.calnelin.roomclip.views.modeules;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text that changes its text and background colours while it is pressed;
 * LinkTouchMovementMethod sets the pressed state.
 */
public abstract class TouchableSpan extends ClickableSpan {
    private final int normalTextColor;
    private final int pressedTextColor;
    private final int pressedBackgroundColor;
    private final boolean underline;
    private boolean isPressed;

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        // The short constructor underlines the text.
        this(normalTextColor, pressedTextColor, pressedBackgroundColor, true);
    }

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor, boolean underline) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
        this.underline = underline;
    }

    public void setPressed(boolean isSelected) {
        isPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies ClickableSpan's default link look first; the lines below then
        // override the colour and the underline.
        super.updateDrawState(ds);
        ds.setColor(isPressed ? pressedTextColor : normalTextColor);
        // 0 is a fully transparent colour, so an unpressed span has no background.
        ds.bgColor = isPressed ? pressedBackgroundColor : 0;
        ds.setUnderlineText(underline);
    }
}
