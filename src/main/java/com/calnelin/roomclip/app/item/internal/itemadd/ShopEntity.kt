/*
 * A shop choice that can be serialized and cloned. isSelected is its only mutable field, and clone
 * returns a shallow copy made by Object.clone.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import com.calnelin.roomclip.generated.api.ApiCode
import java.io.Serializable

class ShopEntity(
    val apiCode: ApiCode,
    val shopName: String,
    val isNew: Boolean,
    val isPickup: Boolean
) : Serializable, Cloneable {

    var isSelected: Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
