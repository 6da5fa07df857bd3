/*
 * Models one piece of photo-detail screen content as either a banner or an articles case. Each
 * case wraps the matching GetPhotoDetailScreen content type. The companion object tells the
 * UnionValue decoder which attribute name maps to which case.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.UnionValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.UnionValue.Description

sealed interface GetPhotoDetailScreenContent: UnionValue {
    data class Banner(val value: GetPhotoDetailScreen.BannerContent): GetPhotoDetailScreenContent

    data class Articles(val value: GetPhotoDetailScreen.ArticlesContent): GetPhotoDetailScreenContent
    
    @Keep
    companion object : Description<GetPhotoDetailScreenContent>(GetPhotoDetailScreenContent::class.java) {
        private val BANNER = Attribute.ofOptional(GetPhotoDetailScreen.BannerContent, "banner", false)
        private val ARTICLES = Attribute.ofOptional(GetPhotoDetailScreen.ArticlesContent, "articles", false)

        /**
         * Pairs each attribute with its case constructor, so decoded "banner" data becomes Banner
         * and decoded "articles" data becomes Articles.
         */
        override fun onDecode(decoder: Decoder) = arrayOf(
            decoder(BANNER, ::Banner),
            decoder(ARTICLES, ::Articles),
        )
    }
}
