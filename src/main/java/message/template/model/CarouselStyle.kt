/*
 * Carousel layout settings: the gap between cards and the largest width a single card may take.
 */
package message.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding input that omits them yields 10 and 240.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.CarouselStyle")
data class CarouselStyle(
    val spacing: Int = 10, // 卡片间距
    val maxChildWidth: Int = 240  // 单个卡片最大宽度
)
