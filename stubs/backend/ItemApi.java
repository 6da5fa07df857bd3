/*
 * Registers the item-related HTTP handlers on an ApiServer, so it has to run before those routes
 * can answer. Each handler reads its parameters from the request and reads or changes the shared
 * Store that every route uses, such as users' wants and prefecture, reviews, photo questions and
 * comments, a photo's tagged items and the item log list. Each handler then returns nested maps
 * built with obj as its response body. The private helpers build the repeated item, review and
 * shipping shapes. Lookups by id go through item and reviewById, which throw a 404 failure for an
 * unknown id, so handlers can use the result without a null check.
 */
package backend;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.ApiServer.fail;
import static backend.ApiServer.obj;

/**
 * Backend stand-in, items: the shopping home, item detail and search, product categories, shipping
 * prefectures, shops, selections, wants, item reviews, questions on photos, tagging items on a photo
 * and the item logs.
 */
final class ItemApi {

    private static final int PAGE = 20;
    /** Links to app screens that have no site page (a shop's items) take the app's scheme, which URIHandler maps. */
    private static final String APP_LINK = "roomclip-app://roomclip.jp";

    private ItemApi() {
    }

    static void register(ApiServer s) {
        s.v2("GET", "/v2/2203/screens/shopping_home_screen", r -> {
            Store.User me = r.me();
            List<Store.Item> ranked = ranked(r);
            List<Map<String, Object>> ranking = ranked.stream().limit(10).map(i -> obj("itemId", i.id,
                    "rank", ranked.indexOf(i) + 1, "image", Views.image(s, i.image), "name", i.name, "price", Views.price(i.price),
                    "shippingCost", shipping(i), "userPhotosCount", r.store.photosWithItem(i.id).size(),
                    "photos", r.store.photosWithItem(i.id).stream().limit(3).map(p -> obj("photoId", p.id, "image", Views.image(s, p.image)))
                            .collect(Collectors.toList()))).collect(Collectors.toList());
            List<Map<String, Object>> newest = r.store.items.values().stream().sorted(Comparator.comparingInt((Store.Item i) -> -i.id))
                    .limit(10).map(i -> obj("item_id", i.id, "image", Views.image(s, i.image), "name", i.name, "maker", i.maker,
                            "price", Views.price(i.price))).collect(Collectors.toList());
            List<Map<String, Object>> shops = r.store.users.values().stream().filter(u -> u.shop).map(u -> obj("header",
                    obj("title", u.name, "url", APP_LINK + "/RCsShopItems?user_id=" + u.id,
                            "metadata", obj("shop", obj("user_id", u.id, "image", Views.image(s, Views.userImage(u)),
                                    "subtitle", Views.subName(u)))),
                    "body", obj("itemsGridSmall", r.store.itemsOfShop(u.id).stream().limit(6).map(i -> obj("item_id", i.id,
                            "image", Views.image(s, i.image), "price", Views.price(i.price))).collect(Collectors.toList()))))
                    .collect(Collectors.toList());
            List<Map<String, Object>> sections = new java.util.ArrayList<>();
            if (!ranking.isEmpty()) sections.add(obj("body", List.of(obj("header", obj("title", "Ranking"), "body", obj("ranking", ranking)))));
            if (!newest.isEmpty()) sections.add(obj("body", List.of(obj("header", obj("title", "New arrivals"), "body", obj("items", newest)))));
            if (!shops.isEmpty()) sections.add(obj("body", shops));
            return obj("rc_point", obj("available_point", String.format("%,d", me.point)), "sections", sections);
        });
        s.v2("GET", "/v2/2001/screens/item_detail_screen", ItemApi::itemDetail);
        s.v2("GET", "/v2/2001/screens/item_detail_screen/next", r -> {
            Store.Item i = item(r, r.num("product_id"));
            Views.Page<Store.Photo> page = new Views.Page<>(r.store.photosWithItem(i.id), r.str("page"), PAGE);
            return obj("posts", page.items.stream().map(p -> obj("photo_id", p.id, "image", Views.image(s, p.image)))
                    .collect(Collectors.toList()), "next", page.next);
        });
        s.v2("PUT", "/v2/2004/components/want_item_button", r -> {
            Store.User me = r.me();
            Store.Item i = item(r, r.num("product_id"));
            if (r.bool("is_wanted")) me.wants.add(i.id);
            else me.wants.remove(i.id);
            return obj("items", List.of(obj("product_id", i.id, "is_wanted", me.wants.contains(i.id))));
        });
        s.v2("POST", "/v2/2205/utilities/rcs_item_browsing_history", r -> {
            itemLog(r, "browsing", r.me().id, item(r, r.num("item_id")).id);
            return obj();
        });
        // ItemReferralLogging and ItemConversionLogging (and the legacy DTOs of the same paths)
        for (String kind : List.of("referral", "conversion")) {
            s.v1("POST", "/items/{item_id}/" + kind + "_log", r -> {
                Store.ItemLog l = itemLog(r, kind, UserApi.user(r, r.num("user_id")).id, item(r, r.var("item_id")).id);
                l.actionLocation = r.str("action_location");
                l.locationId = r.str("location_id");
                l.locationType = r.str("location_type");
                return obj();
            });
        }
        s.v2("GET", "/v2/2001/screens/item_search_results_screen", r -> {
            String q = r.str("query", "").toLowerCase(Locale.ROOT);
            Integer shopId = r.optNum("rcs_collection_id");
            List<Store.Item> found = r.store.items.values().stream()
                    .filter(i -> i.name.toLowerCase(Locale.ROOT).contains(q) || (i.maker != null && i.maker.toLowerCase(Locale.ROOT).contains(q))
                            || (i.genre != null && i.genre.toLowerCase(Locale.ROOT).contains(q)))
                    .filter(i -> r.optNum("price_ge") == null || i.price >= r.num("price_ge"))
                    .filter(i -> r.optNum("price_le") == null || i.price <= r.num("price_le"))
                    .filter(i -> !r.bool("has_shop") || i.shopId != 0)
                    .filter(i -> shopId == null || i.shopId == shopId)
                    .collect(Collectors.toList());
            Views.Page<Store.Item> page = new Views.Page<>(found, r.str("page"), PAGE);
            return obj("items", obj("list", page.items.stream().map(i -> searchItem(r, i)).collect(Collectors.toList()), "next", page.next),
                    "items_count", found.size(), "filter", obj("prefecture", prefecture(r, r.meOrNull())),
                    "no_item_info", found.isEmpty() ? obj("related_items", ranked(r).stream().limit(6).map(i -> searchItem(r, i))
                            .collect(Collectors.toList())) : null);
        });
        // GetProductCategoriesScreen: each category links to the item search for its name, which finds the items of its genre.
        s.v2("GET", "/v2/2208/screens/product_categories_screen", r -> obj("productCategories", r.store.productCategories.stream()
                .map(c -> obj("url", s.baseUrl + "/shopping/search?keyword="
                                + java.net.URLEncoder.encode(c.name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"),
                        "image", Views.image(s, c.image), "name", c.name, "caption", c.caption))
                .collect(Collectors.toList())));
        s.v2("GET", "/v2/2111/screens/prefectures_screen", r -> {
            Integer mine = r.me().prefectureId;
            List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (int id = 1; id <= r.store.prefectures.size(); id++) {
                list.add(obj("prefecture_id", id, "name", r.store.prefectures.get(id - 1), "is_selected", mine != null && mine == id));
            }
            return obj("prefectures", list);
        });
        s.v2("POST", "/v2/2111/components/user_prefecture_update_button", r -> {
            Store.User me = r.me();
            Integer id = r.optNum("prefecture_id");
            if (id != null && (id < 1 || id > r.store.prefectures.size())) throw fail(404, "No such prefecture: " + id);
            me.prefectureId = id;
            return obj();
        });
        // GetSameItemSearchResultScreen: the items whose image is nearest in colour to the marked part of the
        // photo image, the most alike first; childGenres narrows them. Each search counts against the day's limit.
        s.v2("POST", "/v2/2310/screens/same_item_search_results_screen", r -> {
            Store.User me = r.me();
            if (similarItemSearchesLeft(r, me) <= 0) throw fail(403, "No similar item searches left today");
            me.similarItemSearches.add(System.currentTimeMillis());
            String url = r.required("imageUrl");
            com.google.gson.JsonObject from = r.params.getAsJsonObject("cropTopStart"), to = r.params.getAsJsonObject("cropBottomEnd");
            double[] area = averageColour(r.store.images.get(url.substring(url.lastIndexOf('/') + 1)), from.get("x").getAsDouble(),
                    from.get("y").getAsDouble(), to.get("x").getAsDouble(), to.get("y").getAsDouble());
            if (area == null) throw fail(400, "No image at " + url);
            Map<Store.Item, Double> scores = new java.util.HashMap<>();
            for (Store.Item i : r.store.items.values()) {
                double[] c = averageColour(r.store.images.get(i.image), 0, 0, 1, 1);
                if (c != null) scores.put(i, 1 - Math.sqrt(Math.pow(c[0] - area[0], 2) + Math.pow(c[1] - area[1], 2)
                        + Math.pow(c[2] - area[2], 2)) / Math.sqrt(3 * 255 * 255));
            }
            List<String> wanted = new java.util.ArrayList<>();
            r.arr("childGenres").forEach(g -> wanted.add(g.getAsString()));
            List<Map<String, Object>> items = scores.keySet().stream().filter(i -> wanted.isEmpty() || wanted.contains(i.genre))
                    .sorted(Comparator.comparingDouble((Store.Item i) -> -scores.get(i)).thenComparingInt(i -> i.id))
                    .map(i -> obj("itemId", i.id, "image", Views.image(s, i.image), "name", i.name, "maker", i.maker == null ? "" : i.maker,
                            "price", Views.price(i.price), "photosCount", r.store.photosWithItem(i.id).size(), "score", scores.get(i),
                            "shippingCost", shipping(i))).collect(Collectors.toList());
            return obj("items", items.isEmpty() ? null : items, "childGenres", scores.keySet().stream().map(i -> i.genre)
                    .filter(g -> g != null).distinct().sorted().collect(Collectors.toList()));
        });

        // ---- shops
        s.v2("GET", "/v2/2106/screen/rcs_shops_screen", r -> {
            List<Store.User> shops = r.store.users.values().stream().filter(u -> u.shop).collect(Collectors.toList());
            Views.Page<Store.User> page = new Views.Page<>(shops, r.str("page"), PAGE);
            return obj("shops", page.items.stream().map(u -> obj("user_id", u.id, "image", Views.image(s, Views.userImage(u)),
                    "name", Views.name(u), "sub_name", Views.subName(u),
                    "items", r.store.itemsOfShop(u.id).stream().limit(6).map(i -> obj("item_id", i.id, "image", Views.image(s, i.image),
                            "name", i.name, "maker", i.maker == null ? "" : i.maker, "price", Views.price(i.price)))
                            .collect(Collectors.toList()))).collect(Collectors.toList()), "next", page.next);
        });
        s.v2("GET", "/v2/2106/screens/shop_items_screen", r -> {
            Store.User shop = UserApi.user(r, r.num("user_id"));
            if (!shop.shop) throw fail(404, "Not a shop: " + shop.id);
            List<Store.Item> items = r.store.itemsOfShop(shop.id);
            Views.Page<Store.Item> page = new Views.Page<>(items, r.str("page"), PAGE);
            return obj("shop", obj("has_followed", r.store.follows(r.meId(), shop.id), "image", Views.image(s, Views.userImage(shop)),
                    "name", Views.name(shop), "sub_name", Views.subName(shop)),
                    "item_count", items.size(), "items", page.items.stream().map(i -> {
                        Map<String, Object> m = Views.itemCell(r, i);
                        m.put("photos", r.store.photosWithItem(i.id).stream().limit(3)
                                .map(p -> obj("photo_id", p.id, "image", Views.image(s, p.image))).collect(Collectors.toList()));
                        return m;
                    }).collect(Collectors.toList()), "next", page.next);
        });
        // A selection id may join several with "+" (URIHandler's /shopping/selections/5+7); a "+" of the query reads as a space.
        s.v2("GET", "/v2/2109/screen/rcs_selection_items_screen", r -> {
            List<Store.Selection> chosen = new java.util.ArrayList<>();
            for (String id : r.required("selection_id").trim().split("[+ ]+")) {
                Store.Selection x = id.matches("\\d+") ? r.store.selections.get(Integer.parseInt(id)) : null;
                if (x == null) throw fail(404, "No such selection: " + id);
                chosen.add(x);
            }
            return obj("name", chosen.stream().map(x -> x.name).collect(Collectors.joining(" / ")),
                    "items", chosen.stream().flatMap(x -> x.items.stream()).distinct().map(r.store.items::get).filter(i -> i != null)
                            .map(i -> {
                                Map<String, Object> m = Views.itemCell(r, i);
                                m.put("photos", r.store.photosWithItem(i.id).stream().limit(4)
                                        .map(p -> obj("photo_id", p.id, "image", Views.image(s, p.image))).collect(Collectors.toList()));
                                return m;
                            }).collect(Collectors.toList()));
        });

        // ---- reviews
        s.v2("GET", "/v2/2304/screens/item_reviews_screen", r -> obj("reviews",
                r.store.reviewsOf(item(r, r.num("itemId")).id).stream().map(v -> review(r, v)).collect(Collectors.toList())));
        s.v2("GET", "/v2/2302/screens/item_review_form_screen", r -> {
            Store.User me = r.me();
            Store.Item i = item(r, r.num("itemId"));
            // The date of the user's latest order of the item; the app requires a text, so an item not bought here says so.
            long date = r.store.orders.values().stream().filter(o -> o.items.containsKey(i.id) && o.userId == me.id)
                    .mapToLong(o -> o.created).max().orElse(0);
            return obj("itemInfo", obj("itemId", i.id, "name", i.name, "maker", i.maker,
                    "orderDateText", date == 0 ? "Not ordered" : new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.JAPAN).format(new java.util.Date(date)),
                    "itemImage", Views.image(s, i.image)));
        });
        s.v2("POST", "/v2/2302/components/item_review_form", r -> {
            Store.User me = r.me();
            Store.Item i = item(r, r.num("itemId"));
            int rating = r.num("rating");
            if (rating < 1 || rating > 5) throw fail(400, "Rate from 1 to 5");
            Store.Review v = r.store.reviews.values().stream().filter(x -> x.itemId == i.id && x.userId == me.id).findFirst()
                    .orElseGet(Store.Review::new);
            if (v.id == 0) v.id = r.store.newId();
            v.itemId = i.id;
            v.userId = me.id;
            v.rating = rating;
            v.title = r.required("title");
            v.content = r.required("content");
            v.anonymous = r.bool("isAnonymous");
            v.created = System.currentTimeMillis();
            r.store.reviews.put(v.id, v);
            return obj();
        });
        s.v2("GET", "/v2/2302/screens/my_item_reviews_screen", r -> {
            Store.User me = r.me();
            List<Store.Review> mine = myReviews(r, me);
            return obj("reviews", mine.stream().limit(3).map(v -> myReview(r, v)).collect(Collectors.toList()),
                    "hasMoreReviews", mine.size() > 3, "notReviewedItems", reviewItems(r, me, false));
        });
        s.v2("GET", "/v2/2302/screens/my_item_reviews_history_screen", r -> obj("reviews",
                myReviews(r, r.me()).stream().map(v -> myReview(r, v)).collect(Collectors.toList())));
        s.v2("GET", "/v2/2302/components/item_review_form_items_modal", r -> {
            Store.User me = r.me();
            return obj("reviewdItems", reviewItems(r, me, true), "notReviewedItems", reviewItems(r, me, false));
        });
        s.v2("PUT", "/v2/2304/components/item_review_helpful_button", r -> {
            int me = r.me().id;
            Store.Review v = reviewById(r, r.num("reviewId"));
            if (r.bool("isHelpful")) v.helpful.add(me);
            else v.helpful.remove(me);
            return obj();
        });
        s.v2("PUT", "/v2/2302/components/item_review_delete_button", r -> {
            Store.Review v = reviewById(r, r.num("reviewId"));
            if (v.userId != r.me().id) throw fail(403, "Not your review");
            r.store.reviews.remove(v.id);
            return obj();
        });
        s.v2("PUT", "/v2/2304/components/item_review_report_button", r -> {
            reviewById(r, r.num("reviewId")).reportedBy.add(r.me().id);
            return obj();
        });

        // ---- questions on a photo: the asker marks an area, the taker answers by comment
        s.v2("GET", "/v2/2301/screens/question_asking_screen", r -> {
            Store.Photo p = PhotoApi.photo(r, r.num("photoId"));
            Store.User me = r.me();
            List<Map<String, Object>> marks = r.store.questions.values().stream().filter(q -> q.photoId == p.id)
                    .map(q -> obj("centerX", q.left + q.width / 2, "centerY", q.top + q.height / 2)).collect(Collectors.toList());
            List<Map<String, Object>> history = me.wants.stream().map(r.store.items::get).filter(i -> i != null)
                    .map(i -> obj("itemId", i.id, "image", Views.image(s, i.image))).collect(Collectors.toList());
            return obj("photoImages", List.of(obj("image", Views.image(s, p.image), "ordinal", 0,
                    "questionCoordinates", marks.isEmpty() ? null : marks)),
                    "takerName", Views.name(r.store.users.get(p.userId)), "historyItems", history.isEmpty() ? null : history);
        });
        s.v1("POST", "/v1/1804/components/question_asking_form", r -> {
            Store.User me = r.me();
            Store.Photo p = PhotoApi.photo(r, r.num("photo_id"));
            String text = r.required("comment_text");
            com.google.gson.JsonObject area = r.params.has("location_area") && r.params.get("location_area").isJsonObject()
                    ? r.params.getAsJsonObject("location_area")
                    : com.google.gson.JsonParser.parseString(r.required("location_area")).getAsJsonObject();
            Store.Question q = new Store.Question();
            q.id = r.store.newId();
            q.photoId = p.id;
            q.userId = me.id;
            q.ordinal = r.optNum("ordinal");
            q.left = area.get("left").getAsDouble();
            q.top = area.get("top").getAsDouble();
            q.width = area.get("width").getAsDouble();
            q.height = area.get("height").getAsDouble();
            q.text = text;
            q.created = System.currentTimeMillis();
            r.store.questions.put(q.id, q);
            Store.Comment c = r.store.addComment(p, me.id, text, q.created);
            c.questionId = q.id;
            r.store.notify(p.userId, me.id, "comment", Views.name(me) + " asked about your photo: " + text, p.id);
            return obj();
        });
        // GetQuestionDetailScreen: the question, its asker, the photo and the marked area
        s.v2("GET", "/v2/2301/screens/question_detail_screen", r -> {
            Store.Question q = r.store.questions.get(r.num("questionId"));
            if (q == null) throw fail(404, "No such question");
            Store.User u = r.store.users.get(q.userId);
            return obj("comment", q.text, "questioner", obj("userId", u.id, "name", Views.name(u),
                    "image", Views.image(s, Views.userImage(u))), "image", Views.image(s, PhotoApi.photo(r, q.photoId).image),
                    "questionCoordinate", obj("left", q.left, "top", q.top, "width", q.width, "height", q.height));
        });
        s.v1("POST", "/v1/1804/utilities/log_utility/question_marker_click", r -> {
            if (!r.store.questions.containsKey(r.num("question_id"))) throw fail(404, "No such question");
            return obj();
        });

        // ---- tagging items on a photo
        s.v2("GET", "/v2/2103/screens/item_tagging_screen", r -> {
            Store.User me = r.me();
            Store.Photo p = PhotoApi.photo(r, r.num("photo_id"));
            List<Map<String, Object>> history = browsed(r, me).stream().map(i -> taggingItem(r, i)).collect(Collectors.toList());
            List<Map<String, Object>> bought = r.store.orders.values().stream().filter(o -> o.userId == me.id).flatMap(o -> o.items.keySet().stream())
                    .distinct().map(r.store.items::get).filter(i -> i != null).map(i -> taggingItem(r, i)).collect(Collectors.toList());
            // The sources to search items in (GET /items' api_code): the whole catalogue, then each shop that sells items.
            List<Map<String, Object>> shops = new java.util.ArrayList<>(List.of(obj("api_code", "rc", "shop_name", "RoomClip",
                    "is_new", false, "is_pickup", true)));
            r.store.users.values().stream().filter(u -> u.shop && !r.store.itemsOfShop(u.id).isEmpty())
                    .forEach(u -> shops.add(obj("api_code", "rcs" + u.id, "shop_name", Views.name(u),
                            "is_new", u.created > System.currentTimeMillis() - 30 * 86_400_000L, "is_pickup", false)));
            return obj("photoImages", List.of(obj("image", Views.image(s, p.image))),
                    "purchased_items", bought.isEmpty() ? null : bought,
                    "attached_items", p.items.stream().map(r.store.items::get).filter(i -> i != null)
                            .map(i -> obj("item", taggingItem(r, i))).collect(Collectors.toList()),
                    "history_items", history.isEmpty() ? null : history,
                    "shops", obj("displayed_shops", shops));
        });
        s.v2("POST", "/v2/2301/components/items_tagging_form", r -> {
            Store.Photo p = PhotoApi.photo(r, r.num("photoId"));
            if (p.userId != r.me().id) throw fail(403, "Not your photo");
            List<Integer> ids = r.ids("aspItemIds");
            for (int id : ids) item(r, id);
            p.items = new java.util.ArrayList<>(new java.util.LinkedHashSet<>(ids));
            return obj();
        });
        // PostItemTaggingButton: the item-add dialog's log of an item added to (or taken off) a photo.
        s.v1("POST", "/v1/1802/components/items_tagging_button", r -> {
            Store.User me = r.me();
            Store.Photo p = PhotoApi.photo(r, r.num("photo_id"));
            String aspItemId = r.required("asp_item_id");
            r.checkToken("post", me.id + "" + p.id + aspItemId);
            Store.ItemLog l = itemLog(r, "tagging", me.id, item(r, aspItemId.matches("\\d+") ? Integer.parseInt(aspItemId) : 0).id);
            l.photoId = p.id;
            l.added = r.bool("tagging");
            return obj();
        });
        // Whether photos show their item location markers: a setting of the user.
        s.v1("GET", "/v1/1801/components/photo_detail_view/location_marker", r -> {
            Store.User me = r.meOrNull();
            return obj("body", obj("enabled", me == null || !me.hidesItemMarkers));
        });
        s.v1("PUT", "/v1/1801/components/photo_location_marker_button", r -> {
            Store.User me = r.me();
            r.checkToken("post", me.id + "_");
            me.hidesItemMarkers = !r.bool("show");
            return obj();
        });
        // ItemsPhotosHttpRequestDto
        s.v1("GET", "/items/{item_id}/photos", r -> PhotoApi.legacyList(r, r.store.photosWithItem(item(r, r.var("item_id")).id),
                p -> p.id, p -> PhotoApi.legacyPhoto(r, p)));
        // GetPhotoDetailPagerInsertAds: the ads are magazine articles, and the store keeps none, so no ads go between the photos.
        s.v2("GET", "/v2/2405/components/photo_detail_pager_insert_ads", r -> obj());
        // GetItems: items to tag, found by words.
        s.v1("GET", "/items", r -> {
            Store.User me = r.meOrNull();
            String q = r.str("q", "").toLowerCase(Locale.ROOT);
            Integer photoId = r.optNum("photo_id");
            Store.Photo p = photoId == null ? null : r.store.photos.get(photoId);
            String source = r.str("api_code", "rc");
            List<Store.Item> found = r.store.items.values().stream().filter(i -> i.name.toLowerCase(Locale.ROOT).contains(q))
                    .filter(i -> source.equals("rc") || source.equals("rcs" + i.shopId)).collect(Collectors.toList());
            int limit = r.optNum("limit") == null ? PAGE : r.num("limit");
            Views.Page<Store.Item> page = new Views.Page<>(found, r.optNum("page") == null ? null
                    : String.valueOf((r.num("page") - 1) * limit), limit);
            return obj("body", page.items.stream().map(i -> {
                String image = Views.url(s, i.image);
                return obj("api_id", String.valueOf(i.id), "asp_item_id", String.valueOf(i.id), "api_code", "rc",
                        "url", s.baseUrl + "/shopping/products/" + i.id, "title", i.name, "description", i.description,
                        "brand", i.maker, "image_small", image, "image_medium", image, "image_large", image,
                        "price_formal", i.price, "price_offer", i.price, "size_height", 0, "size_length", 0, "size_width", 0,
                        "weight", 0, "view_price", Views.price(i.price), "shop_name", shopName(r, i), "item_id", i.id,
                        "want_num", (int) r.store.users.values().stream().filter(u -> u.wants.contains(i.id)).count(),
                        "is_attached", p != null && p.items.contains(i.id), "is_wanted", me != null && me.wants.contains(i.id),
                        "location_marker_name", i.name);
            }).collect(Collectors.toList()), "my_want_num", me == null ? 0 : me.wants.size(), "is_last", page.next == null);
        });
    }

