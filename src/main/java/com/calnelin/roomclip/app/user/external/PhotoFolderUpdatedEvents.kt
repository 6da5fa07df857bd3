package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.misc.BroadcastEvents
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoId

/**
 * Broadcast of a photo saved to (true) or removed from (false) a folder. PhotoFolderUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object PhotoFolderUpdatedEvents : BroadcastEvents<Triple<PhotoId, FolderId, Boolean>>()
