/*
 * Turns a past timestamp into a relative-time label. Under a week old it gives seconds, minutes,
 * hours or days; otherwise it gives a month-day or year-month-day date string. formatRC picks the
 * unit and string resource, and FormatData renders it with a Context. DateStr.formatRC parses the
 * string and compares it against now in UTC, returning an empty string on a parse failure or a
 * future time.
 */
package com.calnelin.roomclip.common.misc

import android.content.Context
import androidx.annotation.StringRes
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.failsafe.ErrorReport
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object RcDateFormat {
    fun formatRC(from: Calendar, to: Calendar): FormatData? {
        val diff = to.timeInMillis - from.timeInMillis
        if (diff < 0) {
            // 未来・不正・
            return null
        }

        // Each step uses integer division, so 90,000 ms gives 1 with the minute resource and
        // 59,999 ms gives 59 seconds.
        if (diff < 60 * 1000) {
            return FormatData.Diff(diff / 1000, R.string.RC_DATE_FORMAT_SECOND)
        }
        if (diff < 60 * 60 * 1000) {
            return FormatData.Diff(diff / (60 * 1000), R.string.RC_DATE_FORMAT_MINUTE)
        }
        if (diff < 24 * 60 * 60 * 1000) {
            return FormatData.Diff(diff / (60 * 60 * 1000), R.string.RC_DATE_FORMAT_HOUR)
        }
        if (diff < 7 * 24 * 60 * 60 * 1000) {
            return FormatData.Diff(diff / (24 * 60 * 60 * 1000), R.string.RC_DATE_FORMAT_DAY)
        }

        val stringRes =
            if (to.get(Calendar.YEAR) == from.get(Calendar.YEAR))
                R.string.RC_DATE_FORMAT_MD
            else
                R.string.RC_DATE_FORMAT_YMD
        return FormatData.Date(from, stringRes)
    }

    sealed class FormatData {
        abstract fun string(context: Context): String

        data class Diff(
            private val diff: Long,
            @StringRes val stringRes: Int
        ) : FormatData() {
            override fun string(context: Context): String {
                return context.getString(stringRes, diff)
            }
        }

        data class Date(
            private val calendar: Calendar,
            @StringRes val stringRes: Int
        ) : FormatData() {

            override fun string(context: Context): String {
                // Sets the zone on the held calendar itself, so the formatted fields use the
                // device's zone rather than the zone the calendar was built with.
                calendar.timeZone = TimeZone.getDefault()
                // Any NSLocale.lang() value other than "ja" formats with US conventions.
                val isEn = NSLocale.lang() != "ja"
                val locale = if (isEn) Locale.US else Locale.JAPAN
                return String.format(locale, context.getString(stringRes), calendar)
            }
        }
    }
}

fun DateStr.formatRC(context: Context): String {
    val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    val calendar = try {
        toCalendar()
    } catch (e: ParseException) {
        ErrorReport.recordException(e)
        return ""
    }

    return RcDateFormat.formatRC(calendar, now)?.string(context).orEmpty()
}
