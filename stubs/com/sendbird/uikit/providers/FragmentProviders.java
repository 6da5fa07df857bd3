// Stand-in for com.sendbird.uikit.providers.FragmentProviders of the Sendbird UIKit, which no
// registry serves: the providers the UIKit screens build their fragments with.
package com.sendbird.uikit.providers;

import com.sendbird.uikit.fragments.ChannelFragment;

public class FragmentProviders {
    private static ChannelFragmentProvider channel = (channelUrl, args) ->
            new ChannelFragment.Builder(channelUrl).withArguments(args).build();

    public static ChannelFragmentProvider getChannel() {
        return channel;
    }

    public static void setChannel(ChannelFragmentProvider provider) {
        channel = provider;
    }
}
