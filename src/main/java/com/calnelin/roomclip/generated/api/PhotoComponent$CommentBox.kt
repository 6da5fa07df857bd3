package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Value decoded from and encoded to a keyed attribute map; equality and hashing cover all four
 * fields, with a null receivers list distinct from an empty one.
 */
class `PhotoComponent$CommentBox`(
    val comment: String,
    val userName: String,
    val isShopPage: Boolean,
    val receivers: List<Receiver>?
) : CompositeValue {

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

        override fun onEncode(encoder: Encoder) = arrayOf(
            encoder(USER_ID, userId),
            encoder(NAME, name)
        )

        override fun toString() = "Receiver(userId=$userId, name=$name)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Receiver) return false

            if (userId != other.userId) return false
            if (name != other.name) return false

            return true
        }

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
    companion object : CompositeValue.Description<`PhotoComponent$CommentBox`>(`PhotoComponent$CommentBox`::class) {
        private val COMMENT = Attribute.of(String, "comment")
        private val USER_NAME = Attribute.of(String, "userName")
        /**
         * Receivers may be absent; decoding then yields null rather than an empty list.
         */
        private val RECEIVERS = Attribute.ofOptionalList(Receiver, "receivers", true)
        private val IS_SHOP_PAGE = Attribute.of(Boolean, "isShopPage")

        override fun onDecode(decoder: Decoder) = `PhotoComponent$CommentBox`(
            comment = decoder(COMMENT),
            userName = decoder(USER_NAME),
            receivers = decoder(RECEIVERS),
            isShopPage = decoder(IS_SHOP_PAGE)
        )
    }

    override fun onEncode(encoder: Encoder) = arrayOf(
        encoder(COMMENT, comment),
        encoder(USER_NAME, userName),
        encoder(RECEIVERS, receivers),
        encoder(IS_SHOP_PAGE, isShopPage)
    )

    override fun toString() = "CommentBox(" +
            "comment=$comment, " +
            "userName=$userName, " +
            "isShopPage=$isShopPage, " +
            "receivers=$receivers" +
            ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PhotoComponent$CommentBox`) return false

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
