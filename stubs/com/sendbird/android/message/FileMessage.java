// Stand-in for com.sendbird.android.message.FileMessage of the Sendbird Chat SDK, which no registry
// serves: a message carrying a file.
package com.sendbird.android.message;

public class FileMessage extends BaseMessage {
    private final String url;
    private final String type;

    public FileMessage(SendingStatus sendingStatus, String senderId, String url, String type) {
        super(sendingStatus, senderId);
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    /** The MIME type of the file. */
    public String getType() {
        return type;
    }
}
