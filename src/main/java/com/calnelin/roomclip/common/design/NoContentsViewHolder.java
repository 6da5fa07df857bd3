/*
 * Builds in code a RecyclerView item that fills the list, paints a fixed background color and
 * shows one text resource centered in it.
 */
package com.calnelin.roomclip.common.design;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;

import androidx.core.content.ContextCompat;

public class NoContentsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Private, so instances come only from create, which builds the view tree the holder expects.
     */
    private NoContentsViewHolder(View itemView) {
        super(itemView);
    }

    public static NoContentsViewHolder create(Context c, int textResId) {
        FrameLayout wrap = new FrameLayout(c);
        wrap.setBackgroundColor(ContextCompat.getColor(c, R.color.base_01));
        // RecyclerView.LayoutParams are used because the frame becomes a RecyclerView item.
        // MATCH_PARENT in both directions makes this single item fill the list's area.
        wrap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView view = new TextView(c);
        view.setText(textResId);
        view.setTextColor(ContextCompat.getColor(c, R.color.text_black_primary));

        // A wrap-content child with CENTER gravity sits in the middle of the frame whatever the
        // text length.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        wrap.addView(view, p);
        return new NoContentsViewHolder(wrap);
    }
}
