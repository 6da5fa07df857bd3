/*
 * Holds one markdown result: span kind, built text, ranges and optional nested results.
 */
package app.style

import android.text.SpannableStringBuilder

internal data class MarkdownResult(
    val type: SpanKind,
    val src: SpannableStringBuilder,
    val ranges: List<CharSequence>,
    val results: List<MarkdownResult>? = null
)