    static Store.Item item(ApiServer.Req r, int id) {
        Store.Item i = r.store.items.get(id);
        if (i == null) throw fail(404, "No such item: " + id);
        return i;
    }

    private static Store.ItemLog itemLog(ApiServer.Req r, String kind, int userId, int itemId) {
        Store.ItemLog l = new Store.ItemLog();
        l.kind = kind;
        l.userId = userId;
        l.itemId = itemId;
        l.time = System.currentTimeMillis();
        r.store.itemLogs.add(l);
        return l;
    }

    /** The items the user looked at, the latest first. */
    private static List<Store.Item> browsed(ApiServer.Req r, Store.User me) {
        List<Integer> ids = r.store.itemLogs.stream().filter(l -> l.kind.equals("browsing") && l.userId == me.id)
                .map(l -> l.itemId).collect(Collectors.toList());
        java.util.Collections.reverse(ids);
        return ids.stream().distinct().map(r.store.items::get).filter(i -> i != null).collect(Collectors.toList());
    }

    /** The user's shipping prefecture (GetItemSearchResultScreen.Prefecture), named "-" while none is chosen. */
    private static Map<String, Object> prefecture(ApiServer.Req r, Store.User u) {
        Integer id = u == null ? null : u.prefectureId;
        return obj("prefecture_id", id, "name", id == null ? "-" : r.store.prefectures.get(id - 1));
    }

