package com.calnelin.roomclip.app.social.internal.home.monitors

import com.calnelin.roomclip.common.design.loading.Page

/**
 * ホーム > モニターリスト　のデータ
 */
internal data class MonitorsTabData(
    override val next: String?,
    val openMonitors: List<MonitorInfo>,
    val reviewingMonitors: List<MonitorInfo>,
    val closedMonitors: List<MonitorInfo>,
) : Page<String>
