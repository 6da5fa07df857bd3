// Stand-in for com.sendbird.uikit.model.configurations.ChannelConfig of the Sendbird UIKit, which
// no registry serves: the features a channel screen offers.
package com.sendbird.uikit.model.configurations;

public class ChannelConfig {
    private boolean enableVoiceMessage = true;

    public boolean getEnableVoiceMessage() {
        return enableVoiceMessage;
    }

    public void setEnableVoiceMessage(boolean enable) {
        enableVoiceMessage = enable;
    }
}
