/*
 * Lists the screens and placements where an item logging action can happen, each constant paired
 * with its lowercase snake_case string in value. The companion hands the class and its entries
 * list, in declaration order, to EnumValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue

/**
 * The Kotlin name and the string differ in form: name gives "MyroomView" while value gives
 * "myroom_view", so the two are not interchangeable.
 */
enum class ItemLoggingActionLocation(override val value: String) : EnumValue<String> {
    PhotoDetailView("photo_detail_view"),
    MyroomView("myroom_view"),
    UsersItemsView("users_items_view"),
    ItemDetailView("item_detail_view"),
    TimelineView("timeline_view"),
    PhotoDetailCommentView("photo_detail_comment_view"),
    MagView("mag_view"),
    TagPickupView("tag_pickup_view"),
    SupposedItemsInPhotoDetailView("supposed_items_in_photo_detail_view"),
    /**
     * The FromPhotoPost, FromItemAdd, FromSearchBox and FromItemHomeCategories suffixes split one
     * screen into several constants, each with its own string.
     */
    ItemSearchViewFromPhotoPost("item_search_view_from_photo_post"),
    ItemHistoryViewFromPhotoPost("item_history_view_from_photo_post"),
    ItemSearchViewFromItemAdd("item_search_view_from_item_add"),
    ItemHistoryViewFromItemAdd("item_history_view_from_item_add"),
    WantsView("wants_view"),
    PhotosItemsView("photos_items_view"),
    PhotosSupposedItemsView("photos_supposed_items_view"),
    ItemDetailViewSimilarRoomItem("item_detail_view_similar_room_item"),
    ItemDetailViewSameSellerItem("item_detail_view_same_seller_item"),
    SimilarRoomItemsInPhotoDetailView("similar_room_items_in_photo_detail_view"),
    RelatedItemsInPhotoDetailView("related_items_in_photo_detail_view"),
    /**
     * Ad-prefixed constants follow the same pattern, for example AdHomeTopBanner carries
     * "ad_home_top_banner".
     */
    AdHomeListedPhotos("ad_home_listed_photos"),
    AdHomeTopBanner("ad_home_top_banner"),
    PhotoDetailLocationMarker("photo_detail_location_marker"),
    AdSearchResultPhotos("ad_search_result_photos"),
    ToppageView("toppage_view"),
    TagSearchView("tag_search_view"),
    DirView("dir_view"),
    TimelineViewLocationMarker("timeline_view_location_marker"),
    TimelineViewItemLocationMarker("timeline_view_item_location_marker"),
    ItemQuestionPostView("item_question_post_view"),
    ItemSearchViewFromSearchBox("item_search_view_from_search_box"),
    ItemHomeViewCategoryPhotos("item_home_view_category_photos"),
    ItemSearchViewFromItemHomeCategories("item_search_view_from_item_home_categories"),
    /**
     * The semicolon ends the constant list so that the companion object can follow it.
     */
    ;

    @Keep
    companion object : EnumValue.Description<ItemLoggingActionLocation>(
        ItemLoggingActionLocation::class to entries,
    )
}
