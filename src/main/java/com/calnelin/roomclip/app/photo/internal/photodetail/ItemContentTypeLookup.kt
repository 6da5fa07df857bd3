/*
 * Gives a grid index's content type by applying the function to that item.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

internal class ItemContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
