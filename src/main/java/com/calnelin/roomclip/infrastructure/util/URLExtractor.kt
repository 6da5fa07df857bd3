/*
 * Locates http and https URLs in text as (start, end-exclusive) offset pairs. The lazy regex ends
 * each URL at whitespace, at end of input, or at the next scheme.
 */
package com.calnelin.roomclip.infrastructure.util

import java.util.regex.Pattern

object URLExtractor {

    /**
     * テキストに含まれているURLを position と紐付けて返却する
     *
     * @param text 抽出するテキスト
     * @return <(start, end)> のペアを格納したリスト
     */
    fun extractUrlPosition(text: String): List<Pair<Int, Int>> {
        val posList = mutableListOf<Pair<Int, Int>>()
        val matcher = Pattern.compile("https?://.+?([\\s]|$|https?)").matcher(text)

        while (matcher.find()) {
            val start: Int
            val end: Int
            start = matcher.start()
            // A terminator longer than one character is a following scheme, so end leaves it out
            // and the region is reset so that scheme can match again.
            if (matcher.group(1) != null && matcher.group(1).length > 1) {
                end = matcher.end() - matcher.group(1).length
                matcher.region(start + matcher.group(1).length, text.length)
            } else {
                end = if (matcher.end() == text.length) {
                    matcher.end()
                } else {
                    matcher.end() - 1
                }
            }
            posList.add(Pair(start, end))
        }

        return posList
    }
}
