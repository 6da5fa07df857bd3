/*
 * Hosts the event top screen. It inflates the container layout, takes a page location from the
 * main page type through an action tracker, and passes that location to a newly created
 * EventTopFragment.
 */
package com.calnelin.roomclip.app.social.internal.home.event;

import android.os.Bundle;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.EventTopFragment;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.tracking.firebase.PageLocation;

public final class EventTopActivity extends RcActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.event_top);
        EventTopFragment.EventTopActionTracker eventTopActionTracker = new EventTopFragment.EventTopActionTracker(getPageTypes().mainPage());
        PageLocation location = eventTopActionTracker.getPage().getLocation();
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and a second add would stack a duplicate.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, EventTopFragment.Companion.create(location), EventTopFragment.class.getSimpleName()).commit();
        }
    }
}
