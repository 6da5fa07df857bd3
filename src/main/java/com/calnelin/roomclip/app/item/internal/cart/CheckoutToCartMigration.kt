/*
 * Converts a stored Shopify checkout ID into a cart ID. IDs that are not checkout GIDs pass
 * through unchanged. For a checkout, its line items are read with a plain OkHttp POST to the
 * Storefront GraphQL endpoint, a cart is created from them with the GraphClient cartCreate
 * mutation, and the new ID is stored in CartState. A null result means nothing was migrated.
 */
package com.calnelin.roomclip.app.item.internal.cart

import com.google.gson.Gson
import com.shopify.buy3.GraphClient
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.failsafe.isConnectionError
import com.calnelin.roomclip.generated.api.ShopifyProductVariantId
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import java.io.IOException
import kotlin.coroutines.resumeWithException

internal suspend fun migrateCheckoutToCart(
    shopifyId: ID,
    client: GraphClient,
    cartState: ShopifyManager.CartState,
    shopifyBaseUrl: String,
    storefrontAccessToken: String,
): ID? {
    // Only the checkout GID prefix triggers migration. A cart GID, for example, is returned as is.
    if (!shopifyId.toString().startsWith("gid://shopify/Checkout/")) {
        return shopifyId
    }

    // The report is recorded after any attempt that returns, whether it returns a cart ID or null.
    // It is skipped when an exception escapes.
    return doMigrateCheckoutToCart(shopifyBaseUrl, storefrontAccessToken, shopifyId, client, cartState).also {
        ErrorReport.recordException(CheckoutToCartMigrationExecuted())
    }
}

private suspend fun doMigrateCheckoutToCart(
    shopifyBaseUrl: String,
    storefrontAccessToken: String,
    shopifyId: ID,
    client: GraphClient,
    cartState: ShopifyManager.CartState,
): ID? {
    // If the checkout cannot be read or has an order status URL, this returns null and CartState
    // is left untouched.
    val variantIdQuantities = fetchStorefrontCheckout(
        shopifyBaseUrl,
        storefrontAccessToken,
        shopifyId
    ) ?: return null

    val cartId = createCart(variantIdQuantities, client)
    // The new ID is stored before it is returned, so later cart calls use the cart rather than the
    // checkout.
    cartState.resetCartId(cartId, true)
    return cartId
}

// Suspends until the call completes; cancelling the coroutine cancels the call.
private suspend fun Call.executeAsync(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // If the coroutine was already cancelled when the response arrives, the response is
            // closed here so its body does not leak.
            continuation.resume(response) {
                response.closeQuietly()
            }
        }
    })
}

private suspend fun fetchStorefrontCheckout(
    shopifyBaseUrl: String,
    storefrontAccessToken: String,
    shopifyId: ID
): List<Pair<ShopifyProductVariantId, Int>>? {
    // A fresh client is built for each call.
    val httpClient = OkHttpClient()
    val request = Request.Builder().apply {
        url("https://$shopifyBaseUrl/api/2024-04/graphql.json")
        addHeader("X-Shopify-Storefront-Access-Token", storefrontAccessToken)
        // The ID is interpolated straight into the query text. Only the first 250 line items are
        // requested.
        post(
            """{
            "query": "{
                node(id: \"$shopifyId\") {
                    ... on Checkout {
                        orderStatusUrl
                        lineItems(first: 250) {
                            nodes {
                                quantity
                                variant {
                                    id
                                }
                            }
                        }
                    }
                }
            }"
        }""".toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    val json = try {
        // use closes the response once the body has been read and parsed.
        httpClient.newCall(request.build()).executeAsync().use { response ->
            val json = requireNotNull(response.body).string()
            ErrorReport.info("CheckoutToCartMigration", "checkout APIのレスポンス: $json")
            Gson().fromJson(json, Map::class.java)
        }
    } catch (e: Exception) {
        // Connection errors propagate; any other failure skips the migration
        if (e.isConnectionError()) throw e
        // A non-connection failure, such as a missing body or malformed JSON, ends the migration
        // with null instead of throwing.
        return null
    }

    // Any unexpected shape, including a null node for an unknown ID, yields null.
    val node = (json["data"] as? Map<*, *>)
        ?.get("node") as? Map<*, *>
        ?: return null
    // A checkout with a non-blank orderStatusUrl is not migrated.
    if ((node["orderStatusUrl"] as? String)?.isNotBlank() == true) return null

    // Gson parses numbers as Double, so a quantity of 2 arrives as 2.0 and toInt gives 2. Nodes
    // without a string variant id or a numeric quantity are dropped. A missing nodes list makes
    // the whole result null.
    return ((node["lineItems"] as? Map<*, *>)
        ?.get("nodes") as? List<*>)
        ?.filterIsInstance<Map<*, *>>()
        ?.mapNotNull {
            val variantId = (it["variant"] as? Map<*, *>)?.get("id") as? String
                ?: return@mapNotNull null
            val quantity = it["quantity"] as? Number
                ?: return@mapNotNull null

            ShopifyProductVariantId(variantId) to quantity.toInt()
        }
}

private suspend fun createCart(
    it: List<Pair<ShopifyProductVariantId, Int>>,
    client: GraphClient,
): ID {
    // An empty list still creates a cart, one with no lines.
    val lines = it.map {
        Storefront.CartLineInput(ID(it.first.value)).setQuantity(it.second)
    }
    val input = Storefront.CartInput().setLines(lines)
    val query = Storefront.mutation { mutationQuery ->
        mutationQuery.cartCreate({ args -> args.input(input) }) { payload ->
            payload.cart { }
            // userErrors messages are requested so checkMutationErrors can inspect them before the
            // cart ID is read.
            payload.userErrors { error -> error.message() }
        }
    }
    val mutation = client.mutateGraph(query).await()
    ArchivedItemIssueSupport.checkMutationErrors(mutation.cartCreate.userErrors)
    return mutation.cartCreate.cart.id
}
