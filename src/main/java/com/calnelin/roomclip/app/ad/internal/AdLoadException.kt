/*
 * Builds ad load failures whose message starts with the ad type's log name, followed by the given
 * detail text.
 */
package com.calnelin.roomclip.app.ad.internal

class AdLoadException private constructor(message: String) : Exception(message) {

    companion object {

        fun create(type: AdType, message: String): AdLoadException {
            return when (type) {
                AdType.HOUSE_AD, AdType.BANNER_AD -> AdLoadException("${type.logName} : $message")
            }
        }
    }
}
