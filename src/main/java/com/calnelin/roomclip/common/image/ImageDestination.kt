package com.calnelin.roomclip.common.image

import java.io.File

/** Where the photo being posted is kept until the post is done. */
object ImageDestination {
    /** A file in the app's temporary directory (java.io.tmpdir, the app's cache on Android). */
    fun path(): File = File(System.getProperty("java.io.tmpdir"), "post_image.jpg")
}
