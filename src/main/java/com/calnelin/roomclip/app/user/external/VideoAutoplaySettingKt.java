/*
 * Sends the tracking log for the autoplay option picked in the dialog. Each VideoAutoplayState
 * maps to its own tracker button, and every log is sent with a null argument.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.generated.tracking.VideoAutoPlaySettingSectionTracker;

import kotlin.NoWhenBranchMatchedException;

public abstract class VideoAutoplaySettingKt {

    static final void selectItem(VideoAutoPlaySettingSectionTracker videoAutoPlaySettingSectionTracker, VideoAutoplayState state) {
        switch (state) {
            case ALWAYS:
                videoAutoPlaySettingSectionTracker.getAutoplayDialogAlwaysButton().sendLog((String) null);
                return;
            case WIFI_ONLY:
                videoAutoPlaySettingSectionTracker.getAutoplayDialogWifiOnlyButton().sendLog((String) null);
                return;
            case NEVER:
                videoAutoPlaySettingSectionTracker.getAutoplayDialogNeverButton().sendLog((String) null);
                return;
            // Not reached for the three current constants; a constant added without a case here
            // throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
