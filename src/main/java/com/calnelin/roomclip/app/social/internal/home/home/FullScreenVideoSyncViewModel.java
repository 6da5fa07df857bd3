/*
 * Shares the full-screen player state through LiveData. updatePlayer publishes a position with
 * mute, playtime and cache-clear settings. reset publishes null, so observers must handle a null
 * value.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 拡大用動画再生を同期させる。
 */
public final class FullScreenVideoSyncViewModel extends ViewModel {
    private final MutableLiveData<FullScreenPlayer> _player = new MutableLiveData<>();

    public final void reset() {
        _player.setValue(null);
    }

    public final void updatePlayer(int position, boolean isMuted, long playtime, boolean isCachedWindowClear ) {
        _player.setValue(new FullScreenPlayer(position, new FullScreenPlayer.Settings(isMuted, playtime, isCachedWindowClear)));
    }

    public final LiveData<FullScreenPlayer> getPlayer() {
        return _player;
    }

}
