/*
 * Sorts messages by template status and loads any templates that are not cached yet. mapTemplates
 * runs on the caller's thread: it skips messages whose status is already fixed, marks non-template
 * messages NOT_APPLICABLE and template messages LOADING, then marks already cached templates
 * CACHED or NOT_APPLICABLE. Any template messages still not cached go to the worker pool as one
 * batch, and fetchNotCachedTemplates fetches them through the data provider and sets their final
 * statuses. The caller gets the mutable subset back at once, and the worker may update those same
 * message objects later.
 */
package app.storage

import app.extension.fixedTemplateStatus
import app.extension.updateTemplateStatus
import app.log.Logger
import app.message2.BaseMessage
import app.status.FetchStatus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * When the caller supplies no worker, an unbounded cached thread pool is used, and each
 * mapTemplates call that finds uncached templates submits one task to it.
 */
class TemplateMapper(
    private val dataProvider: TemplateDataProvider,
    private val worker: ExecutorService = Executors.newCachedThreadPool(),
) {

    private fun fetchNotCachedTemplates(
        notCachedTemplateMessages: List<BaseMessage>,
        mapper: TemplateMapper,
        onFetchCompleteHandler: (List<BaseMessage>) -> Unit
    ) {

        // Builds the fetch list from both template keys and template ids, each filtered by
        // hasTemplate. Example: keys [k1, k1] with k1 held and ids [i1, i1] not held give [i1].
        val templateKeys = notCachedTemplateMessages.mapNotNull { mapper.dataProvider.getTemplateKey(it) }
        val notCachedTemplateKeys = templateKeys.filterNot { mapper.dataProvider.hasTemplate(it) }
        val templateIdList = notCachedTemplateMessages.map { mapper.dataProvider.getTemplateId(it) }
            .distinct()
            .filterNot { mapper.dataProvider.hasTemplate(it) }
        val totalNotCachedTemplateIdList = (notCachedTemplateKeys + templateIdList)
            .distinct()

        try {
            println("notCachedTemplateKeys: ${totalNotCachedTemplateIdList.size}")
            Logger.debug("notCachedTemplateKeys: ${totalNotCachedTemplateIdList.size}")
            // An empty list skips the provider call, but the messages are still sorted by isCached
            // below.
            if (totalNotCachedTemplateIdList.isNotEmpty()) {
                mapper.dataProvider.fetchTemplates(totalNotCachedTemplateIdList)
            }
            // Success is judged per message by isCached after the fetch, not by anything
            // fetchTemplates returns.
            val (fetched, notFetched) = notCachedTemplateMessages.partition { mapper.dataProvider.isCached(it) }

            println("4. fetch not cached templates result >> fetched messages[${fetched.size}], not fetched messages[${notFetched.size}]")
            Logger.debug("4. fetch not cached templates result >> fetched messages[${fetched.size}], not fetched messages[${notFetched.size}]")

            // Uses the same supported check as the cached branch of mapTemplates, so a message
            // gets the same final status whether its template was already cached or was just
            // fetched.
            fetched.forEach { baseMessage ->
                val status = if (mapper.dataProvider.isSupported(baseMessage)) {
                    FetchStatus.CACHED
                } else {
                    Logger.warn("This template message is not supported. key=${mapper.dataProvider.getTemplateKey(baseMessage)}")
                    FetchStatus.NOT_APPLICABLE
                }
                baseMessage.updateTemplateStatus(status)
            }

            notFetched.forEach { baseMessage ->
                baseMessage.updateTemplateStatus(FetchStatus.FAILED_TO_FETCH)
            }
        } catch (e: Exception) {
            // An exception from any provider call sets every message in the batch to
            // FAILED_TO_FETCH, overwriting statuses already set by the loops above.
            Logger.debug("4. fetch not cached templates result >> failed to fetch templates >> ${e.message}")

            notCachedTemplateMessages.forEach {
                it.updateTemplateStatus(FetchStatus.FAILED_TO_FETCH)
            }
        }
        // Called once per batch whether the fetch succeeded or threw, so every not-cached message
        // reaches the handler with a final status of CACHED, NOT_APPLICABLE or FAILED_TO_FETCH.
        onFetchCompleteHandler(notCachedTemplateMessages)
    }

    /**
     * Returns only the messages whose status was not fixed on entry. onFetchCompleteHandler runs
     * on the worker thread, and only when at least one template message was not cached.
     */
    fun mapTemplates(
        messages: List<BaseMessage>,
        onFetchCompleteHandler: (List<BaseMessage>) -> Unit
    ): List<BaseMessage> {
        val startTime = System.currentTimeMillis()
        try {

            // 1. 메시지 필터링, mutable 한 상태의 메시지만
            val mutableMessages = messages.filter { it.fixedTemplateStatus() == null }

            Logger.debug("1. filter mutable template message status result >> total[${messages.size}], mutable[${mutableMessages.size}]")

            if (mutableMessages.isEmpty()) {
                // Returns an empty list, and the handler is never called.
                return mutableMessages
            }

            // 2. mutable 한 상태의 메시지 중에서 템플릿 메시지만 필터링
            val (templateMessages, notTemplateMessages) = mutableMessages.partition { dataProvider.isTemplateMessage(it) }

            templateMessages.forEach {
                it.updateTemplateStatus(FetchStatus.LOADING)
            }

            notTemplateMessages.forEach {
                it.updateTemplateStatus(FetchStatus.NOT_APPLICABLE) // 템플릿이 아니기 때문에 Not Applicable 로 셋해준다.
            }


            Logger.debug("2. filter template message result >> mutable[${mutableMessages.size}], template messages[${templateMessages.size}], not template messages[${notTemplateMessages.size}]")

            // At this point every returned message is already NOT_APPLICABLE.
            if (templateMessages.isEmpty()) {
                return mutableMessages
            }

            // Cached messages get their final status here on the caller's thread, and only the
            // not-cached ones are sent to the worker.
            val (cachedMessages, notCachedMessages) = templateMessages.partition { dataProvider.isCached(it) }

            cachedMessages.forEach {
                val status = if (dataProvider.isSupported(it)) {
                    FetchStatus.CACHED
                } else {
                    Logger.warn("This template message is not supported. key=${dataProvider.getTemplateKey(it)}")
                    FetchStatus.NOT_APPLICABLE
                }
                it.updateTemplateStatus(status)
            }

            Logger.debug("3. filter not cached template keys result >> template messages[${templateMessages.size}], cached[${cachedMessages.size}], not cached[${notCachedMessages.size}]")

            if (notCachedMessages.isEmpty()) {
                return mutableMessages
            }

            println(">> filter mutable template message status result >> total[${messages.size}], mutable[${mutableMessages.size}]")
            // The submitted task's Future is not kept, so the method returns without waiting for
            // the fetch.
            worker.submit {
                fetchNotCachedTemplates(
                    notCachedMessages,
                    this@TemplateMapper,
                    onFetchCompleteHandler
                )
            }

            return mutableMessages
        } finally {
            // Measures only the synchronous part, so the background fetch time is not included.
            val endTime = System.currentTimeMillis()
            Logger.debug("mapTemplate[size:${messages.size}] took ${endTime - startTime}ms")
        }
    }
}
