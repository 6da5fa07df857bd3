/*
 * Models the home screen's top house ad detail as a union that holds either banner info or video
 * info. The companion exposes two optional attributes, keyed banner and video, as JVM static
 * fields. DECODE_INFO turns an AttributeMap into one variant by passing both checkers to
 * AbstractUnion.findUnionValue. Each checker pairs one of those attributes with the variant class
 * it produces.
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

/**
 * Being sealed, the class has only the two nested variants as subclasses, so a when over them
 * needs no else branch.
 */
public sealed class GetHomeScreenHouseAdTopDetail : AbstractUnion() {
  /**
   * Keep preserves this constructor through minification. The shown code never calls it directly
   * and only hands BannerValue::class.java to a checker.
   */
  public class BannerValue @Keep constructor(
    public override val `value`: GetHomeScreen.HouseAdTopBannerInfo,
  ) : GetHomeScreenHouseAdTopDetail()

  public class VideoValue @Keep constructor(
    public override val `value`: GetHomeScreen.HouseAdTopVideoInfo,
  ) : GetHomeScreenHouseAdTopDetail()

  public companion object {
    @Keep
    @JvmField
    public val BANNER: Attribute<Optional<GetHomeScreen.HouseAdTopBannerInfo>> =
        AttributeCompat.ofOptional(GetHomeScreen.HouseAdTopBannerInfo::class.java, "banner", false) as
        Attribute<Optional<GetHomeScreen.HouseAdTopBannerInfo>>

    @Keep
    @JvmField
    public val VIDEO: Attribute<Optional<GetHomeScreen.HouseAdTopVideoInfo>> =
        AttributeCompat.ofOptional(GetHomeScreen.HouseAdTopVideoInfo::class.java, "video", false) as
        Attribute<Optional<GetHomeScreen.HouseAdTopVideoInfo>>

    @Keep
    @JvmField
    public val DECODE_INFO: AbstractDecodeInfo<GetHomeScreenHouseAdTopDetail, AttributeMap> = object :
        AbstractDecodeInfo<GetHomeScreenHouseAdTopDetail, AttributeMap>(GetHomeScreenHouseAdTopDetail::class,
        BaseType.CustomType(AttributeMap::class)) {
      // Links the banner key to BannerValue; VIDEO_CHECKER below does the same for the video key
      // and VideoValue.
      private val BANNER_CHECKER: ValueChecker<BannerValue> = ValueChecker(GetHomeScreenHouseAdTopDetail.BANNER,
          BannerValue::class.java)

      private val VIDEO_CHECKER: ValueChecker<VideoValue> = ValueChecker(GetHomeScreenHouseAdTopDetail.VIDEO,
          VideoValue::class.java)

      @Keep
      public override fun decode(source: AttributeMap): GetHomeScreenHouseAdTopDetail {
        // The checkers are passed banner first, then video, and findUnionValue chooses the variant
        // from the source map.
        val decoded: GetHomeScreenHouseAdTopDetail = AbstractUnion.findUnionValue(source, BANNER_CHECKER, VIDEO_CHECKER)
        return decoded
      }
    }
  }
}
