/*
 * Collects the refine filters from the list rows and normalises each one. Then it either warns
 * that no filter is set or opens a user list driven by a profile search API. Each filter is found
 * by its localized column label, and blank values become null arguments.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.external.UserListActivity;
import com.calnelin.roomclip.app.user.internal.usersearch.GetSearchUsersApiByProfile;
import com.calnelin.roomclip.models.data_classes.AbstractPairData;
import com.calnelin.roomclip.utils.FixupProfile;

import java.util.List;

public class UserRefineViewSearchButtonOnClickListener extends AbstractButtonOnClickListener {

    private Activity activity;
    private List<Object> objects;

    public UserRefineViewSearchButtonOnClickListener(final Activity activity, final List<Object> objects) {
        super(activity);
        this.activity = activity;
        this.objects = objects;
    }

    /**
     * Scans the rows in order and returns the first one whose label equals the string for resId.
     * It returns null when none matches, which onClick turns into an empty value.
     */
    private AbstractPairData getItem(int resId) {
        for (int i = 0; i < objects.size(); i++) {
            AbstractPairData data = (AbstractPairData) objects.get(i);
            final String columnData = data.getColumnData();
            if (columnData.equals(context.getString(resId))) {
                return data;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        AbstractPairData data;
        data = getItem(R.string.COUNTRY);
        // Style, job and layout pass through both their JaToEn and TwToEn conversions, and region
        // only through regionJaToEn. Country, birth and area only pass through FixupProfile.other.
        String country = FixupProfile.other(data != null ? data.getContentData() : "");
        data = getItem(R.string.REGION);
        String region = FixupProfile.regionJaToEn(data != null ? data.getContentData() : "");
        data = getItem(R.string.STYLE);
        String style = FixupProfile.styleTwToEn(FixupProfile.styleJaToEn(data != null ? data.getContentData() : ""));
        data = getItem(R.string.JOB);
        String job = FixupProfile.jobTwToEn(FixupProfile.jobJaToEn(data != null ? data.getContentData() : ""));
        data = getItem(R.string.GENDER);
        String gender = FixupProfile.gender(data != null ? data.getContentData() : "");
        data = getItem(R.string.BIRTH);
        String birth = FixupProfile.other(data != null ? data.getContentData() : "");
        data = getItem(R.string.LAYOUT);
        String layout = FixupProfile.layoutTwToEn(FixupProfile.layoutJaToEn(data != null ? data.getContentData() : ""));
        data = getItem(R.string.AREA);
        String area = FixupProfile.other(data != null ? data.getContentData() : "");

        // A gender of "0" counts as no choice, so on its own it cannot satisfy the
        // at-least-one-filter check below.
        if (gender.equals("0")) {
            gender = "";
        }
        // When all eight filters are empty, an alert asks for at least one, and its OK button only
        // closes the alert.
        if ("".equals(area) && "".equals(birth) && "".equals(country) &&
                "".equals(gender) && "".equals(job) && "".equals(layout) &&
                "".equals(region) && "".equals(style)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(R.string.CHOOSE_MORE_THAN_ONE_FILTER))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .show();
        } else {
            // Empty values are passed as null rather than as empty strings.
            GetSearchUsersApiByProfile api = new GetSearchUsersApiByProfile(
                    country.isEmpty() ? null : country,
                    region.isEmpty() ? null : region,
                    style.isEmpty() ? null : style,
                    job.isEmpty() ? null : job,
                    gender.isEmpty() ? null : gender,
                    birth.isEmpty() ? null : birth,
                    layout.isEmpty() ? null : layout,
                    area.isEmpty() ? null : area);
            // The two string resources and the API configure the list screen, which is launched
            // from the stored activity.
            UserListActivity.Companion
                    .open(R.string.SEARCH_USERS, api, R.string.NO_USERS)
                    .execute(activity);
        }
    }
}
