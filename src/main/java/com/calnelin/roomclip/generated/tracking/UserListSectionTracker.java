package com.calnelin.roomclip.generated.tracking;

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;

/**
 * Tracker for one row of the user list section, keyed by position and user.
 */
public class UserListSectionTracker extends AbstractActionTracker {

    public UserListSectionTracker(Section section, int index, ActionLog.Value value) {
        super(section, index, value);
    }

}
