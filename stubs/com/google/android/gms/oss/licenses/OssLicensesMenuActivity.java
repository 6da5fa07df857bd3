// Stands in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses,
// served only from Google's Maven repository): the screen that lists the licences of the libraries
// in the app. Here it is a plain screen with the title the caller set; the licence list that the
// Gradle plugin generates does not exist in this build. Only the members the app calls.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
    }
}
