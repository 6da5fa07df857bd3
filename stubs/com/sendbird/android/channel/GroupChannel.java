// Stand-in for com.sendbird.android.channel.GroupChannel of the Sendbird Chat SDK, which no
// registry serves: a chat channel between a user and a shop.
package com.sendbird.android.channel;

public class GroupChannel {
    private final String url;

    public GroupChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
