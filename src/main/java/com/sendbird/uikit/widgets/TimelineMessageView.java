/*
 * Shows a timeline entry in a message list as a single styled text holding the message's formatted
 * creation time. The constructor inflates the binding into this view and applies a text appearance
 * and background from the style attributes. a() sets the text from a TimelineMessage.
 */
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import bindings.TimelineMessageBinding;

import helpers.MessageTextFormatter;

import messages.TimelineMessage;

public class TimelineMessageView extends a_2 {
    private final TimelineMessageBinding f;

    public TimelineMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, resources.Attrs.timelineMessageViewStyle);
    }

    public TimelineMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, resources.Styleables.TimelineMessageView, defStyle, 0);
        try {
            // Attached directly to this view, so the binding root is a child of this view and is
            // what getLayout returns.
            f = TimelineMessageBinding.inflate(LayoutInflater.from(getContext()), this, true);
            int textAppearanceId = a.getResourceId(resources.Styleables.TimelineMessageView_textAppearance, resources.Styles.timelineText);
            int backgroundResId = a.getResourceId(resources.Styleables.TimelineMessageView_background, resources.Drawables.timelineBackground);

            f.timelineText.setTextAppearance(context, textAppearanceId);
            f.timelineText.setBackgroundResource(backgroundResId);

        } finally {
            a.recycle();
        }
    }

    @Override
    public TimelineMessageBinding getBinding() {
        return f;
    }

    /**
     * Only the creation timestamp is shown; the message content is not used.
     */
    public void a(TimelineMessage message) {
        f.timelineText.setText(MessageTextFormatter.format(message.getCreatedAt()));
    }

    @Override
    public View getLayout() {
        return f.getRoot();
    }
}
