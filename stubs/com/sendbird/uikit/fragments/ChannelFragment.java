// Stand-in for com.sendbird.uikit.fragments.ChannelFragment of the Sendbird UIKit, which no registry
// serves: the screen of one channel. It builds its module, lets the subclass configure and bind it,
// and shows an empty view, as no chat server can be reached; nothing is sent.
package com.sendbird.uikit.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.uikit.modules.ChannelModule;
import com.sendbird.uikit.modules.components.MessageInputComponent;
import com.sendbird.uikit.vm.ChannelViewModel;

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
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindMessageInputComponent(module.getMessageInputComponent(), viewModel, viewModel.getChannel());
    }

    protected void onConfigureParams(ChannelModule module, Bundle args) {
    }

    protected void onBindMessageInputComponent(MessageInputComponent inputComponent, ChannelViewModel viewModel, GroupChannel channel) {
    }

    protected void onMessageClicked(View view, int position, BaseMessage message) {
    }

    protected void onMessageLongClicked(View view, int position, BaseMessage message) {
    }

    protected void sendUserMessage(UserMessageCreateParams params) {
    }

    protected void sendFileMessage(Uri uri) {
    }

    protected void resendMessage(BaseMessage message) {
    }

    protected void deleteMessage(BaseMessage message) {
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
