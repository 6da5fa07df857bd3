/*
 * Describes one GET endpoint that loads the next batch of photo detail screen content, together
 * with the types its request and response are converted to and from. request packs its arguments
 * into a Param and hands ApiService.request the endpoint description (the class's companion), the
 * Param, a false flag and Response's companion as the description used to build the result. Each
 * CompositeValue class pairs a companion that maps wire keys to constructor arguments (onDecode)
 * with an onEncode that turns fields back into key/value pairs. Response holds a list of Element,
 * a sealed union with three wrapper variants, each around one of the top-level payload classes
 * Photo, PhotoWithTakerInfo and SubHeader.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * Holds only the ApiService it was built with and keeps no state between calls, so one instance
 * can serve repeated requests.
 */
class GetPhotoDetailScreenNext(private val client: ApiService) {

  /**
   * The id argument is stored as Param.photoId and sent under "photo_id"; rcGuestUser defaults to
   * null, and its attribute is built with ofOptional, so callers may leave it out. The Response is
   * whatever client.request builds using Response's companion description.
   */
  suspend fun request(id: PhotoId, page: String, rcGuestUser: Boolean? = null): Response {
      // Used as an expression, GetPhotoDetailScreenNext refers to the companion object below, so
      // the HTTP method and path come from that ApiDescription.
      return client.request(
          GetPhotoDetailScreenNext,
          Param(
              photoId = id,
              page = page,
              rcGuestUser = rcGuestUser
          ),
          false,
          Response
      )
  }

  /**
   * Changing this method or path string changes the endpoint for every call made through request.
   */
  companion object : ApiDescription("GET", "/v2/2504/screens/photo_detail_screen/next", false)

  /**
   * All three fields are private, so a Param can only be built, encoded, compared and printed; its
   * contents are read back only through onEncode.
   */
  class Param(
      private val photoId: PhotoId,
      private val page: String,
      private val rcGuestUser: Boolean?) : CompositeValue {

          @Keep
          companion object : CompositeValue.Description<Param>(Param::class) {
              /**
               * Request keys are snake_case ("photo_id", "rc_guest_user"), while the response
               * payload keys below are camelCase, so each name must match the server exactly as
               * written.
               */
              private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photo_id")
              private val PAGE: Attribute.NullSupported<String, String> = Attribute.of(String, "page")
              /**
               * The declared type is Optional<Boolean> over a Boolean value, which is how this
               * attribute accepts the nullable rcGuestUser; the trailing false differs from the
               * true passed for Response's attributes.
               */
              private val RC_GUEST_USER: Attribute.NullSupported<Optional<Boolean>, Boolean> = Attribute.ofOptional(Boolean, "rc_guest_user", false)

              /**
               * Each decoder.invoke reads one key through its attribute, and its result goes
               * straight to the matching named constructor argument.
               */
              override fun onDecode(decoder: CompositeValue.Decoder) = Param(
                  photoId = decoder.invoke(PHOTO_ID),
                  page = decoder.invoke(PAGE),
                  rcGuestUser = decoder.invoke(RC_GUEST_USER)
              )
          }

          /**
           * Produces one Pair per field, keyed by the attribute's wire name, in the same order as
           * the constructor. A new field needs an attribute, an onDecode argument and an entry
           * here.
           */
          override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> {
              return arrayOf(
                  encoder.invoke(PHOTO_ID, photoId),
                  encoder.invoke(PAGE, page),
                  encoder.invoke(RC_GUEST_USER, rcGuestUser)
              )
          }

          /**
           * Structural equality over all three fields, so two Params built from the same arguments
           * are equal even though the class is not a data class.
           */
          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is Param) return false

              if (photoId != other.photoId) return false
              if (page != other.page) return false
              if (rcGuestUser != other.rcGuestUser) return false

