/*
 * Holds messages in a TreeSet ordered by createdAt and then messageId, newest first for DESC and
 * oldest first for ASC. Nearly every method is synchronized on the queue and works on this one
 * set. Counting, peeking and takeWhile walk from the newest or oldest end according to the order.
 * Lookups and removals by id scan the whole set, because the set is not keyed by id.
 */
package app.message

import app.message2.BaseMessage
import sdk.chat.MessageOrder
import app.log.Logger
import java.util.TreeSet

class MessageQueue(private val order: MessageOrder) {

    // ================================
    // PROPERTIES & CONSTRUCTOR
    // ================================

    private val messages: TreeSet<BaseMessage> = TreeSet(
        Comparator { lhs, rhs ->
            if (lhs.createdAt > rhs.createdAt)
                // A larger createdAt sorts first under DESC and last under ASC, and messageId
                // breaks ties the same way. Equal ids and timestamps give 0 only when the messages
                // are equal, so distinct objects sharing both are not treated as duplicates.
                if (order == MessageOrder.DESC) -1
                else 1
            else if (lhs.createdAt < rhs.createdAt)
                if (order == MessageOrder.DESC) 1
                else -1
            else if (lhs.messageId > rhs.messageId)
                if (order == MessageOrder.DESC) -1
                else 1
            else if (lhs.messageId < rhs.messageId) {
                if (order == MessageOrder.DESC) 1
                else -1
            } else if (lhs == rhs) 0 else -1
        }
    )

    // ================================
    // PUBLIC METHODS
    // ================================
    @Synchronized
    fun addAll(messageList: Collection<BaseMessage>) {
        messages.addAll(messageList)
    }

    @Synchronized
    fun clear() = messages.clear()

    @Synchronized
    fun contains(message: BaseMessage): Boolean = messages.contains(message)

    @Synchronized
    fun toList(): List<BaseMessage> = messages.toList()

    @Synchronized
    fun findById(id: Long): BaseMessage? = messages.firstOrNull { m -> m.messageId == id }

    /**
     * Walks from the newest message and stops at the first one not newer than ts, so the count
     * covers only the newest run.
     */
    @Synchronized
    fun countAfter(ts: Long, strict: Boolean): Int {
        if (messages.isEmpty()) return 0
        val iterator = if (order == MessageOrder.DESC)
            messages.iterator()
        else
            messages.descendingIterator()
        var count = 0
        while (iterator.hasNext()) {
            val x = iterator.next().createdAt
            // With createdAt 30, 20, 10 and ts 20, the count is 1, or 2 when strict also counts
            // the equal timestamp.
            if (x > ts || (strict && x == ts))
                count++
            else
                break
        }
        Logger.e("getCountAfter ts=$ts, count=$count")
        return count
    }

    /**
     * Walks from the oldest message and stops at the first one not older than ts. With createdAt
     * 10, 20, 30 and ts 20 it returns 1, or 2 when strict.
     */
    @Synchronized
    fun countBefore(ts: Long, strict: Boolean): Int {
        if (messages.isEmpty()) return 0
        val iterator = if (order == MessageOrder.DESC)
            messages.descendingIterator()
        else
            messages.iterator()
        var count = 0
        while (iterator.hasNext()) {
            val x = iterator.next().createdAt
            if (x < ts || (strict && x == ts))
                count++
            else
                break
        }
        Logger.e("getCountBefore ts=$ts, count=$count")
        return count
    }

    /**
     * Returns the newest message in either order, while peekLast returns the oldest.
     */
    @Synchronized
    fun peekFirst(): BaseMessage? {
        return if (order == MessageOrder.DESC) messages.firstOrNull() else messages.lastOrNull()
    }

    @Synchronized
    fun peekLast(): BaseMessage? =
        if (order == MessageOrder.DESC)
            messages.lastOrNull()
        else
            messages.firstOrNull()

    /**
     * The LinkedHashSet keeps the queue's order, drops repeated ids and skips messages with no
     * sender.
     */
    @Synchronized
    fun collectUserIds(): Set<String> = messages
        .mapNotNullTo(LinkedHashSet<String>()) { it.sender?.userId }

    /**
     * Adds every given message to the queue through touch and returns only those that were not
     * already in it.
     */
    @Synchronized
    fun excludeQueued(messages: List<BaseMessage>): List<BaseMessage> =
        messages.filterNot { touch(it) }

    @Synchronized
    fun isEmpty(): Boolean = messages.isEmpty()

    @Synchronized
    fun removeAtOrBefore(ts: Long): List<BaseMessage> {
        val purged = messages
            .filter { it.createdAt <= ts }
        messages.removeAll(purged)
        return purged
    }

    @Synchronized
    fun removeByIds(msgIds: List<Long>): List<BaseMessage> {
        val purged = messages.filter { msgIds.contains(it.messageId) }
        messages.removeAll(purged)
        return purged
    }

    @Synchronized
    fun removeMessages(messages: List<BaseMessage>): Boolean = this.messages.removeAll(messages)

    /**
     * Scans for the first message with the id, since the set is ordered by time rather than id,
     * and then removes it.
     */
    @Synchronized
    fun removeById(id: Long): BaseMessage? {
        val message = messages.firstOrNull { m ->
            m.messageId == id
        }
        return message?.let {
            messages.remove(it)
            it
        }
    }

    fun size(): Int = messages.size

    /**
     * Returns the longest run of newest messages that satisfy the predicate, newest first under
     * DESC and oldest first under ASC.
     */
    @Synchronized
    fun takeWhile(predicate: (BaseMessage) -> Boolean): List<BaseMessage> {
        return when (order) {
            MessageOrder.DESC -> {
                val result = mutableListOf<BaseMessage>()

                for (message in messages.toList()) {
                    if (!predicate(message)) break

                    result.add(message)
                }

                result
            }

            MessageOrder.ASC -> {
                val snapshot = messages.toList()

                if (snapshot.isEmpty()) return emptyList()

                // Walks back from the newest end. With createdAt 10, 20, 30 and a predicate of
                // createdAt over 15, index stops at 0 and the sublist gives 20 and 30.
                var index = snapshot.lastIndex

                while (index >= 0 && predicate(snapshot[index])) {
                    index--
                }

                if (index < 0) {
                    snapshot.toList()
                } else {
                    snapshot.subList(index + 1, snapshot.size).toList()
                }
            }
        }
    }

    @Synchronized
    fun refreshAll(messages: List<BaseMessage>): Boolean {
        var changed = false

        messages.forEach {
            // The non-short-circuit or still refreshes every message after changed becomes true.
            changed = changed or refresh(it)
        }

        return changed
    }

    /**
     * Only a message already present is re-added, which places it by its current createdAt and
     * messageId.
     */
    @Synchronized
    fun refresh(message: BaseMessage): Boolean {
        val r = messages.remove(message)
        if (r) messages.add(message)
        return r
    }

    // Re-inserts the message, adding it even if it was not present before.
    @Synchronized
    fun touch(message: BaseMessage): Boolean {
        val r = messages.remove(message)
        messages.add(message)
        return r
    }
}
