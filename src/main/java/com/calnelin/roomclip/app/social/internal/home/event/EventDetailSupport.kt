/*
 * Builds display text for event detail screens: a localized period string from two dates, a
 * remaining-time string with its number highlighted, and styled text from HTML whose links can be
 * tapped. The object holds no state, so its functions can be called in any order.
 * buildTimeLimitSpannable picks a unit and hands the highlighting to the private
 * buildSpannableString. Tapped links go through a login check before the URL is opened.
 */
package com.calnelin.roomclip.app.social.internal.home.event

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.generated.api.LinkedText
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.views.modeules.TouchableSpan

object EventDetailSupport {

    fun buildEventPeriodText(
        start: DateStr,
        judge: DateStr,
        context: Context
    ): String {

        // format returns a nullable string; when it yields null the raw date value is shown
        // instead, and toText below does the same.
        val fromText: String = start.format("yyyy/MM/dd")
            ?: start.value

        val toText: String = judge.format("yyyy/MM/dd")
            ?: judge.value

        return context.getString(
            R.string.EVENT_PERIOD_TEXT_FORMAT,
            fromText,
            toText
        )
    }

    fun buildTimeLimitSpannable(seconds: Int, context: Context): Spannable {
        // The thresholds are strict and use integer division. For example, 90000 seconds gives 1
        // day, exactly 86400 gives 24 hours, and exactly 3600 gives 60 minutes.
        return when {
            seconds > 86400 -> {
                val day: Int = seconds / 86400
                val text = context.getString(R.string.EVENT_TIME_LIMIT_TEXT_FORMAT_DAYS, day)
                buildSpannableString(text, day.toString(), context)
            }
            seconds > 3600 -> {
                val hour: Int = seconds / 3600
                val text = context.getString(R.string.EVENT_TIME_LIMIT_TEXT_FORMAT_HOURS, hour)
                buildSpannableString(text, hour.toString(), context)
            }
            else -> {
                // Anything under 60 seconds, including zero or a negative value, is shown as 1
                // minute instead of 0.
                val minute: Int = (seconds / 60).coerceAtLeast(1)
                val text = context.getString(R.string.EVENT_TIME_LIMIT_TEXT_FORMAT_MINUTES, minute)
                buildSpannableString(text, minute.toString(), context)
            }
        }
    }

    // Highlights the first occurrence of timeText inside text.
    private fun buildSpannableString(text: String, timeText: String, context: Context): Spannable {
        return SpannableString(text).apply {
            // If the number is not found in the formatted text, the text is returned without any
            // spans.
            val start = text.indexOf(timeText)
            if (start != -1) {
                val end = start + timeText.length
                val style = TextAppearanceSpan(context, R.style.Rc_TextAppearance_Medium_Bold)
                val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_red_primary))
                setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Parses the HTML, copies only its plain text into a new builder, then adds a bold appearance
     * and a touchable span over each URLSpan range, reusing the original span flags.
     */
    fun buildSpannable(linkedText: LinkedText, activity: Activity): Spannable {

        val spanned = Html.fromHtml(linkedText.value, Html.FROM_HTML_MODE_LEGACY)
        // toString drops every span from the parsed HTML, so only the link ranges get styling in
        // the result.
        val builder = SpannableStringBuilder(spanned.toString())

        for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {

            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val flags = spanned.getSpanFlags(span)

            val colorPrimary = ContextCompat.getColor(activity, R.color.text_red_primary)
            val colorSecondary = ContextCompat.getColor(activity, R.color.text_black_tertiary)
            val colorWhite = ContextCompat.getColor(activity, android.R.color.transparent)

            builder.setSpan(
                TextAppearanceSpan(activity, R.style.Rc_TextAppearance_Medium_Bold),
                start,
                end,
                flags
            )
            builder.setSpan(
                object : TouchableSpan(colorPrimary, colorSecondary, colorWhite, false) {
                    override fun onClick(widget: View) {
                        // When showLoginRequestDialog returns true, the tap stops here and the
                        // link is not opened.
                        if (EventUtils.showLoginRequestDialog(activity)) return
                        // A link with a null url does nothing when tapped.
                        span.url?.let { url ->
                            URIHandler.handle(url)
                                .openAction()
                                .execute(activity)
                        }
                    }
                },
                start,
                end,
                flags
            )
        }

        return builder
    }
}
