/*
 * Immutable values for one horizontal article card: list position, optional image, texts, link and
 * section.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.SectionName

data class HorizontalArticleCardInfo(
    val position: Int,
    val image: Image?,
    val typeText: String,
    val title: String,
    val url: String,
    val sectionName: SectionName
)
