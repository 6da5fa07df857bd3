/*
 * Lists stat kinds with their serialized value, the config group they batch under (DEFAULT unless
 * given) and an external flag. fromValue maps a string back to a constant.
 */
package com.sendbird.android.auth.stat

import json.JsonTag

// Each constant is tagged with the raw value it is serialized as.
internal enum class StatType(
    val value: String,
    val statConfigType: StatConfigType = StatConfigType.DEFAULT,
    val isExternal: Boolean = false
) {
    @JsonTag("api:result") API_RESULT("api:result"),

    @JsonTag("ws:connect") WS_CONNECT("ws:connect"),

    @JsonTag("ws:disconnect") WS_DISCONNECT("ws:disconnect"),

    /**
     * Batches under DAILY, while the related local cache event stays in DEFAULT.
     */
    @JsonTag("feature:local_cache") FEATURE_LOCAL_CACHE(
        "feature:local_cache",
        StatConfigType.DAILY
    ),

    @JsonTag("feature:local_cache_event") FEATURE_LOCAL_CACHE_EVENT(
        "feature:local_cache_event"
    ),

    @JsonTag("noti:stats") NOTIFICATION_STATS(
        "noti:stats",
        StatConfigType.NOTIFICATION,
        true
    );

    companion object {
        /**
         * Case-insensitive lookup, e.g. "WS:CONNECT" yields WS_CONNECT. Null or unknown input
         * yields null.
         */
        fun fromValue(value: String?): StatType? {
            return values().find {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
