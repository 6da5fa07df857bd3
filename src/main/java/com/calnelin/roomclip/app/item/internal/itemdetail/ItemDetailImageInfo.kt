package com.calnelin.roomclip.app.item.internal.itemdetail

/**
 * One cell of the item detail image grids: the photo or item id and its image url (null when the
 * entry has no image).
 */
data class ItemDetailImageInfo(val id: Int, val url: String?)
