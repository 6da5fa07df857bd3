/*
 * Maps stored integer ids to Google connection states, falling back to NotConnected for unknown
 * ids.
 */
package com.calnelin.roomclip.app.user.external

/**
 * Google 連携接続状態。
 */
enum class GoogleConnectionState (val id: Int) {
    NotConnected(0),
    Connected(1),
    ;
    companion object {
        fun valueOf(id: Int): GoogleConnectionState =
            entries.firstOrNull { it.id == id } ?: NotConnected
    }
}
