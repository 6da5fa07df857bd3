/*
 * Wraps an optional list of drafts as a composite value. It is decoded and encoded through a
 * single DRAFTS attribute whose element description is DraftData's companion.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description

data class DraftListData(val drafts: List<DraftData>? = null): CompositeValue {
  @Keep
  companion object: Description<DraftListData>(DraftListData::class) {
    override fun onDecode(decoder: CompositeValue.Decoder) = with (decoder) {
      DraftListData(
        invoke(DRAFTS)
      )
    }
    /**
     * Unlike the optional attributes in DraftData, this one passes true as the last argument to
     * ofOptionalList.
     */
    private val DRAFTS: Attribute.NullSupported<Optional<List<DraftData>>, List<DraftData>> = Attribute.ofOptionalList(DraftData, "drafts", true)
  }
  override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>>  = with (encoder) {
    arrayOf(
      invoke(DRAFTS, drafts)
    )
  }
}
