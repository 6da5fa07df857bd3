/*
 * Pairs a photo id with its image as a serializable value whose equality, hash code and text form
 * all depend on both fields.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.PhotoId

import java.io.Serializable

class PhotoInfo(val photoId: PhotoId, val image: Image) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoInfo) return false

        if (photoId != other.photoId) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photoId.hashCode()
        // Folds the image hash into the id hash with the multiplier 31, so instances that are
        // equal under equals also hash alike.
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoInfo(photoId=$photoId, image=$image)"
    }

}
