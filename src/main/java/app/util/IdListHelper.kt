package app.util

import sdk.chat.ChatEntry

/**
 * Utility helpers for lists of user ids.
 *
 * - copyOrNull: returns null when input list is null, otherwise a shallow copy.
 * - withCurrentUserId: returns a new list containing original ids plus current account user id if present.
 *   If originalIds is null, starts from an empty mutable list.
 */
object IdListHelper {
    /**
     * Returns a shallow copy of the provided [origins], or null if [origins] is null.
     */
    @JvmStatic
    fun copyOrNull(origins: Collection<String>?): List<String>? {
        // A null input stays null rather than becoming an empty list, so callers can tell "not
        // given" from "given but empty".
        return origins?.let { ArrayList(it) }
    }

    /**
     * Returns a new mutable list containing [originalIds] and the current account's user id (if available).
     */
    fun withCurrentUserId(originalIds: List<String>?): MutableList<String> {
        // Copies even when non-null, so adding the current id never mutates the caller's list.
        val destinationList = originalIds?.toMutableList() ?: mutableListOf()
        // Without a current account the copy is returned unchanged; a duplicate id is not filtered
        // out.
        ChatEntry.getCurrentAccount()?.getUserId()?.let { currentUserId ->
            destinationList.add(currentUserId)
        }
        return destinationList
    }

    /**
     * Excludes items whose selected id matches the current account's user id.
     */
    fun <T> List<T>.excludeCurrentUser(
        idSelector: (T) -> String?
    ): List<T> {
        val result = mutableListOf<T>()
        for (item in this) {
            val id = idSelector(item)
            // The current id is re-read for every item; when there is no account it is null, so
            // items whose selector returns null are dropped too.
            val current = ChatEntry.getCurrentAccount()?.getUserId()
            if (id != current) result.add(item)
        }
        return result
    }

    /**
     * Joins the distinct ids with commas.
     */
    fun Collection<String>.joinIds(): String = distinct().joinToString(separator = ",")
}
