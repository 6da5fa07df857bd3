/*
 * Builds a tracker named "MonitorPhotoList" for one monitor, exposing two views and one photos
 * section created through the base class.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.MonitorId

internal class MonitorPhotoListActionTracker(
	monitorId: MonitorId,
	delegate: Delegate,
) : AbstractActionTracker("MonitorPhotoList", monitorId, delegate) {
	val info = view("info")
	val photos = section("photos")
	val shareButton = view("share_button")
}
