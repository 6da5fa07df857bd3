/*
 * Defines the MyFavoriteTagsList page tracker with edit and complete button views and the
 * favorites section that row trackers use.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

internal class FavoriteTagListPageTracker(delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("MyFavoriteTagsList", delegate) {
    val editButton = view("edit_button")
    val completeButton = view("complete_button")
    val favorites = section("favorites")
}
