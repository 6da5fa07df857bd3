package com.sendbird.android.auth.stat

/**
 * Mapping policy of accepting stats by feature flag.
 */
internal abstract class StatPublishPolicy {
    companion object {
        /**
         * Keys are feature flag names. A flag enables every listed StatType, and the union of all
         * values is StatManager's default allowed set.
         */
        @JvmStatic
        val featureFlagStatTypes = mapOf(
            "allow_sdk_request_log_publish" to listOf(
                StatType.API_RESULT,
                StatType.WS_CONNECT,
                StatType.WS_DISCONNECT
            ),
            "allow_sdk_feature_local_cache_log_publish" to listOf(
                StatType.FEATURE_LOCAL_CACHE,
                StatType.FEATURE_LOCAL_CACHE_EVENT
            ),
            "allow_sdk_noti_stats_log_publish" to listOf(
                StatType.NOTIFICATION_STATS
            )
        )

        /**
         * Returns `true` if the collection of given feature flags contains any one matching with
         * the feature flags from [StatPublishPolicy.featureFlagStatTypes].
         */
        @JvmStatic
        fun containsAnyFeatureFlag(featureFlags: List<String>): Boolean {
            // One recognised flag is enough. Unknown flags are ignored, and an empty list gives
            // false.
            return featureFlags.intersect(featureFlagStatTypes.keys).isNotEmpty()
        }
    }
}
