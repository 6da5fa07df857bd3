/*
 * Removes the given lines from a Shopify cart with the Storefront cartLinesRemove mutation. Both
 * the removal and any user errors it returns are sent to ErrorReport; user errors are recorded
 * rather than thrown.
 */
package com.calnelin.roomclip.app.item.internal.cart

import com.shopify.buy3.GraphClient
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import com.calnelin.roomclip.common.failsafe.ErrorReport

object ArchivedItemIssueSupport {
    suspend fun clearRemovedItemsAndReport(
        client: GraphClient,
        cartId: ID,
        items: List<Storefront.BaseCartLine>
    ) {
        // This is recorded before the mutation is sent, so every call leaves a report even if the
        // removal then fails.
        ErrorReport.recordException(ClearedArchivedItemsException())
        val mutation = Storefront.mutation { root ->
            items.map { it.id }.let { ids ->
                root.cartLinesRemove(cartId, ids) { payload ->
                    payload.userErrors { error ->
                        error.message()
                    }
                }
            }
        }
        // The payload asks only for userErrors messages, which is all that checkMutationErrors
        // reads.
        checkMutationErrors(client.mutateGraph(mutation).await().cartLinesRemove.userErrors)
    }

    fun checkMutationErrors(userErrors: List<Storefront.CartUserError>) {
        // An empty list records nothing. Otherwise all messages are joined into one exception
        // message, for example "[a, b]".
        if (userErrors.isNotEmpty()) {
            ErrorReport.recordException(ShopifyUserErrorException(userErrors.map { it.message }.toString()))
        }
    }

    private class ShopifyUserErrorException(message: String) : RuntimeException(message)

    private class ClearedArchivedItemsException : RuntimeException()
}
