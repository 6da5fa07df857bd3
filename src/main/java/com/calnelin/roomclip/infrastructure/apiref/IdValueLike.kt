/*
 * Requires the wrapped raw id as value, alongside Serializable and Encoder.Encodable.
 */
package com.calnelin.roomclip.infrastructure.apiref

import java.io.Serializable

/**
 * An id wrapper that encodes to its underlying value.
 */
interface IdValueLike : Serializable, Encoder.Encodable {
    val value: Any?
}
