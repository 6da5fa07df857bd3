/*
 * Wraps a list of GaApplinkTrackingInfoParameter entries as a CompositeValue with the single
 * attribute "parameters". The companion's onDecode reads that attribute through a Decoder, and
 * onEncode gives the same attribute and list to an Encoder, so both directions share one constant.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

// AUTOMATICALLY GENERATED FILE
// DO NOT MODIFY DIRECTLY

data class GaApplinkTrackingInfo(
    val parameters: List<GaApplinkTrackingInfoParameter>
) : CompositeValue {
    @Keep
    companion object : Description<GaApplinkTrackingInfo>(GaApplinkTrackingInfo::class) {
        /**
         * This is a list attribute whose element type is the GaApplinkTrackingInfoParameter
         * companion, which decodes each entry.
         */
        private val PARAMETERS =
            Attribute.ofList(GaApplinkTrackingInfoParameter, "parameters")

        override fun onDecode(decoder: Decoder) =
            GaApplinkTrackingInfo(
                parameters = decoder(PARAMETERS)
            )
    }

    override fun onEncode(encoder: Encoder) =
        arrayOf(
            encoder(PARAMETERS, parameters)
        )
}
