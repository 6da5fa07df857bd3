/*
 * Wraps a millisecond timestamp that is encoded as a Double. Decoding truncates the Double toward
 * zero into a Long (1.9 becomes 1), encoding widens it back, and now() reads the system clock.
 */
package com.calnelin.roomclip.common.apiref

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.BaseType
import com.calnelin.roomclip.infrastructure.apiref.Encoder

data class TimeMillis(val value: Long) : Encoder.Encodable {

    @Keep
    companion object : AbstractDecodeInfo<TimeMillis, Double>(TimeMillis::class, BaseType.DoubleType) {

        fun now(): TimeMillis = TimeMillis(System.currentTimeMillis())

        override fun decode(d: Double): TimeMillis = TimeMillis(d.toLong())
    }

    override fun encoded(): Double = value.toDouble()
}
