// Stand-in for com.sendbird.uikit.fragments.ChannelFragment of the Sendbird UIKit, which no registry
// serves: the screen of one channel. It builds its module and lets the subclass configure it, then
// connects and finds the channel: a header with a back button, the message list (or the empty or
// error status over it) and the input, which sends the user's text and files to the channel.
package com.sendbird.uikit.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.modules.components.MessageInputComponent;
import com.sendbird.uikit.modules.components.StatusComponent;
import com.sendbird.uikit.vm.ChannelViewModel;

import java.util.List;

public class ChannelFragment extends Fragment {
    private static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

    private ChannelModule module;
    private ChannelViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        module = new ChannelModule();
        viewModel = new ChannelViewModel(args.getString(KEY_CHANNEL_URL));
        onConfigureParams(module, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (SendbirdUIKit.getBackgroundColor() != null) root.setBackgroundColor(SendbirdUIKit.getBackgroundColor().getArgb());
        Button back = new Button(inflater.getContext());
        back.setText("Back");
        back.setOnClickListener(v -> requireActivity().onBackPressed());
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(inflater.getContext());
        body.addView(module.getMessageListComponent().onCreateView(inflater.getContext()));
        body.addView(module.getStatusComponent().onCreateView(inflater.getContext()));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(module.getMessageInputComponent().onCreateView(inflater.getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connecting and finding the channel finish before the view shows here; the UIKit does
        // both asynchronously and updates the screen afterwards.
        viewModel.authenticate();
        module.getMessageListComponent().setOnMessageClickListener(this::onMessageClicked);
        module.getMessageListComponent().setOnMessageLongClickListener(this::onMessageLongClicked);
        onBindMessageInputComponent(module.getMessageInputComponent(), viewModel, viewModel.getChannel());
        module.getMessageInputComponent().notifyChannelChanged(viewModel.getChannel());
        showMessages();
    }

    private void showMessages() {
        List<BaseMessage> messages = viewModel.getMessages();
        module.getMessageListComponent().notifyDataSetChanged(messages);
        // No LOADING state appears here, since messages come from memory at once; the UIKit shows
        // one while it fetches them.
        module.getStatusComponent().notifyStatusChanged(viewModel.getChannel() == null ? StatusComponent.Status.ERROR
                : messages.isEmpty() ? StatusComponent.Status.EMPTY : StatusComponent.Status.NONE);
    }

    protected void onConfigureParams(ChannelModule module, Bundle args) {
    }

    protected void onBindMessageInputComponent(MessageInputComponent inputComponent, ChannelViewModel viewModel, GroupChannel channel) {
        // Only sending is wired here; the UIKit's default binding also handles the attach button
        // and typing.
        inputComponent.setOnSendListener(text -> sendUserMessage(new UserMessageCreateParams(text)));
    }

    /**
     * Does nothing here unless overridden; the UIKit's default opens file messages and offers to
     * resend failed ones.
     */
    protected void onMessageClicked(View view, int position, BaseMessage message) {
    }

    /**
     * Does nothing here; the UIKit's default opens a menu of message actions.
     */
    protected void onMessageLongClicked(View view, int position, BaseMessage message) {
    }

    protected void sendUserMessage(UserMessageCreateParams params) {
        viewModel.sendUserMessage(params);
        showMessages();
    }

    protected void sendFileMessage(Uri uri) {
        viewModel.sendFileMessage(requireContext(), uri);
        showMessages();
    }

    protected void resendMessage(BaseMessage message) {
        viewModel.resendMessage(requireContext(), message);
        showMessages();
    }

    protected void deleteMessage(BaseMessage message) {
        viewModel.deleteMessage(message);
        showMessages();
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private ChannelFragment customFragment;

        public Builder(String channelUrl) {
            bundle.putString(KEY_CHANNEL_URL, channelUrl);
        }

        public <T extends ChannelFragment> Builder setCustomFragment(T fragment) {
            customFragment = fragment;
            return this;
        }

        public Builder withArguments(Bundle args) {
            bundle.putAll(args);
            return this;
        }

        public ChannelFragment build() {
            ChannelFragment fragment = customFragment != null ? customFragment : new ChannelFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
