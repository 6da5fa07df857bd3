// Stand-in for com.sendbird.android.message.BaseMessage of the Sendbird Chat SDK, which no
// registry serves: a message of a channel, with its sender, text, time and sending status.
package com.sendbird.android.message;

public class BaseMessage {
    private final SendingStatus sendingStatus;
    private final String senderId;
    private final String senderNickname;
    private final String message;
    private final long createdAt;

    public BaseMessage(SendingStatus sendingStatus, String senderId, String senderNickname, String message, long createdAt) {
        this.sendingStatus = sendingStatus;
        this.senderId = senderId;
        this.senderNickname = senderNickname;
        this.message = message;
        this.createdAt = createdAt;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    /** The text of the message; a file message has none. */
    public String getMessage() {
        return message;
    }

    /** When the message was sent, in milliseconds since the epoch. */
    public long getCreatedAt() {
        return createdAt;
    }

    public SendingStatus getSendingStatus() {
        return sendingStatus;
    }

    /** A message that failed to send can be sent again. */
    public boolean isResendable() {
        // Any failed message counts here; the SDK also requires its error code to be one that
        // allows a resend.
        return sendingStatus == SendingStatus.FAILED;
    }
}
