/*
 * An item key function that returns null for every item.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

internal object NullItemKey :
    (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null
}
