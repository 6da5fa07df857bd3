/*
 * Loads a Shopify cart and turns it into a ShopifyManager.CartContent for display. load first
 * queries the Storefront API for the cart's lines and hands any line for which getVariant yields
 * null to ArchivedItemIssueSupport. It then posts the remaining variant ids and quantities, with
 * the checkout URL, to the cart detail API. That response supplies the totals and each variant's
 * item id, shop name and price, which are joined with the Storefront data line by line. A missing
 * cart, an empty line list, no usable lines or absent rcsProductVariants all end in null.
 */
package com.calnelin.roomclip.app.item.internal.cart

import com.shopify.buy3.GraphClient
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import android.content.Context
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.generated.api.PostCartDetailScreen
import com.calnelin.roomclip.generated.api.ShopifyProductVariantId

internal object CartContentLoader {

    suspend fun load(
        client: GraphClient,
        cartId: ID,
        context: Context,
    ): ShopifyManager.CartContent? {
        val cart = fetchStorefrontCart(client, cartId) ?: return null
        if (cart.lines.edges.isEmpty()) return null
        val cartLines = cart.lines.edges.mapNotNull { it.node }

        // Lines are split on getVariant being non-null, which is what makes the !! in the next
        // mapping safe from throwing.
        val (linesWithVariant, linesWithoutVariant) =
            cartLines.partition { CartContentLoaderKt.getVariant(it) != null }

        val variantPairs = linesWithVariant.map { line ->
            line to CartContentLoaderKt.getVariant(line)!!
        }

        if (linesWithoutVariant.isNotEmpty()) {
            // Unusable lines are cleared and reported before the early return below, so this still
            // happens when every line is unusable.
            ArchivedItemIssueSupport.clearRemovedItemsAndReport(client, cartId, linesWithoutVariant)
        }
        if (variantPairs.isEmpty()) return null

        val checkoutUrl = cart.checkoutUrl
        // If two lines share a variant id, associate keeps only the later line's quantity for the
        // request.
        val lineItems = variantPairs.associate { (line, variant) ->
            ShopifyProductVariantId(variant.id.toString()) to line.quantity
        }
        val response = fetchCartDetail(context, checkoutUrl, lineItems)
        val rcsVariants = response.rcsProductVariants ?: return null

        val rcsVariantsMap = rcsVariants.associateBy { it.shopifyProductVariantId }
        val total = ShopifyManager.CartContent.Total(
            response.totalAmount,
            response.ssoUrl,
            response.gaSalesInfo,
        )
        val items = variantPairs.map { (line, variant) ->
            val rcsVariant = rcsVariantsMap.getValue(ShopifyProductVariantId(variant.id.toString()))
            val imageUrl = variant.image?.url
            // A missing image is reported but does not drop the item; it is still built with a
            // null image URL.
            if (imageUrl == null) {
                ErrorReport.error(
                    "CartContentLoader",
                    "Shopifyからアイテムの画像が取得できませんでした: itemId=${rcsVariant.itemId.value}",
                )
            }
            ShopifyManager.CartContent.Item(
                rcsVariant.itemId,
                variant.product.title,
                imageUrl,
                rcsVariant.shopName,
                rcsVariant.price,
                variant.title,
                variant.quantityAvailable.toInt(),
                line.quantity.toInt(),
                line.id,
                variant.id,
            )
        }
        return ShopifyManager.CartContent(
            cartId,
            total,
            items,
        )
    }

    private suspend fun fetchStorefrontCart(
        client: GraphClient,
        cartId: ID,
    ): Storefront.Cart? {
        // Cart lines (first 250) with their merchandise, plus the checkout URL
        val query = Storefront.query { root ->
            root.cart(cartId) { cartQuery ->
                cartQuery.lines({ it.first(250) }) { lines ->
                    lines.edges { edge ->
                        edge.node { line ->
                            line.id()
                            line.merchandise { merchandise ->
                                merchandise.onProductVariant { variant ->
                                    variant.title()
                                    variant.quantityAvailable()
                                    variant.image { image -> image.url() }
                                    variant.product { product -> product.title() }
                                }
                            }
                            line.quantity()
                        }
                    }
                }
                cartQuery.checkoutUrl()
            }
        }!!
        return client.queryGraph(query).await().cart
    }

    /**
     * Turns the variant-to-quantity map into a LineItem list for PostCartDetailScreen, sending the
     * checkout URL alongside it.
     */
    private suspend fun fetchCartDetail(
        context: Context,
        checkoutUrl: String,
        lineItems: Map<ShopifyProductVariantId, Int>,
    ) = PostCartDetailScreen(context.api).request(
        lineItems.map { (variantId, quantity) ->
            PostCartDetailScreen.LineItem(variantId, quantity)
        },
        checkoutUrl,
    )
}
