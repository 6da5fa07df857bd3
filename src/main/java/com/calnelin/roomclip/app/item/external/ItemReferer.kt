/*
 * Builds immutable, serializable records of where an item interaction happened. Each record pairs
 * a screen or element location with the kind and value of the identifier tied to it. Callers only
 * get instances through the companion's public factories, each of which fixes one action location
 * and takes the matching identifier. Those factories delegate to private helpers that attach the
 * location type. The helpers route typed ids through a secondary constructor that turns them into
 * strings, so every instance holds a plain string id.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.generated.api.HouseAdCreativeId
import com.calnelin.roomclip.generated.api.ItemLoggingActionLocation
import com.calnelin.roomclip.generated.api.ItemLoggingLocationType
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.IdValueLike

import java.io.Serializable

/**
 * Both constructors are private, so the companion factories are the only way in. locationType is
 * null only for instances made by empty, and locationId is then an empty string too.
 */
class ItemReferer private constructor(
    val actionLocation: ItemLoggingActionLocation,
    val locationType: ItemLoggingLocationType?,
    val locationId: String
) : Serializable {

    /**
     * Typed ids passed by the helpers resolve to this overload, and their wrapped value is stored
     * through toString. The id's own type survives only as the locationType tag.
     */
    private constructor(
        location: ItemLoggingActionLocation,
        type: ItemLoggingLocationType,
        like: IdValueLike
    ) : this(location, type, like.value.toString())


    companion object {

        // Used for locations that carry no identifier, giving no type and an empty id string.
        private fun empty(location: ItemLoggingActionLocation) = ItemReferer(location, null, "")

        private fun adId(location: ItemLoggingActionLocation, id: HouseAdCreativeId) = ItemReferer(location, ItemLoggingLocationType.AdId, id)
        private fun photoId(location: ItemLoggingActionLocation, id: PhotoId) = ItemReferer(location, ItemLoggingLocationType.PhotoId, id)
        private fun postId(location: ItemLoggingActionLocation, id: MagPostId) = ItemReferer(location, ItemLoggingLocationType.PostId, id)
        private fun userId(location: ItemLoggingActionLocation, id: UserId) = ItemReferer(location, ItemLoggingLocationType.UserId, id)
        // A String keyword matches the primary constructor directly, so it is stored as given,
        // without conversion.
        private fun searchKeyword(location: ItemLoggingActionLocation, searchKeyword: String) = ItemReferer(location, ItemLoggingLocationType.SearchKeyword, searchKeyword)


        // AD_
        fun adHomeListedPhotos(houseAdCreativeId: HouseAdCreativeId) = adId(ItemLoggingActionLocation.AdHomeListedPhotos, houseAdCreativeId)
        fun adHomeTopBanner(houseAdCreativeId: HouseAdCreativeId) = adId(ItemLoggingActionLocation.AdHomeTopBanner, houseAdCreativeId)
        fun adSearchResultPhotos(houseAdCreativeId: HouseAdCreativeId) = adId(ItemLoggingActionLocation.AdSearchResultPhotos, houseAdCreativeId)

        // ITEM_
        fun itemHomeViewCategoryPhotos() = empty(ItemLoggingActionLocation.ItemHomeViewCategoryPhotos)
        fun itemQuestionPostView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.ItemQuestionPostView, photoId)
        fun itemSearchViewFromSearchBox(searchKeyword: String) = searchKeyword(ItemLoggingActionLocation.ItemSearchViewFromSearchBox, searchKeyword)

        // MY ROOM
        fun myRoomView(userId: UserId) = userId(ItemLoggingActionLocation.MyroomView, userId)

        // USER's ROOM
        fun usersItemsView(userId: UserId) = userId(ItemLoggingActionLocation.UsersItemsView, userId)

        // WANT
        fun wantsView(userId: UserId) = userId(ItemLoggingActionLocation.WantsView, userId)

        // MAG
        fun magView(magId: MagPostId) = postId(ItemLoggingActionLocation.MagView, magId)

        // PHOTO DETAIL
        fun photoDetailView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.PhotoDetailView, photoId)
        fun relatedItemsInPhotoDetailView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.RelatedItemsInPhotoDetailView, photoId)
        fun supposedItemsInPhotoDetailView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.SupposedItemsInPhotoDetailView, photoId)
        fun similarRoomItemsInPhotoDetailView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.SimilarRoomItemsInPhotoDetailView, photoId)
        fun photoDetailLocationMarker(photoId: PhotoId) = photoId(ItemLoggingActionLocation.PhotoDetailLocationMarker, photoId)
        fun photosItemsView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.PhotosItemsView, photoId)
        fun photosSupposedItemsView(photoId: PhotoId) = photoId(ItemLoggingActionLocation.PhotosSupposedItemsView, photoId)

        // TIMELINE
        fun timelineViewItemLocationMarker(photoId: PhotoId) = photoId(ItemLoggingActionLocation.TimelineViewItemLocationMarker, photoId)
        // Takes the same PhotoId as timelineViewItemLocationMarker, so only the action location
        // tells the two apart.
        fun timelineViewLocationMarker(photoId: PhotoId) = photoId(ItemLoggingActionLocation.TimelineViewLocationMarker, photoId)
    }
}
