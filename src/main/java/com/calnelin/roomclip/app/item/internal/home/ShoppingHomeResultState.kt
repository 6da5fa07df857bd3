/*
 * Turns a GetShoppingHomeScreen response into one flat, ordered list of display entries, built
 * entirely in init. Each body part of each section adds its optional header and then its optional
 * content. Every content except a banner is followed by a Divider. Two running counters number the
 * entries: one for headers, and one shared by every item card and category tile across all
 * sections, so positions keep counting up through the whole screen.
 */
package com.calnelin.roomclip.app.item.internal.home

import com.calnelin.roomclip.app.item.external.HorizontalProductCard.MediumCardInfo
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen

class ShoppingHomeResultState(initialData: GetShoppingHomeScreen.Response) {
    /**
     * The order of entries in contents is the order in which they are shown.
     */
    sealed class Entry {
        /**
         * supplementText is filled only for SubTitle metadata, and subTitle and icon only for Shop
         * metadata; every other kind gets the title and url alone.
         */
        data class Header(
            val position: Int,
            val title: String,
            val supplementText: String?,
            val subTitle: String?,
            val icon: Image?,
            val url: String?,
        ) : Entry()

        data class ContentMedium(
            val items: List<MediumCardInfo>,
        ) : Entry()

        /**
         * Uses the same MediumCardInfo as ContentMedium, but the small-grid builder passes no
         * maker or item name.
         */
        data class ContentSmall(
            val items: List<MediumCardInfo>,
        ) : Entry()

        data class Categories(
            val categories: List<CategoryInfo>,
        ) : Entry()

        data class Banner(
            val url: String,
            val image: Image,
        ) : Entry()

        /**
         * A single shared instance is used for every divider.
         */
        data object Divider : Entry()
    }

    /**
     * Filled once during init; the list is mutable, so any holder of this object can change it.
     */
    val contents: MutableList<Entry> = mutableListOf()

    val rcPoint: String

    init {
        // Keeps only the available point value from the response.
        rcPoint = initialData.rcPoint.availablePoint
        // データ分け初期化
        // APIからHeaderとContentが来るので通し番号を持たせる
        var positionForHeader = 0
        // Item cards and category tiles share this counter. For example, a grid of 4 items
        // followed by 3 categories gives items 0–3 and categories 4–6.
        var positionForItem = 0
        initialData.sections.forEach { section ->
            section.body.forEach { bodyPart ->
                bodyPart.header?.also { header ->
                    when (val metadata = header.metadata) {
                        is GetShoppingHomeScreen.ContentHeaderMetadata.SubTitle ->
                            Entry.Header(
                                position = positionForHeader,
                                title = header.title,
                                supplementText = metadata.value,
                                subTitle = null,
                                icon = null,
                                url = header.url,
                            ).run {
                                contents.add(this)
                                positionForHeader++
                            }

                        is GetShoppingHomeScreen.ContentHeaderMetadata.Shop ->
                            Entry.Header(
                                position = positionForHeader,
                                title = header.title,
                                supplementText = null,
                                subTitle = metadata.value.subtitle,
                                icon = metadata.value.image,
                                url = header.url,
                            ).run {
                                contents.add(this)
                                positionForHeader++
                            }

                        else ->
                            Entry.Header(
                                position = positionForHeader,
                                title = header.title,
                                supplementText = null,
                                subTitle = null,
                                icon = null,
                                url = header.url,
                            ).run {
                                // Unlike the SubTitle and Shop branches, this one does not advance
                                // positionForHeader.
                                contents.add(this)
                            }
                    }
                }

                bodyPart.body?.also { content ->
                    when (content) {
                        is GetShoppingHomeScreen.ContentBody.Items ->
                            Entry.ContentMedium(
                                createItemsFromGridMedium(
                                    startPosition = positionForItem,
                                    items = content.value,
                                ),
                            ).run {
                                contents.add(this)
                                // The counter moves forward by the number of cards, so the next
                                // content picks up where this one stopped.
                                positionForItem += content.value.size
                            }

                        is GetShoppingHomeScreen.ContentBody.ItemsGridSmall ->
                            Entry.ContentSmall(
                                createItemsFromGridSmall(
                                    startPosition = positionForItem,
                                    items = content.value,
                                ),
                            ).run {
                                contents.add(this)
                                positionForItem += content.value.size
                            }

                        is GetShoppingHomeScreen.ContentBody.Banner ->
                            Entry.Banner(url = content.value.url, image = content.value.image).run {
                                // Banners get no position, do not advance either counter, and are
                                // not followed by a divider.
                                contents.add(this)
                            }

                        is GetShoppingHomeScreen.ContentBody.ProductCategories ->
                            Entry.Categories(
                                createCategory(
                                    startPosition = positionForItem,
                                    categories = content.value,
                                ),
                            ).run {
                                contents.add(this)
                                positionForItem += content.value.size
                            }

                        is GetShoppingHomeScreen.ContentBody.Ranking ->
                            Entry.ContentMedium(
                                createItemsFromRanking(
                                    startPosition = positionForItem,
                                    items = content.value,
                                ),
                            ).run {
                                contents.add(this)
                                positionForItem += content.value.size
                            }
                    }

                    // バナー以外のコンテンツの後には区切り線を入れる
                    if (content !is GetShoppingHomeScreen.ContentBody.Banner) {
                        // Dividers are added only after content; a header with no body adds no
                        // divider.
                        contents.add(Entry.Divider)
                    }
                }
            }
        }
    }

