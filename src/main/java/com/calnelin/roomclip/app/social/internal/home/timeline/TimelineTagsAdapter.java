/*
 * Builds a tag button view for each entry a LineBreakingListView asks for. create obtains the
 * system layout inflater from a Context. prepareView then inflates the common tag button, shows
 * the entry's button text and stores its button tag on the view, where a click listener can read
 * it back.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.LineBreakingListView;

public class TimelineTagsAdapter implements LineBreakingListView.LbvAdapter {

    private final LayoutInflater inflater;

    public TimelineTagsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public static TimelineTagsAdapter create(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new TimelineTagsAdapter(inflater);
    }

    @Override
    public View prepareView(LineBreakingListView.LbvData data) {
        // Inflated with no parent and not attached, so the returned view is unattached.
        TextView tag = (TextView) inflater.inflate(R.layout.common_tag_button, null, false);
        tag.setText(data.getButtonText());
        // In the timeline this tag is the TagId that the tag click listener casts back.
        tag.setTag(data.getButtonTag());
        return tag;
    }

}
