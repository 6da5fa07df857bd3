/*
 * Holds a group channel's member cache and the small function objects that rebuild, read or
 * serialize it, plus handlers that turn channel API results into GroupChannelHandler callbacks.
 * Member data comes in from JSON through MembersSyncer, which refills memberCache and both counts,
 * and goes back out through MembersMapUpdater as a "members" array. MemberFinder and
 * MemberContainsChecker read memberCache directly and ignore the map they are given.
 * JoinResponseHandler and CreateChannelTask get a channel from ChannelManager and pass either it
 * or a SendbirdException to the caller's handler through runAndRethrowWithStack. The two
 * comparators order MessageChunk values by their bounds.
 */
package app.channel

import app.channel.manager.ChannelManager
import app.common.ApiResult
import app.common.JsonArrayUtils
import app.common.JsonElementUtils
import app.common.JsonUtils
import app.handler.GroupChannelHandler
import app.handler.VoidResultHandler
import app.message.MessageChunk
import app.request.ResponseHandler
import app.user.Member
import app.user.MemberState
import app.util.runAndRethrowWithStack
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

class GroupChannel internal constructor(
    context: SendbirdContext?,
    json: JsonObject?
) : BaseChannel(context, json) {
    /**
     * Keyed by user ID. As a ConcurrentHashMap it rejects null keys and values, which is why the
     * lookups below check userId for null first. In this class only MembersSyncer writes to it.
     */
    private val memberCache: MutableMap<String, Member> = ConcurrentHashMap()
    /**
     * Total member count. A sync first sets it to the cache size and then replaces it with
     * "member_count" when the JSON has that field, so it can be larger than the number of cached
     * members.
     */
    var memberCount = 0
        private set
    /**
     * Count of members whose memberState is JOINED. A sync derives it from the cache and then
     * replaces it with "joined_member_count" when that field is present.
     */
    var joinedMemberCount = 0
        private set

    // Writes the cached members into the channel JSON.
    private class MembersMapUpdater(
        private val json: JsonObject,
        private val channel: GroupChannel
    ) : Function1<Map<String, Member>, Unit> {

        /**
         * Ignores its argument and serializes channel.memberCache, replacing any existing
         * "members" entry in json. The array follows the hash map's iteration order, not insertion
         * order.
         */
        override fun invoke(it: Map<String, Member>) {
            val members = channel.memberCache.values.map { member -> member.toJson() }
            json.add("members", JsonArrayUtils.toJsonArray(members))
        }
    }

    // Replaces the cached members with those in the JSON and refreshes the counts.
    private class MembersSyncer(
        private val json: JsonObject,
        private val channel: GroupChannel
    ) : Function1<Map<String, Member>, Unit?> {

        /**
         * Returns Unit only when "joined_member_count" is present and null otherwise, so callers
         * can tell whether the joined count came from that field. For example, three members with
         * two JOINED plus "member_count": 10 gives memberCount 10, joinedMemberCount 2 and a null
         * result.
         */
        override fun invoke(it: Map<String, Member>): Unit? {
            val membersArray = JsonUtils.getJsonArrayOrNull(json, "members")
            if (membersArray != null) {
                // Elements that are not JSON objects are dropped instead of failing the sync.
                val memberJsons = membersArray.mapNotNull { element -> JsonElementUtils.toJsonObjectOrNull(element) }
                val members = memberJsons.map { memberJson -> Member(channel.context, memberJson) }
                // If two entries share a userId, putAll keeps the later one, so the cache and
                // memberCount can be smaller than the array.
                val entries = members.map { member -> member.userId to member }

                // Clearing before refilling removes members that are missing from the new array
                // instead of merging the two lists.
                channel.memberCache.clear()
                channel.memberCache.putAll(entries)
                channel.memberCount = channel.memberCache.size

                channel.joinedMemberCount = channel.memberCache.values.count { member ->
                    member.memberState == MemberState.JOINED
                }
            }

            // The explicit counts are applied after the array, so they override the derived values
            // and also apply when no members array is present.
            val memberCountNumber = JsonUtils.getNumberOrNull(json, "member_count")
            if (memberCountNumber != null) {
                channel.memberCount = memberCountNumber.toInt()
            }

            val joinedCountNumber = JsonUtils.getNumberOrNull(json, "joined_member_count")
            if (joinedCountNumber != null) {
                channel.joinedMemberCount = joinedCountNumber.toInt()
                return Unit
            }
            return null
        }
    }

    /**
     * Returns a new list of the given map's values, so later changes to the map do not alter it.
     */
    private object MemberListExtractor : Function1<Map<String, Member>, List<Member>> {
        override fun invoke(it: Map<String, Member>): List<Member> {
            return it.values.toList()
        }
    }

    private class MemberFinder(
        private val userId: String?,
        private val channel: GroupChannel
    ) : Function1<Map<String, Member>, Member?> {

        override fun invoke(it: Map<String, Member>): Member? {
            // The null check avoids ConcurrentHashMap's exception on a null key. A null userId
            // finds no member.
            return if (userId != null) channel.memberCache[userId] else null
        }
    }

    private class MemberContainsChecker(
        private val userId: String?,
        private val channel: GroupChannel
    ) : Function1<Map<String, Member>, Boolean> {
        override fun invoke(it: Map<String, Member>): Boolean {
            // Uses the same null guard as MemberFinder: a null userId counts as not a member.
            return if (userId != null) channel.memberCache.containsKey(userId) else false
        }
    }

    /**
     * Turns a join response into one GroupChannelHandler callback: the channel on success, or the
     * exception on an error response. Any other ApiResult variant produces no callback.
     */
    class JoinResponseHandler(
        private val channelManager: ChannelManager,
        private val responseHandler: GroupChannelHandler?
    ) : ResponseHandler {
        override fun onResult(response: ApiResult<JsonObject>) {
            if (response is ApiResult.Success) {
                val jsonObject = response.value as JsonObject
                // Going through createOrUpdateChannel means the handler receives the instance the
                // manager returns for this JSON, cast to GroupChannel because the type is GROUP.
                val channel =
                    channelManager.createOrUpdateChannel(ChannelType.GROUP, jsonObject) as GroupChannel

                JsonUtils.getBooleanOrDefault(jsonObject, "is_created", false)
                runAndRethrowWithStack(
                    responseHandler,
                    JoinResultNotifier(channel, null)
                )
            } else if (response is ApiResult.ErrorResponse) {
                val exception = response.exception
                runAndRethrowWithStack(
                    responseHandler,
                    JoinResultNotifier(null, exception)
                )
            }
        }
    }

    private class JoinResultNotifier(
        private val channel: GroupChannel?,
        private val exception: SendbirdException?
    ) : Function1<GroupChannelHandler, Unit> {

        override fun invoke(it: GroupChannelHandler) {
            it.onResult(channel, exception)
        }
    }

    class CreateChannelTask(
        private val channelManager: ChannelManager,
        private val channelType: ChannelType,
        private val isDistinct: Boolean,
        private val channelUrl: String?,
        private val isOpen: Boolean,
        private val responseHandler: GroupChannelHandler?
    ) : Callable<Unit> {

        /**
         * Each call reports one result: the channel with a null exception, or null with the
         * SendbirdException thrown by getChannel.
         */
        override fun call() {
            val group: GroupChannel
            try {
                val channel = channelManager.getChannel(
                    channelType,
                    isDistinct,
                    channelUrl,
                    isOpen
                )
                group = channel as GroupChannel
            } catch (e: SendbirdException) {
                runAndRethrowWithStack(
                    responseHandler,
                    GetChannelResultNotifier(null, e)
                )
                // Returning here stops the success callback from also running, and lets the
                // compiler see that group is assigned on the path below.
                return
            }

            // The success callback runs outside the try, so a SendbirdException raised while
            // notifying is not treated as a lookup failure and reported a second time.
            runAndRethrowWithStack(
                responseHandler,
                GetChannelResultNotifier(group, null)
            )
        }
    }

    private class GetChannelResultNotifier(
        private val channel: GroupChannel?,
        private val exception: SendbirdException?
    ) : Function1<GroupChannelHandler, Unit> {

        override fun invoke(it: GroupChannelHandler) {
            it.onResult(channel, exception)
        }
    }

    /**
     * This object and the nine below behave the same way: each completes a VoidResultHandler by
     * passing null.
     */
    private object ClearTypingListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearDeliveryListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearReadListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearHiddenListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearPinListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearOpenListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearFrozenListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearMuteListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearBanListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private object ClearMetaListener : Function1<VoidResultHandler, Unit> {
        override fun invoke(it: VoidResultHandler) {
            it.onResult(null)
        }
    }

    private class ErrorBroadcasterListener(
        private val channel: GroupChannel?,
        private val exception: SendbirdException?
    ) : Function1<GroupChannelHandler, Unit> {
        override fun invoke(it: GroupChannelHandler) {
            it.onResult(channel, exception)
        }
    }

    /**
     * Adapts a handler into a two-argument function. Whatever pair it receives, a channel or an
     * error, is passed on unchanged through ErrorBroadcasterListener.
     */
    private class ErrorBroadcaster(private val handler: GroupChannelHandler?) : Function2<GroupChannel?, SendbirdException?, Unit> {
        override fun invoke(channel: GroupChannel?, e: SendbirdException?) {
            runAndRethrowWithStack(handler, ErrorBroadcasterListener(channel, e))
        }
    }

    /**
     * Orders chunks by start, earliest first: starts 7 and 3 sort as 3, 7.
     */
    class AscendingMemberComparator : Comparator<MessageChunk> {
        override fun compare(o1: MessageChunk, o2: MessageChunk): Int {
            return compareValues(o1.start, o2.start)
        }
    }

    /**
     * Orders chunks by end, latest first, by swapping the arguments: ends 10 and 20 sort as 20,
     * 10.
     */
    class DescendingMemberComparator : Comparator<MessageChunk> {
        override fun compare(o1: MessageChunk, o2: MessageChunk): Int {
            return compareValues(o2.end, o1.end)
        }
    }
}
