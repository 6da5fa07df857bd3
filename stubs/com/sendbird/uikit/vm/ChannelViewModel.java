// Stand-in for com.sendbird.uikit.vm.ChannelViewModel of the Sendbird UIKit, which no registry
// serves: the state of a channel screen. It connects as the UIKit's user, finds the channel by its
// URL and sends to it; a message that fails to send stays on this screen only, to be resent or
// deleted.
package com.sendbird.uikit.vm;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.interfaces.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChannelViewModel {
    private final String channelUrl;
    private final List<BaseMessage> failed = new ArrayList<>();
    private UserInfo user;
    private GroupChannel channel;

    public ChannelViewModel(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    /** Connects and finds the channel; no channel when either fails. */
    public void authenticate() {
        try {
            user = SendbirdUIKit.connect();
            channel = GroupChannel.getChannel(channelUrl);
        } catch (SendbirdException e) {
            channel = null;
        }
    }

    /** The channel, or null when it could not be loaded. */
    public GroupChannel getChannel() {
        return channel;
    }

    /** The channel's messages, then those that failed to send from here. */
    public List<BaseMessage> getMessages() {
        List<BaseMessage> all = channel == null ? new ArrayList<>() : channel.getMessages();
        all.addAll(failed);
        return all;
    }

    public void sendUserMessage(UserMessageCreateParams params) {
        if (channel != null) channel.sendUserMessage(user.getUserId(), user.getNickname(), params);
    }

    /** Reads the file's content, as its upload would; a file that can't be read makes a failed message. */
    public void sendFileMessage(Context context, Uri uri) {
        if (channel == null) return;
        String type = context.getContentResolver().getType(uri);
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            // no name from the provider: the path's last segment stays
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("no content: " + uri);
            in.readAllBytes();
            channel.sendFileMessage(user.getUserId(), user.getNickname(), uri.toString(), type, name);
        } catch (IOException | RuntimeException e) {
            failed.add(new FileMessage(SendingStatus.FAILED, user.getUserId(), user.getNickname(),
                    System.currentTimeMillis(), uri.toString(), type, name));
        }
    }

    /** Only files fail to send here: the failed message gives way to a new try with its file. */
    public void resendMessage(Context context, BaseMessage message) {
        if (failed.remove(message)) sendFileMessage(context, Uri.parse(((FileMessage) message).getUrl()));
    }

    public void deleteMessage(BaseMessage message) {
        if (!failed.remove(message) && channel != null) channel.deleteMessage(message);
    }
}
