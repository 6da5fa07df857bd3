/*
 * Shows the maintenance layout; it adds no behavior beyond the base activity's creation.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;

public class MaintenanceActivity extends RcActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面を構築
        setContentView(R.layout.maintenance);
    }
}
