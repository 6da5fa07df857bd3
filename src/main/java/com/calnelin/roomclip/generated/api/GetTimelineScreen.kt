/*
 * Describes one GET endpoint that returns the timeline screen, and the value types its request and
 * response are converted to and from. request wraps the optional page string in Param and passes
 * it to ApiService.request, along with the endpoint description and the Response description. Each
 * CompositeValue class names its fields as Attribute keys in its companion, and both onEncode and
 * onDecode go through those same keys. FeedItem and Body are sealed unions. Their companions offer
 * one decoder per key, and each decoder wraps the decoded value in the matching variant class.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.apiref.TimeMillis
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * ホームタイムライン画面を表示する
 */
class GetTimelineScreen(private val client: ApiService) {

  /**
   * The companion itself is the ApiDescription passed to client.request as the first argument, so
   * the method and path that request uses come from here.
   */
  companion object : ApiDescription("GET", "/v2/2306/screens/timeline_screen", false)

  /**
   * タイムライン画面の内容を取得する
   */
  suspend fun request(page: String? = null) = client.request(GetTimelineScreen, Param(page), false, Response)

  /**
   * リクエストパラメータ
   *
   * @property page 次のページを示す文字列
   */
  class Param(
    val page: String?
  ) : CompositeValue {
    override fun toString(): String = "Param(page=${this@Param.page})"

    /**
     * Equality depends on page alone, so two Param instances with the same page string, or both
     * with null, are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Param) return false
      if (page != other.page) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so Param(null) hashes to 0, which is
     * consistent with equals treating two null pages as equal.
     */
    override fun hashCode(): Int = page.hashCode()

    /**
     * Writes page under the PAGE key from the companion; a new field has to be added both here and
     * in onDecode with the same key to be sent and read back.
     */
    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(PAGE, page)
    )

    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      private val PAGE = Attribute.ofOptional(String.Companion, "page", false)

