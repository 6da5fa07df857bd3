/*
 * Prepares news list rows for display and routes their taps. bindBodyText parses the news HTML,
 * shortens comment items with addEllipsisIfNeeded, and then puts each link span back onto the
 * plain result so links stay bold and tappable. bindSenderImage fills the sender avatar. handleUrl
 * turns a tapped link into either a home tab switch or a URIHandler action. No state is kept
 * between calls.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.app.Activity
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.generated.api.LinkedText
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod
import com.calnelin.roomclip.views.modeules.TouchableSpan
import java.net.URI

internal object NewsViewHolderBindingSupport {

    // Limits the text to 15 display lines of 20 chars and 300 chars in total;
    // cut text ends with an ellipsis followed by the original last character.
    fun addEllipsisIfNeeded(originalText: String) =
        StringBuilder().run {
            val lineMax = 20
            val charsMax = 300
            // The last character is read before any check, so the text must not be empty;
            // bindBodyText calls this only when the parsed text is not empty.
            val ellipsisChar = originalText[originalText.length - 1]

            var lines = 0
            var chars = 0

            // Works on hard newlines, keeping running totals of display lines and characters; each
            // of the four when branches below handles one combination of the two limits.
            originalText.split("\n").forEachIndexed { index, text ->
                if (lines >= 15 || chars >= charsMax) {
                    if (!contains("\u2026$ellipsisChar")) {
                        append("\u2026")
                        append(ellipsisChar)
                    }
                    return@forEachIndexed
                }

                // This is the number of display lines the line takes when wrapped at 20 chars: 45
                // chars give 2 + 1 = 3, 40 chars give 2, and an empty line still counts as 1.
                var l = text.length / lineMax + if (text.isEmpty() || text.length % lineMax != 0) 1 else 0
                val t = text.length

                when {
                    lines + l <= 15 && chars + t <= charsMax -> {
                        if (index != 0) {
                            append("\n")
                        }
                        append(text)
                        lines += l
                        chars += t
                    }
                    // Here the line fits the line limit but not the char limit, so only the chars
                    // that are left are kept. For example, with 290 used and a 25-char line, the
                    // first 10 chars are kept and chars becomes 300, which ends all later lines.
                    lines + l <= 15 && chars + t > charsMax -> {
                        val newCharsMax = charsMax - chars
                        val beCut = text.substring(0, newCharsMax)
                        lines += l
                        chars += beCut.length

                        append("\n")
                        append(beCut)
                        append("\u2026")
                        append(ellipsisChar)
                    }
                    // Here the line fits the char limit but not the line limit, so it keeps what
                    // the remaining lines hold. For example, with 13 lines used, a 70-char line is
                    // cut to 2 * 20 = 40 chars and lines becomes 15.
                    lines + l > 15 && chars + t <= charsMax -> {
                        val remainTextLineMax = 15 - lines
                        if (remainTextLineMax * lineMax < t) {
                            chars += remainTextLineMax * lineMax
                        } else {
                            chars += t
                        }
                        lines += remainTextLineMax

                        append("\n")
                        append(text.substring(0, Math.min(t, remainTextLineMax * lineMax)))
                        append("\u2026")
                        append(ellipsisChar)
                    }
                    // Over both limits: the line is first cut to the remaining chars, and if that
                    // still needs more lines than remain, it is cut again to the remaining lines
                    // times 20.
                    lines + l > 15 && chars + t > charsMax -> {
                        val newCharsMax = charsMax - chars
                        var beCut = text.substring(0, newCharsMax)

                        val newLineMaxThisLine =
                            beCut.length / lineMax +
                            if (beCut.isEmpty() || beCut.length % lineMax != 0) 1 else 0

                        l = if (lines + newLineMaxThisLine > 15) {
                            val remainTextLineMax = 15 - lines
                            val newCharsMaxThisLine = remainTextLineMax * lineMax
                            if (newCharsMaxThisLine < beCut.length) {
                                beCut = beCut.substring(0, newCharsMaxThisLine)
                            }
                            remainTextLineMax
                        } else {
                            newLineMaxThisLine
                        }
                        lines += l
                        // Adds the whole remaining char budget, so chars reaches 300 even when the
                        // line cut left fewer characters.
                        chars += newCharsMax

                        append("\n")
                        append(beCut)
                        append("\u2026")
                        append(ellipsisChar)
                    }
                }
            }
            toString()
        }

    fun bindBodyText(
            activity: Activity,
            newsId: String,
            linkedText: LinkedText,
            textView: TextView,
            listener: OnLinkedTextClickListener) {
        // The span offsets below are taken from this parsed text, while the text shown may be the
        // shortened copy.
        val ss = Html.fromHtml(linkedText.value, 0)
        val spans = ss.getSpans(0, ss.length, URLSpan::class.java)

        // Only news ids containing "comment" are shortened; every other item keeps the full parsed
        // text.
        val text = if (newsId.contains("comment") && ss.isNotEmpty()) {
            addEllipsisIfNeeded(ss.toString())
        } else {
            ss.toString()
        }

        // Rebuilds the spans on the plain text: each URLSpan becomes a bold TextAppearanceSpan
        // plus a TouchableSpan that passes its URL to the listener.
        val builder = SpannableStringBuilder(text)
        spans.forEach { span ->
            val start = ss.getSpanStart(span)
            val end = ss.getSpanEnd(span)
            val flag = ss.getSpanFlags(span)
            val textColor = ContextCompat.getColor(activity, R.color.text_black_primary)
            val textTouchingColor = ContextCompat.getColor(activity, R.color.text_black_tertiary)
            val backgroundTouchingColor = ContextCompat.getColor(activity, android.R.color.transparent)
            // ellipsizeをすると `Html.fromHtml()` 時の長さとずれるので、ここでの span 最終位置は末尾を越えないよう設定
            val finalEnd = Math.min(end, builder.length)
            // A link lying wholly in the cut part would be empty after clamping, so it is skipped.
            if (start >= finalEnd) return@forEach
            builder.setSpan(TextAppearanceSpan(activity, R.style.Rc_TextAppearance_Medium_Bold), start, finalEnd, flag)
            builder.setSpan(
                object : TouchableSpan(textColor, textTouchingColor, backgroundTouchingColor, false) {
                    override fun onClick(widget: View) {
                        // A span with no URL still looks like a link, but tapping it does nothing.
                        span.url?.also {
                            listener.onClick(it)
                        }
                    }
                },
                start,
                finalEnd,
                flag
            )
        }
        textView.text = builder
        textView.movementMethod = LinkTouchMovementMethod()
    }

    fun bindSenderImage(
            activity: Activity,
            imageView: CycleImageLoadingView,
            url: String?,
            enabled: Boolean,
            listener: View.OnClickListener?) {
        // Binding while the activity is destroyed is reported and skipped, so the view keeps what
        // it had and no image load starts.
        if (activity.isDestroyed) {
            ErrorReport.recordException(IllegalStateException("activity が destroy されている時に bind が呼ばれました"))
            return
        }

        // A null or blank URL shows the no-image placeholder instead of loading an image; the
        // enabled state and click listener are set in both cases.
        if (url.isNullOrBlank()) {
            imageView.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        } else {
            imageView.setImage(activity.imageLoader.fromUrl(url))
        }
        imageView.setEnabled(enabled)
        imageView.setOnClickListener(listener)
    }

    fun handleUrl(activity: Activity, url: String, onSwitchHomeTab: (HomeTabSelectAction) -> Unit) {
        val uri: URI
        // If URI.create rejects the URL, an error toast is shown, the exception is reported, and
        // nothing is opened.
        try {
            uri = URI.create(url)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
            ErrorReport.recordException(e)
            return
        }

        val homeTabSelect = HomeTabSelectAction.select(uri)
        // URIHandler.handle runs before the branch, even when the link selects a home tab; a home
        // tab match takes priority, and the handler's action is then not executed.
        val action = URIHandler.handle(uri)
        when {
            homeTabSelect != null -> onSwitchHomeTab(homeTabSelect)
            else -> action.openAction().execute(activity)
        }
    }
}
