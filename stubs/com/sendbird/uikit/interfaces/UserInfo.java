// Stand-in for com.sendbird.uikit.interfaces.UserInfo of the Sendbird UIKit, which no registry
// serves: the user the chat connects as.
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}
