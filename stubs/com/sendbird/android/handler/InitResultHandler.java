// Stand-in for com.sendbird.android.handler.InitResultHandler of the Sendbird Chat SDK, which no
// registry serves: told how the SDK's initialisation ended.
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface InitResultHandler {
    void onMigrationStarted();

    void onInitFailed(SendbirdException e);

    void onInitSucceed();
}
