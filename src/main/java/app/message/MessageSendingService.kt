/*
 * Sends, resends, updates and loads chat messages for a channel, turning each call into a request
 * and reporting the outcome to a caller-supplied handler. User messages go straight to the channel
 * manager's request queue. File and multiple-files messages are first put into a per-channel
 * FileMessageQueue, files are uploaded, and then the queue is told to send the next item. Every
 * send path creates or restores a PENDING message, caches it, and ends in onSendMessageSucceeded
 * or onSendMessageFailed. Both run their work on a shared executor, updating the cache,
 * registering auto-resend and calling the handler.
 */
package app.message

import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel.manager.ChannelManager
import app.command.SendRequestFactory
import app.command.SendResponseData
import app.command.UpdateRequest
import app.command.UpdateResponseData
import app.context.AppContext
import app.core.ApiResult
import app.core.ChannelRepositoryResult
import app.core.ExecutorProvider
import app.core.JsonUtils
import app.core.TaskScheduler
import app.handler.BatchEventListener
import app.handler.ChannelErrorHandler
import app.handler.MessageListHandler
import app.handler.MessageLoadHandler
import app.handler.MessageProgressHandler
import app.handler.MultipleFilesMessageHandler
import app.handler.MultipleFilesProgressHandler
import app.handler.ProgressCallback
import app.handler.ResendCallback
import app.handler.UserMessageHandler
import app.handler.VoidResultHandler
import app.log.Logger
import app.message.params.MessageChangeLogsParams
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageFactory
import app.message2.MessageSendResultWrapper
import app.message2.MultipleFilesMessage
import app.message2.SendState
import app.message2.UserMessage
import app.upload.UploadProgressHandler
import app.util.fileSizeOf
import app.util.mimeTypeOf
import chat.request.ChannelMessagesRequest
import chat.request.MessageListRequest
import chat.request.MessageListSource
import chat.request.MessageReactionRequest
import chat.request.MessageTokenRequest
import chat.request.ReactionRequest
import chat.request.UploadFileRequest
import poll.sync.ChannelMessagesLoader
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService

/**
 * Holds no message state of its own beyond the upload queue and the per-request upload executors.
 * Each send returns the pending message at once, and the final result arrives later through the
 * handler. The optional autoResender may be null, and then auto-resend control calls and
 * registration after failure do nothing.
 */
