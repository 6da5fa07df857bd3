// Stand-in for com.sendbird.uikit.modules.ChannelModule of the Sendbird UIKit, which no registry
// serves: the components a channel screen is made of.
package com.sendbird.uikit.modules;

import com.sendbird.uikit.modules.components.MessageInputComponent;
import com.sendbird.uikit.modules.components.MessageListComponent;
import com.sendbird.uikit.modules.components.StatusComponent;

public class ChannelModule {
    private final MessageListComponent messageListComponent = new MessageListComponent();
    private final MessageInputComponent messageInputComponent = new MessageInputComponent();
    private final StatusComponent statusComponent = new StatusComponent();

    public MessageListComponent getMessageListComponent() {
        return messageListComponent;
    }

    public MessageInputComponent getMessageInputComponent() {
        return messageInputComponent;
    }

    public StatusComponent getStatusComponent() {
        return statusComponent;
    }
}
