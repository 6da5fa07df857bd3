/*
 * Defines a draft as a serializable composite value: a required draft id and photo list, optional
 * tags, comment, monitor ids, referer photos and event id, and the nested Crop, Photo and
 * RefererPhoto values. Each type pairs a companion Description, whose onDecode builds an instance
 * by reading one Attribute per property, with an instance onEncode that returns one pair per
 * property. The same private Attribute constants serve both directions, so each property's key
 * string and optionality are set in one place. Nested values are handled by passing their
 * companions to Attribute.of or ofList.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description

/**
 * Only draftId and photos have no defaults. The other properties default to null and use
 * ofOptional or ofOptionalList attributes below.
 */
data class DraftData(val draftId: DraftId, val photos: List<Photo>, val tagIds: List<TagId>? = null, val comment: String? = null, val monitorIds: List<MonitorId>? = null, val appliedMonitorIds: List<MonitorId>? = null, val refererPhotos: List<RefererPhoto>? = null, val eventId: EventId? = null): CompositeValue {
  @Keep
  companion object: Description<DraftData>(DraftData::class) {
    /**
     * Arguments are positional, so the invoke calls must stay in constructor order. Swapping two
     * attributes of the same type, such as the two monitor-id lists, would still compile but would
     * swap the data.
     */
    override fun onDecode(decoder: CompositeValue.Decoder) = with (decoder) {
      DraftData(
        invoke(DRAFT_ID),
        invoke(PHOTOS),
        invoke(TAG_IDS),
        invoke(COMMENT),
        invoke(MONITOR_IDS),
        invoke(APPLIED_MONITOR_IDS),
        invoke(REFERER_PHOTOS),
        invoke(EVENT_ID)
      )
    }
    /**
     * Optional attributes wrap the value type in Optional and pass false as the last argument,
     * where DraftListData passes true.
     */
    private val DRAFT_ID: Attribute.NullSupported<DraftId, DraftId> = Attribute.of(DraftId, "draftId")
    private val PHOTOS: Attribute.NullSupported<List<Photo>, List<Photo>> = Attribute.ofList(Photo, "photos")
    private val TAG_IDS: Attribute.NullSupported<Optional<List<TagId>>, List<TagId>> = Attribute.ofOptionalList(TagId, "tagIds", false)
    private val COMMENT: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String.Companion, "comment", false)
    private val MONITOR_IDS: Attribute.NullSupported<Optional<List<MonitorId>>, List<MonitorId>> = Attribute.ofOptionalList(MonitorId, "monitorIds", false)
    private val APPLIED_MONITOR_IDS: Attribute.NullSupported<Optional<List<MonitorId>>, List<MonitorId>> = Attribute.ofOptionalList(MonitorId, "appliedMonitorIds", false)
    private val REFERER_PHOTOS: Attribute.NullSupported<Optional<List<RefererPhoto>>, List<RefererPhoto>> = Attribute.ofOptionalList(RefererPhoto, "refererPhotos", false)
    private val EVENT_ID: Attribute.NullSupported<Optional<EventId>, EventId> = Attribute.ofOptional(EventId, "eventId", false)
  }
  /**
   * Emits one pair per attribute in declaration order. Nullable properties go to the encoder as
   * they are, alongside their optional attribute.
   */
  override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>>  = with (encoder) {
    arrayOf(
      invoke(DRAFT_ID, draftId),
      invoke(PHOTOS, photos),
      invoke(TAG_IDS, tagIds),
      invoke(COMMENT, comment),
      invoke(MONITOR_IDS, monitorIds),
      invoke(APPLIED_MONITOR_IDS, appliedMonitorIds),
      invoke(REFERER_PHOTOS, refererPhotos),
      invoke(EVENT_ID, eventId)
    )
  }
  /**
   * A crop is given by integer center coordinates and a single width, all of them required.
   */
  data class Crop(val centerX: Int, val centerY: Int, val width: Int): CompositeValue {
    @Keep
    companion object: Description<Crop>(Crop::class) {
      override fun onDecode(decoder: CompositeValue.Decoder) = with (decoder) {
        Crop(
          invoke(CENTER_X),
          invoke(CENTER_Y),
          invoke(WIDTH)
        )
      }
      private val CENTER_X: Attribute.NullSupported<Int, Int> = Attribute.of(Int.Companion, "centerX")
      private val CENTER_Y: Attribute.NullSupported<Int, Int> = Attribute.of(Int.Companion, "centerY")
      private val WIDTH: Attribute.NullSupported<Int, Int> = Attribute.of(Int.Companion, "width")
    }
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>>  = with (encoder) {
      arrayOf(
        invoke(CENTER_X, centerX),
        invoke(CENTER_Y, centerY),
        invoke(WIDTH, width)
      )
    }
  }
  /**
   * rotationDegrees is nullable but has no default, so every constructor call must supply it, even
   * if only as null.
   */
  data class Photo(val draftPhotoId: DraftPhotoId, val crop: Crop, val photoFilter: PhotoFilter, val rotationDegrees: Int?): CompositeValue {
    @Keep
    companion object: Description<Photo>(Photo::class) {
      override fun onDecode(decoder: CompositeValue.Decoder) = with (decoder) {
        // Named arguments keep this correct even though the reads follow encode order rather than
        // constructor order, where rotationDegrees comes last.
        Photo(
          draftPhotoId = invoke(DRAFT_PHOTO_ID),
          rotationDegrees = invoke(ROTATION_DEGREES),
          crop = invoke(CROP),
          photoFilter = invoke(PHOTO_FILTER)
        )
      }
      private val DRAFT_PHOTO_ID: Attribute.NullSupported<DraftPhotoId, DraftPhotoId> = Attribute.of(DraftPhotoId, "draftPhotoId")
      private val ROTATION_DEGREES: Attribute.NullSupported<Optional<Int>, Int> = Attribute.ofOptional(Int.Companion, "rotationDegrees", false)
      private val CROP: Attribute.NullSupported<Crop, Crop> = Attribute.of(Crop, "crop")
      private val PHOTO_FILTER: Attribute.NullSupported<PhotoFilter, PhotoFilter> = Attribute.of(PhotoFilter, "photoFilter")
    }
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>>  = with (encoder) {
      arrayOf(
        invoke(DRAFT_PHOTO_ID, draftPhotoId),
        invoke(ROTATION_DEGREES, rotationDegrees),
        invoke(CROP, crop),
        invoke(PHOTO_FILTER, photoFilter)
      )
    }
  }
  /**
   * Pairs a referenced photo's id with its Image, and both are required.
   */
  data class RefererPhoto(val photoId: PhotoId, val image: Image): CompositeValue {
    @Keep
    companion object: Description<RefererPhoto>(RefererPhoto::class) {
      override fun onDecode(decoder: CompositeValue.Decoder) = with (decoder) {
        RefererPhoto(
          invoke(PHOTO_ID),
          invoke(IMAGE)
        )
      }
      private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")
      private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
    }
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>>  = with (encoder) {
      arrayOf(
        invoke(PHOTO_ID, photoId),
        invoke(IMAGE, image)
      )
    }
  }
}
