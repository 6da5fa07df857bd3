package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.PhotoId

// This file is generated. Do not edit manually.

class ItemAddLocationPageTracker : AbstractActionTracker {
  private constructor(contentId: Value?, delegate: Delegate) :
    super("ItemAddLocation", contentId, delegate)

  constructor(photoId: PhotoId, delegate: Delegate) :
    this(contentId = AbstractActionTracker.valueOf(photoId), delegate = delegate)

  // Root sections
  val closeButton: ViewTracker = view("close_button")
  val doneButton: ViewTracker = view("done_button")
  val howToUseButton: ViewTracker = view("how_to_use_button")
  val selectedImageTapArea: ViewTracker = view("selected_image_tap_area")
  val itemBadges: ItemBadges =
    ItemBadges(section("item_badges"))
  val photoImages: PhotoImages =
    PhotoImages(section("photo_images"))
  val bottomSheetItems: BottomSheetItems =
    BottomSheetItems(section("bottom_sheet_items"))
  val bottomSheetItemInfo: BottomSheetItemInfo =
    BottomSheetItemInfo(section("bottom_sheet_item_info"))

  class ItemBadges(private val section: Section) {
    fun at(index: Int, aspItemId: AspItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(aspItemId))
  }

  class PhotoImages(private val section: Section) {
    fun at(index: Int): SimpleSectionTracker =
      SimpleSectionTracker(section, index, null)
  }

  class BottomSheetItems(private val section: Section) {
    fun at(index: Int, aspItemId: AspItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(aspItemId))
  }

  class BottomSheetItemInfoSectionTracker : AbstractActionTracker {
    constructor(section: Section, index: Int, contentId: Value?) :
      super(section, index, contentId)

    val removeAreaButton: ViewTracker = view("remove_area_button")
  }

  class BottomSheetItemInfo(private val section: Section) {
    fun at(index: Int, aspItemId: AspItemId): BottomSheetItemInfoSectionTracker =
      BottomSheetItemInfoSectionTracker(section, index, AbstractActionTracker.valueOf(aspItemId))
  }
}
