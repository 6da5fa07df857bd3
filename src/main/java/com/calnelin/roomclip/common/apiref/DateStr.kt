/*
 * Wraps a date-time string in the pattern yyyy-MM-dd HH:mm:ss and converts it on demand, either
 * into another pattern or into a UTC Calendar. Equality and hashing depend only on the string.
 */
package com.calnelin.roomclip.common.apiref

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateStr(override val value: String) : StringValue {

    /**
     * format and toCalendar share this formatter; toCalendar switches it to UTC, so format parses
     * in the default time zone only until toCalendar has run once.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val timeZoneUtc = TimeZone.getTimeZone("UTC")
    fun format(distFormat: String): String? {
        val tgtFormat = SimpleDateFormat(distFormat, Locale.getDefault())
        // Returns null when the value does not match the source pattern, whereas toCalendar
        // throws.
        return try {
            val date = dateFormat.parse(value)
            tgtFormat.format(date!!)
        } catch (e: ParseException) {
            null
        }
    }

    override fun toString(): String = "DateStr(value=$value)"
    override fun hashCode(): Int = value.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateStr) return false

        if (value != other.value) return false

        return true
    }

    @Keep
    companion object : StringValue.Description<DateStr>(DateStr::class to ::DateStr)

    @Throws(ParseException::class)
    fun toCalendar(): Calendar {
        val calendar = Calendar.getInstance(timeZoneUtc)
        dateFormat.timeZone = timeZoneUtc
        val date = dateFormat.parse(value)
        calendar.time = date!!
        return calendar!!
    }
}
