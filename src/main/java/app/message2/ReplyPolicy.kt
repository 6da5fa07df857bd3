/*
 * Lists reply policies, each paired with its lowercase string form.
 */
package app.message2

enum class ReplyPolicy(val value: String) {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

    companion object
}
