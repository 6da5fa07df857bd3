/*
 * Typed identifier wrapping an IdValue.Internal. equals, hashCode and toString use only the
 * wrapped value, and the companion description registers the primary constructor for building
 * instances. Unlike HelpId, it has no Int constructor.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.infrastructure.apiref.IdValue

public class HouseAdCampaignId(
    override val internal: IdValue.Internal,
) : IdValue {

    @Keep
    public companion object : IdValue.Description<HouseAdCampaignId>(HouseAdCampaignId::class to ::HouseAdCampaignId)

    override fun encoded() = super.encoded()

    override val value get() = super.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HouseAdCampaignId) return false
        return internal == other.internal
    }

    override fun hashCode(): Int = internal.hashCode()

    override fun toString(): String = "HouseAdCampaignId(internal=$internal)"
}
