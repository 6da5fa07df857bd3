/*
 * Finds http and https URLs in text and returns each one as a pair of a start index and an
 * exclusive end index.
 */
package com.calnelin.roomclip.infrastructure.misc

import java.util.regex.Pattern

object URLExtractor {
    fun extractUrlPosition(text: String): List<Pair<Int, Int>> {
        return mutableListOf<Pair<Int, Int>>().apply {
            val matcher =
                Pattern.compile("https?://[a-zA-Z_0-9/:,\\-.#?=&;%~+]+").matcher(text)

            while (matcher.find()) {
                val s = matcher.start()
                // A further "http" inside the match starts the next URL
                val e = text.substring(s, matcher.end()).indexOf("http", 4, true)
                    .takeIf { it > 0 }?.let { it + s } ?: matcher.end()

                matcher.region(/* start = */ e, /* end = */ text.length);
                this.add(s to e)
            }
        }
    }
}
