/*
 * A vertical layout that shows description text with a "read more" button. The initial text and
 * line limit come from XML attributes. Each measure pass shows the button only while the text is
 * ellipsized, and tapping it removes the line limit.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;

public class ItemDescriptionView extends LinearLayout {
    private final TextView textView;
    private final Button readMoreButton;

    public ItemDescriptionView(Context context) {
        this(context, null);
    }

    public ItemDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemDescriptionView);
        // Attribute index 1 is read as the line limit, unlimited if absent; index 0 is read as the
        // text.
        int maxLines = array.getInt(1, Integer.MAX_VALUE);
        String text = array.getString(0);
        // Values are copied into locals first, because the typed array cannot be used after it is
        // recycled.
        array.recycle();
        setBackgroundDrawable(getResources().getDrawable(R.drawable.description_background));
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_item_description, this);
        textView = (TextView)findViewById(R.id.item_description_text);
        readMoreButton = (Button)findViewById(R.id.item_description_read_more);
        textView.setMaxLines(maxLines);
        textView.setText(text);
        readMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no line limit nothing is ellipsized, so the next measure pass hides this
                // button.
                textView.setMaxLines(Integer.MAX_VALUE);
            }
        });
    }

    public void setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring runs in two passes: the text is first measured with the button gone, and only
        // if that leaves an ellipsis is the button shown and measured again so its height counts.
        readMoreButton.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getTextIsEllipsized()) {
            readMoreButton.setVisibility(VISIBLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * True if any laid-out line has ellipsis characters; false while the text has no layout yet,
     * which keeps the button hidden on a first pass.
     */
    private boolean getTextIsEllipsized() {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }
}
