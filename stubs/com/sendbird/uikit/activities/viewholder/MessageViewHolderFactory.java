// Stand-in for com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory of the Sendbird
// UIKit, which no registry serves: tells which kind of row shows a message; the user's own are
// those sent by the user the UIKit was initialised with.
package com.sendbird.uikit.activities.viewholder;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.SendbirdUIKit;

public class MessageViewHolderFactory {
    public static MessageType getViewType(BaseMessage message) {
        boolean mine = SendbirdUIKit.getAdapter() != null
                && SendbirdUIKit.getAdapter().getUserInfo().getUserId().equals(message.getSenderId());
        if (message instanceof FileMessage) {
            String type = ((FileMessage) message).getType();
            if (type != null && type.startsWith("image")) {
                return mine ? MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER;
            }
            // Videos and other non-image files all land here; the UIKit gives videos their own
            // rows.
            return mine ? MessageType.VIEW_TYPE_FILE_MESSAGE_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER;
        }
        return mine ? MessageType.VIEW_TYPE_USER_MESSAGE_ME : MessageType.VIEW_TYPE_USER_MESSAGE_OTHER;
    }
}
