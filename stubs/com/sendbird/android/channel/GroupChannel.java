// Stand-in for com.sendbird.android.channel.GroupChannel of the Sendbird Chat SDK, which no
// registry serves: a chat channel between a user and a shop. The chat server's channels and their
// messages are kept in memory: a channel is found by its URL (the URL the backend handed out), and
// the messages sent to it stay in it, oldest first.
package com.sendbird.android.channel;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.params.UserMessageCreateParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupChannel {
    private static final Map<String, GroupChannel> CHANNELS = new HashMap<>();

    private final String url;
    private final List<BaseMessage> messages = new ArrayList<>();

    public GroupChannel(String url) {
        this.url = url;
    }

    public static GroupChannel getChannel(String url) throws SendbirdException {
        if (url == null || url.isEmpty()) {
            throw new SendbirdException("Channel not found: no channel URL");
        }
        synchronized (CHANNELS) {
            // Any non-empty URL gets a channel here, made on first lookup; the SDK fetches it from
            // the server and reports an error when none exists.
            return CHANNELS.computeIfAbsent(url, GroupChannel::new);
        }
    }

    public String getUrl() {
        return url;
    }

    public synchronized List<BaseMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized BaseMessage sendUserMessage(String senderId, String senderNickname, UserMessageCreateParams params) {
        // Messages are stored at once and always succeed here, never passing through PENDING or
        // FAILED.
        BaseMessage message = new BaseMessage(SendingStatus.SUCCEEDED, senderId, senderNickname, params.getMessage(),
                System.currentTimeMillis());
        messages.add(message);
        return message;
    }

    public synchronized FileMessage sendFileMessage(String senderId, String senderNickname, String fileUrl, String type, String name) {
        FileMessage message = new FileMessage(SendingStatus.SUCCEEDED, senderId, senderNickname, System.currentTimeMillis(),
                fileUrl, type, name);
        messages.add(message);
        return message;
    }

    public synchronized void deleteMessage(BaseMessage message) {
        messages.remove(message);
    }
}
