/*
 * Holds the messaging user's id, nickname, profile URL and access token. Each stays an empty
 * string until updateUserInfo sets all four together, and private setters make that method the
 * only writer.
 */
package com.calnelin.roomclip.app.item.external

object MessageUserInfo {

    var userId: String = ""
        private set
    var userNickName: String = ""
        private set
    var profileUrl: String = ""
        private set
    var accessToken: String = ""
        private set

    fun updateUserInfo(
        userId: String,
        userNickName: String,
        profileUrl: String,
        accessToken: String
    ) {
        this.userId = userId
        this.userNickName = userNickName
        this.profileUrl = profileUrl
        this.accessToken = accessToken
    }
}
