/*
 * Models a sealed union for one news entry's detail, where each instance holds one of a link, a
 * right-side image or a banner info from GetNewsScreen. The companion declares one optional
 * attribute per variant and a DECODE_INFO that turns an AttributeMap into a variant. It does this
 * by handing AbstractUnion.findUnionValue three checkers, in the order link, right_image, banner,
 * each pairing an attribute with its variant class.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.AbstractDecodeInfo
import com.calnelin.roomclip.infrastructure.apiref.AbstractUnion
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.BaseType
import com.calnelin.roomclip.infrastructure.apiref.Optional

public sealed class GetNewsScreenDetailInfo : AbstractUnion() {
    public class LinkValue @Keep public constructor(
        override val `value`: GetNewsScreen.LinkInfo,
    ) : GetNewsScreenDetailInfo()

    public class RightImageValue @Keep public constructor(
        override val `value`: GetNewsScreen.RightImageInfo,
    ) : GetNewsScreenDetailInfo()

    public class BannerValue @Keep public constructor(
        override val `value`: GetNewsScreen.BannerInfo,
    ) : GetNewsScreenDetailInfo()

    public companion object {
        @Keep
        @JvmField
        public val LINK: Attribute<Optional<GetNewsScreen.LinkInfo>> =
                AttributeCompat.ofOptional(GetNewsScreen.LinkInfo::class.java, "link", false)
        @Keep
        @JvmField
        public val RIGHT_IMAGE: Attribute<Optional<GetNewsScreen.RightImageInfo>> =
                AttributeCompat.ofOptional(GetNewsScreen.RightImageInfo::class.java, "right_image", false)
        @Keep
        @JvmField
        public val BANNER: Attribute<Optional<GetNewsScreen.BannerInfo>> =
                AttributeCompat.ofOptional(GetNewsScreen.BannerInfo::class.java, "banner", false)
        @Keep
        @JvmField
        public val DECODE_INFO: AbstractDecodeInfo<GetNewsScreenDetailInfo, AttributeMap> =
                object : AbstractDecodeInfo<GetNewsScreenDetailInfo, AttributeMap>(GetNewsScreenDetailInfo::class, BaseType.CustomType(AttributeMap::class)) {
            private val LINK_CHECKER = AbstractUnion.ValueChecker(LINK, LinkValue::class.java)

            private val RIGHT_IMAGE_CHECKER = AbstractUnion.ValueChecker(RIGHT_IMAGE,
                    RightImageValue::class.java)

            private val BANNER_CHECKER = AbstractUnion.ValueChecker(BANNER, BannerValue::class.java)

            // Adding a variant means adding its attribute, a checker and an entry in this argument
            // list.
            @Keep
            override fun decode(source: AttributeMap): GetNewsScreenDetailInfo = AbstractUnion.findUnionValue( source, LINK_CHECKER, RIGHT_IMAGE_CHECKER, BANNER_CHECKER )
        }
    }
}
