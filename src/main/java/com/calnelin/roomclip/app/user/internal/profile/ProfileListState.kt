/*
 * Holds the selectable entries and the selected index, zero by default.
 */
package com.calnelin.roomclip.app.user.internal.profile

internal class ProfileListState(val defaultSelectedIndex: Int = 0, val list: List<String>)
