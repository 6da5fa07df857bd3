/*
 * Pairs each message-type filter with a code string; the code for ALL is empty.
 */
package app.channel

enum class MessageTypeFilter(val value: String) {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");

    companion object

}
