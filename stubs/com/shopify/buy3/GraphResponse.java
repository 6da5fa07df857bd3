// Stand-in for com.shopify.buy3.GraphResponse of the Shopify Buy SDK (buy3), which no registry
// serves: the data and the errors of an answered GraphQL call.
package com.shopify.buy3;

import java.util.List;

public class GraphResponse<T> {
    private final T data;
    private final List<Error> errors;

    public GraphResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public static class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return message;
        }
    }
}
