package com.calnelin.roomclip.app.system.external;

import android.os.Bundle;

import c.e_2;

public final class MaintenanceActivity extends RcActivity {

    public MaintenanceActivity() {
        // Passes true to RcActivity, changing its base behaviour for this screen.
        super(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the Compose content from the themed lambda; the 1 marks the default parent argument
        // as omitted.
        e_2.b(this, null, MaintenanceActivityComposables.INSTANCE.getThemeLambda(), 1, null);
    }
}
