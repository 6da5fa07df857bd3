package com.calnelin.roomclip.generated.tracking;

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;

/**
 * Tracker base for the user list section; it passes null for both arguments to the parent.
 */
public abstract class UserListSectionTracker extends AbstractActionTracker {

    protected UserListSectionTracker() {
        super(null, null);
    }

}
