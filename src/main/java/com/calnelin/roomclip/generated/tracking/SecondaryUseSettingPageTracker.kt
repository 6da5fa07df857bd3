/*
 * Tracks the secondary-use setting page for one photo, with views for the permission switch and
 * the about link.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.PhotoId

class SecondaryUseSettingPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker(pageName, referrer, delegate) {
    /**
     * This is the only public constructor, so the referrer is always derived from the photo
     * through valueOf and is never passed in directly.
     */
    constructor(photoId: PhotoId, delegate: Delegate) : this (
        valueOf(photoId),
        delegate
    )

    val secondaryUsePermissionSwitchButton = view("secondary_use_permission_switch_button")
    val aboutLinkButton = view("about_link_button")

    companion object :
        PageDescription("SecondaryUseSetting")
}
