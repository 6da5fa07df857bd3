/*
 * Action tracker for the photo detail pager, passing a fixed name, null and the delegate to the
 * base tracker.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

internal class PhotoDetailPagerActivityTracker(delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("PhotoDetailPagerActivity", null, delegate)
