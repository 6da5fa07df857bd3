/*
 * Shows each item, cast to CharSequence, as a text row with an optional icon taken from
 * resourcesArray at the same index. replaceAllItems swaps the items and the icon array together
 * and then triggers a single redraw.
 */
package com.calnelin.roomclip.controllers.adapters;

import com.calnelin.roomclip.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.List;

public class SettingViewCustomAdapter extends AbstractCustomAdapter {
    private boolean needsIcon;
    private int[] resourcesArray;
    public SettingViewCustomAdapter(Context context, int layout_id, List<Object> data, int resource_id, boolean needsIcon, int[] resourcesArray) {
        super(context, layout_id, data, resource_id);
        this.needsIcon = needsIcon;
        this.resourcesArray = resourcesArray;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        CharSequence content = (CharSequence) this.getItem(position);

        LayoutInflater inflater = (((Activity) context).getLayoutInflater());
        row = inflater.inflate(R.layout.settingview_row, parent, false);
        TextView text = (TextView) row.findViewById(R.id.text);
        text.setText(content);

        ImageView iconView = (ImageView) row.findViewById(R.id.user_search_row_icon);
        // An icon is shown only when needsIcon is set and the array has an entry for this index;
        // with three icons, position 4 hides the icon with GONE.
        if (needsIcon && resourcesArray.length > position){
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resourcesArray[position]);
        } else {
            iconView.setVisibility(View.GONE);
        }

        return row;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Every settings row is clickable.
        return true;
    }

    /**
     * Items and icons are replaced before notifyDataSetChanged, so the redraw sees both new lists
     * at once.
     */
    public void replaceAllItems(List<Object> items, int[] resourcesArray) {
        clear();
        addAll(items);
        this.resourcesArray = resourcesArray;
        notifyDataSetChanged();
    }
}
