// Stand-in for com.shopify.graphql.support.AbstractResponse of the Shopify Buy SDK (buy3), which no
// registry serves: the base of every GraphQL response object.
package com.shopify.graphql.support;

/**
 * Empty here, unlike the SDK class, which holds the response data.
 */
public abstract class AbstractResponse<T extends AbstractResponse<T>> {
}