      // decoder(PAGE) yields a nullable String here, matching the nullable constructor parameter,
      // since PAGE is built with ofOptional.
      override fun onDecode(decoder: CompositeValue.Decoder): Param = Param(
          page = decoder(PAGE)
      )
    }
  }

  /**
   * Each variant wraps exactly one value and compares by its class and that value; each variant
   * corresponds to one key in the companion below.
   */
  sealed interface FeedItem : UnionValue {
    class Newcomers(
      val value: List<User>
    ) : FeedItem {
      override fun toString(): String = "Newcomers(value=${this@Newcomers.value})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Newcomers) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int = value.hashCode()
    }

    /**
     * value is typed with the qualified name because, inside FeedItem, the bare name Photo
     * resolves to this variant class itself; SuggestedPhoto below needs the same qualification.
     */
    class Photo(
      val value: GetTimelineScreen.Photo
    ) : FeedItem {
      override fun toString(): String = "Photo(value=${this@Photo.value})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int = value.hashCode()
    }

    class SuggestedPhoto(
      val value: GetTimelineScreen.SuggestedPhoto
    ) : FeedItem {
      override fun toString(): String = "SuggestedPhoto(value=${this@SuggestedPhoto.value})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedPhoto) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int = value.hashCode()
    }

    /**
     * Same payload type as Newcomers, yet equals checks the class first, so Newcomers(list) and
     * ReturningPhotoTakers(list) holding the same list are not equal.
     */
    class ReturningPhotoTakers(
      val value: List<User>
    ) : FeedItem {
      override fun toString(): String = "ReturningPhotoTakers(value=${this@ReturningPhotoTakers.value})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturningPhotoTakers) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int = value.hashCode()
    }

    @Keep
    companion object : UnionValue.Description<FeedItem>(FeedItem::class) {
      /**
       * The wire keys are photo, suggestedPhoto, newcomers and returningPhotoTakers; each is
       * declared optional with ofOptional or ofOptionalList.
       */
      private val PHOTO = Attribute.ofOptional(GetTimelineScreen.Photo, "photo", false)
      private val SUGGESTED_PHOTO = Attribute.ofOptional(GetTimelineScreen.SuggestedPhoto, "suggestedPhoto", false)
      private val NEWCOMERS = Attribute.ofOptionalList(User, "newcomers", false)
      private val RETURNING_PHOTO_TAKERS = Attribute.ofOptionalList(User, "returningPhotoTakers", false)

      /**
       * Returns one candidate per variant key, each lambda wrapping the decoded value in its
       * variant; this companion describes decoding only, and no FeedItem class defines onEncode.
       */
      override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
          decoder(PHOTO) { Photo(it) },
          decoder(SUGGESTED_PHOTO) { SuggestedPhoto(it) },
          decoder(NEWCOMERS) { Newcomers(it) },
          decoder(RETURNING_PHOTO_TAKERS) { ReturningPhotoTakers(it) }
      )
    }
  }

  /**
   * ホームタイムラインのリストを表すデータ型
   *
   * @property items 各要素のリスト (単数 | 複数)
   * @property next タイムライン取得に必要な文字列
   */
  class Feed(
    val items: List<FeedItem>?,
    val next: String?
  ) : CompositeValue {
    override fun toString(): String = "Feed(items=${this@Feed.items}, next=${this@Feed.next})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feed) return false
      if (items != other.items) return false
      if (next != other.next) return false
      return true
    }

    /**
     * Both fields are nullable and a null hashes to 0, so Feed(null, null) hashes to 0 * 31 + 0 =
     * 0, while items otherwise hashes by list content.
     */
    override fun hashCode(): Int = items.hashCode() * 31 + next.hashCode()

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(ITEMS, items),
        encoder(NEXT, next)
    )

    @Keep
    companion object : CompositeValue.Description<Feed>(Feed::class) {
      // Each element of items is decoded through the FeedItem union description, so every element
      // takes the shape of one of its four variants.
      private val ITEMS = Attribute.ofOptionalList(FeedItem, "items", true)
      private val NEXT = Attribute.ofOptional(String, "next", true)

      // Either field may decode to null because both attributes are optional, so callers have to
      // handle a missing item list and a missing next string.
      override fun onDecode(decoder: CompositeValue.Decoder): Feed = Feed(
          items = decoder(ITEMS),
          next = decoder(NEXT)
      )
    }
  }

  /**
   * レスポンスボディ
   *
   * @property body 表示内容
   */
  class Response(
    val body: Body
  ) : CompositeValue {
    override fun toString(): String = "Response(body=${this@Response.body})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Response) return false
      if (body != other.body) return false
      return true
    }

    /**
     * body is a union variant, so the hash comes from that variant's hashCode, which in turn uses
     * its wrapped value.
     */
    override fun hashCode(): Int = body.hashCode()

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(BODY, body)
    )

    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      // body is required and uses Attribute.of. In every CompositeValue class here, non-null
      // properties use of or ofList, and nullable ones use ofOptional or ofOptionalList. Changing
      // a property's nullability therefore means changing its attribute too.
      private val BODY = Attribute.of(Body, "body")

      override fun onDecode(decoder: CompositeValue.Decoder): Response = Response(
          body = decoder(BODY)
      )
    }
  }

  /**
   * The response body is either a feed or a list of recommended users, keyed by feed or
   * recommendedUsers in the companion.
   */
  sealed interface Body : UnionValue {
    /**
     * This variant shares the name Feed with the outer class, so value needs
     * GetTimelineScreen.Feed to refer to the outer type.
     */
    class Feed(
      val value: GetTimelineScreen.Feed
    ) : Body {
      override fun toString(): String = "Feed(value=${this@Feed.value})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feed) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int = value.hashCode()
    }

    class RecommendedUsers(
      val value: List<RecommendedUser>
    ) : Body {
      override fun toString(): String = "RecommendedUsers(value=${this@RecommendedUsers.value})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedUsers) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int = value.hashCode()
    }

    @Keep
    companion object : UnionValue.Description<Body>(Body::class) {
      private val FEED = Attribute.ofOptional(GetTimelineScreen.Feed, "feed", false)
      private val RECOMMENDED_USERS = Attribute.ofOptionalList(RecommendedUser, "recommendedUsers", true)

      override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
          decoder(FEED) { Feed(it) },
          decoder(RECOMMENDED_USERS) { RecommendedUsers(it) }
      )
    }
  }

  /**
   * 提案ユーザーの内容を表すデータ型
   *
   * @property userId ユーザーID
   * @property name ユーザー名
   * @property userImage ユーザーのプロフィール画像
   * @property photos ユーザーの写真
   */
  class RecommendedUser(
    val userId: UserId,
    val name: String,
    val userImage: Image,
    val photos: List<Image>
  ) : CompositeValue {
    override fun toString(): String =
        "RecommendedUser(userId=${this@RecommendedUser.userId}, name=${this@RecommendedUser.name}, userImage=${this@RecommendedUser.userImage}, photos=${this@RecommendedUser.photos})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecommendedUser) return false
      if (userId != other.userId) return false
      if (name != other.name) return false
      if (userImage != other.userImage) return false
      if (photos != other.photos) return false
      return true
    }

    /**
     * Combines field hashes in constructor order with the usual 31 multiplier. For example, field
     * hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810. Int overflow wraps around silently.
     */
    override fun hashCode(): Int {
      var __result = userId.hashCode()
      __result = 31 * __result + name.hashCode()
      __result = 31 * __result + userImage.hashCode()
      __result = 31 * __result + photos.hashCode()
      return __result
    }

    /**
     * Fields are written in constructor order under their companion keys; photos has to be a
     * non-null list, as PHOTOS uses ofList.
     */
    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(USER_ID, userId),
        encoder(NAME, name),
        encoder(USER_IMAGE, userImage),
        encoder(PHOTOS, photos)
    )

    @Keep
    companion object : CompositeValue.Description<RecommendedUser>(RecommendedUser::class) {
      private val USER_ID = Attribute.of(UserId, "userId")
      private val NAME = Attribute.of(String, "name")
      private val USER_IMAGE = Attribute.of(Image, "userImage")
      private val PHOTOS = Attribute.ofList(Image, "photos")

      override fun onDecode(decoder: CompositeValue.Decoder): RecommendedUser = RecommendedUser(
          userId = decoder(USER_ID),
          name = decoder(NAME),
          userImage = decoder(USER_IMAGE),
          photos = decoder(PHOTOS)
      )
    }
  }

  /**
   * ユーザーの内容を表すデータ型
   *
   * @property userId ユーザーID
   * @property name ユーザー名
   * @property image プロフィール画像
   */
  class User(
    val userId: UserId,
    val name: String,
    val image: Image
  ) : CompositeValue {
    override fun toString(): String =
        "User(userId=${this@User.userId}, name=${this@User.name}, image=${this@User.image})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (userId != other.userId) return false
      if (name != other.name) return false
      if (image != other.image) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = userId.hashCode()
      __result = 31 * __result + name.hashCode()
      __result = 31 * __result + image.hashCode()
      return __result
    }

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(USER_ID, userId),
        encoder(NAME, name),
        encoder(IMAGE, image)
    )

    @Keep
    companion object : CompositeValue.Description<User>(User::class) {
      private val USER_ID = Attribute.of(UserId, "userId")
      private val NAME = Attribute.of(String, "name")
      // The profile image key is image here, while RecommendedUser stores its Image under
      // userImage, so the two types read different keys for that field.
      private val IMAGE = Attribute.of(Image, "image")

      override fun onDecode(decoder: CompositeValue.Decoder): User = User(
          userId = decoder(USER_ID),
          name = decoder(NAME),
          image = decoder(IMAGE)
      )
    }
  }

  /**
   * おすすめ写真の内容を表すデータ型
   *
   * @property photo お勧め写真
   * @property prefixLabels 見出し情報
   */
  class SuggestedPhoto(
    val photo: Photo,
    val prefixLabels: PrefixLabels
  ) : CompositeValue {
    override fun toString(): String =
        "SuggestedPhoto(photo=${this@SuggestedPhoto.photo}, prefixLabels=${this@SuggestedPhoto.prefixLabels})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SuggestedPhoto) return false
      if (photo != other.photo) return false
      if (prefixLabels != other.prefixLabels) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = photo.hashCode()
      __result = 31 * __result + prefixLabels.hashCode()
      return __result
    }

    /**
     * Both fields are required; photo goes through the Photo description and prefixLabels through
     * the nested PrefixLabels description.
     */
    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(PHOTO, photo),
        encoder(PREFIX_LABELS, prefixLabels)
    )

    @Keep
    companion object : CompositeValue.Description<SuggestedPhoto>(SuggestedPhoto::class) {
      // Photo here is the top-level GetTimelineScreen.Photo, not the FeedItem variant, since this
      // class is not nested inside FeedItem.
      private val PHOTO = Attribute.of(Photo, "photo")
      private val PREFIX_LABELS = Attribute.of(PrefixLabels, "prefixLabels")

      override fun onDecode(decoder: CompositeValue.Decoder): SuggestedPhoto = SuggestedPhoto(
          photo = decoder(PHOTO),
          prefixLabels = decoder(PREFIX_LABELS)
      )
    }

    /**
     * おすすめ写真の見出し情報を表すデータ型
     * @property title タイムラインに表示される文字列
     */
    class PrefixLabels(
      val title: String
    ) : CompositeValue {
      override fun toString(): String = "PrefixLabels(title=${this@PrefixLabels.title})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefixLabels) return false
        if (title != other.title) return false
        return true
      }

      override fun hashCode(): Int = title.hashCode()

      override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
          encoder(TITLE, title)
      )

      @Keep
      companion object : CompositeValue.Description<PrefixLabels>(PrefixLabels::class) {
        private val TITLE = Attribute.of(String, "title")

        // Builds the label from the title key alone; no other key is read here.
        override fun onDecode(decoder: CompositeValue.Decoder): PrefixLabels = PrefixLabels(
            title = decoder(TITLE)
        )
      }
    }
  }

  /**
   * 写真の内容を表すデータ型
   *
   * @property photoId 写真のID
   * @property sharingUser 一覧に表示するユーザー情報 (nullable)
   * @property takerInfo 撮影者の情報
   * @property created UNIXタイムの値
   * @property photoImages 写真
   * @property reactions リアクションの情報
   * @property items 登録された商品画像 (nullable)
   * @property comment コメント (nullable)
   * @property tags 写真に設定されたタグ (nullable)
   */
  class Photo(
    val photoId: PhotoId,
    val takerInfo: PhotoComponent.TakerInfo,
    val created: TimeMillis,
    val photoImages: List<PhotoComponent.PhotoImage>,
    val reactions: PhotoComponent.Reactions,
    val sharingUser: SharingUser?,
    val items: List<PhotoComponent.ItemImage>?,
    val comment: PhotoComponent.CommentBox?,
    val tags: List<PhotoComponent.TagChip>?
  ) : CompositeValue {
    override fun toString(): String =
        "Photo(photoId=${this@Photo.photoId}, takerInfo=${this@Photo.takerInfo}, created=${this@Photo.created}, photoImages=${this@Photo.photoImages}, reactions=${this@Photo.reactions}, sharingUser=${this@Photo.sharingUser}, items=${this@Photo.items}, comment=${this@Photo.comment}, tags=${this@Photo.tags})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo) return false
      if (photoId != other.photoId) return false
      if (takerInfo != other.takerInfo) return false
      if (created != other.created) return false
      if (photoImages != other.photoImages) return false
      if (reactions != other.reactions) return false
      if (sharingUser != other.sharingUser) return false
      if (items != other.items) return false
      if (comment != other.comment) return false
      if (tags != other.tags) return false
      return true
    }

    /**
     * A null field contributes 0 while an empty list hashes to 1, so a missing tag list and an
     * empty one give different hashes, matching equals, which treats null and an empty list as
     * unequal.
     */
    override fun hashCode(): Int {
      var __result = photoId.hashCode()
      __result = 31 * __result + takerInfo.hashCode()
      __result = 31 * __result + created.hashCode()
      __result = 31 * __result + photoImages.hashCode()
      __result = 31 * __result + reactions.hashCode()
      __result = 31 * __result + sharingUser.hashCode()
      __result = 31 * __result + items.hashCode()
      __result = 31 * __result + comment.hashCode()
      __result = 31 * __result + tags.hashCode()
      return __result
    }

    /**
     * Encode order follows the companion keys with sharingUser second, unlike the constructor
     * where it comes sixth; onDecode passes named arguments, so the two orders do not have to
     * match.
     */
    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(PHOTO_ID, photoId),
        encoder(SHARING_USER, sharingUser),
        encoder(TAKER_INFO, takerInfo),
        encoder(CREATED, created),
        encoder(PHOTO_IMAGES, photoImages),
        encoder(REACTIONS, reactions),
        encoder(ITEMS, items),
        encoder(COMMENT, comment),
        encoder(TAGS, tags)
    )

    @Keep
    companion object : CompositeValue.Description<Photo>(Photo::class) {
      // photoId, takerInfo, created, photoImages and reactions are required; sharingUser, items,
      // comment and tags are optional, matching the nullable constructor parameters.
      private val PHOTO_ID = Attribute.of(PhotoId, "photoId")
      private val SHARING_USER = Attribute.ofOptional(SharingUser, "sharingUser", false)
      private val TAKER_INFO = Attribute.of(PhotoComponent.TakerInfo, "takerInfo")
      private val CREATED = Attribute.of(TimeMillis, "created")
      private val PHOTO_IMAGES = Attribute.ofList(PhotoComponent.PhotoImage, "photoImages")
      private val REACTIONS = Attribute.of(PhotoComponent.Reactions, "reactions")
      private val ITEMS = Attribute.ofOptionalList(PhotoComponent.ItemImage, "items", true)
      private val COMMENT = Attribute.ofOptional(PhotoComponent.CommentBox, "comment", false)
      private val TAGS = Attribute.ofOptionalList(PhotoComponent.TagChip, "tags", true)

      override fun onDecode(decoder: CompositeValue.Decoder): Photo = Photo(
          photoId = decoder(PHOTO_ID),
          sharingUser = decoder(SHARING_USER),
          takerInfo = decoder(TAKER_INFO),
          created = decoder(CREATED),
          photoImages = decoder(PHOTO_IMAGES),
          reactions = decoder(REACTIONS),
          items = decoder(ITEMS),
          comment = decoder(COMMENT),
          tags = decoder(TAGS)
      )
    }

    /**
     * Nested inside Photo, so outside this class it is referred to as Photo.SharingUser; unlike
     * User it carries no image.
     */
    class SharingUser(
      val userId: UserId,
      val name: String
    ) : CompositeValue {
      override fun toString(): String =
          "SharingUser(userId=${this@SharingUser.userId}, name=${this@SharingUser.name})"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharingUser) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        return true
      }

      override fun hashCode(): Int {
        var __result = userId.hashCode()
        __result = 31 * __result + name.hashCode()
        return __result
      }

      override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
          encoder(USER_ID, userId),
          encoder(NAME, name)
      )

      @Keep
      companion object : CompositeValue.Description<SharingUser>(SharingUser::class) {
        // Uses the same userId and name keys as User, so both types read the same wire names for
        // those two fields.
        private val USER_ID = Attribute.of(UserId, "userId")
        private val NAME = Attribute.of(String, "name")

        override fun onDecode(decoder: CompositeValue.Decoder): SharingUser = SharingUser(
            userId = decoder(USER_ID),
            name = decoder(NAME)
        )
      }
    }
  }
}