    /** Items to review: those the user reviewed, or the wanted ones not reviewed yet. */
    private static List<Map<String, Object>> reviewItems(ApiServer.Req r, Store.User me, boolean reviewed) {
        List<Integer> done = myReviews(r, me).stream().map(v -> v.itemId).collect(Collectors.toList());
        return (reviewed ? done.stream().distinct() : me.wants.stream().filter(id -> !done.contains(id))).map(r.store.items::get)
                .filter(i -> i != null).map(i -> obj("itemId", i.id, "itemImage", Views.image(r.server, i.image))).collect(Collectors.toList());
    }

    /** The similar item searches the user may still run today (in the last 24 hours). */
    static int similarItemSearchesLeft(ApiServer.Req r, Store.User me) {
        long since = System.currentTimeMillis() - 86_400_000L;
        return r.store.similarItemSearchesPerDay - (int) me.similarItemSearches.stream().filter(t -> t > since).count();
    }

    /** The mean red, green and blue of the part of the image between the fractions (x1, y1) and (x2, y2); null if no image. */
    private static double[] averageColour(byte[] bytes, double x1, double y1, double x2, double y2) throws java.io.IOException {
        java.awt.image.BufferedImage image = bytes == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        if (image == null) return null;
        int left = (int) (Math.min(x1, x2) * image.getWidth()), top = (int) (Math.min(y1, y2) * image.getHeight());
        int right = Math.max(left + 1, (int) Math.ceil(Math.max(x1, x2) * image.getWidth()));
        int bottom = Math.max(top + 1, (int) Math.ceil(Math.max(y1, y2) * image.getHeight()));
        double[] sum = new double[3];
        int n = 0;
        for (int y = Math.max(0, top); y < Math.min(bottom, image.getHeight()); y++) {
            for (int x = Math.max(0, left); x < Math.min(right, image.getWidth()); x++, n++) {
                int rgb = image.getRGB(x, y);
                sum[0] += (rgb >> 16) & 0xff;
                sum[1] += (rgb >> 8) & 0xff;
                sum[2] += rgb & 0xff;
            }
        }
        return n == 0 ? null : new double[] {sum[0] / n, sum[1] / n, sum[2] / n};
    }

