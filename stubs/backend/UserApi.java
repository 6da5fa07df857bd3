package backend;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ApiServer.date;
import static backend.ApiServer.fail;
import static backend.ApiServer.obj;

/**
 * Backend stand-in, users: my page and room pages with their cover photos, the profile questions, a
 * user's photos, likes, items and wants, follows and the follower lists, user search, countries and
 * regions, shop pages, mutes, blocks and turned-off comments.
 */
final class UserApi {

    private static final int PAGE = 20;

    private UserApi() {
    }

    static void register(ApiServer s) {
        s.v2("GET", "/v2/2110/screens/mypage_screen", r -> {
            Store.User u = user(r, r.num("user_id"));
            Store.User me = r.me();
            List<Map<String, Object>> profiles = r.store.profileForms.stream().map(f -> obj("key", f.key, "displayTitle", f.title,
                    "displayValue", profileValues(u, f.key).isEmpty() ? null : String.join(", ", profileValues(u, f.key))))
                    .collect(Collectors.toList());
            return obj("private_info", me.id != u.id ? null : obj("rc_point", me.point,
                            "favorite_tags_count", r.store.favoriteTagsOf(me.id).size(), "hidesUpperPointSection", false),
                    "likes_count", likedBy(r, u).size(), "wants_count", u.wants.size(), "profiles", profiles);
        });
        // GetProfileEditScreen: the choices of one profile question, the user's own selected.
        s.v2("GET", "/v2/2509/screens/profile_edit_screen", r -> {
            Store.User me = r.me();
            Store.ProfileForm f = r.store.profileForms.stream().filter(x -> x.key.equals(r.required("profileType"))).findFirst()
                    .orElseThrow(() -> fail(400, "No such profile type"));
            List<String> values = profileValues(me, f.key);
            return obj("form", obj(f.multiple ? "multiSelectItems" : "singleSelectItems", f.choices.stream()
                    .map(c -> obj("itemName", c, "isExclusive", f.multiple ? f.exclusive.contains(c) : null, "isSelected", values.contains(c)))
                    .collect(Collectors.toList())));
        });
        // PutUserProfileForm: the profile image (an uploaded key, "" to remove it) and the answers sent.
        s.v2("PUT", "/v2/2507/components/user_profile_form", r -> {
            Store.User me = r.me();
            if (r.params.has("imageKey")) {
                String key = r.str("imageKey");
                if (!key.isEmpty() && !r.store.images.containsKey(key)) throw fail(400, "No image was uploaded under " + key);
                me.image = key.isEmpty() ? null : key;
            }
            if (r.params.has("housing")) me.housing = choices(r, "housing", List.of(r.str("housing"))).stream().findFirst().orElse(null);
            if (r.params.has("reformedLocations")) me.reformedLocations = choices(r, "reformedLocations", strings(r, "reformedLocations"));
            if (r.params.has("pets")) me.pets = choices(r, "pets", strings(r, "pets"));
            return obj();
        });
        // MyRoomHttpRequestDto: the room page of a user as the viewer sees it.
        s.v1("GET", "/users/{user_id}/myroom", r -> {
            Store.User u = user(r, r.var("user_id"));
            Integer me = r.meId();
            List<Store.Photo> photos = r.store.photosWhere(me, p -> p.userId == u.id);
            List<Store.Item> items = u.shop ? r.store.itemsOfShop(u.id) : itemsOf(r, u);
            Map<String, Object> body = obj(
                    "profiles", profile(r, u),
                    "cover_photos", coverPhotos(r, u, photos),
                    "is_following", r.store.follows(me, u.id),
                    "has_muted", me != null && r.store.mutes.getOrDefault(me, Set.of()).contains(u.id),
                    "is_blocking", me != null && r.store.blocks.getOrDefault(me, Set.of()).contains(u.id),
                    "is_shop_page", u.shop,
                    "shop_page", u.shop ? obj("user_id", u.id, "name", u.name, "description", u.subName, "room_number", u.roomNumber,
                            "user_photos", r.store.photosWhere(me, p -> p.userId != u.id && p.items.stream().anyMatch(items.stream()
                                    .map(i -> i.id).collect(Collectors.toList())::contains)).stream().limit(12)
                                    .map(p -> obj("photo_id", p.id, "taker_id", p.userId, "photo_image", Views.image(s, p.image)))
                                    .collect(Collectors.toList())) : null,
                    "scores", scores(r, u, photos.size(), items.size()),
                    "disabled_actions", me != null && r.store.commentDisables.getOrDefault(me, Set.of()).contains(u.id)
                            ? List.of(obj("id", 2, "value", "comment")) : List.of(),
                    "items", items.stream().map(i -> legacyItem(r, i)).collect(Collectors.toList()));
            return obj("body", body);
        });
        // MyRoomCoveredPhotoPutHttpRequestDto: the photo becomes the cover of one of the user's place tags
        // (covered 1); the app makes its token from the user, photo and tag ids in that order.
        s.v1("PUT", "/photos/{photo_id}", r -> {
            Store.User me = r.me();
            Store.Photo p = PhotoApi.photo(r, r.var("photo_id"));
            int tagId = r.num("tag_id");
            r.checkToken("post", String.valueOf(me.id) + p.id + tagId);
            if (me.id != r.num("user_id") || p.userId != me.id || !p.tags.contains(tagId)) {
                throw fail(403, "Not your photo of this place");
            }
            if (r.num("covered") == 1) me.covers.put(tagId, p.id);
            return obj("body", PhotoApi.legacyPhoto(r, p));
        });
        // UsersPhotosHttpParamDto, PlaceTagPhotoListHttpRequestDto (tag_id) and LikePhotoListHttpRequestDto
        s.v1("GET", "/users/{user_id}/photos", r -> {
            Store.User u = user(r, r.var("user_id"));
            Integer tagId = r.optNum("tag_id");
            return PhotoApi.legacyList(r, r.store.photosWhere(r.meId(), p -> p.userId == u.id && (tagId == null || p.tags.contains(tagId))),
                    p -> p.id, p -> PhotoApi.legacyPhoto(r, p));
        });
        s.v1("GET", "/users/{user_id}/likes", r -> PhotoApi.legacyList(r, likedBy(r, user(r, r.var("user_id"))), p -> p.id,
                p -> PhotoApi.legacyPhoto(r, p)));
        s.v2("GET", "/v2/2506/screens/user_all_photos_screen", r -> {
            Store.User u = user(r, r.num("userId"));
            return photoPage(r, r.store.photosWhere(r.meId(), p -> p.userId == u.id));
        });
        s.v2("GET", "/v2/2506/screens/user_liked_photos_screen", r -> photoPage(r, likedBy(r, user(r, r.num("userId")))));
        s.v2("GET", "/v2/2111/user_items_screen", r -> {
            Store.User u = user(r, r.num("user_id"));
            List<Store.Item> items = itemsOf(r, u);
            Views.Page<Store.Item> page = new Views.Page<>(items, r.str("page"), PAGE);
            return obj("items", page.items.stream().map(i -> obj("item_id", i.id, "image", Views.image(s, i.image)))
                    .collect(Collectors.toList()), "next", page.next);
        });
        // DeleteUserItem: the item leaves all of the user's photos, so it leaves the user's items.
        s.v1("DELETE", "/users/{user_id}/items/{item_id}", r -> {
            Store.User me = r.me();
            if (me.id != r.var("user_id")) throw fail(403, "Not your items");
            Integer itemId = r.var("item_id");
            r.store.photos.values().stream().filter(p -> p.userId == me.id).forEach(p -> p.items.remove(itemId));
            return obj();
        });
        s.v2("GET", "/v2/2110/screen/want_items_screen", r -> {
            Store.User u = user(r, r.num("user_id"));
            List<Store.Item> wants = u.wants.stream().map(r.store.items::get).filter(i -> i != null).collect(Collectors.toList());
            Views.Page<Store.Item> page = new Views.Page<>(wants, r.str("page"), PAGE);
            return obj("rcs_items", page.items.stream().map(i -> obj("item_id", i.id, "image", Views.image(s, i.image)))
                    .collect(Collectors.toList()), "next", page.next);
        });

        // ---- follows
        s.v2("PUT", "/v2/2006/components/follow_button", r -> {
            follow(r, r.me(), user(r, r.num("followed_id")), r.bool("is_followed"));
            return obj();
        });
        // FollowAdd/FollowRemoveByUserHttpRequestDto, PostFollow, DeleteFollow
        s.v1("POST", "/follows", r -> legacyFollow(r, true));
        s.v1("DELETE", "/follows", r -> legacyFollow(r, false));
        s.v1("GET", "/users/{user_id}/followers", r -> {
            Store.User u = user(r, r.var("user_id"));
            return followList(r, u, r.store.followersOf(u.id));
        });
        s.v1("GET", "/users/{user_id}/following", r -> {
            Store.User u = user(r, r.var("user_id"));
            return followList(r, u, r.store.followingOf(u.id).stream().map(r.store.users::get).filter(x -> x != null)
                    .collect(Collectors.toList()));
        });

        // GetSearchUsers and UserFilteredListHttpRequestDto: people by name (match=prefix or partial), room number or
        // the profile fields sent.
        s.v1("GET", "/users/@all", r -> {
            String name = r.str("name", "").toLowerCase();
            boolean prefix = "prefix".equals(r.str("match"));
            Integer room = r.optNum("room_number");
            Integer gender = r.optNum("gender");
            List<Store.User> found = r.store.users.values().stream()
                    .filter(u -> !u.provisional && u.name != null && (prefix ? u.name.toLowerCase().startsWith(name) : u.name.toLowerCase().contains(name)))
                    .filter(u -> (room == null || u.roomNumber == room) && (gender == null || u.gender == gender))
                    .filter(u -> matches(r, "country", u.country) && matches(r, "region", u.region) && matches(r, "style", u.style)
                            && matches(r, "job", u.job) && matches(r, "birth", u.birth) && matches(r, "layout", u.layout)
                            && matches(r, "area", u.area))
                    .collect(Collectors.toList());
            return PhotoApi.legacyList(r, found, u -> u.id, u -> Views.legacyUser(r, u));
        });
        // GetLayouts, GetStyles: the keywords onboarding offers.
        s.v1("GET", "/layouts/@all", r -> obj("body", java.util.stream.IntStream.range(0, r.store.layouts.size())
                .mapToObj(i -> obj("layout_id", i + 1, "value", r.store.layouts.get(i))).collect(Collectors.toList())));
        s.v1("GET", "/styles/@all", r -> obj("body", java.util.stream.IntStream.range(0, r.store.styles.size())
                .mapToObj(i -> obj("style_id", i + 1, "value", r.store.styles.get(i))).collect(Collectors.toList())));
        // GetOnboardingSearch: the photos a keyword of onboarding finds (as the photo search), with related tags.
        s.v1("GET", "/on_boarding_search", r -> {
            String query = r.required("query").trim();
            List<Store.Photo> found = r.store.search(r.meId(), query);
            Views.Page<Store.Photo> page = new Views.Page<>(found, r.str("next_cursor_mark"), PAGE);
            List<Map<String, Object>> related = r.store.tagsMatching(query).stream().filter(t -> !t.name.equalsIgnoreCase(query))
                    .limit(10).map(t -> obj("algorithm", 0, "value", t.name)).collect(Collectors.toList());
            return obj("body", obj("photos", page.items.isEmpty() ? null : page.items.stream().map(p -> Views.v1Photo(r, p))
                            .collect(Collectors.toList()), "related_keywords", related.isEmpty() ? null : related,
                    "result_photos_number", found.size()), "next_cursor_mark", page.next);
        });
        // CountryListHttpRequestDto (offer=user_exists: only countries users live in) and RegionListHttpRequestDto.
        s.v1("GET", "/countries/@all", r -> obj("body", r.store.countries.stream()
                .filter(c -> !"user_exists".equals(r.str("offer")) || r.store.users.values().stream().anyMatch(u -> c.name.equals(u.country)))
                .map(c -> obj("country_id", c.id, "value", c.name)).collect(Collectors.toList())));
        s.v1("GET", "/countries/{country_id}/regions", r -> {
            Store.Country c = r.store.countries.stream().filter(x -> x.id == r.var("country_id")).findFirst()
                    .orElseThrow(() -> fail(404, "No such country"));
            return obj("body", c.regions.stream().filter(g -> !"user_exists".equals(r.str("offer"))
                            || r.store.users.values().stream().anyMatch(u -> c.name.equals(u.country) && g.name.equals(u.region)))
                    .map(g -> obj("region_id", g.id, "value", g.name)).collect(Collectors.toList()));
        });
        s.v1("GET", "/users/@all/shop_pages", r -> {
            Integer me = r.meId();
            List<Store.User> shops = r.store.users.values().stream().filter(u -> u.shop).collect(Collectors.toList());
            Views.Page<Store.User> page = new Views.Page<>(shops, r.str("next_cursor_mark"), PAGE);
            return obj("body", page.items.stream().map(u -> obj("user_id", u.id, "name", u.name, "image", Views.userImage(u),
                    "sub_name", Views.subName(u), "has_followed", r.store.follows(me, u.id),
                    "photos", r.store.photosWhere(me, p -> p.userId == u.id).stream().limit(6)
                            .map(p -> Views.v1Photo(r, p)).collect(Collectors.toList()))).collect(Collectors.toList()),
                    "next_cursor_mark", page.next);
        });

        // ---- push and mail settings
        s.v2("GET", "/v2/2212/user_accept_settings_screen", r -> {
            Store.User me = r.me();
            java.util.function.Predicate<String> on = k -> !me.declined.contains(k);
            return obj("pushSettings", obj("like", on.test("pushLike"), "comment", on.test("pushComment"),
                    "follow", on.test("pushFollow"), "magPublished", on.test("pushMagPublished"),
                    "folderSave", on.test("pushFolderSave"), "roomclipRecommendation", on.test("pushRoomclipRecommendation")),
                    "mailSettings", obj("infoFromRoomclip", on.test("mailInfoFromRoomclip"), "infoShopping", on.test("mailInfoShopping")));
        });
        s.v2("PUT", "/v2/2212/user_accept_settings", r -> {
            Store.User me = r.me();
            String type = r.required("settingType");
            if (r.bool("value")) me.declined.remove(type);
            else me.declined.add(type);
            return obj();
        });

        // ---- mutes and blocks
        s.v1("POST", "/mutes", r -> mute(r, true));
        s.v1("DELETE", "/mutes", r -> mute(r, false));
        s.v1("PUT", "/v1/1908/components/block_user_button", r -> {
            Store.User me = r.me();
            Store.User u = user(r, r.num("user_id"));
            Set<Integer> blocked = r.store.blocks.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
            if (r.bool("block")) {
                blocked.add(u.id);
                follow(r, me, u, false);
                follow(r, u, me, false);
            } else {
                blocked.remove(u.id);
            }
            return obj();
        });
        // PostCommentDisable, DeleteCommentDisable and DisableComment*HttpRequestDto: comments of a user on one's photos off or on.
        s.v1("POST", "/disables", r -> disableComments(r, true));
        s.v1("DELETE", "/disables", r -> disableComments(r, false));
        s.v1("GET", "/v1/1908/screens/blocking_users_screen", r -> {
            Store.User me = r.me();
            List<Store.User> blocked = r.store.blocks.getOrDefault(me.id, Set.of()).stream().map(r.store.users::get)
                    .filter(u -> u != null).collect(Collectors.toList());
            Views.Page<Store.User> page = new Views.Page<>(blocked, r.str("next_cursor_mark"), PAGE);
            return obj("body", obj("users", page.items.stream().map(u -> obj("user_id", u.id, "name", Views.name(u),
                    "image", Views.image(s, Views.userImage(u)), "is_shop_page", u.shop)).collect(Collectors.toList())),
                    "next_cursor_mark", page.nextNumber());
        });
    }

