/*
 * Wraps a raw URL string in an ImgUrl, so it can be passed wherever a function is expected.
 */
package com.calnelin.roomclip.generated.api

internal object ImgUrlFactory : (String) -> ImgUrl {
    override fun invoke(url: String): ImgUrl {
        return ImgUrl(url)
    }
}
