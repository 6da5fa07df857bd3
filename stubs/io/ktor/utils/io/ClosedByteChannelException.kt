// Stands in for io.ktor.utils.io.ClosedByteChannelException of Ktor 3.1 and later (the build has
// Ktor 3.0.3, which lacks it); common.image.ImageLoader names it when it sorts image load errors.
package io.ktor.utils.io

import kotlinx.io.IOException

class ClosedByteChannelException(cause: Throwable? = null) : IOException(cause?.message, cause)
