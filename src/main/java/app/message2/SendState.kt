/*
 * Lists send states with lowercase string forms, parsed case-insensitively.
 */
package app.message2

enum class SendState(val value: String) {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    SCHEDULED("scheduled");

    companion object {
        /**
         * Null or unrecognized strings map to NONE.
         */
        fun fromValue(value: String?): SendState = entries.find { it.value.equals(value, ignoreCase = true) }
            ?: NONE
    }

    /**
     * True only for SUCCEEDED and SCHEDULED.
     */
    internal fun isFromServer(): Boolean {
        return this in setOf(SUCCEEDED, SCHEDULED)
    }
}
