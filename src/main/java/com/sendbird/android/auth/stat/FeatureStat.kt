/*
 * Sealed base for feature stats, each tagged with a StatType.
 */
package com.sendbird.android.auth.stat

internal sealed class FeatureStat(statType: StatType) : BaseStat(statType)
