// Stand-in for com.shopify.buy3.GraphClient of the Shopify Buy SDK (buy3), which no registry
// serves. It answers the cart queries and mutations the app sends from CartStore, the shop's carts
// kept in memory, as the Storefront API would; the call reports to its callback at once.
package com.shopify.buy3;

import android.content.Context;

import java.util.List;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GraphClient {
    private GraphClient() {
    }

    /**
     * Ignores the context, shop domain and access token and sends nothing over the network, unlike
     * the Buy SDK, whose client sends each call to the shop's Storefront API; every answer here
     * comes from CartStore in memory.
     */
    public static GraphClient build(Context context, String shopDomain, String accessToken) {
        return new GraphClient();
    }

    public GraphCall<Storefront.QueryRoot> queryGraph(Storefront.QueryRootQuery query) {
        return new Call<>(() -> {
            Storefront.QueryRoot root = new Storefront.QueryRoot();
            if (query.cartId != null) root.cart = CartStore.cart(query.cartId);
            return root;
        });
    }

    public GraphCall<Storefront.Mutation> mutateGraph(Storefront.MutationQuery query) {
        return new Call<>(() -> {
            Storefront.Mutation root = new Storefront.Mutation();
            for (Storefront.CartMutation mutation : query.mutations) {
                Storefront.CartPayload payload = CartStore.mutate(mutation);
                switch (mutation.field) {
                    case "cartCreate": root.cartCreate = payload; break;
                    case "cartLinesAdd": root.cartLinesAdd = payload; break;
                    case "cartLinesUpdate": root.cartLinesUpdate = payload; break;
                    default: root.cartLinesRemove = payload;
                }
            }
            return root;
        });
    }

    private static class Call<T> implements GraphCall<T> {
        private final Supplier<T> answer;
        private boolean canceled;

        Call(Supplier<T> answer) {
            this.answer = answer;
        }

        @Override
        public GraphCall<T> enqueue(Function1<GraphCallResult<T>, Unit> callback) {
            callback.invoke(canceled ? new GraphCallResult.Failure<>(new GraphError.CallCanceledError())
                    : new GraphCallResult.Success<>(new GraphResponse<>(answer.get(), List.of())));
            return this;
        }

        @Override
        public void cancel() {
            canceled = true;
        }
    }
}
