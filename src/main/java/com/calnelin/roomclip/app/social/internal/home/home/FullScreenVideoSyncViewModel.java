package com.calnelin.roomclip.app.social.internal.home.home;

import androidx.lifecycle.C_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.z_2;

/**
 * 拡大用動画再生を同期させる。
 */
public final class FullScreenVideoSyncViewModel extends a0_2 {
    private C_2 _player = new C_2();

    public final void reset() {
        _player.setValue(null);
    }

    /**
     * Each call posts a new player value, so observers see every update even when the settings are
     * unchanged.
     */
    public final void updatePlayer(int position, boolean isMuted, long playtime, boolean isCachedWindowClear ) {
        _player.setValue(new FullScreenPlayer(position, new FullScreenPlayer.Settings(isMuted, playtime, isCachedWindowClear)));
    }

    public final z_2 getPlayer() {
        return _player;
    }

}