    /**
     * Each tile's position is startPosition + index, e.g. start 4 with three categories gives 4,
     * 5, 6.
     */
    private fun createCategory(
        startPosition: Int,
        categories: List<GetShoppingHomeScreen.ProductCategory>,
    ): List<CategoryInfo> =
        categories.mapIndexed { index, category ->
            CategoryInfo(
                position = index + startPosition,
                image = category.image,
                name = category.name,
                url = category.url,
            )
        }

    /**
     * Numbers cards from startPosition in list order and copies the maker, name, price, point-back
     * and coupon.
     */
    private fun createItemsFromGridMedium(
        startPosition: Int,
        items: List<GetShoppingHomeScreen.ItemGridMedium>,
    ): List<MediumCardInfo> =
        items.mapIndexed { index, item ->
            MediumCardInfo(
                position = startPosition + index,
                itemId = item.itemId,
                image = item.image,
                makerName = item.maker,
                itemName = item.name,
                price = item.price,
                point = item.pointBack,
                couponText = item.coupon,
            )
        }

    /**
     * Leaves out maker and item name, so those MediumCardInfo fields take whatever defaults that
     * class gives them.
     */
    private fun createItemsFromGridSmall(
        startPosition: Int,
        items: List<GetShoppingHomeScreen.ItemGridSmall>,
    ): List<MediumCardInfo> =
        items.mapIndexed { index, item ->
            MediumCardInfo(
                position = startPosition + index,
                itemId = item.itemId,
                image = item.image,
                price = item.price,
                point = item.pointBack,
                couponText = item.coupon,
            )
        }

    /**
     * Only ranking cards carry a rank and shipping cost; the shipping-cost highlight flag comes
     * from shippingCost.highlightPrice.
     */
    private fun createItemsFromRanking(
        startPosition: Int,
        items: List<GetShoppingHomeScreen.RankingItem>,
    ): List<MediumCardInfo> =
        items.mapIndexed { index, item ->
            MediumCardInfo(
                position = startPosition + index,
                rank = item.rank,
                itemId = item.itemId,
                image = item.image,
                itemName = item.name,
                price = item.price,
                point = item.pointBack,
                isShippingCostHighlights = item.shippingCost.highlightPrice,
                shippingCost = item.shippingCost.text,
                couponText = item.coupon,
            )
        }
}
