// Stand-in for com.shopify.buy3.GraphError of the Shopify Buy SDK (buy3), which no registry
// serves: the ways a GraphQL call fails.
package com.shopify.buy3;

public abstract class GraphError extends Exception {
    GraphError(String message) {
        super(message);
    }

    public static class HttpError extends GraphError {
        public HttpError(String message) {
            super(message);
        }
    }

    public static class NetworkError extends GraphError {
        public NetworkError(String message) {
            super(message);
        }
    }

    public static class CallCanceledError extends GraphError {
        public CallCanceledError() {
            super("Call canceled");
        }
    }
}
