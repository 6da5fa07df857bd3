/*
 * Loads a user's my-page data and binds it into the view, showing an error message if loading or
 * binding throws.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.generated.api.UserId

internal suspend fun MyPageView.bindMyPage(userId: UserId) {
    try {
        val loaded = load(userId)
        // Stops before dto or any view is changed when the view says it should not update.
        if (shouldNotUpdateView()) return
        dto = loaded.dto
        val body = dto.body
        bindUserImageAndName(body.profiles, body.shopPageProfile, body.isShopPage)
        showShopButtonIfNeeded(body)
        myRoomContent.setMyRoomInfo(body, loaded.countSet)
        isReadingData = false
        inflateMenu()
        showRcPointRow(loaded.countSet)
        if (body.isBlocking) showBlockMessage() else showContent()
        // Shop pages always get an empty additional-profile list, whatever load returned.
        setAdditionalProfilesState(if (body.isShopPage) emptyList() else loaded.additionalProfiles)
    } catch (e: Exception) {
        showErrorMsg()
        isReadingData = false
    }
}
