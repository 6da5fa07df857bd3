/*
 * Carries like and want counts plus an optional nested set of point, favorite-tag and
 * section-hiding values.
 */
package com.calnelin.roomclip.app.user.external

internal data class MyPageCountSet(
    val likes: Int,
    val wants: Int,
    val privateSet: PrivateSet?,
) {
    data class PrivateSet(
        val rcPoints: Int,
        val favoriteTags: Int,
        val hidesUpperPointSection: Boolean,
    )
}
