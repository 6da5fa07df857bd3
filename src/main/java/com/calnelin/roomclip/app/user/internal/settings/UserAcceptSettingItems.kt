/*
 * Holds push and mail setting items as two separately ordered lists.
 */
package com.calnelin.roomclip.app.user.internal.settings

internal data class UserAcceptSettingItems(
    val pushSettings: List<UserAcceptItem>,
    val mailSettings: List<UserAcceptItem>)