class MessageSendingService(
    private val appContext: AppContext,
    private val channelManager: ChannelManager,
    private val autoResender: AutoResender?
) : MessageSendingApi {

    /**
     * Per-channel queue of file and multiple-files send work. Items are enqueued before their
     * uploads finish, then either given a command and released with sendNext, or removed on upload
     * failure.
     */
    private val uploader = FileMessageQueue(appContext, channelManager)
    /**
     * Shared executor for cache updates and handler callbacks after a send. Success and failure
     * handling are submitted here, so callers never see the result on the thread that started the
     * send.
     */
    private val sendExecutor = ExecutorProvider.newNamedExecutor("msm-m")
    /**
     * Maps a multiple-files message's requestId to the executor uploading its files. An entry
     * lives from the start of the upload loop until the file list runs out or an upload fails.
     */
    private val multiFileExecutors = ConcurrentHashMap<String, ExecutorService>()

    /**
     * Builds a new message from params, or restores useRequestedAt as PENDING with a fresh
     * requested-at time. It enqueues the work item, then uploads local files one by one on a
     * dedicated executor. Invalid params return null with the error sent to the handler. A missing
     * current user returns the pending message after reporting the failure. Otherwise the pending
     * message is returned before any upload completes.
     */
    override fun sendMultipleFilesWithParams(
        channel: GroupChannel,
        params: MultipleFilesMessageCreateParams,
        useRequestedAt: MultipleFilesMessage?,
        progressHandler: MultipleFilesProgressHandler?,
        handler: MultipleFilesMessageHandler?
    ): MultipleFilesMessage? {
        // Validation runs before any message is built or cached, so a rejected call leaves no
        // pending message behind.
        validateMultipleFilesParams(params)?.let { e ->
            handler?.onResult(null, e)
            return null
        }
        // A resend works on the copy made by copyForResend, not on the caller's message object.
        val message = when (val restored = useRequestedAt?.copyForResend()) {
            null -> MessageFactory.createMultipleFilesMessage(params, appContext, channelManager, channel)
            else -> restored.apply {
                sendState = SendState.PENDING
                setRequestedAt(System.currentTimeMillis())
            }
        }
        // Caches the pending message before the connection check, so even a message that fails at
        // once was first stored as pending.
        scheduleIfPending(channel, message)
        if (appContext.currentUser == null) {
            onSendMessageFailed(channel, message,
                SendbirdConnectionRequiredException("Connection must be made before you send message."), handler)
            return message
        }

        // Success and failure callbacks are handed in as function references, so the task reports
        // through the same shared paths as the other send methods.
        val task = MultipleFilesUploadTask(channel, message, handler, ::onSendMessageSucceeded, ::onSendMessageFailed)
        val work = task.createQueueItem(params)
        // The work goes into the channel queue before any upload starts. Its command is only set
        // once every file has been handled, so the queue cannot send this item until then.
        uploader.enqueue(channel, work)

        // Each multiple-files message gets its own named executor keyed by requestId. Its files
        // upload one after another, separate from other messages' uploads.
        val executor = ExecutorProvider.newNamedExecutor("mfm_${message.requestId}")
        multiFileExecutors[message.requestId] = executor
        // A mutable copy is consumed from the front, so params.uploadableFileInfoList itself is
        // not shrunk by the loop.
        val files = params.uploadableFileInfoList.toMutableList()
        val totalCount = files.size
        val mfm = message
        // Uploads the files one at a time; each run takes the next file and reschedules itself.
        TaskScheduler.runOn(executor, object : Runnable {
            override fun run() {
                // The index is computed before removal. With 3 files, the first run sees size 3
                // and gives idx 0, the second sees 2 and gives idx 1, and the third gives idx 2.
                val idx = totalCount - files.size
                val info = files.removeFirstOrNull()
                // An empty list means every file is handled. The executor is shut down and
                // unregistered, the final request is built from the now-filled upload info, and
                // the queue is told to send.
                if (info == null) {
                    Logger.info("sendMultipleFilesMessage: no more uploadableFileInfo. [${mfm.requestId}]")
                    executor.shutdown()
                    multiFileExecutors.remove(mfm.requestId)
                    work.command = SendRequestFactory.createMultipleFilesRequest(task, params)
                    uploader.sendNext(channel)
                    return
                }
                val source = info.fileUrlOrFile
                // Only entries with no upload result yet whose source is a local file are
                // uploaded. URLs and already uploaded entries just report progress.
                if (info.uploadableFileUrlInfo == null && MessageBuilder.isFile(source)) {
                    Logger.info("sendMultipleFilesMessage: [${mfm.requestId}][$idx] try upload file")
                    // A local file is carried as the Failure variant of ChannelRepositoryResult,
                    // so its value is cast to File.
                    val file = (source as ChannelRepositoryResult.Failure<*>).value as File
                    // Blocks this executor's thread until the upload finishes, which keeps the
                    // files strictly in order. No per-byte progress handler is passed, only
                    // per-file progress.
                    when (val r = uploadFileBlocking(mfm.requestId, file, info.fileName, info.fileType, info.thumbnailSizes, channel.url, null)) {
                        is ChannelRepositoryResult.Success<*> -> {
                            Logger.info("sendFileMessage: upload file succeeded [" + '$' + mfm.requestId + "]. uploadableFileInfo: " + r.value)
                            // Stores a copy of the upload result on the entry. The final request
                            // built when the list empties reads it from there.
                            info.uploadableFileUrlInfo = (r.value as UploadableFileUrlInfo).copy()
                            progressHandler?.onProgress(mfm.requestId, idx, info, null)
                        }
                        is ChannelRepositoryResult.Failure<*> -> {
                            // On upload failure the loop's executor is shut down and unregistered,
                            // and the work item is removed from the queue so it is never sent. The
                            // failed-file progress is reported before the message failure.
                            val err = r.value as SendbirdException
                            Logger.info("sendMultipleFilesMessage: upload file failed [${mfm.requestId}]. error: $err")
                            executor.shutdown()
                            multiFileExecutors.remove(mfm.requestId)
                            uploader.remove(channel, work)
                            progressHandler?.onProgress(mfm.requestId, idx, info, err)
                            onSendMessageFailed(channel, mfm, err, handler)
                        }
                    }
                } else {
                    Logger.info("sendMultipleFilesMessage: [${mfm.requestId}][$idx] is url or already uploaded")
                    progressHandler?.onProgress(mfm.requestId, idx, info, null)
                }
                // Schedules the next file on the same executor, so each run handles exactly one
                // entry.
                TaskScheduler.runOn(executor, this)
            }
        })
        return message
    }

    /**
     * Resend entry for a multiple-files message. It checks the message's own params and then the
     * full resend rules. On any rejection it returns null and gives the error to the handler.
     */
    override fun sendMultipleFilesMessage(channel: GroupChannel, multipleFilesMessage: MultipleFilesMessage, progressHandler: MultipleFilesProgressHandler?, handler: MultipleFilesMessageHandler?): MultipleFilesMessage? {
        validateMultipleFilesParams(multipleFilesMessage.multipleFilesMessageParams)?.let { e ->
            handler?.onResult(null, e)
            return null
        }
        validateResend(channel, multipleFilesMessage)?.let { e ->
            handler?.onResult(null, e)
            return null
        }
        return sendMultipleFilesInternal(channel, multipleFilesMessage, progressHandler, handler)
    }

    /**
     * Returns the first rule broken, or null when params may be sent. The file count must be
     * between 2 and the app's file count limit. With a limit of 10, lists of 1 or 11 entries fail
     * and 2 to 10 pass. Each local file must also be within the upload size limit.
     */
    private fun validateMultipleFilesParams(params: MultipleFilesMessageCreateParams?): SendbirdException? {
        if (params == null) {
            return SendbirdInvalidArgumentsException("Cannot send a message without params.")
        }
        if (params.uploadableFileInfoList.size < 2 || params.uploadableFileInfoList.size > appContext.multipleFilesMessageFileCountLimit) {
            return SendbirdInvalidArgumentsException(
                "The number of params.uploadableFileInfoList must be greater than or equal to 2 and must be less than or equal to SendbirdChat.multipleFilesMessageFileCountLimit."
            )
        }
        // Only entries whose source yields a File through orNull() are size-checked. URL entries
        // are skipped.
        val files = params.uploadableFileInfoList.mapNotNull { it.fileUrlOrFile.orNull() as File? }
        if (files.isNotEmpty() && files.any { fileSizeOf(it) > appContext.uploadSizeLimit }) {
            return SendbirdException(
                "The size of all files must be less than or equal to `SendbirdChat.appInfo?.uploadSizeLimit`.",
                800260
            )
        }
        return null
    }

    /**
     * Resend entry for a file message. Unlike the multiple-files variant, a rejected resend
     * returns the original message instead of null.
     */
    override fun sendFileMessage(channel: BaseChannel, fileMessage: FileMessage, file: File?, handler: ChannelErrorHandler?): FileMessage? {
        validateResend(channel, fileMessage)?.let { e ->
            handler?.onResult(null, e)
            return fileMessage
        }
        return sendFileMessageInternal(channel, fileMessage, file, handler)
    }

    /**
     * Checks the resend rules in a fixed order and returns the first broken one. The message must
     * have no server id, must not be scheduled, and must be in a failed state. It must not already
     * be registered for auto-resend in the pending cache. It must belong to this channel and to
     * the current user.
     */
    private fun validateResend(channel: BaseChannel, message: BaseMessage): SendbirdException? {
        if (message.messageId > 0) {
            Logger.warning("Invalid arguments. Cannot resend a succeeded message.")
            return SendbirdInvalidArgumentsException("Cannot resend a succeeded message.")
        }
        if (message.scheduledAt != null) {
            Logger.warning("Invalid arguments. Cannot resend a scheduled message.")
            return SendbirdInvalidArgumentsException("Cannot resend a scheduled message.")
        }
        if (!message.isFailed) {
            Logger.warning("Invalid arguments. Cannot resend a failed message with status ${message.sendState}"
                + " and error code ${message.errorCode}")
            return SendbirdInvalidArgumentsException(
                "Cannot resend a failed message with status ${message.sendState} and error code ${message.errorCode}"
            )
        }
        // The auto-resend flag is read from the cached pending copy, not from the passed message,
        // so only a message that is still cached can be rejected here.
        channelManager.cacheManager.getPendingMessage(channel.url, message.requestId)?.let {
            if (it.isAutoResendRegistered) {
                Logger.warning("Invalid arguments. Cannot resend an auto resend registered message.")
                return SendbirdInvalidArgumentsException("Cannot resend an auto resend registered message.")
            }
        }
        if (channel.url != message.channelUrl) {
            Logger.warning("Invalid arguments. The message does not belong to this channel.")
            return SendbirdInvalidArgumentsException("The message does not belong to this channel.")
        }
        // A message with no sender passes this check. Only a sender whose id differs from the
        // current user's is rejected.
        val sender = message.sender
        if (sender != null && sender.userId != appContext.currentUser?.userId) {
            Logger.warning("Invalid arguments. The message is not the one the current user sent.")
            return SendbirdInvalidArgumentsException("The message is not the one the current user sent.")
        }
        return null
    }

    /**
     * Stamps the channel's creation time on the message, then forwards its stored params to
     * sendMultipleFilesWithParams with the message as the one to restore. Without stored params it
     * returns null.
     */
    private fun sendMultipleFilesInternal(channel: GroupChannel, useRequestedAt: MultipleFilesMessage, progressHandler: MultipleFilesProgressHandler?, handler: MultipleFilesMessageHandler?): MultipleFilesMessage? {
        useRequestedAt.setChannelCreatedAt(channel.createdAt)
        val params = useRequestedAt.multipleFilesMessageParams ?: run {
            handler?.onResult(null, SendbirdInvalidArgumentsException("Cannot send a message without params."))
            return null
        }
        return sendMultipleFilesWithParams(channel, params, useRequestedAt, progressHandler, handler)
    }

    /**
     * Uses the message's stored params when present, otherwise builds params from the message and
     * the given file. Fails early when neither a file nor a fileUrl is set.
     */
    private fun sendFileMessageInternal(channel: BaseChannel, useRequestedAt: FileMessage, file: File?, handler: ChannelErrorHandler?): FileMessage? {
        useRequestedAt.setChannelCreatedAt(channel.createdAt)
        val params = when (val attached = useRequestedAt.fileMessageParams) {
            null -> FileMessageCreateParams(useRequestedAt, file)
            else -> attached.apply {
                // A supplied file is only put into stored params when the message has an empty
                // file name. Otherwise the stored params keep their own source.
                if (useRequestedAt.fileName.isEmpty() && file != null) this.file = file
            }
        }
        // With no file and no URL, the handler, if any, is told and the unchanged message is
        // returned without being queued.
        if (params.file == null && params.fileUrl == null) {
            if (handler != null) {
                val exception = SendbirdInvalidArgumentsException(
                    "At least one of file or fileUrl in FileMessageCreateParams should be set."
                )
                Logger.warning(exception.message)
                handler.onResult(null, exception)
            }
            return useRequestedAt
        }
        return prepareAndSendFile(channel, params, useRequestedAt, handler)
    }

    /**
     * Only rejects messages that already have a server id. The stricter validateResend rules are
     * not applied on this path.
     */
    override fun resendMultipleFilesMessage(channel: GroupChannel, multipleFilesMessage: MultipleFilesMessage, handler: MultipleFilesMessageHandler) {
        if (multipleFilesMessage.messageId > 0) {
            Logger.info("Invalid arguments. Cannot resend a succeeded message.")
            handler.onResult(null, SendbirdInvalidArgumentsException("Cannot resend a succeeded multiple files message."))
            return
        }
        sendMultipleFilesInternal(channel, multipleFilesMessage, null, handler)
    }

    /**
     * Like resendMultipleFilesMessage, only a positive messageId blocks the resend before
     * sendFileMessageInternal runs.
     */
    override fun resendFileMessage(channel: BaseChannel, fileMessage: FileMessage, handler: ChannelErrorHandler) {
        if (fileMessage.messageId > 0) {
            SendbirdInvalidArgumentsException("Cannot resend a succeeded file message.").also {
                Logger.warning(it.message)
                handler.onResult(null, it)
            }
            return
        }
        sendFileMessageInternal(channel, fileMessage, null, handler)
    }

    override fun sendUserMessage(channel: BaseChannel, params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        return sendUserMessageWithParams(channel, params, null, handler)
    }

    /**
     * Rejects already sent messages by positive messageId only, then resends through
     * sendUserMessageInternal.
     */
    override fun resendUserMessage(channel: BaseChannel, userMessage: UserMessage, handler: UserMessageHandler?) {
        if (userMessage.messageId > 0) {
            Logger.info("Invalid arguments. Cannot resend a succeeded message.")
            handler?.onResult(null, SendbirdInvalidArgumentsException("Cannot resend a succeeded user message."))
            return
        }
        sendUserMessageInternal(channel, userMessage, handler)
    }

    /**
     * Applies the full resend rules first. On rejection the same message object is returned and
     * the error goes to the handler.
     */
    override fun retryUserMessage(channel: BaseChannel, userMessage: UserMessage, handler: UserMessageHandler?): UserMessage {
        validateResend(channel, userMessage)?.let { e ->
            handler?.onResult(null, e)
            return userMessage
        }
        return sendUserMessageInternal(channel, userMessage, handler)
    }

    /**
     * Reuses the message's stored params when it has them, or builds params from the message. It
     * then sends with the message as the one to restore as PENDING.
     */
    private fun sendUserMessageInternal(channel: BaseChannel, useRequestedAt: UserMessage, handler: UserMessageHandler?): UserMessage {
        useRequestedAt.setChannelCreatedAt(channel.createdAt)
        val params = useRequestedAt.userMessageParams ?: UserMessageCreateParams(useRequestedAt)
        return sendUserMessageWithParams(channel, params, useRequestedAt) { message, exception ->
            handler?.onResult(message, exception)
        }
    }

    /**
     * Sends a MessageTokenRequest. Any success is reported as a null error and the response body
     * is not read.
     */
    override fun loadMessageById(channel: BaseChannel, messageId: Long, key: String?, handler: VoidResultHandler?) {
        val request = MessageTokenRequest(channel.isOpen, channel.url, messageId, key)
        appContext.requestExecutor.enqueue(request) { result ->
            when (result) {
                is ApiResult.Success<*> -> handler?.onResult(null)
                is ApiResult.ErrorResponse -> handler?.onResult(result.exception)
            }
        }
    }

    /**
     * Loads messages around a point given as an id or timestamp. The fixed 0L argument and the
     * chosen source go into the request, and the response is parsed with caching on.
     */
    override fun loadMessagesFromPoint(channel: BaseChannel, idOrTimestamp: ChannelRepositoryResult, params: MessageListParams, source: MessageListSource, handler: MessageLoadHandler?) {
        val request = MessageListRequest(channel.isOpen, channel.url, 0L, idOrTimestamp, params, source)
        appContext.requestExecutor.enqueue(request) { parseLoadResponse(channel, handler, it) }
    }

    /**
     * A successful load is parsed without the hasNext and isContinuous flags and with saveToCache
     * true. Parsed messages are written to the channel cache before the handler sees them.
     */
    private fun parseLoadResponse(channel: BaseChannel, handler: MessageLoadHandler?, response: ApiResult) {
        when (response) {
            is ApiResult.Success<*> -> {
                val parsed = parseMessagesResponse(channel, false, false, response.value as JsonObject, true)
                handler?.onResult(parsed.messages, null)
            }
            is ApiResult.ErrorResponse -> handler?.onResult(null, response.exception)
        }
    }

    /**
     * Requires a current user, then queues an UpdateRequest. The reply must be UpdateResponseData;
     * any other value is reported as a malformed-data error.
     */
    override fun updateUserMessage(channel: BaseChannel, messageId: Long, params: UserMessageUpdateParams, handler: UserMessageHandler?) {
        if (appContext.currentUser == null) {
            if (handler != null) {
                val exception = SendbirdConnectionRequiredException("currentUser is not set when trying to update a user message.")
                Logger.warning(exception.message)
                handler.onResult(null, exception)
            }
            return
        }
        val updateCommand = UpdateRequest(channel.url, messageId, params, null, false, null)
        val ctx = channelManager
        channelManager.requestQueue.enqueue(true, updateCommand, object : BatchEventListener {
            override fun onResult(result: ApiResult) {
                when (result) {
                    is ApiResult.Success<*> -> {
                        val command = result.value as? UpdateResponseData
                        if (command == null) {
                            val exception = SendbirdMalformedDataException(
                                "Failed to parse response in updateMessage(). updateCommand=${updateCommand.describe()}, received=${result.value}"
                            )
                            Logger.warning(exception.message)
                            ApiResult.ErrorResponse(exception).let {
                                handler?.onResult(null, it.exception)
                            }
                            return
                        }
                        try {
                            // handleUpdateMessageResponse may throw SendbirdException, which is
                            // passed to the handler as the error. The result is cast to
                            // UserMessage for the handler.
                            val updateMessage = ctx.handleUpdateMessageResponse(command, channel)
                            ApiResult.Success(updateMessage).let {
                                handler?.onResult(it.value as UserMessage, null)
                            }
                        } catch (exception: SendbirdException) {
                            ApiResult.ErrorResponse(exception).let {
                                handler?.onResult(null, it.exception)
                            }
                        }
                    }
                    is ApiResult.ErrorResponse -> {
                        handler?.onResult(null, result.exception)
                    }
                }
            }
        })
    }

    /**
     * Fresh file send with no message to restore. All work happens in prepareAndSendFile.
     */
    override fun sendFileMessageWithParams(channel: BaseChannel, params: FileMessageCreateParams, handler: ChannelErrorHandler?): FileMessage? {
        return prepareAndSendFile(channel, params, null, handler)
    }

    /**
     * The auto-resend control methods below just forward to autoResender when one was given.
     */
    override fun startAutoResend() {
        Logger.info("startAutoResender() called. auto resender exists: ${autoResender != null}")
        autoResender?.start()
    }

    override fun pauseAutoResend() {
        autoResender?.pause()
    }

    override fun stopAutoResend() {
        autoResender?.stop()
    }

    override fun clearAutoResend() {
        autoResender?.clearAll()
    }

    /**
     * Sends a ReactionRequest for the message and key. On success the raw JSON is wrapped together
     * with a MessageResender bound to this service.
     */
    override fun loadMessageByKey(channel: BaseChannel, message: BaseMessage, key: String, callback: ResendCallback?) {
        val request = ReactionRequest(channel.isOpen, channel.url, message.messageId, key, appContext.userId)
        appContext.requestExecutor.enqueue(request) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    val wrapper = MessageSendResultWrapper(MessageResender(this), result.value as JsonObject)
                    callback?.onResult(wrapper, null)
                }
                is ApiResult.ErrorResponse -> {
                    callback?.onResult(null, result.exception)
                }
            }
        }
    }

    /**
     * Same shape as loadMessageByKey but with a MessageReactionRequest.
     */
    override fun retrieveMessageByKey(channel: BaseChannel, message: BaseMessage, key: String, callback: ResendCallback?) {
        val request = MessageReactionRequest(channel.isOpen, channel.url, message.messageId, key, appContext.userId)
        appContext.requestExecutor.enqueue(request) { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    val wrapper = MessageSendResultWrapper(MessageResender(this), result.value as JsonObject)
                    callback?.onResult(wrapper, null)
                }
                is ApiResult.ErrorResponse -> {
                    callback?.onResult(null, result.exception)
                }
            }
        }
    }

    /**
     * Syncs message changes from a token. A Failure token carries a number and is rejected when
     * negative. For example, -1 returns an argument error without any request, and 0 is accepted.
     */
    override fun syncChannelMessages(channel: BaseChannel, token: ChannelRepositoryResult, params: MessageChangeLogsParams, handler: MessageListHandler?) {
        if (token is ChannelRepositoryResult.Failure<*> && (token.value as Number).toLong() < 0L) {
            if (handler != null) {
                val exception = SendbirdInvalidArgumentsException("ts should not be a negative value.")
                Logger.warning(exception.message)
                handler.onResult(null, null, false, null, exception)
            }
            return
        }
        val request = ChannelMessagesRequest(channel.isOpen, channel.url, token, params.payloadFilter, params.replyTypeFilter)
        appContext.requestExecutor.enqueue(request) { result ->
            parseChannelMessagesResponse(channel, handler, result)
        }
    }

    /**
     * On success, the loader's messages are always written to the channel cache. Operators are
     * cached only when the channel supports message caching. Then the handler gets messages,
     * operators, hasNext and next token.
     */
    private fun parseChannelMessagesResponse(channel: BaseChannel, handler: MessageListHandler?, result: ApiResult) {
        when (result) {
            is ApiResult.Success<*> -> {
                val loader = ChannelMessagesLoader.create(appContext, channelManager, channel, result.value as JsonObject)
                channelManager.cacheManager.updateChannelCache(channel, loader.getMessages())
                if (channel.isMessageCacheSupported) {
                    channelManager.cacheManager.updateOperators(channel.url, loader.getOperators())
                }
                handler?.onResult(loader.getMessages(), loader.getOperators(), loader.hasNext(), loader.getNextToken(), null)
            }
            is ApiResult.ErrorResponse -> {
                handler?.onResult(null, null, false, null, result.exception)
            }
        }
    }

    /**
     * Blocks the calling thread on the request future. An error response is thrown, not returned.
     * The result is parsed with saveToCache false, so this path never writes the channel cache.
     */
    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    override fun getMessagesSync(channel: BaseChannel, idOrTimestamp: ChannelRepositoryResult, params: MessageListParams, source: MessageListSource, willUseIsContinuous: Boolean, willUseHasNext: Boolean): CachedMessagesResult {
        val request = MessageListRequest(channel.isOpen, channel.url, 0L, idOrTimestamp, params, source, false, willUseIsContinuous, willUseHasNext)
        val result = appContext.requestExecutor.execute(request).get()
        return when (result) {
            is ApiResult.Success<*> -> parseMessagesResponse(channel, willUseIsContinuous, willUseHasNext, result.value as JsonObject, false)
            is ApiResult.ErrorResponse -> throw result.exception
        }
    }

    /**
     * Builds messages from the "messages" array and silently drops entries that MessageFactory
     * cannot build. The cache is only written when saveToCache is set and at least one message was
     * built.
     */
    private fun parseMessagesResponse(channel: BaseChannel, isContinuousFlag: Boolean, hasNextFlag: Boolean, json: JsonObject, saveToCache: Boolean): CachedMessagesResult {
        val messageList = JsonUtils.getList(json, "messages", emptyList())
        val messages = mutableListOf<BaseMessage>()
        for (messageObj in messageList) {
            MessageFactory.createFromJson(appContext, channelManager, messageObj, channel.url, channel.channelType)?.let { messages.add(it) }
        }
        if (saveToCache && messages.isNotEmpty()) {
            channelManager.cacheManager.updateChannelCache(channel, messages)
        }
        // Each flag is only read from JSON when requested. With hasNextFlag false, hasNext is null
        // even if "has_next" is present, and a requested but absent flag becomes false.
        return CachedMessagesResult(
            messages = messages,
            hasNext = if (hasNextFlag) JsonUtils.getBoolean(json, "has_next", false) else null,
            isContinuous = if (isContinuousFlag) JsonUtils.getBoolean(json, "is_continuous_messages", false) else null
        )
    }

    /**
     * Chooses the progress callback by the handler's runtime type. A handler of any other type
     * gets no progress.
     */
    private fun notifyUploadProgress(requestId: String, total: Int, done: Int, idx: Int, context: Any?) {
        if (context is MessageProgressHandler) {
            context.onProgress(total, done, idx)
        } else if (context is ProgressCallback) {
            context.onProgress(requestId, total, done, idx)
        }
    }

    /**
     * Turns an upload reply into ChannelRepositoryResult. Success holds UploadableFileUrlInfo;
     * missing fields default to an empty url, no auth and a size of -1. Failure holds the
     * exception.
     */
    private fun parseUploadResponse(request: UploadFileRequest, apiResult: ApiResult): ChannelRepositoryResult {
        return when (apiResult) {
            is ApiResult.Success<*> -> {
                Logger.info("uploadFile: upload file succeeded [" + request.fileName + "]")
                val urlJson = apiResult.value as JsonObject
                val info = UploadableFileUrlInfo(
                    JsonUtils.getString(urlJson, "url", ""),
                    JsonUtils.getJsonArray(urlJson, "thumbnails"),
                    JsonUtils.getBoolean(urlJson, "require_auth", false),
                    JsonUtils.getInt(urlJson, "file_size", -1),
                    request.fileType,
                    request.thumbnails
                )
                // Marks that a file upload has succeeded at least once. The flag is only ever set
                // to true here.
                if (!appContext.fileUploadUsed) appContext.fileUploadUsed = true
                ChannelRepositoryResult.Success(info)
            }
            is ApiResult.ErrorResponse -> {
                Logger.info("uploadFile: upload file failed [" + request.fileName + "]")
                val exception = apiResult.exception
                // When internet checking is on and the error has that code, it is wrapped in a new
                // exception with the original as its cause and a different code. Otherwise the
                // original is kept.
                val mapped = if (appContext.isInternetCheckEnabled && exception.code == 800120) {
                    SendbirdException("Internet is not available before uploading a file.", apiResult.exception, 800200)
                } else {
                    exception
                }
                ChannelRepositoryResult.Failure(mapped)
            }
        }
    }

    /**
     * Checks the file, then enqueues the upload. The callback gets the parsed result on whatever
     * thread the request executor uses. A file that fails the checks is reported through the
     * callback without any request.
     */
    private fun uploadFileAsync(requestId: String, file: File, fileName: String?, mimeType: String?, thumbnailSizes: List<*>?, channelUrl: String, progressHandler: UploadProgressHandler?, handler: (ChannelRepositoryResult) -> Unit) {
        validateUploadFile(file)?.let { e ->
            handler.invoke(ChannelRepositoryResult.Failure(e))
            return
        }
        val request = UploadFileRequest(requestId, file, fileName, mimeType, thumbnailSizes, channelUrl, progressHandler)
        appContext.requestExecutor.enqueue(request) { result ->
            handler.invoke(parseUploadResponse(request, result))
        }
    }

    /**
     * Blocking counterpart used by the multiple-files loop. It waits on the request future on the
     * caller's thread, so it must not run on a thread the upload itself needs.
     */
    private fun uploadFileBlocking(requestId: String, file: File, fileName: String?, mimeType: String?, thumbnailSizes: List<*>?, channelUrl: String, progressHandler: UploadProgressHandler?): ChannelRepositoryResult {
        validateUploadFile(file)?.let { return ChannelRepositoryResult.Failure(it) }
        val request = UploadFileRequest(requestId, file, fileName, mimeType, thumbnailSizes, channelUrl, progressHandler)
        return parseUploadResponse(request, appContext.requestExecutor.execute(request).get())
    }

    /**
     * Checks that the file exists, that app info is loaded, and that the file length is within
     * appInfo's upload size limit, in that order. The first failure is returned.
     */
    private fun validateUploadFile(file: File): SendbirdException? {
        if (!file.exists()) {
            return SendbirdException("File does not exist at path ${file.absolutePath}.", 800110)
        }
        val appInfo = appContext.appInfo
        if (appInfo == null) {
            val exception = SendbirdConnectionRequiredException("appInfo is not set when checked before trying to upload a file message.")
            Logger.warning(exception.message)
            return exception
        }
        if (appInfo.uploadSizeLimit < file.length()) {
            return SendbirdException("Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.",
                800260)
        }
        return null
    }

    /**
     * Fills missing params before building the message. For a URL source, null name and mime type
     * become empty and a null size becomes 0. For a local file, empty or null values are taken
     * from the file itself.
     */
    @Throws(SendbirdException::class)
    fun buildFileMessage(channel: BaseChannel, params: FileMessageCreateParams): FileMessage {
        when (val source = params.fileUrlOrFile) {
            is ChannelRepositoryResult.Success<*> -> {
                params.fileName = params.fileName ?: ""
                params.mimeType = params.mimeType ?: ""
                params.fileSize = params.fileSize ?: 0
            }
            is ChannelRepositoryResult.Failure<*> -> {
                val file = source.value as File
                // An empty name is treated like a missing one. A name of "" becomes file.name, and
                // a size of 0 is replaced by the file's measured size.
                params.fileName = params.fileName?.takeIf { it.isNotEmpty() } ?: file.name
                params.mimeType = params.mimeType?.takeIf { it.isNotEmpty() } ?: mimeTypeOf(file)
                params.fileSize = params.fileSize?.takeIf { it != 0 } ?: fileSizeOf(file)
            }
        }
        return MessageFactory.createFileMessage(params, appContext, channelManager, channel)
    }

    /**
     * Caches only messages that are PENDING and not registered for auto-resend. The cache write
     * runs later on sendExecutor.
     */
    private fun scheduleIfPending(channel: BaseChannel, message: BaseMessage) {
        if (message.sendState != SendState.PENDING || message.isAutoResendRegistered) return
        TaskScheduler.submitTask(sendExecutor) {
            channelManager.cacheManager.updateChannelCache(channel, listOf(message))
        }
    }

    /**
     * Sets SUCCEEDED at once, then on sendExecutor caches the message only for fallback-API
     * results. It then calls the handler if its type matches the message type. A mismatched
     * handler gets no call.
     */
    private fun onSendMessageSucceeded(channel: BaseChannel, sent: BaseMessage, fromFallbackApi: Boolean, handler: Any?) {
        sent.sendState = SendState.SUCCEEDED
        TaskScheduler.submitTask(sendExecutor) {
            Logger.info("onSendMessageSucceeded message: ${sent.requestId}, status: ${sent.sendState}, fromFallbackApi: $fromFallbackApi")
            if (fromFallbackApi) {
                channelManager.cacheManager.updateChannelCache(channel, listOf(sent))
            }
            when (sent) {
                is UserMessage -> (handler as? UserMessageHandler)?.onResult(sent, null)
                is FileMessage -> (handler as? ChannelErrorHandler)?.onResult(sent, null)
                is MultipleFilesMessage -> (handler as? MultipleFilesMessageHandler)?.onResult(sent, null)
                else -> Logger.warning("Sending unsendable message from SDK: ${sent::class.java.simpleName}")
            }
        }
    }

    /**
     * Reports a validation error to whichever handler type is given. It does not touch the message
     * or the cache.
     */
    private fun handleValidationFailure(exception: SendbirdException, handler: Any?) {
        Logger.info("onValidationFailed: exception: $exception")
        when (handler) {
            is UserMessageHandler -> handler.onResult(null, exception)
            is ChannelErrorHandler -> handler.onResult(null, exception)
            is MultipleFilesMessageHandler -> handler.onResult(null, exception)
            else -> Logger.warning("Failed validation for unsendable message from SDK: $handler")
        }
    }

    /**
     * On sendExecutor, applies the send error to the message. A null result ends the work with no
     * handler call. FAILED messages are registered for auto-resend or cached. CANCELED messages
     * are removed from the cache and broadcast. The handler then gets the message with the
     * exception.
     */
    private fun onSendMessageFailed(channel: BaseChannel, pendingMessage: BaseMessage, exception: SendbirdException, handler: Any?) {
        Logger.info("channel: ${channel.url}, pendingMessage: (${pendingMessage.requestId}, ${pendingMessage.createdAt}), exception: $exception")
        TaskScheduler.submitTask(sendExecutor) {
            val failed = MessageBuilder.applySendError(pendingMessage, exception) ?: return@submitTask
            when (failed.sendState) {
                SendState.FAILED -> {
                    Logger.info("autoResendEnabled: ${appContext.autoResendEnabled}, channelType: ${failed.channelType}, autoResendable: ${failed.isAutoResendable}, hasParams: ${failed.userMessageParams != null}")
                    // Auto-resend needs it enabled app-wide, a group channel, and a message that
                    // reports itself as auto-resendable. An already registered message is not
                    // enqueued again.
                    val eligible = appContext.autoResendEnabled && failed.channelType == ChannelType.GROUP && failed.isAutoResendable
                    if (eligible) {
                        if (!failed.isAutoResendRegistered) {
                            val registered = autoResender?.let {
                                it.enqueueMessage(channel, pendingMessage)
                                Unit
                            }
                            Logger.info("autoResendRegistered: $registered")
                        }
                    } else {
                        // A failed message not eligible for auto-resend is unflagged. Only group
                        // channel messages are then written to the cache as failed.
                        failed.isAutoResendRegistered = false
                        if (failed.channelType == ChannelType.GROUP) {
                            channelManager.cacheManager.updateChannelCache(channel, listOf(failed))
                        }
                    }
                }
                SendState.CANCELED -> {
                    channelManager.cacheManager.removeCachedMessage(failed)
                    channelManager.broadcastInternal { it.onMessageCanceled(failed) }
                }
                else -> {}
            }
            when (failed) {
                is UserMessage -> (handler as? UserMessageHandler)?.onResult(failed, exception)
                is FileMessage -> (handler as? ChannelErrorHandler)?.onResult(failed, exception)
                is MultipleFilesMessage -> (handler as? MultipleFilesMessageHandler)?.onResult(failed, exception)
                else -> Logger.warning("Failed from sending unsendable message from SDK: ${failed::class.java.simpleName}")
            }
        }
    }

    /**
     * Restores useRequestedAt as PENDING with a new requested-at time, or builds a new message
     * from params. It then caches it, checks for a current user and queues the send command. The
     * pending message is returned before the server replies.
     */
    private fun sendUserMessageWithParams(channel: BaseChannel, params: UserMessageCreateParams, useRequestedAt: UserMessage?, handler: UserMessageHandler?): UserMessage {
        val message = if (useRequestedAt != null) {
            (BaseMessage.toBaseMessage(useRequestedAt) as UserMessage).apply {
                sendState = SendState.PENDING
                setRequestedAt(System.currentTimeMillis())
            }
        } else {
            MessageBuilder.createUserMessage(appContext, channelManager, channel, params)
        }
        scheduleIfPending(channel, message)
        if (appContext.currentUser == null) {
            onSendMessageFailed(channel, message,
                SendbirdConnectionRequiredException("Connection must be made before you send message."), handler)
            return message
        }
        val command = SendRequestFactory.createSendRequest(appContext, channel, message, params)
        val ctx = channelManager
        channelManager.requestQueue.enqueue(true, command, object : BatchEventListener {
            override fun onResult(result: ApiResult) {
                when (result) {
                    is ApiResult.Success<*> -> {
                        // A success whose value is not SendResponseData is turned into a
                        // malformed-data failure with isFallbackApi false.
                        val response = result.value as? SendResponseData
                        if (response == null) {
                            val exception = SendbirdMalformedDataException(
                                "Failed to parse response in sendMessage(). sendCommand=${command.describe()}, received=${result.value}"
                            )
                            Logger.warning(exception.message)
                            handleSentResult(channel, message, ApiResult.ErrorResponse(exception), false, handler)
                            return
                        }
                        try {
                            // handleNewMessageResponse builds the sent message. If it throws, the
                            // pending message is failed with that exception and the response's
                            // fallback flag.
                            val sent = ctx.handleNewMessageResponse(response, channel)
                            handleSentResult(channel, message, ApiResult.Success(sent), response.isFallbackApi, handler)
                        } catch (exception: SendbirdException) {
                            handleSentResult(channel, message, ApiResult.ErrorResponse(exception), response.isFallbackApi, handler)
                        }
                    }
                    is ApiResult.ErrorResponse -> {
                        handleSentResult(channel, message, result, result.fromFallbackApi, handler)
                    }
                }
            }
        })
        return message
    }

    /**
     * Routes a send result. Success passes the server's message, while failure passes the original
     * pending message, so onSendMessageFailed always works on the local copy.
     */
    private fun handleSentResult(channel: BaseChannel, pendingMessage: UserMessage, result: ApiResult, fromFallbackApi: Boolean, handler: UserMessageHandler?) {
        Logger.info("send command result: $result, fromFallbackApi: $fromFallbackApi")
        when (result) {
            is ApiResult.Success<*> -> onSendMessageSucceeded(channel, result.value as BaseMessage, fromFallbackApi, handler)
            is ApiResult.ErrorResponse -> onSendMessageFailed(channel, pendingMessage, result.exception, handler)
        }
    }

    /**
     * Shared file send path. It validates the source, builds or restores the message, caches it
     * and checks the connection. It then enqueues the work and, for a local file, uploads it
     * before releasing the queue.
     */
    private fun prepareAndSendFile(channel: BaseChannel, params: FileMessageCreateParams, useRequestedAt: FileMessage?, handler: ChannelErrorHandler?): FileMessage? {
        try {
            // Reading fileUrlOrFile can throw for invalid params. That error is reported as a
            // validation failure and null is returned before any message exists.
            params.fileUrlOrFile
        } catch (e: SendbirdException) {
            handleValidationFailure(e, handler)
            return null
        }
        val message = when (val existing = useRequestedAt?.copyForResend()) {
            null -> try {
                // A build error returns null here without calling the handler.
                buildFileMessage(channel, params)
            } catch (e: SendbirdException) {
                return null
            }
            else -> existing.apply {
                sendState = SendState.PENDING
                setRequestedAt(System.currentTimeMillis())
            }
        }
        scheduleIfPending(channel, message)
        if (appContext.currentUser == null) {
            onSendMessageFailed(channel, message,
                SendbirdConnectionRequiredException("Connection must be made before you send message."), handler)
            return message
        }
        val info = try {
            // Upload info comes from the params. If it cannot be produced, the failure goes
            // through the normal failure path and the pending message is returned without queuing.
            params.getOrCreateUploadableFileInfo()
        } catch (e: SendbirdException) {
            // If the upload info cannot be produced, the failure is reported and the pending
            // message is returned without queuing.
            onSendMessageFailed(channel, message, e, handler)
            return message
        }
        val request = FileMessageRequest(channel, message, info, handler, ::onSendMessageSucceeded, ::onSendMessageFailed)
        val work = request.createQueueItem(params)
        // Enqueued before the upload so the channel queue keeps call order. For a local file the
        // command is set only after the upload succeeds.
        uploader.enqueue(channel, work)
        // Only a local file, carried as the Failure variant, is uploaded here. A URL source skips
        // the upload and does not call sendNext from this method.
        if (info.fileUrlOrFile is ChannelRepositoryResult.Failure<*>) {
            // Progress is forwarded only for handlers that are also a progress type. Other
            // handlers upload without a progress handler.
            val progress = when (handler) {
                is MessageProgressHandler, is ProgressCallback -> UploadProgressHandler { requestId, total, done, idx ->
                    notifyUploadProgress(requestId, total.toInt(), done.toInt(), idx.toInt(), handler)
                }
                else -> null
            }
            val file = (info.fileUrlOrFile as ChannelRepositoryResult.Failure<*>).value as File
            uploadFileAsync(message.requestId, file, params.fileName, params.mimeType, params.thumbnailSizes, channel.url, progress) { result ->
                when (result) {
                    is ChannelRepositoryResult.Success<*> -> {
                        val urlInfo = result.value as UploadableFileUrlInfo
                        Logger.info("sendFileMessage: upload file succeeded [" + '$' + message.requestId + "]. uploadableFileUrlInfo: " + urlInfo)
                        request.fileInfo.uploadableFileUrlInfo = result.value as UploadableFileUrlInfo
                        // The upload result is stored on the request's file info before the file
                        // request is built from it, so the command carries the uploaded URL.
                        work.command = SendRequestFactory.createFileRequest(request, params)
                    }
                    is ChannelRepositoryResult.Failure<*> -> {
                        val err = result.value as SendbirdException
                        Logger.info("sendFileMessage: upload file failed [${message.requestId}]. error: $err")
                        // A failed upload removes the work so the queue never sends it, then fails
                        // the message through the shared path.
                        uploader.remove(channel, work)
                        onSendMessageFailed(channel, message, err, handler)
                    }
                }
                // Runs after both outcomes so the channel queue moves on whether the upload
                // succeeded or the item was removed.
                uploader.sendNext(channel)
            }
        }
        return message
    }
}
