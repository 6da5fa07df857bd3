/*
 * Defines the closed set of rows in the pick-up home list, each reporting an itemIdentifier and an
 * itemState to RecyclerViewItem. Fixed rows such as spacers, the divider, the popular-topics
 * sub-header, the next-page marker and the empty state are singleton objects marked Unique. Data
 * rows wrap a home-screen API element, a photo, a campaign card or an ad adapter. Because the
 * class is sealed, a `when` over entries can cover every kind.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.app.ad.external.GridInFeedAdViewHolder
import com.calnelin.roomclip.app.ad.external.HouseAdAdapter
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.GetHomeScreen
import com.calnelin.roomclip.generated.api.GetHomeScreenV2
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal sealed class PickUpContentsEntry : RecyclerViewItem {
    object NoContents : PickUpContentsEntry(), RecyclerViewItem.Unique
    object Divider : PickUpContentsEntry(), RecyclerViewItem.Unique
    object PhotosTopSpacer : PickUpContentsEntry(), RecyclerViewItem.Unique
    object NextPage : PickUpContentsEntry(), RecyclerViewItem.Unique
    object ScrollControlTopSpacer : PickUpContentsEntry(), RecyclerViewItem.Unique
    object PopularTopicsSubHeader : PickUpContentsEntry(), RecyclerViewItem.Unique
    data class PopularTopics(val popularTopics: List<GetHomeScreen.PopularTopic>) : PickUpContentsEntry() {
        /**
         * The identifier is the class's simple name, so all PopularTopics entries share one
         * identifier and differ only by their topic list as state.
         */
        override val itemIdentifier: String = PopularTopics::class.java.simpleName
        override val itemState: List<GetHomeScreen.PopularTopic> = popularTopics
    }
    data class SubHeader(val title: String) : PickUpContentsEntry() {
        /**
         * The title is both identifier and state, so two sub-headers with the same title report
         * the same identifier.
         */
        override val itemIdentifier: String = title
        override val itemState: String = title
    }
    data class HorizontalMediumItems(val item: GetHomeScreenV2.Element.HorizontalMediumItems) : PickUpContentsEntry() {
        /**
         * The whole wrapped element is both identifier and state, as in the next two entries.
         */
        override val itemIdentifier: GetHomeScreenV2.Element.HorizontalMediumItems = item
        override val itemState: GetHomeScreenV2.Element.HorizontalMediumItems = item
    }
    data class HorizontalLargeArticles(val articles: GetHomeScreenV2.Element.HorizontalLargeArticles) : PickUpContentsEntry() {
        override val itemIdentifier: GetHomeScreenV2.Element.HorizontalLargeArticles = articles
        override val itemState: GetHomeScreenV2.Element.HorizontalLargeArticles = articles
    }
    data class RecommendItems(val item: GetHomeScreenV2.Element.HorizontalItemsLarge) : PickUpContentsEntry() {
        override val itemIdentifier: GetHomeScreenV2.Element.HorizontalItemsLarge = item
        override val itemState: GetHomeScreenV2.Element.HorizontalItemsLarge = item
    }
    data class Photo(val photoId: PhotoId, val imageUrl: Image, val photoIdList: List<Int>) : PickUpContentsEntry() {
        /**
         * Only photoId identifies a photo; state is the whole data class, so a new imageUrl or
         * photoIdList keeps the identifier but changes the state.
         */
        override val itemIdentifier: PhotoId = photoId
        override val itemState: Photo = this
    }
    data class PhotoPostCampaignStampCard(val image: Image, val linkUrl: String) : PickUpContentsEntry() {
        /**
         * The stamp card is identified by its image alone, while linkUrl only affects state.
         */
        override val itemIdentifier: Image = image
        override val itemState: PhotoPostCampaignStampCard = this
    }
    data class InFeedProduct(val item: GetHomeScreenV2.Element.PositionedSmallImage) : PickUpContentsEntry() {
        override val itemIdentifier: GetHomeScreenV2.Element.PositionedSmallImage = item
        override val itemState = this
    }
    /**
     * With an adapter, its creativeData is the identifier, so entries that share a creative but
     * hold different photoViewModel values report the same identifier.
     */
    data class InFeedAd(val adAdapter: HouseAdAdapter<GridInFeedAdViewHolder.CreativeData>?, val photoViewModel: PickUpPhotoViewModel) : PickUpContentsEntry() {
        // 広告データがない場合は自身を識別子とする
        override val itemIdentifier = adAdapter?.creativeData ?: this
        override val itemState = this
    }
    data class TopBanner(val adAdapter: HouseAdAdapter<PickUpContentsViewModel.TopBannerCreativeData>) : PickUpContentsEntry() {
        override val itemIdentifier: PickUpContentsViewModel.TopBannerCreativeData = adAdapter.creativeData
        override val itemState: TopBanner = this
    }
    data class TopVideo(val adAdapter: HouseAdAdapter<TopVideoViewModel>) : PickUpContentsEntry() {
        /**
         * The identifier here is the adapter's creativeData, typed as TopVideoViewModel.
         */
        override val itemIdentifier = adAdapter.creativeData
        override val itemState = this
    }
}
