/*
 * Renders each profile entry as a label and value row, building a fresh row on every call. Region,
 * style, job and layout values are translated to Japanese when NSLocale.lang() is "ja", and a
 * numeric gender code is turned into a label. Comparing the stored user id with uid picks the
 * mode: when they match, every row is enabled and no link button appears. When they differ, every
 * row is disabled and position 8 becomes a clickable URL button.
 */
package com.calnelin.roomclip.controllers.adapters;

import com.calnelin.roomclip.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.controllers.listeners.URLButtonOnClickListener;
import com.calnelin.roomclip.models.data_classes.AbstractPairData;
import com.calnelin.roomclip.utils.FixupProfile;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

public class MoreProfileViewCustomAdapter extends AbstractCustomAdapter {
    /**
     * Compared with UserDefault.getUserId(context) in both getView and isEnabled, so both methods
     * agree on which mode applies.
     */
    private final String uid;
    public MoreProfileViewCustomAdapter(Context context, int layout_id, List<Object> data, int resource_id, String uid) {
        super(context, layout_id, data, resource_id);
        this.uid = uid;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        TextView column;
        TextView content;
        Button urlButton;
        String column_data;
        String content_data;

        // Every item must be an AbstractPairData, or this cast throws ClassCastException.
        AbstractPairData profileData = (AbstractPairData)this.getItem(position);

        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // The recycled row passed in is discarded and a new one is inflated each time, so nothing
        // from an earlier bind carries over.
        row = inflater.inflate(R.layout.moreprofileview_row, parent, false);

        // Item 0 is read on every call; the region row gets a plain white background only when
        // item 0's content is empty or exactly two tabs, and every other row uses the hoverable
        // drawable.
        AbstractPairData profileData_0 = (AbstractPairData)this.getItem(0);
        if ((profileData_0.getContentData().equals("\t\t") || profileData_0.getContentData().equals("")) && profileData.getColumnData().equals(context.getString(R.string.REGION))) {
            row.setBackgroundResource(R.color.base_00_white);
        } else {
            row.setBackgroundResource(R.drawable.common_simple_hoverable_1_r);
        }

        column = (TextView)row.findViewById(R.id.column_text);
        content = (TextView)row.findViewById(R.id.content_text);
        urlButton = (Button)row.findViewById(R.id.url_button);

        column_data = profileData.getColumnData();
        column.setText(column_data);

        // Labels are matched against localized string resources, so any label that matches none of
        // them falls through to the raw content.
        if (column_data.equals(context.getString(R.string.REGION))) {
            boolean lang_ja = NSLocale.lang().equals("ja");
            content_data = profileData.getContentData();
            // Region is the only branch that reads the content before the locale check; without
            // "ja" the stored text is shown unchanged.
            if(lang_ja) {
                content_data = FixupProfile.regionEnToJa(content_data);
            }
        } else if (column_data.equals(context.getString(R.string.STYLE))) {
            boolean lang_ja = NSLocale.lang().equals("ja");
            if(lang_ja) {
                content_data = FixupProfile.styleEnToJa(profileData.getContentData());
            } else {
                content_data = profileData.getContentData();
            }
        } else if (column_data.equals(context.getString(R.string.JOB))) {
            boolean lang_ja = NSLocale.lang().equals("ja");
            if(lang_ja) {
                content_data = FixupProfile.jobEnToJa(profileData.getContentData());
            } else {
                content_data = profileData.getContentData();
            }
        } else if (column_data.equals(context.getString(R.string.GENDER))) {
            // parseInt throws NumberFormatException on non-numeric content, including an empty
            // string; codes 1, 2 and 3 map to male, female and other, and any other number, such
            // as 0, shows a single tab.
            int genderId = Integer.parseInt(profileData.getContentData());
            switch (genderId) {
                case 1:
                    content_data = context.getResources().getString(R.string.MALE);
                    break;
                case 2:
                    content_data = context.getResources().getString(R.string.FEMALE);
                    break;
                case 3:
                    content_data = context.getResources().getString(R.string.OTHER);
                    break;
                default:
                    content_data= "\t";
                    break;
            }
        } else if (column_data.equals(context.getString(R.string.LAYOUT))) {
            boolean lang_ja = NSLocale.lang().equals("ja");
            if(lang_ja) {
                content_data = FixupProfile.layoutEnToJa(profileData.getContentData());
            } else {
                content_data = profileData.getContentData();
            }
        } else {
            content_data = profileData.getContentData();
        }
        content.setText(content_data);
        // When the ids differ, only position 8 swaps its text for a link button; every other
        // position keeps its text and hides the button.
        if (!UserDefault.getUserId(context).equals(uid)) {
            // Row 8 holds the user's URL; other users see it as a link button
            if (position == 8) {
                content.setVisibility(View.INVISIBLE);
                urlButton.setVisibility(View.VISIBLE);
                if (!content_data.matches("^https?://.*")) {
                    content_data = String.format("http://%s", content_data.replaceAll("^/*", ""));
                }
                urlButton.setText(content_data);
                // The listener gets the normalized string, not the raw content.
                urlButton.setOnClickListener(new URLButtonOnClickListener(context, content_data));
            } else {
                content.setVisibility(View.VISIBLE);
                urlButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // When the ids match, the text view keeps the visibility set in the layout and only
            // the button is hidden.
            urlButton.setVisibility(View.INVISIBLE);
        }

        return row;
    }

    @Override
    public boolean isEnabled(int position)
    {

        // Rows are disabled when the ids differ; when they match, every branch below returns true,
        // so item 0's content never changes the result.
        if (!UserDefault.getUserId(context).equals(uid)) {
            return false;
        }

        AbstractPairData profileData = (AbstractPairData)this.getItem(position);

        if (profileData.getColumnData().equals(context.getString(R.string.REGION))) {
            AbstractPairData profileData_0 = (AbstractPairData)this.getItem(0);
            if (profileData_0.getContentData().equals("\t\t") || profileData_0.getContentData().equals("")) {
                return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
