// Stand-in for com.shopify.buy3.GraphCallResult of the Shopify Buy SDK (buy3), which no registry
// serves: a call either answered (Success) or failed (Failure).
package com.shopify.buy3;

public abstract class GraphCallResult<T> {
    private GraphCallResult() {
    }

    public static final class Success<T> extends GraphCallResult<T> {
        private final GraphResponse<T> response;

        public Success(GraphResponse<T> response) {
            this.response = response;
        }

        public GraphResponse<T> getResponse() {
            return response;
        }
    }

    public static final class Failure<T> extends GraphCallResult<T> {
        private final GraphError error;

        public Failure(GraphError error) {
            this.error = error;
        }

        public GraphError getError() {
            return error;
        }
    }
}