    /**
     * The cover photo slots: for each place tag (tag ids 1 to 9, as the app numbers the slots) the
     * photo the user chose for it while it still has the tag, else the newest photo with it.
     */
    private static List<Map<String, Object>> coverPhotos(ApiServer.Req r, Store.User u, List<Store.Photo> photos) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (int place = 1; place <= 9; place++) {
            int tag = place;
            Store.Tag t = r.store.tags.get(tag);
            Integer chosen = u.covers.get(tag);
            photos.stream().filter(p -> p.tags.contains(tag) && Integer.valueOf(p.id).equals(chosen)).findFirst()
                    .or(() -> photos.stream().filter(p -> p.tags.contains(tag)).findFirst()).ifPresent(p -> {
                Map<String, Object> cover = PhotoApi.legacyPhoto(r, p);
                cover.put("angle_tag_id", tag);
                cover.put("angle_tag_name", t == null ? null : t.name);
                out.add(cover);
            });
        }
        return out;
    }

    /** UserProfileEntity: the profile fields, the e-mail address to its owner only. */
    static Map<String, Object> profile(ApiServer.Req r, Store.User u) {
        Integer me = r.meId();
        return obj("user_id", u.id, "name", u.name, "image", Views.userImage(u), "description", u.profile,
                "room_number", u.roomNumber, "gender", u.gender, "email", me != null && me == u.id ? u.email : null,
                "birth", u.birth, "country", u.country, "region", u.region, "area", u.area, "job", u.job, "style", u.style,
                "layout", u.layout, "website", u.website);
    }

    /** The answers of a profile question (GetProfileEditScreen.ProfileType value). */
    private static List<String> profileValues(Store.User u, String key) {
        switch (key) {
            case "housing":
                return u.housing == null ? List.of() : List.of(u.housing);
            case "reformedLocations":
                return u.reformedLocations;
            default:
                return u.pets;
        }
    }

    /** The answers sent, each one a choice of the question; an exclusive choice stands alone. */
    private static List<String> choices(ApiServer.Req r, String key, List<String> sent) {
        Store.ProfileForm f = r.store.profileForms.stream().filter(x -> x.key.equals(key)).findFirst().orElseThrow();
        List<String> out = sent.stream().filter(v -> !v.isEmpty()).distinct().collect(Collectors.toList());
        if (!f.choices.containsAll(out)) throw fail(400, "Not a choice of " + key + ": " + out);
        if (out.size() > 1 && (!f.multiple || out.stream().anyMatch(f.exclusive::contains))) {
            throw fail(400, "These answers do not go together: " + out);
        }
        return out;
    }

    private static List<String> strings(ApiServer.Req r, String name) {
        List<String> out = new java.util.ArrayList<>();
        r.arr(name).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** A search filter: absent, or equal to the user's profile field. */
    private static boolean matches(ApiServer.Req r, String name, String value) {
        String wanted = r.str(name);
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(value);
    }

    /** The items on a user's photos. */
    private static List<Store.Item> itemsOf(ApiServer.Req r, Store.User u) {
        return r.store.photosWhere(r.meId(), p -> p.userId == u.id).stream().flatMap(p -> p.items.stream())
                .distinct().map(r.store.items::get).filter(i -> i != null).collect(Collectors.toList());
    }

    /** ItemEntity */
    private static Map<String, Object> legacyItem(ApiServer.Req r, Store.Item i) {
        String image = Views.url(r.server, i.image);
        Integer me = r.meId();
        return obj("item_id", i.id, "id", i.id, "title", i.name, "brand", i.maker, "description", i.description,
                "api_code", "rc", "api_id", String.valueOf(i.id), "price_offer", i.price, "price_unit", "JPY",
                "view_price", Views.price(i.price), "image_small", image, "image_medium", image, "image_large", image,
                "url", r.server.baseUrl + "/shopping/products/" + i.id,
                "is_wanted", me != null && r.store.users.get(me).wants.contains(i.id),
                "want_num", (int) r.store.users.values().stream().filter(x -> x.wants.contains(i.id)).count());
    }

    static Store.User user(ApiServer.Req r, int id) {
        Store.User u = r.store.users.get(id);
        if (u == null) throw fail(404, "No such user: " + id);
        return u;
    }

    private static List<Store.Photo> likedBy(ApiServer.Req r, Store.User u) {
        return r.store.photosWhere(r.meId(), p -> p.likers.contains(u.id));
    }

    private static Object photoPage(ApiServer.Req r, List<Store.Photo> photos) {
        Views.Page<Store.Photo> page = new Views.Page<>(photos, r.str("page"), PAGE);
        return obj("photos", page.items.stream().map(p -> Views.gridPhoto(r, p, "image")).collect(Collectors.toList()),
                "next", page.next);
    }

    private static Map<String, Object> scores(ApiServer.Req r, Store.User u, int photos, int items) {
        return obj("photos", photos, "clips", r.store.foldersOf(u.id).stream().mapToInt(f -> f.photos.size()).sum(),
                "follows", r.store.followingOf(u.id).size(), "followers", r.store.followersOf(u.id).size(),
                "items", items, "wants", u.wants.size(), "likes", likedBy(r, u).size(),
                "favorites", r.store.favoriteTagsOf(u.id).size());
    }

    static void follow(ApiServer.Req r, Store.User me, Store.User u, boolean on) {
        if (me.id == u.id) throw fail(400, "You cannot follow yourself");
        if (on && r.store.blocks.getOrDefault(u.id, Set.of()).contains(me.id)) throw fail(403, "This user blocks you");
        if (on && r.store.followingOf(me.id).add(u.id)) {
            r.store.notify(u.id, me.id, "follow", Views.name(me) + " started following you.", null);
        } else if (!on) {
            r.store.followingOf(me.id).remove(u.id);
        }
    }

    private static Object legacyFollow(ApiServer.Req r, boolean on) {
        Store.User me = r.me();
        if (me.id != r.num("follower_id")) throw fail(403, "Not your account");
        Store.User u = user(r, r.num("followee_id"));
        r.checkToken(on ? "post" : "delete", String.valueOf(me.id) + u.id);
        follow(r, me, u, on);
        long now = System.currentTimeMillis();
        return obj("body", obj("follow_id", me.id + "_" + u.id, "following_id", me.id, "followed_id", u.id,
                "created", date(now), "modified", date(now)));
    }

    private static Object followList(ApiServer.Req r, Store.User owner, List<Store.User> users) {
        return PhotoApi.legacyList(r, users, u -> u.id, u -> {
            Map<String, Object> m = Views.legacyUser(r, u);
            m.put("follow_id", owner.id + "_" + u.id);
            return m;
        });
    }

    /** The token hashes the disabler's id, the disabled user's id and the action id (2, comments). */
    private static Object disableComments(ApiServer.Req r, boolean on) {
        Store.User me = r.me();
        if (me.id != r.num("disabler_id")) throw fail(403, "Not your account");
        Store.User u = user(r, r.num("disabled_id"));
        r.checkToken(on ? "post" : "delete", String.valueOf(me.id) + u.id + 2);
        Set<Integer> disabled = r.store.commentDisables.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
        if (on && !disabled.add(u.id)) throw new ApiServer.ApiError(409, "Comments are already turned off", 409, "Conflict");
        if (!on && !disabled.remove(u.id)) throw new ApiServer.ApiError(404, "Comments are not turned off", 770, "NotFound");
        return obj("body", obj("disabler_id", me.id, "disabled_id", u.id, "action_id", 2));
    }

    private static Object mute(ApiServer.Req r, boolean on) {
        Store.User me = r.me();
        if (me.id != r.num("muter_id")) throw fail(403, "Not your account");
        Store.User u = user(r, r.num("mutee_id"));
        r.checkToken(on ? "post" : "delete", String.valueOf(me.id) + u.id);
        Set<Integer> muted = r.store.mutes.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
        if (on) muted.add(u.id);
        else muted.remove(u.id);
        return obj("body", obj("muter_id", me.id, "mutee_id", u.id));
    }
}
