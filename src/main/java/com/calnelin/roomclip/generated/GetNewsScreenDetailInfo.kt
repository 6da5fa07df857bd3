/*
 * Models one news-screen detail entry as one of three payload kinds: link, right image or banner.
 * The DECODE_INFO companion declares the keys "link", "right_image" and "banner" as optional
 * attributes of an AttributeMap. It pairs each key with the variant class that wraps its value.
 * Its decode passes the map and those pairs to AbstractUnion.findUnionValue to build the variant.
 */
package com.calnelin.roomclip.generated

import android.support.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.AbstractUnion
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.BaseType
import com.calnelin.roomclip.infrastructure.apiref.Optional

sealed class GetNewsScreenDetailInfo : AbstractUnion() {
    class LinkValue
    @Keep
    constructor(override val value: GetNewsScreen.LinkInfo) : GetNewsScreenDetailInfo()

    class RightImageValue
    @Keep
    constructor(override val value: GetNewsScreen.RightImageInfo) : GetNewsScreenDetailInfo()

    class BannerValue
    @Keep
    constructor(override val value: GetNewsScreen.BannerInfo) : GetNewsScreenDetailInfo()

    companion object DECODE_INFO : AbstractDecodeInfo<GetNewsScreenDetailInfo, AttributeMap>(GetNewsScreenDetailInfo::class, BaseType.CustomType(AttributeMap::class)) {
        @Keep
        @JvmField
        val LINK: Attribute<Optional<GetNewsScreen.LinkInfo>> = Attribute.ofOptional(GetNewsScreen.LinkInfo::class.java, "link", false)

        @Keep
        @JvmField
        val RIGHT_IMAGE: Attribute<Optional<GetNewsScreen.RightImageInfo>> = Attribute.ofOptional(GetNewsScreen.RightImageInfo::class.java, "right_image", false)

        @Keep
        @JvmField
        val BANNER: Attribute<Optional<GetNewsScreen.BannerInfo>> = Attribute.ofOptional(GetNewsScreen.BannerInfo::class.java, "banner", false)

        // Each checker links an attribute key to the variant class that wraps the value read under
        // that key.
        private val LINK_CHECKER: AbstractUnion.ValueChecker<LinkValue> = AbstractUnion.ValueChecker(LINK, LinkValue::class.java)

        private val RIGHT_IMAGE_CHECKER: AbstractUnion.ValueChecker<RightImageValue> = AbstractUnion.ValueChecker(RIGHT_IMAGE, RightImageValue::class.java)

        private val BANNER_CHECKER: AbstractUnion.ValueChecker<BannerValue> = AbstractUnion.ValueChecker(BANNER, BannerValue::class.java)

        @Keep
        override fun decode(source: AttributeMap): GetNewsScreenDetailInfo {
            // Checkers are passed in a fixed order: link, then right image, then banner.
            return AbstractUnion.findUnionValue(source, LINK_CHECKER, RIGHT_IMAGE_CHECKER, BANNER_CHECKER)
        }
    }
}
