// Stand-in for com.sendbird.android.params.UserMessageCreateParams of the Sendbird Chat SDK, which
// no registry serves: a text message to send.
package com.sendbird.android.params;

public class UserMessageCreateParams {
    private final String message;

    public UserMessageCreateParams(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
