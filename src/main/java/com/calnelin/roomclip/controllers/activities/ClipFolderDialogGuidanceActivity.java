/*
 * Decides whether to show a guidance screen after a folder save and records each dismissal in
 * shared preferences. openIfPreferred returns an intent only for the "ja" locale while the stored
 * counter is below 3; each finishing pause adds one, and closing with "don't show again" checked
 * first stores 1073741823, which keeps the counter at or above 3 from then on.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

public class ClipFolderDialogGuidanceActivity extends BaseActivity {

    private OpenGuidanceSettings settings;

    /**
     * Returns an intent rather than launching, so the caller decides when to start the activity.
     */
    @Nullable
    public static Intent openIfPreferred(Context context) {
        if (!NSLocale.lang().equals("ja")) {
            return null;
        }
        if (new OpenGuidanceSettings(context).shouldOpen()) {
            return new Intent(context, ClipFolderDialogGuidanceActivity.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_folder_dialog_guidance);

        View dontShowAgainRow = findViewById(R.id.dont_show_again_row);
        final CheckBox dontShowAgainCheckbox = (CheckBox) findViewById(R.id.dont_show_again_checkbox);
        View closeButton = findViewById(R.id.close);

        settings = new OpenGuidanceSettings(this);

        // Tapping anywhere on the row toggles the checkbox, so the whole row acts as its target.
        dontShowAgainRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = dontShowAgainCheckbox.isChecked();
                dontShowAgainCheckbox.setChecked(!checked);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean dontShowAgain = dontShowAgainCheckbox.isChecked();
                if (dontShowAgain) {
                    // finish then also triggers onPause, which adds one: the stored value becomes
                    // 1073741824, still above the limit of 3.
                    settings.recordDialogClosed(true);
                }
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Counts only when the screen is really going away, not when it is merely covered; e.g. a
        // counter of 2 becomes 3 here, and openIfPreferred returns null next time.
        if (isFinishing()) {
            settings.recordDialogClosed(false);
        }
    }

    private static class OpenGuidanceSettings {

        private final SharedPreferencesManager prefs;

        public OpenGuidanceSettings(Context context) {
            prefs = new SharedPreferencesManager(context);
        }

        private boolean shouldOpen() {
            // Stored values 0, 1 and 2 open the guidance; 3 or more never does.
            return prefs.getShowFolderPathGuidanceState() < 3;
        }

        private void recordDialogClosed(boolean dontShowAgain) {
            if (dontShowAgain) {
                prefs.setShowFolderPathGuidanceState(1073741823);
            } else {
                prefs.setShowFolderPathGuidanceState(
                    prefs.getShowFolderPathGuidanceState() + 1
                );
            }
        }
    }
}
