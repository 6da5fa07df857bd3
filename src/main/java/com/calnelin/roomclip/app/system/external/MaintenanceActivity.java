package com.calnelin.roomclip.app.system.external;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

public final class MaintenanceActivity extends RcActivity {

    public MaintenanceActivity() {
        // Passes true to RcActivity, changing its base behaviour for this screen.
        super(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the Compose content from the themed lambda, with no parent composition.
        ComponentActivityKt.setContent(this, null, MaintenanceActivityComposables.INSTANCE.getThemeLambda());
    }
}
