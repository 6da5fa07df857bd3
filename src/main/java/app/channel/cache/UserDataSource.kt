/*
 * Holds cached users in a memory map and a database, and routes each update or upsert by
 * ChannelUpsertType. In memory, an entry is replaced only when the incoming data is newer and its
 * state hash differs. The database side is delegated to UserDao through BaseDataSource jobs.
 * Memory reads and writes go through one ReentrantLock, which makes each check-then-put step
 * atomic. The memory methods return the users whose entries changed, taken from the incoming list.
 */
package app.channel.cache

import user.ChipData
import dao.UserDao
import log.Logger
import core.AppContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class UserDataSource(
    private val context: AppContext,
    private val database: ChannelDatabase
) : BaseDataSource(context, database, null), UserDataStore {

    private val lock = ReentrantLock()
    /**
     * Keyed by userId; the lock still guards compound read-then-write steps, which the concurrent
     * map alone would not make atomic.
     */
    private val memCache: MutableMap<String, UserCacheParams> = ConcurrentHashMap()

    override fun updateUsers(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: ChannelUpsertType
    ): List<ChipData> {
        Logger.debug(">> UserDataSource::updateUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            ChannelUpsertType.MEMORY -> updateUsersToMemCache(userCacheParamsList)
            ChannelUpsertType.DB -> updateUsersToDb(userCacheParamsList)
            // Both stores are written, memory first; only the database result is returned and the
            // memory result is discarded.
            ChannelUpsertType.MEMORY_AND_DB -> {
                updateUsersToMemCache(userCacheParamsList)
                updateUsersToDb(userCacheParamsList)
            }
        }
    }

    /**
     * Unlike updateUsers, the memory path here also inserts users not yet cached.
     */
    override fun upsertUsers(userCacheParamsList: List<UserCacheParams>, userUpsertType: ChannelUpsertType): List<ChipData> {
        Logger.trace(">> UserDataSource::upsertUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            ChannelUpsertType.MEMORY -> upsertUsersToMemCache(userCacheParamsList)
            ChannelUpsertType.DB -> upsertUsersToDb(userCacheParamsList)
            ChannelUpsertType.MEMORY_AND_DB -> {
                upsertUsersToMemCache(userCacheParamsList)
                upsertUsersToDb(userCacheParamsList)
            }
        }
    }


    override fun deleteUsersFromMemCache(userIds: List<String>): List<ChipData> {
        Logger.trace(">> UserDataSource::deleteUsersFromMemCache()")
        lock.withLock {
            val deletedUsers = mutableListOf<ChipData>()

            // Ids with no cached entry are skipped, so the result may be shorter than userIds and
            // is empty for an empty list.
            for (userId in userIds) {
                memCache.remove(userId)?.let {
                    deletedUsers.add(it.user)
                }
            }
            return deletedUsers
        }
    }

    override fun getUser(userId: String): ChipData? {
        Logger.trace(">> UserDataSource::getUserFromMemCache()")
        lock.withLock {
            return memCache[userId]?.user
        }
    }

    override fun clearMemoryCache() {
        Logger.trace(">> UserDataSource::clearMemoryCache()")
        lock.withLock {
            memCache.clear()
        }
    }

    override fun getCacheManager() = context
    override fun getReader(): UserDao {
        return getDatabase().userDao()
    }

    override fun getDatabase(): ChannelDatabase {
        return database
    }

    override fun clearDb(): Boolean {
        Logger.trace(">> UserDataSource::clearDb()")
        // Runs dao.clear() through a forced job with clearAndReset set; the memory map is not
        // touched here.
        return addDbJobForced(true, clearAndReset = true) { dao -> clearAllUsers(dao) }
    }


    private fun clearAllUsers(dao: UserDao): Boolean {
        dao.clear()
        return true
    }

    /**
     * Update only touches users already in memory; unknown users are ignored and never appear in
     * the result.
     */
    private fun updateUsersToMemCache(userCacheParamsList: List<UserCacheParams>): List<ChipData> {
        Logger.trace(">> UserDataSource::updateUsersToMemCache()")

        lock.withLock {
            val usersToUpdate = mutableListOf<ChipData>()

            userCacheParamsList.forEach { userCacheParams ->
                val memData = memCache[userCacheParams.user.userId()]
                if (memData != null) {
                    // replace only a cached entry that is older and whose user state differs
                    if (memData.updatedAt < userCacheParams.updatedAt && memData.user.stateHash() != userCacheParams.user.stateHash()) {
                        // A deep copy is stored, yet the original user object is returned, so
                        // later changes to the caller's object do not reach the cache.
                        memCache[userCacheParams.user.userId()] = userCacheParams.copy(user = userCacheParams.user.deepCopy())
                        usersToUpdate.add(userCacheParams.user)
                    }
                }
            }
            return usersToUpdate
        }
    }

    private fun updateUsersToDb(userCacheParamsList: List<UserCacheParams>): List<ChipData> {
        Logger.trace(">> UserDataSource::updateUsersToDb()")

        // emptyList() is passed as the fallback value alongside the dao.updateUsers job.
        return addDbJobInline(emptyList()) { dao ->
            dao.updateUsers(userCacheParamsList)
        }
    }

    private fun upsertUsersToDb(userCacheParamsList: List<UserCacheParams>): List<ChipData> {
        Logger.trace(">> UserDataSource::upsertUsersToDb()")

        return addDbJobInline(emptyList()) { dao ->
            dao.upsertUsers(userCacheParamsList)
        }
    }

    private fun upsertUsersToMemCache(userCacheParamsList: List<UserCacheParams>): List<ChipData> {
        Logger.trace(">> UserDataSource::upsertUserToMemCache()")

        lock.withLock {
            val usersToUpdate = mutableListOf<ChipData>()

            userCacheParamsList.forEach { userCacheParams ->
                val memData = memCache[userCacheParams.user.userId()]
                // A missing entry is inserted at once without the timestamp or hash check; for
                // example, updatedAt 5 replacing an entry with updatedAt 3 and a different state
                // hash passes the else-branch check, while equal updatedAt values never replace.
                if (memData == null) {
                    memCache[userCacheParams.user.userId()] = userCacheParams.copy(user = userCacheParams.user.deepCopy())
                    usersToUpdate.add(userCacheParams.user)
                } else {
                    if (memData.updatedAt < userCacheParams.updatedAt && memData.user.stateHash() != userCacheParams.user.stateHash()) {
                        memCache[userCacheParams.user.userId()] = userCacheParams.copy(user = userCacheParams.user.deepCopy())
                        usersToUpdate.add(userCacheParams.user)
                    }
                }
            }
            return usersToUpdate
        }
    }


}
