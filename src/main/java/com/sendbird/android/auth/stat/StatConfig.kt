/*
 * Holds five tuning values for stat batching, each kept as a base value plus a nullable override.
 * The public getters return the override when it is set and the base value otherwise. Base values
 * come from the primary constructor, the JSON constructor or copyFrom. copyFrom, equals and
 * hashCode touch only the base values, while toString prints the effective ones.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import utils.getIntOrDefault
import utils.getLongOrDefault

internal class StatConfig(
    minStatCount: Int = 100,
    minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
    maxStatCountPerRequest: Int = 1000,
    lowerThreshold: Int = 10,
    requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3)
) {
    // If Stat count reached to the `minStatCount`, send a request directly to server.
    private var baseMinStatCount: Int = minStatCount
    private var minStatCountOverride: Int? = null
    /**
     * Effective value: a non-null override wins, e.g. an override of 50 over a base of 100 yields
     * 50. The four getters below follow the same rule.
     */
    val minStatCount: Int
        get() = minStatCountOverride ?: baseMinStatCount

    // The minimum time interval between consecutive send stats requests.
    private var baseMinIntervalSec: Long = minIntervalSec
    private var minIntervalSecOverride: Long? = null
    val minIntervalSec: Long
        get() = minIntervalSecOverride ?: baseMinIntervalSec

    // Maximum number of stats requested at once.
    private var baseMaxStatCountPerRequest: Int = maxStatCountPerRequest
    private var maxStatCountPerRequestOverride: Int? = null
    val maxStatCountPerRequest: Int
        get() = maxStatCountPerRequestOverride ?: baseMaxStatCountPerRequest

    /**
     * Base and override pair follows the same pattern as the fields above.
     */
    private var baseLowerThreshold: Int = lowerThreshold
    private var lowerThresholdOverride: Int? = null
    val lowerThreshold: Int
        get() = lowerThresholdOverride ?: baseLowerThreshold

    private var baseRequestDelayRangeSec: Long = requestDelayRangeSec
    private var requestDelayRangeSecOverride: Long? = null
    val requestDelayRangeSec: Long
        get() = requestDelayRangeSecOverride ?: baseRequestDelayRangeSec

    /**
     * Reads server keys through the defaulting helpers. The defaults passed here match the primary
     * constructor's (min_interval is 3 hours, i.e. 10800 seconds), so a key that falls back
     * behaves like StatConfig().
     */
    constructor(json: JsonObject) : this(
        minStatCount = json.getIntOrDefault("min_stat_count", 100),
        minIntervalSec = json.getLongOrDefault("min_interval", TimeUnit.HOURS.toSeconds(3)),
        maxStatCountPerRequest = json.getIntOrDefault("max_stat_count_per_request", 1000),
        lowerThreshold = json.getIntOrDefault("lower_threshold", 10),
        requestDelayRangeSec = json.getLongOrDefault("request_delay_range", TimeUnit.MINUTES.toSeconds(3))
    )

    /**
     * Replaces only this instance's base values and returns this for chaining. Overrides on this
     * instance are kept, so an existing override still shadows the newly copied base.
     */
    fun copyFrom(other: StatConfig): StatConfig {
        baseMinStatCount = other.baseMinStatCount
        baseMinIntervalSec = other.baseMinIntervalSec
        baseMaxStatCountPerRequest = other.baseMaxStatCountPerRequest
        baseLowerThreshold = other.baseLowerThreshold
        baseRequestDelayRangeSec = other.baseRequestDelayRangeSec
        return this
    }

    /**
     * Compares base values only, so two configs with equal bases but different overrides are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatConfig) return false
        if (baseMinStatCount != other.baseMinStatCount) return false
        if (baseMinIntervalSec != other.baseMinIntervalSec) return false
        if (baseMaxStatCountPerRequest != other.baseMaxStatCountPerRequest) return false
        if (baseLowerThreshold != other.baseLowerThreshold) return false
        return baseRequestDelayRangeSec == other.baseRequestDelayRangeSec
    }

    /**
     * Hashes the same five base fields with the 31 multiplier, so the hash stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = baseMinStatCount.hashCode()
        result = 31 * result + baseMinIntervalSec.hashCode()
        result = 31 * result + baseMaxStatCountPerRequest.hashCode()
        result = 31 * result + baseLowerThreshold.hashCode()
        result = 31 * result + baseRequestDelayRangeSec.hashCode()
        return result
    }

    /**
     * Shows effective values (override or base), which can differ from the base values that equals
     * compares.
     */
    override fun toString(): String {
        return "StatConfig(minStatCount=$minStatCount, minIntervalSec=$minIntervalSec, maxStatCountPerRequest=$maxStatCountPerRequest, lowerThreshold=$lowerThreshold, requestDelayRangeSec=$requestDelayRangeSec)"
    }
}
