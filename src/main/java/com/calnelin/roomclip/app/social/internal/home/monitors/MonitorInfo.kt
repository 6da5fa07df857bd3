/*
 * Holds one monitor entry for the home monitors list, copied field by field from a
 * GetMonitorsScreen.Monitor response item.
 */
package com.calnelin.roomclip.app.social.internal.home.monitors

import com.calnelin.roomclip.generated.api.GetMonitorsScreen
import com.calnelin.roomclip.generated.api.ImageUrl
import com.calnelin.roomclip.generated.api.MonitorId

class MonitorInfo(
    val monitorId: MonitorId,
    val clickUrl: String,
    val title: String,
    val provider: String,
    val eyeCatchUrl: ImageUrl) {
    /**
     * Maps the response's url to clickUrl and eyecatch to eyeCatchUrl.
     */
    constructor(item: GetMonitorsScreen.Monitor) : this(item.monitorId, item.url, item.title, item.provider, item.eyecatch)
}
