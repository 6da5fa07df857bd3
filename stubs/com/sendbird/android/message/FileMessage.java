// Stand-in for com.sendbird.android.message.FileMessage of the Sendbird Chat SDK, which no registry
// serves: a message carrying a file.
package com.sendbird.android.message;

public class FileMessage extends BaseMessage {
    private final String url;
    private final String type;
    private final String name;

    public FileMessage(SendingStatus sendingStatus, String senderId, String senderNickname, long createdAt,
                       String url, String type, String name) {
        super(sendingStatus, senderId, senderNickname, "", createdAt);
        this.url = url;
        this.type = type;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    /** The MIME type of the file. */
    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
