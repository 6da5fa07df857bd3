// Stand-in for com.sendbird.uikit.activities.viewholder.MessageType of the Sendbird UIKit, which no
// registry serves: the kinds of message rows.
package com.sendbird.uikit.activities.viewholder;

public enum MessageType {
    /**
     * The UIKit also has other kinds, such as admin rows.
     */
    VIEW_TYPE_USER_MESSAGE_ME,
    VIEW_TYPE_USER_MESSAGE_OTHER,
    VIEW_TYPE_FILE_MESSAGE_ME,
    VIEW_TYPE_FILE_MESSAGE_OTHER,
    VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
    VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER,
}