    private static Store.Review reviewById(ApiServer.Req r, int id) {
        Store.Review v = r.store.reviews.get(id);
        if (v == null) throw fail(404, "No such review: " + id);
        return v;
    }

    /** Items by the number of photos they appear in. */
    private static List<Store.Item> ranked(ApiServer.Req r) {
        return r.store.items.values().stream()
                .sorted(Comparator.comparingInt((Store.Item i) -> -r.store.photosWithItem(i.id).size()).thenComparingInt(i -> i.id))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> shipping(Store.Item i) {
        return obj("highlightPrice", i.price >= 5000, "text", i.price >= 5000 ? "Free shipping" : "Shipping ¥550");
    }

    private static String shopName(ApiServer.Req r, Store.Item i) {
        Store.User shop = r.store.users.get(i.shopId);
        return shop == null ? "RoomClip" : Views.name(shop);
    }

    private static Map<String, Object> itemImage(ApiServer.Req r, Store.Item i) {
        return obj("image_640", Views.url(r.server, i.image));
    }

    private static Map<String, Object> taggingItem(ApiServer.Req r, Store.Item i) {
        return obj("item_id", i.id, "asp_item_id", String.valueOf(i.id), "apiCodeShopName", shopName(r, i), "name", i.name,
                "image", itemImage(r, i), "maker", i.maker, "price", Views.price(i.price));
    }

    private static Map<String, Object> searchItem(ApiServer.Req r, Store.Item i) {
        List<Store.Photo> photos = r.store.photosWithItem(i.id);
        return obj("product_id", i.id, "item_id", i.id, "name", i.name, "maker", i.maker == null ? "" : i.maker,
                "price", Views.price(i.price), "image", itemImage(r, i),
                "photos", photos.isEmpty() ? null : obj("count", photos.size(), "list", photos.stream().limit(3)
                        .map(p -> obj("photo_id", p.id, "image", Views.image(r.server, p.image))).collect(Collectors.toList())));
    }

    private static Map<String, Object> review(ApiServer.Req r, Store.Review v) {
        Store.User u = r.store.users.get(v.userId);
        Integer me = r.meId();
        return obj("reviewId", v.id, "reviewUser", v.anonymous || u == null ? null
                        : obj("userId", u.id, "userName", Views.name(u), "userIcon", Views.image(r.server, Views.userImage(u))),
                "rating", v.rating, "title", v.title, "content", v.content, "helpfulCount", v.helpful.size(),
                "wasHelpful", me != null && v.helpful.contains(me));
    }

    private static List<Store.Review> myReviews(ApiServer.Req r, Store.User me) {
        return r.store.reviews.values().stream().filter(v -> v.userId == me.id)
                .sorted(Comparator.comparingLong((Store.Review v) -> -v.created)).collect(Collectors.toList());
    }

    private static Map<String, Object> myReview(ApiServer.Req r, Store.Review v) {
        Store.Item i = r.store.items.get(v.itemId);
        return obj("reviewId", v.id, "itemId", v.itemId, "itemImage", Views.image(r.server, i == null ? Store.SEED_IMAGE : i.image),
                "rating", v.rating, "title", v.title, "content", v.content, "helpfulCount", v.helpful.size());
    }

    private static Object itemDetail(ApiServer.Req r) {
        ApiServer s = r.server;
        Store.Item i = item(r, r.num("product_id"));
        Store.User me = r.meOrNull();
        List<Store.Photo> photos = r.store.photosWithItem(i.id);
        List<Store.Review> reviews = r.store.reviewsOf(i.id);
        Store.User shop = r.store.users.get(i.shopId);
        List<Map<String, Object>> topPhotos = photos.stream().limit(5).map(p -> {
            Store.User u = r.store.users.get(p.userId);
            return obj("photo_id", p.id, "image", Views.image(s, p.image),
                    "user", obj("name", Views.name(u), "user_id", u.id, "image", Views.image(s, Views.userImage(u))));
        }).collect(Collectors.toList());
        Map<String, Object> detail = obj("name", i.name, "maker", i.maker, "price", Views.price(i.price),
                "price_supplementary_text", "(incl. " + Views.price(i.price * r.store.taxPercent / (100 + r.store.taxPercent)) + " tax)",
                "itemReviewSummary", reviews.isEmpty() ? null : obj("averageRating",
                        reviews.stream().mapToInt(v -> v.rating).average().orElse(0), "totalCount", reviews.size()),
                "specs", i.description == null ? null : List.of(obj("key", "Description", "value", i.description)),
                "reivews", reviews.isEmpty() ? null : reviews.stream().limit(3).map(v -> review(r, v)).collect(Collectors.toList()),
                "want_count", (int) r.store.users.values().stream().filter(u -> u.wants.contains(i.id)).count(),
                "url", r.server.baseUrl + "/shopping/products/" + i.id, "is_wanted", me != null && me.wants.contains(i.id),
                "is_free_shipping", i.price >= 5000,
                "shipping_cost", me == null || me.prefectureId == null ? null : obj("prefecture", prefecture(r, me).get("name"),
                        "price", shipping(i).get("text"), "highlight_price", i.price >= 5000, "caption", "Shipped by " + shopName(r, i)));
        List<Map<String, Object>> shopItems = r.store.itemsOfShop(i.shopId).stream().filter(x -> x.id != i.id).limit(6)
                .map(x -> obj("item_id", x.id, "image", Views.image(s, x.image), "name", x.name, "maker", x.maker == null ? "" : x.maker,
                        "price", Views.price(x.price), "photosCount", r.store.photosWithItem(x.id).size()))
                .collect(Collectors.toList());
        Views.Page<Store.Photo> posts = new Views.Page<>(photos, null, PAGE);
        return obj("top_photos", obj("item_image", itemImage(r, i), "user_photos", topPhotos.isEmpty() ? null : topPhotos),
                "detail", detail, "variants", obj(),
                "shops", obj("rcs_shops", shop == null ? null : List.of(obj("item_id", i.id, "user_id", shop.id, "name", Views.name(shop),
                        "image", Views.image(s, Views.userImage(shop)), "price", Views.price(i.price), "is_out_of_stock", false))),
                "posts", obj("count", photos.size(), "small_posts", posts.items.stream()
                        .map(p -> obj("photo_id", p.id, "image", Views.image(s, p.image))).collect(Collectors.toList()), "next", posts.next),
                "shop_items", shopItems.isEmpty() ? null : shopItems,
                "item_id", i.id, "ga_params", obj("item_id", String.valueOf(i.id), "item_name", i.name),
                "buyButton", CartApi.inCart(r.store, i) ? obj("addToCart", obj("buttonText", "Add to cart",
                        "shopifyProductVariantId", CartApi.variantId(i)))
                        : obj("affiliateLink", obj("buttonText", "Buy at " + shopName(r, i),
                        "url", r.server.baseUrl + "/shopping/products/" + i.id)));
    }
}
