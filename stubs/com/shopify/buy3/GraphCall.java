// Stand-in for com.shopify.buy3.GraphCall of the Shopify Buy SDK (buy3), which no registry serves:
// one GraphQL call that reports its result to a callback.
package com.shopify.buy3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GraphCall<T> {
    GraphCall<T> enqueue(Function1<GraphCallResult<T>, Unit> callback);

    void cancel();
}
