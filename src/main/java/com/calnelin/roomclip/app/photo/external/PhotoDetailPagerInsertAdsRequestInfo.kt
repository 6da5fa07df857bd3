/*
 * Pairs a GetPhotoDetailPagerInsertAds.OriginScreen value with an optional string key, pageEntity,
 * that names the screen the photo pager was opened from. The constructor is private, so the
 * companion factories are the only way to create an instance. Each factory fixes one OriginScreen
 * and derives pageEntity from its argument. The class is Serializable, so both properties must
 * stay serializable types.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId

import java.io.Serializable

/**
 * pageEntity is null only for homeTop; the id-based factories store the toString of the id's
 * value, and searchResult stores the keyword.
 */
class PhotoDetailPagerInsertAdsRequestInfo private constructor(
    val from: GetPhotoDetailPagerInsertAds.OriginScreen,
    val pageEntity: String?,
) : Serializable {
    companion object {
        fun homeTop(): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.HomeTopPhotos,
                null
            )
        }

        fun monitor(monitorId: MonitorId): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.MonitorPhotos,
                monitorId.value.toString(),
            )
        }

        fun tag(tagId: TagId): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.TagPhotos,
                tagId.value.toString(),
            )
        }

        fun itemTaggedPhotos(itemId: ItemIdOrOldProductId): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.ItemTaggedPhotos,
                itemId.value.toString(),
            )
        }

        fun photoDetailRelatedPhotos(photoId: PhotoId): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.PhotoDetailRelatedPhotos,
                photoId.value.toString(),
            )
        }

        fun event(eventId: EventId): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.EventPhotos,
                eventId.value.toString(),
            )
        }

        /**
         * The keyword is stored exactly as given, with no trimming or encoding, so an empty or
         * blank keyword passes through unchanged.
         */
        fun searchResult(keyword: String): PhotoDetailPagerInsertAdsRequestInfo {
            return PhotoDetailPagerInsertAdsRequestInfo(
                GetPhotoDetailPagerInsertAds.OriginScreen.SearchResultPhotos,
                keyword,
            )
        }
    }
}
