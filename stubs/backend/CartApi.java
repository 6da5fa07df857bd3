package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.ApiServer.fail;
import static backend.ApiServer.obj;

/**
 * Backend stand-in, the shops' cart: the cart screen's totals for the lines the app sends, the items
 * that earn points, and the site's orders, points and checkout pages. The shops (users marked shop)
 * sell their items through the cart; the cart itself is kept by the shop's Storefront API stand-in
 * (com.shopify.buy3), which reads its variants here. The checkout page takes no payment.
 */
public final class CartApi {

    private static final String VARIANT_ID = "gid://shopify/ProductVariant/";
    private static ApiServer server;

    /** What the Storefront API stand-in shows of a variant: the item's name, stock and image. */
    public static final class Variant {
        public final String productTitle, title, imageUrl;
        public final int quantityAvailable;

        Variant(String productTitle, String title, String imageUrl, int quantityAvailable) {
            this.productTitle = productTitle;
            this.title = title;
            this.imageUrl = imageUrl;
            this.quantityAvailable = quantityAvailable;
        }
    }

    private CartApi() {
    }

    static void register(ApiServer s) {
        server = s;
        s.v2("POST", "/v2/2205/screens/cart_detail_screen", r -> {
            Store.User me = r.me();
            List<Map<String, Object>> variants = new ArrayList<>();
            int total = 0;
            for (JsonElement e : r.arr("line_items")) {
                JsonObject line = e.getAsJsonObject();
                String variantId = line.get("shopify_product_variant_id").getAsString();
                Store.Item i = itemOf(r.store, variantId);
                if (i == null) throw fail(404, "No such variant: " + variantId);
                total += i.price * line.get("quantity").getAsInt();
                variants.add(obj("shopify_product_variant_id", variantId, "item_id", i.id,
                        "shop_name", Views.name(r.store.users.get(i.shopId)), "price", Views.price(i.price)));
            }
            // The shop signs in a user with an e-mail address (the site session) before its checkout.
            String checkout = r.required("shopify_payment_url");
            return obj("total_amount", Views.price(total), "rcs_product_variants", variants,
                    "sso_url", me.provisional || me.email == null ? null : checkout);
        });
        s.v2("GET", "/v2/2307/screens/point_acquire_items_screen", r -> {
            Store.User me = r.me();
            return obj("photoPost", obj("header", obj("title", "Post a photo with an item you bought"),
                    "items", toEarnPoints(r.store, me, false).stream().map(i -> obj("image", Views.image(s, i.image), "itemId", i.id))
                            .collect(Collectors.toList())),
                    "reviewPost", obj("header", obj("title", "Review an item you bought"),
                            "items", toEarnPoints(r.store, me, true).stream().map(i -> obj("image", Views.image(s, i.image), "itemId", i.id))
                                    .collect(Collectors.toList())));
        });

        // ---- site pages
        s.v2("GET", "/shopping/orders", r -> {
            Store.User me = r.meOrNull();
            if (me == null) return new ApiServer.Page("Orders", List.of("Log in to see your orders."));
            SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN);
            List<String> lines = r.store.orders.values().stream().filter(o -> o.userId == me.id)
                    .sorted(Comparator.comparingLong((Store.Order o) -> -o.created)).map(o -> {
                        int sum = 0;
                        List<String> parts = new ArrayList<>();
                        for (Map.Entry<Integer, Integer> e : o.items.entrySet()) {
                            Store.Item i = r.store.items.get(e.getKey());
                            if (i == null) continue;
                            sum += i.price * e.getValue();
                            parts.add(i.name + " × " + e.getValue());
                        }
                        return day.format(new Date(o.created)) + ": " + String.join(", ", parts) + " (" + Views.price(sum) + ")";
                    }).collect(Collectors.toList());
            return new ApiServer.Page("Orders", lines.isEmpty() ? List.of("No orders yet.") : lines);
        });
        s.v2("GET", "/shopping/points", r -> {
            Store.User me = r.meOrNull();
            if (me == null) return new ApiServer.Page("RoomClip points", List.of("Log in to see your points."));
            List<String> lines = new ArrayList<>(List.of(String.format("You have %,d points.", me.point)));
            toEarnPoints(r.store, me, false).forEach(i -> lines.add("Post a photo with " + i.name + " to earn points."));
            toEarnPoints(r.store, me, true).forEach(i -> lines.add("Review " + i.name + " to earn points."));
            return new ApiServer.Page("RoomClip points", lines);
        });
        s.v2("GET", "/shopping/checkout/{token}", r -> new ApiServer.Page("Checkout", List.of(
                "No payment is taken here: this checkout is a stand-in of the shop's, so nothing is bought and no order is placed.",
                "Your cart stays as it is.")));
    }

    static String variantId(Store.Item i) {
        // The number after the prefix is the store's item id, whereas Shopify's variant GIDs carry
        // ids that Shopify assigns; itemOf parses the id back out of this string.
        return VARIANT_ID + i.id;
    }

    /** Items of the shops (shop users) are sold through the cart. */
    static boolean inCart(Store store, Store.Item i) {
        Store.User shop = store.users.get(i.shopId);
        return shop != null && shop.shop;
    }

    private static Store.Item itemOf(Store store, String variantId) {
        if (variantId == null || !variantId.startsWith(VARIANT_ID)) return null;
        try {
            Store.Item i = store.items.get(Integer.parseInt(variantId.substring(VARIANT_ID.length())));
            return i != null && inCart(store, i) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The items the user bought and has not yet posted a photo with (or reviewed): each earns points. */
    private static List<Store.Item> toEarnPoints(Store store, Store.User me, boolean review) {
        return store.orders.values().stream().filter(o -> o.userId == me.id).flatMap(o -> o.items.keySet().stream())
                .distinct().map(store.items::get).filter(i -> i != null)
                .filter(i -> review ? store.reviews.values().stream().noneMatch(v -> v.itemId == i.id && v.userId == me.id)
                        : store.photos.values().stream().noneMatch(p -> p.userId == me.id && p.items.contains(i.id)))
                .collect(Collectors.toList());
    }

    /** The variant of an item the cart sells, or null; for the Storefront API stand-in in the same JVM. */
    public static Variant variant(String variantId) {
        ApiServer s = server;
        if (s == null) return null;
        synchronized (s.store) {
            Store.Item i = itemOf(s.store, variantId);
            // A product with no options has one variant, which the Storefront API titles so.
            return i == null ? null : new Variant(i.name, "Default Title", Views.url(s, i.image), i.stock);
        }
    }

    /** The site's page that a cart's checkout URL opens. */
    public static String checkoutUrl(String cartToken) {
        // A real Storefront API cart's checkoutUrl opens Shopify's hosted checkout, which takes
        // payment; this one opens the site page registered above, which only says nothing is
        // bought and leaves the cart as it is.
        return server.baseUrl + "/shopping/checkout/" + cartToken;
    }
}
