/*
 * Records whether the local cache and the collection interfaces are in use, and renders that as
 * JSON. The base stat's JSON gets a "data" object holding use_local_cache and an optional
 * collection_interface block. merge combines two such records field by field, and every merged
 * record keeps this stat's construction timestamp, because copy never overrides timestamp.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import utils.Clock
import utils.addIfNonNull

internal data class LocalCacheStat(
    @SerializedName("useLocalCache") private val useLocalCache: Boolean,
    @SerializedName("collectionInterfaceStat") private val collectionInterfaceStat: CollectionInterfaceStat? = null,
    @SerializedName("timestamp") private val timestamp: Long = Clock.now(),
): MergeableStat(StatType.FEATURE_LOCAL_CACHE, timestamp) {
    data class CollectionInterfaceStat(
        @SerializedName("useGroupChannelCollection") val useGroupChannelCollection: Boolean? = null,
        @SerializedName("useMessageCollection") val useMessageCollection: Boolean? = null,
        @SerializedName("messageInitPolicy") val messageInitPolicy: String? = null,
    )

    /**
     * Input of any other type returns an unchanged copy of this stat. Example: this has group=true
     * and message=null, and the incoming stat has group=null and message=false; the result is
     * group=true, message=false, with useLocalCache taken from the incoming stat.
     */
    override fun merge(stat: MergeableStat): MergeableStat {
        return when {
            stat !is LocalCacheStat -> copy()
            // If neither side has collection data, this stat is kept whole, including its own
            // useLocalCache.
            collectionInterfaceStat == null && stat.collectionInterfaceStat == null -> copy()
            // Values of the incoming stat win; missing ones fall back to this stat's values.
            else -> copy(
                useLocalCache = stat.useLocalCache,
                collectionInterfaceStat = CollectionInterfaceStat(
                    useGroupChannelCollection = stat.collectionInterfaceStat?.useGroupChannelCollection ?: collectionInterfaceStat?.useGroupChannelCollection,
                    useMessageCollection = stat.collectionInterfaceStat?.useMessageCollection ?: collectionInterfaceStat?.useMessageCollection,
                    messageInitPolicy = stat.collectionInterfaceStat?.messageInitPolicy ?: collectionInterfaceStat?.messageInitPolicy,
                ),
            )
        }
    }

    override fun toJsonObject(): JsonObject {
        val data = JsonObject().apply {
            addProperty("use_local_cache", useLocalCache)
            val collectionInterface = collectionInterfaceStat?.let {
                JsonObject().apply {
                    addIfNonNull("group_channel", it.useGroupChannelCollection)
                    addIfNonNull("message", it.useMessageCollection)
                    addIfNonNull("message_init_policy", "${it.messageInitPolicy}")
                }
            }
            addIfNonNull("collection_interface", collectionInterface)
        }
        // The base stat's JSON is built first, and the payload is nested under "data".
        return super.toJsonObject().apply {
            add("data", data)
        }
    }
}
