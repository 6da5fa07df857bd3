/*
 * Maps wire type codes to three message kinds, and value holds the main code of each kind.
 */
package app.message

enum class MessageType(val value: String) {
    ADMIN_MESSAGE("ADMM"),
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE");

    companion object {
        /**
         * Several codes map to one kind, so MEDI gives USER_MESSAGE, and an unknown code gives
         * null.
         */
        fun fromMessageType(messageType: String): MessageType? {
            return when (messageType) {
                "MESG", "MEDI" -> USER_MESSAGE
                "ADMM", "BRDM", "AEDI" -> ADMIN_MESSAGE
                "FILE", "FEDI" -> FILE_MESSAGE
                else -> null
            }
        }
    }
}
