package app.util

/**
 * Generates a random alphanumeric string of [length] characters (a-z, A-Z, 0-9).
 */
fun randomAlphanumeric(length: Int = 10): String {
    // 26 + 26 + 10 = 62 characters; a length of 0 yields an empty string.
    val pool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return generateSequence { pool.random() }
        .take(length)
        .joinToString("")
}
