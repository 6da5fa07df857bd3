/*
 * Builds a timeout failure for an ad type; the message is the type's log name plus a fixed
 * twenty-second notice.
 */
package com.calnelin.roomclip.app.ad.internal

class AdLoadTimeException private constructor(type: AdType) : Exception("${type.logName} : Ad load takes a long time (20 seconds).") {

    companion object {

        fun create(type: AdType): AdLoadTimeException {
            return when (type) {
                AdType.HOUSE_AD, AdType.BANNER_AD -> AdLoadTimeException(type)
            }
        }
    }
}
