// Stand-in for com.sendbird.uikit.modules.components.MessageInputComponent of the Sendbird UIKit,
// which no registry serves: the message input of a channel screen.
package com.sendbird.uikit.modules.components;

import android.view.View;

import com.sendbird.uikit.model.configurations.ChannelConfig;

public class MessageInputComponent {
    private final Params params = new Params();
    private View.OnClickListener inputLeftButtonClickListener;

    public Params getParams() {
        return params;
    }

    public void setOnInputLeftButtonClickListener(View.OnClickListener listener) {
        inputLeftButtonClickListener = listener;
    }

    public View.OnClickListener getOnInputLeftButtonClickListener() {
        return inputLeftButtonClickListener;
    }

    public static class Params {
        private String inputHint;
        private final ChannelConfig channelConfig = new ChannelConfig();

        public String getInputHint() {
            return inputHint;
        }

        public void setInputHint(String hint) {
            inputHint = hint;
        }

        public ChannelConfig getChannelConfig() {
            return channelConfig;
        }
    }
}
