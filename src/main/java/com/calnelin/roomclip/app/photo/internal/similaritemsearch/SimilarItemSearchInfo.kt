/*
 * Carries everything a similar item search needs: the photo, its index, image load info, the
 * selected area's corners and optional genre filters. It is a Serializable value whose equality
 * covers all seven fields.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.ui.geometry.Offset
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.PhotoId
import java.io.Serializable

class SimilarItemSearchInfo(
    photoId: PhotoId,
    photoIndex: Int,
    imageInfo: ImageLoadInfo,
    topStart: Offset,
    bottomEnd: Offset,
    genreParent: String?,
    genreChild: List<String>?,
) : Serializable {
    val photoId: PhotoId = photoId
    val photoIndex: Int = photoIndex
    val imageInfo: ImageLoadInfo = imageInfo
    val topStart: Offset = topStart
    val bottomEnd: Offset = bottomEnd
    val genreParent: String? = genreParent
    /**
     * This is the only mutable field, and equals and hashCode both read it; changing it on an
     * instance already stored in a hash-based collection makes that instance hard to find.
     */
    var genreChild: List<String>? = genreChild

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarItemSearchInfo) return false
        if (photoId != other.photoId) return false
        if (photoIndex != other.photoIndex) return false
        if (imageInfo != other.imageInfo) return false
        if (topStart != other.topStart) return false
        if (bottomEnd != other.bottomEnd) return false
        if (genreParent != other.genreParent) return false
        // List equality is element by element in order, so the same genres in a different order
        // are not equal.
        if (genreChild != other.genreChild) return false
        return true
    }

    override fun hashCode(): Int {
        var result = photoId.hashCode()
        result = 31 * result + photoIndex.hashCode()
        result = 31 * result + imageInfo.hashCode()
        result = 31 * result + topStart.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        // A null genre field contributes 0 before the next multiply by 31.
        result = 31 * result + (genreParent?.hashCode() ?: 0)
        result = 31 * result + (genreChild?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimilarItemSearchInfo(" +
                "photoId=$photoId, " +
                "photoIndex=$photoIndex, " +
                "imageInfo=$imageInfo, " +
                "topStart=$topStart, " +
                "bottomEnd=$bottomEnd, " +
                "genreParent=$genreParent, " +
                "genreChild=$genreChild" +
                ")"
    }
}
