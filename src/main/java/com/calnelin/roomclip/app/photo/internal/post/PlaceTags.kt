/*
 * Maps the app's fixed set of place tags between TagIds, list positions and localized names. An id
 * becomes an index by subtracting one, which matches PlaceTag's index plus one. The resource list
 * and the multilingual name table are both read by the same index, so their rows must stay in the
 * same order.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.content.Context
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.generated.api.TagId

class PlaceTags(context: Context) {

    val tags: List<PlaceTag> = placeTagNameIds.mapIndexed { i, id ->
        PlaceTag(i, context.getString(id))
    }

    /**
     * Keeps the input order and skips ids that are not place tags. A repeated place id is added
     * each time, so it also counts toward the limit below.
     */
    fun extractPlaceTags(tagIds: List<TagId>, multipleTagsAllowed: Boolean): List<PlaceTag> {
        val list = buildList {
            tagIds.forEach { id ->
                val placeTag = findWithId(id)
                if (placeTag != null) {
                    add(placeTag)
                }
            }
        }
        // Example: the ids for LIVING and KITCHEN with multipleTagsAllowed false give two entries,
        // so the exception is recorded and only LIVING, at index 2, is returned.
        return if (multipleTagsAllowed || list.size < 2) {
            list
        } else {
            ErrorReport.recordException(IllegalStateException("場所タグが複数指定されています: ${list.map { it.name }}"))
            // 複数ある場合はインデックスが最小のものだけを返す
            listOfNotNull(list.minByOrNull { it.index })
        }
    }

    fun findWithId(tagId: TagId): PlaceTag? = findWithIndex(indexOf(tagId))

    /**
     * Matches the name case-insensitively against every language's label in a row and returns the
     * tag at that row; "kitchen" finds index 5.
     */
    fun findWithName(tagName: String): PlaceTag? {
        val index = allPlaceNames.indexOfFirst { labels ->
            labels.any { it.equals(tagName, ignoreCase = true) }
        }
        return if (index != -1) tags[index] else null
    }

    fun findWithIndex(index: Int): PlaceTag? = tags.getOrNull(index)

    companion object {

        private val placeTagNameIds = listOf(
            R.string.OVERVIEW,
            R.string.ON_DESK,
            R.string.LIVING,
            R.string.AROUND_BED,
            R.string.SHELF,
            R.string.KITCHEN,
            R.string.WALL_CEILING,
            R.string.ENTRANCE,
            R.string.BATH,
        )

        private val allPlaceNames = listOf(
            // 日本語, English, 中文
            arrayOf("部屋全体", "Overview", "概觀"), // 1
            arrayOf("机", "My Desk", "我的書桌"), // 2
            arrayOf("リビング", "Lounge", "休息室"), // 3
            arrayOf("ベッド周り", "Bedroom", "臥室"), // 4
            arrayOf("棚", "My Shelf", "我的書架"), // 5
            arrayOf("キッチン", "Kitchen", "廚房"), // 6
            arrayOf("壁/天井", "On Walls", "牆上"), // 7
            arrayOf("玄関/入り口", "Entrance", "入口"), // 8
            arrayOf("バス/トイレ", "Bathroom", "浴室"), // 9
        )

        /**
         * 指定された[TagId]が、アプリ上で場所タグとして使用されるかどうか
         */
        fun include(tagId: TagId): Boolean = placeTagNameIds.getOrNull(indexOf(tagId)) != null

        // Ids at or below zero, or above nine, give an index outside the list, which getOrNull
        // turns into null in both findWithIndex and include.
        private fun indexOf(id: TagId): Int = id.convertToIntegerValue() - 1
    }
}