              return true
          }

          /**
           * Standard 31-multiplier hash over the same fields equals uses, keeping the two
           * consistent; a null rcGuestUser adds 0. With rcGuestUser = true, the last step adds
           * Boolean's hash of 1231.
           */
          override fun hashCode(): Int {
              var result = photoId.hashCode()
              result = 31 * result + page.hashCode()
              result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
              return result
          }

          override fun toString(): String {
              return "Param(photoId=$photoId, page=$page, rcGuestUser=$rcGuestUser)"
          }
  }

  /**
   * Both fields default to null, so a payload without "elements" gives a null list, not an empty
   * one, and callers must handle both.
   */
  class Response(
      val elements: List<Element>? = null,
      val next: String? = null) : CompositeValue {

          @Keep
          companion object : CompositeValue.Description<Response>(Response::class) {
              /**
               * Built with ofOptionalList over Element's union description, so each list item is
               * decoded as one of the three Element variants.
               */
              private val ELEMENTS: Attribute.NullSupported<Optional<List<Element>>, List<Element>> = Attribute.ofOptionalList(Element, "elements", true)
              /**
               * A null next is a possible decoded value, since the attribute is optional and the
               * property is nullable.
               */
              private val NEXT: Attribute.NullSupported<Optional<String>, String> = Attribute.ofOptional(String, "next", true)

              override fun onDecode(decoder: CompositeValue.Decoder) = Response(
                  elements = decoder.invoke(ELEMENTS),
                  next = decoder.invoke(NEXT)
              )
          }

          override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> {
              return arrayOf(
                  encoder.invoke(ELEMENTS, elements),
                  encoder.invoke(NEXT, next)
              )
          }

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is Response) return false

              if (elements != other.elements) return false
              if (next != other.next) return false

              return true
          }

          override fun hashCode(): Int {
              // A Response with both fields null hashes to 31 * 0 + 0 = 0.
              var result = elements?.hashCode() ?: 0
              result = 31 * result + (next?.hashCode() ?: 0)
              return result
          }

          override fun toString(): String {
              return "Response(elements=$elements, next=$next)"
          }
  }

  /**
   * Sealed, so a when over Element covers exactly Photo, PhotoWithTakerInfo and SubHeader. Inside
   * this interface the short names mean the wrapper classes, which is why the payload types are
   * written fully qualified.
   */
  sealed interface Element : UnionValue {

      @Keep
      companion object : UnionValue.Description<Element>(Element::class) {

          /**
           * The union keys "photo", "photoWithTakerInfo" and "subHeader" are camelCase, and each
           * points at the top-level payload class's description.
           */
          private val PHOTO: Attribute.NullSupported<Optional<GetPhotoDetailScreenNext.Photo>, GetPhotoDetailScreenNext.Photo> = Attribute.ofOptional(GetPhotoDetailScreenNext.Photo, "photo", false)
          private val PHOTO_WITH_TAKER_INFO: Attribute.NullSupported<Optional<GetPhotoDetailScreenNext.PhotoWithTakerInfo>, GetPhotoDetailScreenNext.PhotoWithTakerInfo> = Attribute.ofOptional(GetPhotoDetailScreenNext.PhotoWithTakerInfo, "photoWithTakerInfo", false)
          private val SUB_HEADER: Attribute.NullSupported<Optional<GetPhotoDetailScreenNext.SubHeader>, GetPhotoDetailScreenNext.SubHeader> = Attribute.ofOptional(GetPhotoDetailScreenNext.SubHeader, "subHeader", false)

          /**
           * Returns one entry per variant, pairing its attribute with the wrapper's constructor
           * reference, so a decoded payload becomes an Element. Adding a variant needs an
           * attribute, a wrapper class and an entry in this array.
           */
          override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
              decoder.invoke(PHOTO, ::Photo),
              decoder.invoke(PHOTO_WITH_TAKER_INFO, ::PhotoWithTakerInfo),
              decoder.invoke(SUB_HEADER, ::SubHeader)
          )
      }

      /**
       * Thin wrapper: equality, hash and text all come from the wrapped payload.
       */
      class Photo(val value: GetPhotoDetailScreenNext.Photo) : Element {

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is Photo) return false

              if (value != other.value) return false

              return true
          }

          override fun hashCode(): Int {
              return value.hashCode()
          }

          override fun toString(): String {
              return "Photo(value=$value)"
          }
      }

      /**
       * Same pattern as Photo, wrapping a PhotoWithTakerInfo payload.
       */
      class PhotoWithTakerInfo(val value: GetPhotoDetailScreenNext.PhotoWithTakerInfo) : Element {

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is PhotoWithTakerInfo) return false

              if (value != other.value) return false

              return true
          }

          override fun hashCode(): Int {
              return value.hashCode()
          }

          override fun toString(): String {
              return "PhotoWithTakerInfo(value=$value)"
          }
      }

      /**
       * Same pattern, wrapping a SubHeader payload; its hash equals the payload's hash, which in
       * turn is the title's hash.
       */
      class SubHeader(val value: GetPhotoDetailScreenNext.SubHeader) : Element {

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is SubHeader) return false

              if (value != other.value) return false

              return true
          }

          override fun hashCode(): Int {
              return value.hashCode()
          }

          override fun toString(): String {
              return "SubHeader(value=$value)"
          }
      }
  }

  /**
   * isMultiple is private here, so code outside this class cannot read it, yet it is still
   * encoded, compared in equals and shown in toString.
   */
  class Photo(
      val photoId: PhotoId,
      val photoImage: Image,
      private val isMultiple: Boolean) : CompositeValue {

          @Keep
          companion object : CompositeValue.Description<Photo>(Photo::class) {
              /**
               * All three attributes use Attribute.of rather than ofOptional, matching the
               * non-null constructor parameters.
               */
              private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")
              private val PHOTO_IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "photoImage")
              private val IS_MULTIPLE: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "isMultiple")

              override fun onDecode(decoder: CompositeValue.Decoder) = Photo(
                  photoId = decoder.invoke(PHOTO_ID),
                  photoImage = decoder.invoke(PHOTO_IMAGE),
                  isMultiple = decoder.invoke(IS_MULTIPLE)
              )
          }

          override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> {
              return arrayOf(
                  encoder.invoke(PHOTO_ID, photoId),
                  encoder.invoke(PHOTO_IMAGE, photoImage),
                  encoder.invoke(IS_MULTIPLE, isMultiple)
              )
          }

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is Photo) return false

              if (photoId != other.photoId) return false
              if (photoImage != other.photoImage) return false
              if (isMultiple != other.isMultiple) return false

              return true
          }

          /**
           * With photoId hash a, photoImage hash b and isMultiple false (Boolean hash 1237), the
           * result is 31 * (31 * a + b) + 1237.
           */
          override fun hashCode(): Int {
              var result = photoId.hashCode()
              result = 31 * result + photoImage.hashCode()
              result = 31 * result + isMultiple.hashCode()
              return result
          }

          override fun toString(): String {
              return "Photo(photoId=$photoId, photoImage=$photoImage, isMultiple=$isMultiple)"
          }
  }

  /**
   * Repeats Photo's three fields and adds takerInfo, with isMultiple public here. The two classes
   * share no supertype beyond CompositeValue, so field changes in one are not copied to the other.
   */
  class PhotoWithTakerInfo(
      val photoId: PhotoId,
      val photoImage: Image,
      val isMultiple: Boolean,
      val takerInfo: TakerInfo) : CompositeValue {

          @Keep
          companion object : CompositeValue.Description<PhotoWithTakerInfo>(PhotoWithTakerInfo::class) {
              private val PHOTO_ID: Attribute.NullSupported<PhotoId, PhotoId> = Attribute.of(PhotoId, "photoId")
              private val PHOTO_IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "photoImage")
              private val IS_MULTIPLE: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "isMultiple")
              /**
               * takerInfo is decoded through TakerInfo's own companion description, so the nested
               * object follows TakerInfo's key rules.
               */
              private val TAKER_INFO: Attribute.NullSupported<TakerInfo, TakerInfo> = Attribute.of(TakerInfo, "takerInfo")

              override fun onDecode(decoder: CompositeValue.Decoder) = PhotoWithTakerInfo(
                  photoId = decoder.invoke(PHOTO_ID),
                  photoImage = decoder.invoke(PHOTO_IMAGE),
                  isMultiple = decoder.invoke(IS_MULTIPLE),
                  takerInfo = decoder.invoke(TAKER_INFO)
              )
          }

          override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> {
              return arrayOf(
                  encoder.invoke(PHOTO_ID, photoId),
                  encoder.invoke(PHOTO_IMAGE, photoImage),
                  encoder.invoke(IS_MULTIPLE, isMultiple),
                  encoder.invoke(TAKER_INFO, takerInfo)
              )
          }

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is PhotoWithTakerInfo) return false

              if (photoId != other.photoId) return false
              if (photoImage != other.photoImage) return false
              if (isMultiple != other.isMultiple) return false
              if (takerInfo != other.takerInfo) return false

              return true
          }

          /**
           * Folds in takerInfo last, so its hash depends on TakerInfo.hashCode staying consistent
           * with TakerInfo.equals.
           */
          override fun hashCode(): Int {
              var result = photoId.hashCode()
              result = 31 * result + photoImage.hashCode()
              result = 31 * result + isMultiple.hashCode()
              result = 31 * result + takerInfo.hashCode()
              return result
          }

          override fun toString(): String {
              return "PhotoWithTakerInfo(photoId=$photoId, photoImage=$photoImage, isMultiple=$isMultiple, takerInfo=$takerInfo)"
          }
  }

  /**
   * Carries only a title string, stored under the "title" key.
   */
  class SubHeader(val title: String) : CompositeValue {

      @Keep
      companion object : CompositeValue.Description<SubHeader>(SubHeader::class) {
          private val TITLE: Attribute.NullSupported<String, String> = Attribute.of(String, "title")

          override fun onDecode(decoder: CompositeValue.Decoder) = SubHeader(
              title = decoder.invoke(TITLE)
          )
      }

      override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> {
          return arrayOf(
              encoder.invoke(TITLE, title)
          )
      }

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is SubHeader) return false

          if (title != other.title) return false

          return true
      }

      /**
       * Returns the title's hash directly, which agrees with equals comparing only title.
       */
      override fun hashCode(): Int {
          return title.hashCode()
      }

      override fun toString(): String {
          return "SubHeader(title=$title)"
      }
  }

  /**
   * Describes the photo's taker. All four fields are required, since each uses Attribute.of and
   * each property is non-null.
   */
  class TakerInfo(
      val userId: UserId,
      val name: String,
      val image: Image,
      val isShopPage: Boolean) : CompositeValue {

          @Keep
          companion object : CompositeValue.Description<TakerInfo>(TakerInfo::class) {
              /**
               * Keys here are camelCase ("userId", "isShopPage"), like the other response
               * payloads.
               */
              private val USER_ID: Attribute.NullSupported<UserId, UserId> = Attribute.of(UserId, "userId")
              private val NAME: Attribute.NullSupported<String, String> = Attribute.of(String, "name")
              private val IMAGE: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "image")
              private val IS_SHOP_PAGE: Attribute.NullSupported<Boolean, Boolean> = Attribute.of(Boolean, "isShopPage")

              override fun onDecode(decoder: CompositeValue.Decoder) = TakerInfo(
                  userId = decoder.invoke(USER_ID),
                  name = decoder.invoke(NAME),
                  image = decoder.invoke(IMAGE),
                  isShopPage = decoder.invoke(IS_SHOP_PAGE)
              )
          }

          override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<String, Any?>> {
              return arrayOf(
                  encoder.invoke(USER_ID, userId),
                  encoder.invoke(NAME, name),
                  encoder.invoke(IMAGE, image),
                  encoder.invoke(IS_SHOP_PAGE, isShopPage)
              )
          }

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is TakerInfo) return false

              if (userId != other.userId) return false
              if (name != other.name) return false
              if (image != other.image) return false
              if (isShopPage != other.isShopPage) return false

              return true
          }

          /**
           * Same 31-multiplier chain over the four fields, in the order equals checks them.
           */
          override fun hashCode(): Int {
              var result = userId.hashCode()
              result = 31 * result + name.hashCode()
              result = 31 * result + image.hashCode()
              result = 31 * result + isShopPage.hashCode()
              return result
          }

          override fun toString(): String {
              return "TakerInfo(userId=$userId, name=$name, image=$image, isShopPage=$isShopPage)"
          }
  }
}
