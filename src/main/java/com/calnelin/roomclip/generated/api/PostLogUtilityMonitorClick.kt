/*
 * Logs a click on a utility monitor by POSTing the monitor's id to the monitor_click logging
 * endpoint and reads no fields back. request wraps the id in a one-field Param, and Param encodes
 * it under the key monitor_id.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.NoAttribute

public class PostLogUtilityMonitorClick constructor(
  private val client: ApiService,
) {
  /**
   * The parameter is named id but is stored in Param.monitorId. Since it is passed positionally,
   * the name difference has no effect on the wire key.
   */
  public suspend fun request(id: MonitorId): Response =
      client.request(PostLogUtilityMonitorClick, Param(id), false, Response)

  public data class Param(
    public val monitorId: MonitorId,
  ) : CompositeValue {

    @Keep
    public companion object : Description<Param>(Param::class) {
      private val MONITOR_ID: Attribute.NullSupported<MonitorId, MonitorId> =
          Attribute.of(MonitorId, "monitor_id")

      override fun onDecode(decoder: Decoder): Param {
        return Param(
          monitorId = decoder(MONITOR_ID)
        )
      }
    }

    override fun onEncode(encoder: Encoder): Array<Pair<*, *>> = arrayOf(
        encoder(MONITOR_ID, monitorId)
    )
  }

  public object Response : Description<Response>(Response::class), NoAttribute {
    /**
     * Returns the singleton without reading the decoder, so nothing from the reply body reaches
     * the caller.
     */
    override fun onDecode(decoder: Decoder): Response = Response
  }

  public companion object : ApiDescription("POST", "/v1/1803/utilities/log_utility/monitor_click", true)
}
