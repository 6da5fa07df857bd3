// Stand-in for com.sendbird.uikit.modules.components.MessageInputComponent of the Sendbird UIKit,
// which no registry serves: the message input of a channel screen, an attach button (the left
// button), the text field and the send button. It hands on only text that is not blank, and it is
// enabled only while the screen has its channel.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.model.configurations.ChannelConfig;

public class MessageInputComponent {
    /** Told of a message to send. */
    public interface OnSendListener {
        void onSend(String text);
    }

    private final Params params = new Params();
    private View.OnClickListener inputLeftButtonClickListener;
    private OnSendListener sendListener;
    private Button leftButton;
    private EditText editText;
    private Button sendButton;

    public Params getParams() {
        return params;
    }

    public void setOnInputLeftButtonClickListener(View.OnClickListener listener) {
        inputLeftButtonClickListener = listener;
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    public View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        leftButton = new Button(context);
        leftButton.setText("Attach");
        leftButton.setOnClickListener(v -> {
            if (inputLeftButtonClickListener != null) inputLeftButtonClickListener.onClick(v);
        });
        editText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (text.trim().isEmpty() || sendListener == null) return;
            editText.setText("");
            sendListener.onSend(text);
        });
        layout.addView(leftButton);
        layout.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(sendButton);
        return layout;
    }

    /** Shows the params the screen set and enables the input when the channel is there. */
    public void notifyChannelChanged(GroupChannel channel) {
        editText.setHint(params.getInputHint());
        leftButton.setEnabled(channel != null);
        editText.setEnabled(channel != null);
        sendButton.setEnabled(channel != null);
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
