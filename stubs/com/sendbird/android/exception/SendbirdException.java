// Stand-in for com.sendbird.android.exception.SendbirdException of the Sendbird Chat SDK, which no
// registry serves: an error reported by the chat SDK.
package com.sendbird.android.exception;

public class SendbirdException extends Exception {
    public SendbirdException(String message) {
        super(message);
    }
}
