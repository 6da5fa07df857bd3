/*
 * Load info that returns the same single URL whatever image size is requested.
 */
package com.calnelin.roomclip.common.apiref

import com.calnelin.roomclip.common.image.ImageLoadInfo

internal class SingleUrlImageLoadInfo(private val url: String) : ImageLoadInfo {

    override fun urls(imageSize: Int): Iterable<String> {
        return listOf(url)
    }
}
