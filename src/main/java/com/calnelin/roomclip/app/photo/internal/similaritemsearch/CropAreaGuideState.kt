/*
 * Keeps a crop area guide's two corner offsets as a read-only value; two states are equal exactly
 * when both corners match, and hashCode mixes the same fields so equal states hash alike.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.ui.geometry.Offset

class CropAreaGuideState(
    topStart: Offset,
    bottomEnd: Offset,
) {
    val topStart: Offset = topStart
    val bottomEnd: Offset = bottomEnd

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropAreaGuideState) return false
        if (topStart != other.topStart) return false
        if (bottomEnd != other.bottomEnd) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topStart.hashCode()
        // Example: if the corners hash to 2 and 5, the result is 31 * 2 + 5 = 67.
        result = 31 * result + bottomEnd.hashCode()
        return result
    }

    override fun toString(): String {
        return "CropAreaGuideState(" +
                "topStart=$topStart, " +
                "bottomEnd=$bottomEnd" +
                ")"
    }
}
