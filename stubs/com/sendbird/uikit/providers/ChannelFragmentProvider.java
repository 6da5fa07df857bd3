// Stand-in for com.sendbird.uikit.providers.ChannelFragmentProvider of the Sendbird UIKit, which no
// registry serves: builds the fragment of a channel screen.
package com.sendbird.uikit.providers;

import android.os.Bundle;

import com.sendbird.uikit.fragments.ChannelFragment;

public interface ChannelFragmentProvider {
    ChannelFragment provide(String channelUrl, Bundle args);
}
