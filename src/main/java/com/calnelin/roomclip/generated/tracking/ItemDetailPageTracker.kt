package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.SectionName

// This file is generated. Do not edit manually.

class ItemDetailPageTracker : AbstractActionTracker {
  private constructor(contentId: Value?, delegate: Delegate) :
    super(Companion.pageName, contentId, delegate)

  constructor(itemIdOrOldProductId: ItemIdOrOldProductId, delegate: Delegate) :
    this(contentId = AbstractActionTracker.valueOf(itemIdOrOldProductId), delegate = delegate)

  // Root sections
  val cartButton: ViewTracker = view("cart_button")
  val shareButton: ViewTracker = view("share_button")
  val wantButton: ViewTracker = view("want_button")
  val pointBackButton: ViewTracker = view("point_back_button")
  val buyButton: ViewTracker = view("buy_button")
  val returnPolicyButton: ViewTracker = view("return_policy_button")
  val showroomButton: ViewTracker = view("showroom_button")
  val messageButton: ViewTracker = view("message_button")
  val changeSizeVariantButton: ViewTracker = view("change_size_variant_button")
  val changeShopButton: ViewTracker = view("change_shop_button")
  val shippingCostButton: ViewTracker = view("shipping_cost_button")
  val specsHeader: ViewTracker = view("specs_header")
  val photoPostButton: ViewTracker = view("photo_post_button")
  val couponCodeCopyButton: ViewTracker = view("coupon_code_copy_button")
  val allShopItemsButton: ViewTracker = view("all_shop_items_button")
  val categories: Categories =
    Categories(section("categories"))
  val colorVariants: ColorVariants =
    ColorVariants(section("color_variants"))
  val pagerPhotos: PagerPhotos =
    PagerPhotos(section("pager_photos"))
  val reviews: Reviews =
    Reviews(section("reviews"))

  // parameterized section
  fun relatedArticles(section: SectionName): RelatedArticles =
      RelatedArticles(section(section.value))
  val shopItems: ShopItems = ShopItems(section("shop_items"))
  // parameterized section
  fun relatedItems(section: SectionName): RelatedItems =
      RelatedItems(section(section.value))
  val checkedTogetherItems: CheckedTogetherItems =
    CheckedTogetherItems(section("checked_together_items"))
  val largePosts: LargePosts =
    LargePosts(section("large_posts"))
  val smallPosts: SmallPosts =
    SmallPosts(section("small_posts"))

  // Page Name
  companion object : PageDescription("ItemDetail")

  class Reviews(private val section: Section) {
    fun at(index: Int, itemReviewId: ItemReviewId): ItemDetailReviewSectionTracker =
      ItemDetailReviewSectionTracker(section, index, AbstractActionTracker.valueOf(itemReviewId))
  }

  class PagerPhotosSectionTracker : AbstractActionTracker {
    constructor(section: Section, index: Int, contentId: Value?) :
      super(section, index, contentId)

    val sectionItem: ViewTracker = view("section_item")
    val nextPageButton: ViewTracker = view("next_page_button")
    val previousPageButton: ViewTracker = view("previous_page_button")
    val userButton: ViewTracker = view("user_button")
  }

  class PagerPhotos(private val section: Section) {
    fun at(index: Int, id: PhotoId?): PagerPhotosSectionTracker =
      PagerPhotosSectionTracker(section, index, AbstractActionTracker.valueOf(id))
  }

  class LargePostsSectionTracker : AbstractActionTracker {
    constructor(section: Section, index: Int, contentId: Value?) :
      super(section, index, contentId)

    val sectionItem: ViewTracker = view("section_item")
    val userButton: ViewTracker = view("user_button")
  }

  class LargePosts(private val section: Section) {
    fun at(index: Int, photoId: PhotoId): LargePostsSectionTracker =
      LargePostsSectionTracker(section, index, AbstractActionTracker.valueOf(photoId))
  }

  class SmallPosts(private val section: Section) {
    fun at(index: Int, photoId: PhotoId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(photoId))
  }

  class CheckedTogetherItems(private val section: Section) {
    fun at(index: Int, itemId: ItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
  }

  class ShopItems(private val section: Section) {
    fun at(index: Int, itemId: ItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
  }

  class RelatedArticles(private val section: Section) {
    fun at(index: Int, url: String): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOfUrl(url))
  }

  class Categories(private val section: Section) {
    fun at(index: Int, keyword: String): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOfKeyword(keyword))
  }

  class ColorVariants(private val section: Section) {
    fun at(index: Int, itemId: ItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
  }

  class RelatedItems(private val section: Section) {
    fun at(index: Int, itemId: ItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
  }
}
