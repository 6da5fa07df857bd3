/*
 * Tags an incoming payload with the ADMM type, parsed through SendResponseData like other send
 * responses.
 */
package chat.command

import protocol.CommandType

class AdminMessageCommand(jsonString: String) : SendResponseData(CommandType.ADMM, jsonString)
