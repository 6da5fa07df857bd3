package chat.media

import command.SessionCommandConverter

class SessionCommandSender {

    private val converter = SessionCommandConverter()

    /**
     * Converts [definition] and passes the result on; [value] is not used.
     */
    fun sendCommand(definition: SessionCommand, value: Any?) {
        // Only the converted command is passed on, not the definition.
        val command = converter.convert(definition)
        android.support.v4.media.session.b_2.a(command)
    }
}
