/*
 * Holds one page of poll change logs: the updated polls, the deleted poll ids, the next token and
 * whether more pages exist. The secondary constructor parses these from a JSON response and builds
 * each poll through the poll factory. The latest update time is computed once and used only in the
 * string form.
 */
package poll.sync

import app.context.AppContext
import app.util.getBoolean
import app.util.getObjectList
import app.util.getString
import app.util.getStringList
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdMalformedDataException
import poll.manager.PollManager
import poll.model.Poll

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<String>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * Zero when there are no updated polls; for example, updatedAt values 5 and 9 give 9.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    override fun toString(): String {
        return ("PollChangeLogsResult{"
                + "updatedPolls=" + updatedPolls
                + ", deletedPollIds=" + deletedPollIds
                + ", token='" + token + '\''
                + ", hasMore=" + hasMore
                + ", latestUpdatedTs=" + latestUpdatedTs
                + '}')
    }

    @Throws(SendbirdMalformedDataException::class)
    constructor(context: AppContext, pollManager: PollManager, response: JsonObject) : this(
        response.getObjectList("updated", listOf())
            .map { json -> Poll.PollFactory.create(context, pollManager, json) },
        response.getStringList("deleted", listOf()),
        response.getString("next"),
        response.getBoolean("has_more")
    )
}
