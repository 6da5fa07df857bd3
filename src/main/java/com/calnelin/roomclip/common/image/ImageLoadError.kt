/*
 * Classifies image load failures as other, offline or HTTP, each keeping the original throwable,
 * with HTTP also keeping the status code.
 */
package com.calnelin.roomclip.common.image

sealed class ImageLoadError(val throwable: Throwable) {
    class Others(throwable: Throwable) : ImageLoadError(throwable)
    class Offline(throwable: Throwable) : ImageLoadError(throwable)
    class Http(throwable: Throwable, val statusCode: Int) : ImageLoadError(throwable)
}
