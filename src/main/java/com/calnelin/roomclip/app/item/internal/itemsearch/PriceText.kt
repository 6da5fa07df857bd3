/*
 * Converts between prices and text. formatPrice puts a yen sign before the locale-grouped number.
 * readPrice keeps only ASCII digits and returns null when none remain. It drops leading zeros and
 * caps more than eight remaining digits at 99999999.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

import java.text.NumberFormat

internal object PriceText {
    private val formatter = NumberFormat.getInstance()

    fun formatPrice(price: Int): String = "¥" + formatter.format(price)

    fun readPrice(text: CharSequence): Int? {
        val digits = text.filter { it in '0'..'9' }
        if (digits.isEmpty()) {
            return null
        }
        val trimmed = digits.trimStart('0')
        if (trimmed.isEmpty()) {
            return 0
        }
        if (trimmed.length > 8) {
            return 99999999
        }
        return trimmed.toString().toInt()
    }
}
