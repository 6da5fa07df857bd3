/*
 * Opens the editor screen for a tapped profile filter row. It picks the target activity by
 * comparing the row's column label with localized strings and passes the row's current value as
 * the "content" extra. When the locale language is ja, region, style, job and layout values are
 * converted from English to Japanese first. A row whose label matches none of the strings does
 * nothing.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.controllers.activities.CountryRefineViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileAreaViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileBirthViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileGenderViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileJobViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileLayoutViewActivity;
import com.calnelin.roomclip.controllers.activities.ProfileStyleViewActivity;
import com.calnelin.roomclip.controllers.activities.RegionRefineViewActivity;
import com.calnelin.roomclip.models.data_classes.AbstractPairData;
import com.calnelin.roomclip.utils.FixupProfile;

public class UserRefineViewOnItemClickListener extends AbstractOnItemClickListener {

    public UserRefineViewOnItemClickListener(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        // The cast requires every list item to be an AbstractPairData; its column label selects
        // the branch below.
        AbstractPairData data = (AbstractPairData) listView.getItemAtPosition(position);
        final String columnData = data.getColumnData();
        // Country, birth and area values are passed unchanged; only region, style, job and layout
        // are converted for Japanese.
        if (columnData.equals(context.getString(R.string.COUNTRY))) {
            Intent intent = new Intent(context, CountryRefineViewActivity.class);
            intent.putExtra("content", data.getContentData());
            context.startActivity(intent);
        } else if (columnData.equals(context.getString(R.string.REGION))) {
            // The region editor takes the country from the first list row, so that row must be the
            // country row.
            AbstractPairData country = (AbstractPairData) listView.getItemAtPosition(0);
            final String contentData = country.getContentData();
            // A country value of two tab characters or an empty string counts as not chosen, and
            // then tapping region does nothing.
            if (!contentData.equals("\t\t") && !contentData.equals("")) {
                String language = NSLocale.lang();
                String regionString = data.getContentData();
                if (language.equals("ja")) {
                    regionString = FixupProfile.regionEnToJa(regionString);
                }
                Intent intent = new Intent(context, RegionRefineViewActivity.class);
                intent.putExtra("content", regionString);
                // The country goes unconverted, alongside the region that may have been converted.
                intent.putExtra("country", country.getContentData());
                context.startActivity(intent);
            }
        } else if (columnData.equals(context.getString(R.string.STYLE))) {
            String language = NSLocale.lang();
            String style = data.getContentData();
            if (language.equals("ja")) {
                style = FixupProfile.styleEnToJa(style);
            }
            Intent intent = new Intent(context, ProfileStyleViewActivity.class);
            intent.putExtra("content", style);
            context.startActivity(intent);
        } else if (columnData.equals(context.getString(R.string.JOB))) {
            String language = NSLocale.lang();
            String job = data.getContentData();
            if (language.equals("ja")) {
                job = FixupProfile.jobEnToJa(job);
            }
            Intent intent = new Intent(context, ProfileJobViewActivity.class);
            intent.putExtra("content", job);
            context.startActivity(intent);
        } else if (columnData.equals(context.getString(R.string.GENDER))) {
            Intent intent = new Intent(context, ProfileGenderViewActivity.class);
            // Two tab characters stay as the placeholder when the code is not 1, 2 or 3, e.g. a
            // stored 0 sends it.
            String gender = "\t\t";
            final String contentData = data.getContentData();
            // The content must be a numeric string (1 male, 2 female, 3 other); a non-numeric
            // value makes parseInt throw NumberFormatException.
            switch (Integer.parseInt(contentData)) {
                case 1:
                    gender = context.getResources().getString(R.string.MALE);
                    break;
                case 2:
                    gender = context.getResources().getString(R.string.FEMALE);
                    break;
                case 3:
                    gender = context.getResources().getString(R.string.OTHER);
                    break;
                default:
                    // do nothing
                    break;
            }
            intent.putExtra("content", gender);
            context.startActivity(intent);
        } else if (columnData.equals(context.getString(R.string.BIRTH))) {
            Intent intent = new Intent(context, ProfileBirthViewActivity.class);
            intent.putExtra("content", data.getContentData());
            context.startActivity(intent);
        } else if (columnData.equals(context.getString(R.string.LAYOUT))) {
            String language = NSLocale.lang();
            String layout = data.getContentData();
            if (language.equals("ja")) {
                layout = FixupProfile.layoutEnToJa(layout);
            }
            Intent intent = new Intent(context, ProfileLayoutViewActivity.class);
            intent.putExtra("content", layout);
            context.startActivity(intent);
        } else if (columnData.equals(context.getString(R.string.AREA))) {
            Intent intent = new Intent(context, ProfileAreaViewActivity.class);
            intent.putExtra("content", data.getContentData());
            context.startActivity(intent);
        }
    }
}
