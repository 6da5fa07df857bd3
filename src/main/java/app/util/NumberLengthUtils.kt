package app.util

/**
 * Counts characters of toString(), so a minus sign or decimal point adds to the length.
 */
private fun Number.digitCount(): Int =
    toString().length

/**
 * Checks whether the number has exactly thirteen digits.
 */
fun Number.hasThirteenDigits(): Boolean =
    digitCount() == 13
