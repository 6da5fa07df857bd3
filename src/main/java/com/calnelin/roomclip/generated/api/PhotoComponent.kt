/*
 * Defines value types for the photo screens that round-trip through a keyed attribute map. Each
 * class's companion object declares its private Attribute keys and builds an instance in onDecode,
 * and the instance's onEncode writes the same keys back as an array. Values nest: CommentBox
 * carries Receivers, and PhotoImage carries ItemCoordinates and Questions, each of which holds a
 * LocationMarker. Optional lists decode to null when absent, and the hand-written equals and
 * hashCode keep a null list distinct from an empty one. Reactions and TagChip are data classes, so
 * their equality comes from their constructor properties.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder

/**
 * Parts shared by the photo screens.
 */
class PhotoComponent {
    /**
     * Value decoded from and encoded to a keyed attribute map; equality and hashing cover all four
     * fields, with a null receivers list distinct from an empty one.
     */
    class CommentBox(
        val comment: String,
        val userName: String,
        val isShopPage: Boolean,
        val receivers: List<Receiver>?
    ) : CompositeValue {

        /**
         * One entry of CommentBox.receivers, made of a user id and a name, both read with plain
         * Attribute.of keys.
         */
        class Receiver(
            val userId: UserId,
            val name: String
        ) : CompositeValue {

            /**
             * Kept as a companion so the description can still be found by reflection after code
             * shrinking removes or renames unreferenced members.
             */
            @Keep
            companion object : CompositeValue.Description<Receiver>(Receiver::class) {
                /**
                 * These keys are private to the companion, yet onEncode below uses them too,
                 * because in Kotlin a class can reach its companion's private members.
                 */
                private val USER_ID = Attribute.of(UserId, "userId")
                private val NAME = Attribute.of(String, "name")

                /**
                 * Attributes are read by key name, so the order of the decoder calls is independent of
                 * the wire order.
                 */
                override fun onDecode(decoder: Decoder): Receiver {
                    return Receiver(
                        userId = decoder(USER_ID),
                        name = decoder(NAME)
                    )
                }
            }

            /**
             * Writes the same two keys the companion reads, so decoding an encoded Receiver gives
             * one that is equal by equals below.
             */
            override fun onEncode(encoder: Encoder) = arrayOf(
                encoder(USER_ID, userId),
                encoder(NAME, name)
            )

            override fun toString() = "Receiver(userId=$userId, name=$name)"

            /**
             * Both fields must match, so two receivers with the same userId but different names
             * are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Receiver) return false

                if (userId != other.userId) return false
                if (name != other.name) return false

                return true
            }

            /**
             * Worked example: if userId hashes to 5 and name to 7, the result is 31 * 5 + 7 = 162.
             */
            override fun hashCode(): Int {
                var result = userId.hashCode()
                result = 31 * result + name.hashCode()
                return result
            }
        }

        /**
         * Kept for the same reflective lookup as the nested Receiver description.
         */
        @Keep
        companion object : CompositeValue.Description<CommentBox>(CommentBox::class) {
            /**
             * The declaration order here does not have to match the constructor order or the
             * encode order, because each value is looked up by its key.
             */
            private val COMMENT = Attribute.of(String, "comment")
            private val USER_NAME = Attribute.of(String, "userName")
            /**
             * Receivers may be absent; decoding then yields null rather than an empty list.
             */
            private val RECEIVERS = Attribute.ofOptionalList(Receiver, "receivers", true)
            private val IS_SHOP_PAGE = Attribute.of(Boolean, "isShopPage")

            /**
             * Named arguments let receivers be read before isShopPage, even though the constructor
             * lists them in the other order.
             */
            override fun onDecode(decoder: Decoder) = CommentBox(
                comment = decoder(COMMENT),
                userName = decoder(USER_NAME),
                receivers = decoder(RECEIVERS),
                isShopPage = decoder(IS_SHOP_PAGE)
            )
        }

        /**
         * receivers is passed as it is, null included, so the encoder gets the same
         * absent-or-present state that onDecode produced.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(COMMENT, comment),
            encoder(USER_NAME, userName),
            encoder(RECEIVERS, receivers),
            encoder(IS_SHOP_PAGE, isShopPage)
        )

        /**
         * Follows the constructor's order, with isShopPage before receivers, not the decode order.
         */
        override fun toString() = "CommentBox(" +
                "comment=$comment, " +
                "userName=$userName, " +
                "isShopPage=$isShopPage, " +
                "receivers=$receivers" +
                ")"

        /**
         * receivers is compared with List equality: equal Receivers in the same order match, a
         * reordered list does not, and null matches only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentBox) return false

            if (comment != other.comment) return false
            if (userName != other.userName) return false
            if (isShopPage != other.isShopPage) return false
            if (receivers != other.receivers) return false

            return true
        }

        /**
         * Uses the 31-multiplier scheme so equal boxes hash equally; a null receivers list contributes
         * 0.
         */
        override fun hashCode(): Int {
            var result = comment.hashCode()
            result = 31 * result + userName.hashCode()
            result = 31 * result + isShopPage.hashCode()
            result = 31 * result + (receivers?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Pairs an item id with its image; both attributes are required by the description.
     */
    class ItemImage(val itemId: ItemId, val image: Image) : CompositeValue {

        /**
         * Kept so the description survives shrinking and can be located reflectively.
         */
        @Keep
        companion object : CompositeValue.Description<ItemImage>(ItemImage::class) {
            /**
             * Each value type keeps its own Attribute instances, even when key names such as
             * itemId repeat in other companions.
             */
            private val ITEM_ID = Attribute.of(ItemId, "itemId")
            private val IMAGE = Attribute.of(Image, "image")

            override fun onDecode(decoder: Decoder) = ItemImage(
                itemId = decoder(ITEM_ID),
                image = decoder(IMAGE)
            )
        }

        /**
         * The same two keys as onDecode, so an ItemImage survives an encode and decode round trip.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(ITEM_ID, itemId),
            encoder(IMAGE, image)
        )

        override fun toString() = "ItemImage(itemId=$itemId, image=$image)"

        /**
         * Equality depends on ItemId.equals and Image.equals, neither of which is defined here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemImage) return false

            if (itemId != other.itemId) return false
            if (image != other.image) return false

            return true
        }

        /**
         * Worked example: itemId hashing to 2 and image to 3 gives 31 * 2 + 3 = 65.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

    }

    /**
     * Photo image plus optional lists of item and question markers placed on it.
     */
    class PhotoImage(
        val image: Image,
        val itemCoordinates: List<ItemCoordinate>?,
        val questions: List<Question>?
    ) : CompositeValue {

        /**
         * Places one item on the photo at a marker position.
         */
        class ItemCoordinate(
            val itemId: ItemId,
            val locationMarker: LocationMarker
        ) : CompositeValue {

            /**
             * Encoding refers to the companion's private attributes, so the key names live only in the
             * description.
             */
            override fun onEncode(encoder: Encoder) = arrayOf(
                encoder(ITEM_ID, this.itemId),
                encoder(LOCATION_MARKER, this.locationMarker)
            )

            /**
             * The companion is declared after onEncode, but that order does not matter, because it
             * is initialised before any instance can exist.
             */
            @Keep
            companion object : CompositeValue.Description<ItemCoordinate>(ItemCoordinate::class) {
                // Same key name as ItemImage's itemId, but a separate Attribute object that lives
                // in this companion.
                private val ITEM_ID = Attribute.of(ItemId, "itemId")
                private val LOCATION_MARKER = Attribute.of(LocationMarker, "locationMarker")

                override fun onDecode(decoder: Decoder) = ItemCoordinate(
                    itemId = decoder(ITEM_ID),
                    locationMarker = decoder(LOCATION_MARKER)
                )
            }

            override fun toString() = "ItemCoordinate(" +
                    "itemId=$itemId, " +
                    "locationMarker=$locationMarker" +
                    ")"

            /**
             * The marker is compared with LocationMarker.equals, so two coordinates match only
             * when both of their centers compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ItemCoordinate) return false

                if (itemId != other.itemId) return false
                if (locationMarker != other.locationMarker) return false

                return true
            }

            /**
             * The marker's own hash already mixes centerX and centerY, so this step folds three
             * values into one.
             */
            override fun hashCode(): Int {
                var result = itemId.hashCode()
                result = 31 * result + locationMarker.hashCode()
                return result
            }
        }

        /**
         * Places one question on the photo at a marker position; same shape as ItemCoordinate but
         * keyed by questionId.
         */
        class Question(
            val questionId: QuestionId,
            val locationMarker: LocationMarker
        ) : CompositeValue {

            /**
             * Writes questionId and the marker under the same keys that the companion's onDecode
             * reads back.
             */
            override fun onEncode(encoder: Encoder) = arrayOf(
                encoder(QUESTION_ID, this.questionId),
                encoder(LOCATION_MARKER, this.locationMarker)
            )

            @Keep
            companion object : CompositeValue.Description<Question>(Question::class) {
                // questionId takes the place of ItemCoordinate's itemId; LOCATION_MARKER has the
                // same key name but is a separate instance.
                private val QUESTION_ID = Attribute.of(QuestionId, "questionId")
                private val LOCATION_MARKER = Attribute.of(LocationMarker, "locationMarker")

                override fun onDecode(decoder: Decoder) = Question(
                    questionId = decoder(QUESTION_ID),
                    locationMarker = decoder(LOCATION_MARKER)
                )
            }

            override fun toString() = "Question(" +
                    "questionId=$questionId, " +
                    "locationMarker=$locationMarker" +
                    ")"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Question) return false

                if (questionId != other.questionId) return false
                if (locationMarker != other.locationMarker) return false

                return true
            }

            /**
             * Uses the same 31-multiplier scheme as ItemCoordinate, so an item and a question with
             * equal hashes of id and marker hash alike, while equals still tells them apart by
             * type.
             */
            override fun hashCode(): Int {
                var result = questionId.hashCode()
                result = 31 * result + locationMarker.hashCode()
                return result
            }
        }

        /**
         * Marker centre as two doubles; the shown code puts no range on either value.
         */
        class LocationMarker(
            val centerX: Double,
            val centerY: Double
        ) : CompositeValue {

            /**
             * Nothing clamps or checks the values, so a marker at (-1.5, 2.0) is encoded
             * unchanged.
             */
            override fun onEncode(encoder: Encoder) = arrayOf(
                encoder(CENTER_X, this.centerX),
                encoder(CENTER_Y, this.centerY)
            )

            @Keep
            companion object : CompositeValue.Description<LocationMarker>(LocationMarker::class) {
                // Both keys are typed Double, matching the two Double properties they fill.
                private val CENTER_X = Attribute.of(Double, "centerX")
                private val CENTER_Y = Attribute.of(Double, "centerY")

                override fun onDecode(decoder: Decoder) = LocationMarker(
                    centerX = decoder(CENTER_X).toDouble(),
                    centerY = decoder(CENTER_Y).toDouble()
                )
            }

            override fun toString() = "LocationMarker(" +
                    "centerX=$centerX, " +
                    "centerY=$centerY" +
                    ")"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LocationMarker) return false

                // Doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
                // matching Double.hashCode and keeping equals consistent with hashCode.
                if (centerX.compareTo(other.centerX) != 0) return false
                if (centerY.compareTo(other.centerY) != 0) return false

                return true
            }

            /**
             * Worked example: LocationMarker(0.0, 0.0) hashes to 31 * 0 + 0 = 0, since 0.0 hashes
             * to 0.
             */
            override fun hashCode(): Int {
                var result = centerX.hashCode()
                result = 31 * result + centerY.hashCode()
                return result
            }
        }

        /**
         * IMAGE is read with Attribute.of while both marker lists use ofOptionalList, so a bare
         * photo decodes with itemCoordinates and questions both null.
         */
        @Keep
        companion object : CompositeValue.Description<PhotoImage>(PhotoImage::class) {
            private val IMAGE = Attribute.of(Image, "image")
            /**
             * Both marker lists are optional; a missing key decodes to null, not an empty list.
             */
            private val ITEM_COORDINATES = Attribute.ofOptionalList(ItemCoordinate, "itemCoordinates", true)
            private val QUESTIONS = Attribute.ofOptionalList(Question, "questions", true)

            override fun onDecode(decoder: Decoder) = PhotoImage(
                image = decoder(IMAGE),
                itemCoordinates = decoder(ITEM_COORDINATES),
                questions = decoder(QUESTIONS)
            )
        }

        /**
         * Null lists are passed through unchanged, so an absent list stays separate from an empty
         * one when the value is written out.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(IMAGE, image),
            encoder(ITEM_COORDINATES, itemCoordinates),
            encoder(QUESTIONS, questions)
        )

        override fun toString() = "PhotoImage(" +
                "image=$image, " +
                "itemCoordinates=$itemCoordinates, " +
                "questions=$questions" +
                ")"

        /**
         * Lists compare element by element, so the same markers in a different order make two
         * PhotoImages unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhotoImage) return false

            if (image != other.image) return false
            if (itemCoordinates != other.itemCoordinates) return false
            if (questions != other.questions) return false

            return true
        }

        /**
         * Null lists add 0, so a photo with no markers hashes by its image alone.
         */
        override fun hashCode(): Int {
            var result = image.hashCode()
            result = 31 * result + (itemCoordinates?.hashCode() ?: 0)
            result = 31 * result + (questions?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Data class, so equality and hashing come from the constructor fields; only toString is
     * overridden to drop the type-name prefix.
     */
    data class Reactions(
        val likeCount: Int,
        val hasLiked: Boolean,
        val commentCount: Int,
        val savedFolderIds: List<FolderId>?
    ) : CompositeValue {

        /**
         * Keys are declared in a different order from the constructor, and onDecode and onEncode
         * both follow this declaration order.
         */
        @Keep
        companion object : CompositeValue.Description<Reactions>(Reactions::class) {
            /**
             * Saved folder ids are optional; null means the key was absent, not that the photo is in
             * no folder.
             */
            private val SAVED_FOLDER_IDS = Attribute.ofOptionalList(FolderId, "savedFolderIds", true)
            /**
             * Plain Int with no range check, so a negative count decodes and encodes unchanged.
             */
            private val LIKE_COUNT = Attribute.of(Int, "likeCount")
            private val HAS_LIKED = Attribute.of(Boolean, "hasLiked")
            private val COMMENT_COUNT = Attribute.of(Int, "commentCount")

            /**
             * Arguments are named, so decoding order here need not match the constructor order.
             */
            override fun onDecode(decoder: Decoder) = Reactions(
                savedFolderIds = decoder(SAVED_FOLDER_IDS),
                likeCount = decoder(LIKE_COUNT),
                hasLiked = decoder(HAS_LIKED),
                commentCount = decoder(COMMENT_COUNT)
            )
        }

        /**
         * Uses the same order as onDecode, with savedFolderIds first, and passes a null list
         * through as it is.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(SAVED_FOLDER_IDS, savedFolderIds),
            encoder(LIKE_COUNT, likeCount),
            encoder(HAS_LIKED, hasLiked),
            encoder(COMMENT_COUNT, commentCount)
        )

        override fun toString() = "Reactions(likeCount=$likeCount, hasLiked=$hasLiked, " +
                "commentCount=$commentCount, savedFolderIds=$savedFolderIds)"
    }

    /**
     * Data class; equals and hashCode cover both tagId and name, so two chips with the same tagId but
     * different names are unequal.
     */
    data class TagChip(val tagId: TagId, val name: String) : CompositeValue {

        /**
         * Kept so the description survives shrinking and can be found reflectively.
         */
        @Keep
        companion object : CompositeValue.Description<TagChip>(TagChip::class) {
            /**
             * tagId and name are both required; equality compares both, as the comment on the
             * class notes.
             */
            private val TAG_ID = Attribute.of(TagId, "tagId")
            private val NAME = Attribute.of(String, "name")

            override fun onDecode(decoder: Decoder) = TagChip(
                tagId = decoder(TAG_ID),
                name = decoder(NAME)
            )
        }

        /**
         * Writes tagId and then name, the same two keys onDecode reads.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(TAG_ID, tagId),
            encoder(NAME, name)
        )

        override fun toString() = "TagChip(tagId=$tagId, name=$name)"
    }

    /**
     * Photo owner's profile; isFollowing is the only optional field and may be null.
     */
    class TakerInfo(
        val userId: UserId,
        val name: String,
        val image: Image,
        val isShopPage: Boolean,
        val isFollowing: Boolean?
    ) : CompositeValue {

        /**
         * Four keys are read with Attribute.of, and isFollowing is the one optional key.
         */
        @Keep
        companion object : CompositeValue.Description<TakerInfo>(TakerInfo::class) {
            private val USER_ID = Attribute.of(UserId, "userId")
            private val NAME = Attribute.of(String, "name")
            private val IMAGE = Attribute.of(Image, "image")
            private val IS_SHOP_PAGE = Attribute.of(Boolean, "isShopPage")
            /**
             * Declared with ofOptional, so an absent isFollowing decodes to null instead of failing.
             */
            private val IS_FOLLOWING = Attribute.ofOptional(Boolean, "isFollowing", false)

            /**
             * isFollowing is the only argument that may be null, and it is passed to the Boolean?
             * property unchanged.
             */
            override fun onDecode(decoder: Decoder) = TakerInfo(
                userId = decoder(USER_ID),
                name = decoder(NAME),
                image = decoder(IMAGE),
                isShopPage = decoder(IS_SHOP_PAGE),
                isFollowing = decoder(IS_FOLLOWING)
            )
        }

        /**
         * isFollowing reaches the encoder even when it is null, through its optional attribute.
         */
        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(USER_ID, userId),
            encoder(NAME, name),
            encoder(IMAGE, image),
            encoder(IS_SHOP_PAGE, isShopPage),
            encoder(IS_FOLLOWING, isFollowing)
        )

        override fun toString() = "TakerInfo(" +
                "userId=$userId, " +
                "name=$name, " +
                "image=$image, " +
                "isShopPage=$isShopPage, " +
                "isFollowing=$isFollowing" +
                ")"

        /**
         * For the Boolean? field, null equals only null, so a profile with an unknown follow state
         * differs from one with false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TakerInfo) return false

            if (userId != other.userId) return false
            if (name != other.name) return false
            if (image != other.image) return false
            if (isShopPage != other.isShopPage) return false
            if (isFollowing != other.isFollowing) return false

            return true
        }

        /**
         * A null isFollowing adds 0, so it hashes the same as a value whose hashCode is 0; equals
         * still tells them apart.
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + isShopPage.hashCode()
            // Worked example: Boolean true hashes to 1231 and false to 1237, so a null
            // isFollowing, which adds 0, collides with neither of them.
            result = 31 * result + (isFollowing?.hashCode() ?: 0)
            return result
        }
    }
}
