// Stand-in for com.shopify.buy3.GraphClient of the Shopify Buy SDK (buy3), which no registry
// serves. It reaches no shop: every call fails with a NetworkError, as calls do when the Storefront
// API cannot be reached.
package com.shopify.buy3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GraphClient {
    private final String shopDomain;

    private GraphClient(String shopDomain) {
        this.shopDomain = shopDomain;
    }

    public static GraphClient build(Context context, String shopDomain, String accessToken) {
        return new GraphClient(shopDomain);
    }

    public GraphCall<Storefront.QueryRoot> queryGraph(Storefront.QueryRootQuery query) {
        return new UnreachableCall<>(shopDomain);
    }

    public GraphCall<Storefront.Mutation> mutateGraph(Storefront.MutationQuery query) {
        return new UnreachableCall<>(shopDomain);
    }

    private static class UnreachableCall<T> implements GraphCall<T> {
        private final String shopDomain;
        private boolean canceled;

        UnreachableCall(String shopDomain) {
            this.shopDomain = shopDomain;
        }

        @Override
        public GraphCall<T> enqueue(Function1<GraphCallResult<T>, Unit> callback) {
            GraphError error = canceled ? new GraphError.CallCanceledError()
                    : new GraphError.NetworkError("Shopify Storefront API is not available: " + shopDomain);
            callback.invoke(new GraphCallResult.Failure<>(error));
            return this;
        }

        @Override
        public void cancel() {
            canceled = true;
        }
    }
}
