// Stand-in for com.sendbird.uikit.vm.ChannelViewModel of the Sendbird UIKit, which no registry
// serves: the state of a channel screen.
package com.sendbird.uikit.vm;

import com.sendbird.android.channel.GroupChannel;

public class ChannelViewModel {
    private final String channelUrl;

    public ChannelViewModel(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /** No channel is loaded: no chat server is reached. */
    public GroupChannel getChannel() {
        return null;
    }
}
