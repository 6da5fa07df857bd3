package com.calnelin.roomclip.app.item.internal.cart

import D9.c_2
import D9.j_2
import F9.d_2
import com.calnelin.roomclip.common.failsafe.ErrorReport

object ArchivedItemIssueSupport {
    suspend fun clearRemovedItemsAndReport(
        client: c_2,
        cartId: d_2,
        items: List<j_2.k_2>
    ) {
        // The report is recorded before the mutation runs, so it is logged even when the request
        // later fails.
        ErrorReport.recordException(ClearedArchivedItemsException())
        // Builds one mutation that removes every given item from the cart by id; only the error
        // fields of the payload are requested.
        val mutation = j_2.a { root ->
            items.map { it.id }.let { ids ->
                root.h(cartId, ids) { payload ->
                    payload.e { error ->
                        error.e()
                    }
                }
            }
        }
        checkMutationErrors(client.a(mutation).await().n().l())
    }

    /**
     * Empty list means success and records nothing; otherwise every message is joined into one
     * report.
     */
    fun checkMutationErrors(userErrors: List<j_2.V0_2>) {
        if (userErrors.isNotEmpty()) {
            ErrorReport.recordException(ShopifyUserErrorException(userErrors.map { it.e }.toString()))
        }
    }

    private class ShopifyUserErrorException(message: String) : RuntimeException(message)

    private class ClearedArchivedItemsException : RuntimeException()
}
