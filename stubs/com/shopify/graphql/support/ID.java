// Stand-in for com.shopify.graphql.support.ID of the Shopify Buy SDK (buy3), which no registry
// serves: the value of a GraphQL ID.
package com.shopify.graphql.support;

import java.io.Serializable;

public class ID implements Serializable {
    private final String id;

    public ID(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ID && ((ID) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
