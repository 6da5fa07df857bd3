/*
 * Cancellable task that pages through a channel's poll change logs, starting from a token or
 * default timestamp resolved from the token source. Each page is requested, parsed, stored as poll
 * ids in the cache and then passed to the observer. Paging stops on an empty token or when hasMore
 * is false. One error code clears the token and re-resolves it a limited number of times.
 */
package poll.sync

import app.channel.BaseChannel
import app.channel.manager.ChannelManager
import app.context.AppContext
import app.log.Logger
import app.token.SyncTokenResolver
import app.token.TokenDataSource
import app.util.ApiResult
import app.util.ChannelRepositoryResult
import chat.request.ChangeLogRequest
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException

internal class PollChangeLogsSync(
    context: AppContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    tokenDataSource: TokenDataSource
) : CancellableTask(context, channelManager, null) {
    private val channel: BaseChannel
    private val tokenDataSource: TokenDataSource
    /**
     * Counts token-reset retries within one run and is reset at the start of each run.
     */
    private var retryCount = 0

    init {
        this.channel = channel
        this.tokenDataSource = tokenDataSource
    }

    override val name: String
        get() = PollChangeLogsSync::class.simpleName ?: ""

    /**
     * Synchronized, so two runs on the same instance never overlap or share retryCount.
     */
    @Synchronized
    override fun run(observer: SyncObserver?) {
        retryCount = 0

        Logger.debug(">> PollChangeLogsSync::run()")
        // With no token and a default timestamp that is missing or negative, there is nothing to
        // page from, so the task ends as DONE without a request.
        if (tokenDataSource.token.isNullOrEmpty() && (tokenDataSource.defaultTimestamp ?: -1L) < 0L) {
            Logger.debug(
                "token: (" + tokenDataSource.token + ") "
                        + "and defaultTimestamp :(" + tokenDataSource.defaultTimestamp + ")."
            )
            updateStatus(Status.DONE)
            return
        }
        updateStatus(Status.RUNNING)


        var result: ChannelRepositoryResult? = SyncTokenResolver.resolve(tokenDataSource)
        // A null resolution returns early and leaves the status at RUNNING.
        if (result == null) {
            return
        }

        var tokenResult: PollChangeLogsResult
        var shouldContinue = true
        try {
            while (shouldContinue && isActive) {
                Logger.debug("retryCount: $retryCount")
                // A Failure result carries a timestamp rather than a token; a negative one throws,
                // and the finally block then marks the task DISPOSED.
                if (result is ChannelRepositoryResult.Failure) {
                    val tokenTS = result.value
                    if (tokenTS < 0) {
                        SendbirdInvalidArgumentsException("ts should not be a negative value.").also {
                            Logger.error(it.message)
                            throw it
                        }
                    }
                }

                try {
                    tokenResult = requestChangeLogs(channel, result)
                    result = ChannelRepositoryResult.Success(tokenResult.token)
                    // An empty token ends paging even when hasMore is true.
                    if (tokenResult.token.isEmpty()) {
                        Logger.debug(
                            "token is [" + tokenResult.token + "]. "
                                    + "turning off hasMore (actual " + tokenResult.hasMore + ")."
                        )
                        shouldContinue = false
                    } else {
                        shouldContinue = tokenResult.hasMore
                    }
                } catch (e: Exception) {
                    Logger.debug("channel changelog api error: $e")
                    val sendbirdException = e as? SendbirdException
                    // only this error code clears the token and retries a limited number of times
                    if (sendbirdException != null && sendbirdException.code == 400111) {
                        tokenDataSource.clearToken()
                        result = SyncTokenResolver.resolve(tokenDataSource)

                        if (result == null) {
                            throw e
                        } else if (++retryCount >= 3) {
                            Logger.debug("exceeded max retry count.")
                            throw e
                        }
                        // Skips onNext, because no page was received.
                        continue
                    } else {
                        // Any other failure is wrapped in a SendbirdException and ends the run.
                        throw SendbirdException(e)
                    }
                }

                observer?.onNext(tokenResult)
            }
        } finally {
            // shouldContinue is still true after cancellation or an exception, so those cases end
            // as DISPOSED, while normal completion ends as DONE.
            if (shouldContinue) {
                updateStatus(Status.DISPOSED)
            } else {
                updateStatus(Status.DONE)
            }
        }

        Logger.debug("retryCount: $retryCount")
    }

    @Throws(SendbirdException::class)
    private fun requestChangeLogs(channel: BaseChannel, token: ChannelRepositoryResult): PollChangeLogsResult {
        // Builds the request from the channel's open flag, its URL and the current token or
        // timestamp result.
        when (val apiResult = sendRequest(ChangeLogRequest(channel.isOpen, channel.url, token))) {
            is ApiResult.Success -> {
                val tokenResult =
                    PollChangeLogsResult(
                        context,
                        channelManager.pollManager,
                        apiResult.response
                    )
                // The cache is updated before returning, so the poll ids are stored before the
                // observer receives the page.
                channelManager.cacheManager.updatePollIds(channel.url, tokenResult.updatedPolls)
                return tokenResult
            }

            is ApiResult.ErrorResponse -> throw apiResult.exception
        }
    }

    override fun toString(): String {
        return "PollChangeLogsSync(channel=${channel.url}, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
