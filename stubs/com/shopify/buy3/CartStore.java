// Part of the stand-in for the Shopify Buy SDK (buy3), which no registry serves: the shop's carts,
// which the Storefront API keeps on the shop's server, kept here in memory. A line holds a variant
// id and a quantity; what a variant is (product title, stock, image) is read from the backend
// stand-in's items each time (backend.CartApi.variant), so a variant the backend no longer sells
// reads as a line without a variant. Nothing here takes a payment or completes a checkout: a cart's
// checkout URL is the site stand-in's page that says no payment is taken.
package com.shopify.buy3;

import backend.CartApi;

import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CartStore {
    private static final String CART_ID = "gid://shopify/Cart/";
    private static final String LINE_ID = "gid://shopify/CartLine/";

    private static final class Line {
        final ID id = new ID(LINE_ID + UUID.randomUUID());
        ID variantId;
        int quantity;
    }

    /** cart id to its lines, in the order they were added */
    private static final Map<ID, List<Line>> CARTS = new HashMap<>();

    private CartStore() {
    }

    static synchronized Storefront.Cart cart(ID cartId) {
        List<Line> lines = CARTS.get(cartId);
        if (lines == null) return null;
        Storefront.Cart cart = new Storefront.Cart();
        cart.id = cartId;
        cart.checkoutUrl = CartApi.checkoutUrl(cartId.toString().substring(CART_ID.length()));
        cart.lines = new Storefront.BaseCartLineConnection();
        cart.lines.edges = new ArrayList<>();
        for (Line line : lines) {
            Storefront.BaseCartLine node = new Storefront.BaseCartLine();
            node.id = line.id;
            node.quantity = line.quantity;
            node.merchandise = variant(line.variantId);
            Storefront.BaseCartLineEdge edge = new Storefront.BaseCartLineEdge();
            edge.node = node;
            cart.lines.edges.add(edge);
        }
        return cart;
    }

    /** Carries out one root field of a mutation; what it cannot do goes in the payload's userErrors. */
    static synchronized Storefront.CartPayload mutate(Storefront.CartMutation mutation) {
        List<String> errors = new ArrayList<>();
        ID cartId = mutation.cartId;
        if (mutation.field.equals("cartCreate")) {
            cartId = new ID(CART_ID + UUID.randomUUID().toString().replace("-", ""));
            CARTS.put(cartId, new ArrayList<>());
        }
        List<Line> lines = CARTS.get(cartId);
        if (lines == null) {
            errors.add("The specified cart does not exist.");
        } else {
            for (Object argument : mutation.arguments == null ? List.of() : mutation.arguments) {
                if (argument instanceof Storefront.CartLineInput) {
                    add(lines, (Storefront.CartLineInput) argument, errors);
                } else if (argument instanceof Storefront.CartLineUpdateInput) {
                    update(lines, (Storefront.CartLineUpdateInput) argument, errors);
                } else if (!lines.removeIf(line -> line.id.equals(argument))) {
                    errors.add("The merchandise line with id " + argument + " does not exist.");
                }
            }
        }
        Storefront.CartPayload payload = new Storefront.CartPayload();
        payload.cart = lines == null ? null : cart(cartId);
        payload.userErrors = new ArrayList<>();
        for (String message : errors) {
            Storefront.CartUserError error = new Storefront.CartUserError();
            error.message = message;
            payload.userErrors.add(error);
        }
        return payload;
    }

    /** A variant already in the cart gets the quantity added to its line. */
    private static void add(List<Line> lines, Storefront.CartLineInput input, List<String> errors) {
        if (variant(input.merchandiseId) == null) {
            errors.add("The merchandise with id " + input.merchandiseId + " does not exist.");
            return;
        }
        int quantity = input.quantity == null ? 1 : input.quantity;
        for (Line line : lines) {
            if (line.variantId.equals(input.merchandiseId)) {
                line.quantity += quantity;
                return;
            }
        }
        Line line = new Line();
        line.variantId = input.merchandiseId;
        line.quantity = quantity;
        lines.add(line);
    }

    /** A quantity of 0 removes the line. */
    private static void update(List<Line> lines, Storefront.CartLineUpdateInput input, List<String> errors) {
        Line line = lines.stream().filter(l -> l.id.equals(input.id)).findFirst().orElse(null);
        if (line == null) {
            errors.add("The merchandise line with id " + input.id + " does not exist.");
        } else if (input.merchandiseId != null && variant(input.merchandiseId) == null) {
            errors.add("The merchandise with id " + input.merchandiseId + " does not exist.");
        } else {
            if (input.merchandiseId != null) line.variantId = input.merchandiseId;
            if (input.quantity != null) line.quantity = input.quantity;
            if (line.quantity <= 0) lines.remove(line);
        }
    }

    private static Storefront.ProductVariant variant(ID variantId) {
        CartApi.Variant found = CartApi.variant(variantId.toString());
        if (found == null) return null;
        Storefront.ProductVariant variant = new Storefront.ProductVariant();
        variant.id = variantId;
        variant.title = found.title;
        variant.quantityAvailable = found.quantityAvailable;
        variant.image = new Storefront.Image();
        variant.image.url = found.imageUrl;
        variant.product = new Storefront.Product();
        variant.product.title = found.productTitle;
        return variant;
    }
}
