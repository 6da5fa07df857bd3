/*
 * Wraps an audio on/off flag and maps it to a player volume of 1.0f or 0.0f.
 */
package com.calnelin.roomclip.app.social.internal.home.home

class AudioStatus(
    private val value: Boolean
) {
    fun toBoolean(): Boolean = value

    fun toFloat(): Float = convertToFloat(value)

    companion object {
        // Only exactly 1.0f reads as on, so a volume of 0.5f gives false.
        fun convertToBoolean(value: Float): Boolean = value == 1.0f

        fun convertToFloat(value: Boolean): Float = if (value) 1.0f else 0.0f

        fun on(): AudioStatus = AudioStatus(true)

        fun off(): AudioStatus = AudioStatus(false)
    }
}
