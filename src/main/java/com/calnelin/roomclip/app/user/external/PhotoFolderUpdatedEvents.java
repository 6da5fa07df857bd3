/*
 * Single shared broadcast event whose payload is a PhotoFolder; the private constructor keeps
 * INSTANCE the only one.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import stdlib.PhotoFolder;

public final class PhotoFolderUpdatedEvents extends BroadcastEvents<PhotoFolder> {

    public static final PhotoFolderUpdatedEvents INSTANCE = new PhotoFolderUpdatedEvents();

    private PhotoFolderUpdatedEvents() {
    }
}
