/*
 * Immutable description of one image load event: which view asked, whether the load started,
 * succeeded or failed, the image's domain, the duration and the error text. Only the factory
 * methods build it, so only failed records carry an error and an error detail, and started records
 * have no duration.
 */
package com.calnelin.roomclip.common.tracking

import com.calnelin.roomclip.common.image.ImageLoadError

class Record private constructor(
    val viewInfo: ViewInfo,
    val type: EventType,
    val domain: String,
    val duration: Duration?,
    val error: String?,
    val errorDetail: ErrorDetail?,
) {

    class ErrorDetail(val exception: Exception, private val url: String)

    companion object {
        /**
         * The domain comes from source, while the error detail is built from url.
         */
        fun failed(viewInfo: ViewInfo, source: String, duration: Duration, url: String, e: ImageLoadError) =
            Record(
                viewInfo,
                EventType.FAILED,
                ImageTrackerCoreKt.getDomainName(source),
                duration,
                ImageTrackerCoreKt.getError(e),
                ErrorDetail(ImageTrackerCoreKt.getErrorDetail(e, url), url)
            )

        fun started(viewInfo: ViewInfo, source: String) =
            Record(viewInfo, EventType.REQUESTED, ImageTrackerCoreKt.getDomainName(source), null, null, null)

        fun succeeded(viewInfo: ViewInfo, source: String, duration: Duration) =
            Record(viewInfo, EventType.SUCCEEDED, ImageTrackerCoreKt.getDomainName(source), duration, null, null)
    }

    /**
     * Compares every field except errorDetail, so two failures that differ only in exception or
     * url are equal. hashCode uses the same fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Record) return false

        if (other.viewInfo != viewInfo) return false
        if (other.type != type) return false
        if (other.domain != domain) return false
        if (other.error != error) return false
        if (other.duration != duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewInfo.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
