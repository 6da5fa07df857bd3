package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Photo owner's profile; isFollowing is the only optional field and may be null.
 */
class `PhotoComponent$TakerInfo`(
    val userId: UserId,
    val name: String,
    val image: Image,
    val isShopPage: Boolean,
    val isFollowing: Boolean?
) : CompositeValue {

    @Keep
    companion object : CompositeValue.Description<`PhotoComponent$TakerInfo`>(`PhotoComponent$TakerInfo`::class) {
        private val USER_ID = Attribute.of(UserId, "userId")
        private val NAME = Attribute.of(String, "name")
        private val IMAGE = Attribute.of(Image, "image")
        private val IS_SHOP_PAGE = Attribute.of(Boolean, "isShopPage")
        /**
         * Declared with ofOptional, so an absent isFollowing decodes to null instead of failing.
         */
        private val IS_FOLLOWING = Attribute.ofOptional(Boolean, "isFollowing", false)

        override fun onDecode(decoder: Decoder) = `PhotoComponent$TakerInfo`(
            userId = decoder(USER_ID),
            name = decoder(NAME),
            image = decoder(IMAGE),
            isShopPage = decoder(IS_SHOP_PAGE),
            isFollowing = decoder(IS_FOLLOWING)
        )
    }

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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `PhotoComponent$TakerInfo`) return false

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
        result = 31 * result + (isFollowing?.hashCode() ?: 0)
        return result
    }
}
