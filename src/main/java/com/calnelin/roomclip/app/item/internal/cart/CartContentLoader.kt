package com.calnelin.roomclip.app.item.internal.cart

import D9.c_2
import D9.j_2
import F9.d_2
import android.content.Context
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.common.api.getApi
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.generated.api.PostCartDetailScreen
import com.calnelin.roomclip.generated.api.ShopifyProductVariantId

internal object CartContentLoader {

    suspend fun load(
        client: c_2,
        cartId: d_2,
        context: Context,
    ): ShopifyManager.CartContent? {
        val cart = fetchStorefrontCart(client, cartId) ?: return null
        // A cart with no lines yields null, not an empty CartContent.
        if (cart.m().l().isEmpty()) return null
        val cartLines = cart.m().l().mapNotNull { it.l() }

        val (linesWithVariant, linesWithoutVariant) =
            cartLines.partition { getVariant(it) != null }

        val variantPairs = linesWithVariant.map { line ->
            line to getVariant(line)!!
        }

        // Lines whose merchandise no longer resolves to a variant are cleared from the cart and
        // reported before any content is built.
        if (linesWithoutVariant.isNotEmpty()) {
            ArchivedItemIssueSupport.clearRemovedItemsAndReport(client, cartId, linesWithoutVariant)
        }
        // If every line was removed, there is nothing to show, so the load returns null rather
        // than an empty cart.
        if (variantPairs.isEmpty()) return null

        val checkoutUrl = cart.l()
        // Quantities are keyed by variant id; if two cart lines share a variant, associate keeps
        // only the last line's quantity.
        val lineItems = variantPairs.associate { (line, variant) ->
            ShopifyProductVariantId(variant.id.toString()) to line.a()
        }
        val response = fetchCartDetail(context, checkoutUrl, lineItems)
        // A null variant list from the detail API ends the load with no content.
        val rcsVariants = response.rcsProductVariants ?: return null

        val rcsVariantsMap = rcsVariants.associateBy { it.shopifyProductVariantId }
        val total = ShopifyManager.CartContent.Total(
            response.totalAmount,
            response.ssoUrl,
            response.gaSalesInfo,
        )
        // getValue throws if the detail response lacks any requested variant id, so every sent
        // variant must come back in rcsProductVariants.
        val items = variantPairs.map { (line, variant) ->
            val rcsVariant = rcsVariantsMap.getValue(ShopifyProductVariantId(variant.id.toString()))
            val imageUrl = variant.l()?.l()
            // A missing image is reported but not fatal; the item is still built with a null image
            // URL.
            if (imageUrl == null) {
                ErrorReport.error(
                    "CartContentLoader",
                    "Shopifyからアイテムの画像が取得できませんでした: itemId=${rcsVariant.itemId.value}",
                )
            }
            ShopifyManager.CartContent.Item(
                rcsVariant.itemId,
                variant.m().l(),
                imageUrl,
                rcsVariant.shopName,
                rcsVariant.price,
                variant.o(),
                variant.n().toInt(),
                line.a().toInt(),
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
        client: c_2,
        cartId: d_2,
    ): j_2.B_2? {
        // Cart lines (first 250) with their merchandise, plus the checkout URL
        val query = j_2.c { root ->
            root.e(cartId) { cartQuery ->
                cartQuery.g({ it.c(250) }) { lines ->
                    lines.e { edge ->
                        edge.e { line ->
                            line.e()
                            line.f { merchandise ->
                                merchandise.e { variant ->
                                    variant.h()
                                    variant.g()
                                    variant.e { image -> image.f() }
                                    variant.f { product -> product.e() }
                                }
                            }
                            line.g()
                        }
                    }
                }
                cartQuery.f()
            }
        }!!
        return client.b(query).await().l()
    }

    private suspend fun fetchCartDetail(
        context: Context,
        checkoutUrl: String,
        lineItems: Map<ShopifyProductVariantId, Int>,
    ) = PostCartDetailScreen(getApi(context)).request(
        lineItems.map { (variantId, quantity) ->
            PostCartDetailScreen.LineItem(variantId, quantity)
        },
        checkoutUrl,
    )
}
