// Stand-in for com.sendbird.android.message.BaseMessage of the Sendbird Chat SDK, which no
// registry serves: a message of a channel.
package com.sendbird.android.message;

public class BaseMessage {
    private final SendingStatus sendingStatus;
    private final String senderId;

    public BaseMessage(SendingStatus sendingStatus, String senderId) {
        this.sendingStatus = sendingStatus;
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public SendingStatus getSendingStatus() {
        return sendingStatus;
    }

    /** A message that failed to send can be sent again. */
    public boolean isResendable() {
        return sendingStatus == SendingStatus.FAILED;
    }
}
