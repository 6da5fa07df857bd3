// Stand-in for com.sendbird.uikit.adapter.SendbirdUIKitAdapter of the Sendbird UIKit, which no
// registry serves: what the app hands to SendbirdUIKit.init.
package com.sendbird.uikit.adapter;

import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

public interface SendbirdUIKitAdapter {
    String getAppId();

    String getAccessToken();

    UserInfo getUserInfo();

    InitResultHandler getInitResultHandler();
}
