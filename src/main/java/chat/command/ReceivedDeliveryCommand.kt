/*
 * Exposes the updated object of an incoming DLVR payload as a map. The getter re-reads and
 * re-converts the JSON on each access and falls back to an empty object.
 */
package chat.command

import com.google.gson.JsonObject
import command.ApiCommand
import protocol.CommandType
import util.getObjectOrDefault
import util.toMap

class ReceivedDeliveryCommand(
    jsonString: String,
) : ApiCommand(CommandType.DLVR, jsonString) {
    val updated
        get() = json.getObjectOrDefault("updated", JsonObject())
            .toMap()
}
