package backend;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ApiServer.date;
import static backend.ApiServer.fail;
import static backend.ApiServer.obj;

/**
 * Backend stand-in, users: my page and room pages, a user's photos, likes, items and wants,
 * follows and the follower lists, user search, shop pages, mutes and blocks.
 */
final class UserApi {

    private static final int PAGE = 20;

    private UserApi() {
    }

    static void register(ApiServer s) {
        s.v2("GET", "/v2/2110/screens/mypage_screen", r -> {
            Store.User u = user(r, r.num("user_id"));
            Store.User me = r.me();
            List<Map<String, Object>> profiles = List.of(obj("key", "profile", "displayTitle", "Profile", "displayValue", u.profile));
            return obj("private_info", me.id != u.id ? null : obj("rc_point", me.point,
                            "favorite_tags_count", r.store.favoriteTagsOf(me.id).size(), "hidesUpperPointSection", false),
                    "likes_count", likedBy(r, u).size(), "wants_count", u.wants.size(), "profiles", profiles);
        });
        // MyRoomHttpRequestDto: the room page of a user as the viewer sees it.
        s.v1("GET", "/users/{user_id}/myroom", r -> {
            Store.User u = user(r, r.var("user_id"));
            Integer me = r.meId();
            List<Store.Photo> photos = r.store.photosWhere(me, p -> p.userId == u.id);
            Map<String, Object> body = obj(
                    "profiles", obj("user_id", u.id, "name", u.name, "image", Views.userImage(u), "description", u.profile,
                            "room_number", u.roomNumber, "gender", 0, "email", me != null && me == u.id ? u.email : null),
                    "cover_photos", photos.stream().limit(8).map(p -> {
                        Map<String, Object> cover = PhotoApi.legacyPhoto(r, p);
                        cover.put("angle_tag_id", angleTag(r, p));
                        return cover;
                    }).collect(Collectors.toList()),
                    "is_following", r.store.follows(me, u.id),
                    "has_muted", me != null && r.store.mutes.getOrDefault(me, Set.of()).contains(u.id),
                    "is_blocking", me != null && r.store.blocks.getOrDefault(me, Set.of()).contains(u.id),
                    "is_shop_page", u.shop,
                    "shop_page", u.shop ? obj("user_id", u.id, "name", u.name, "description", u.subName) : null,
                    "scores", scores(r, u, photos.size()),
                    "disabled_actions", List.of(), "items", List.of());
            return obj("body", body);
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
            List<Store.Item> items = r.store.photosWhere(r.meId(), p -> p.userId == u.id).stream().flatMap(p -> p.items.stream())
                    .distinct().map(r.store.items::get).filter(i -> i != null).collect(Collectors.toList());
            Views.Page<Store.Item> page = new Views.Page<>(items, r.str("page"), PAGE);
            return obj("items", page.items.stream().map(i -> obj("item_id", i.id, "image", Views.image(s, i.image)))
                    .collect(Collectors.toList()), "next", page.next);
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

        // GetSearchUsers: people by name.
        s.v1("GET", "/users/@all", r -> {
            String name = r.str("name", "").toLowerCase();
            List<Store.User> found = r.store.users.values().stream()
                    .filter(u -> !u.provisional && u.name != null && u.name.toLowerCase().contains(name)).collect(Collectors.toList());
            return PhotoApi.legacyList(r, found, u -> u.id, u -> Views.legacyUser(r, u));
        });
        // GetLayouts, GetStyles: the keywords onboarding offers.
        s.v1("GET", "/layouts/@all", r -> obj("body", java.util.stream.IntStream.range(0, r.store.layouts.size())
                .mapToObj(i -> obj("layout_id", i + 1, "value", r.store.layouts.get(i))).collect(Collectors.toList())));
        s.v1("GET", "/styles/@all", r -> obj("body", java.util.stream.IntStream.range(0, r.store.styles.size())
                .mapToObj(i -> obj("style_id", i + 1, "value", r.store.styles.get(i))).collect(Collectors.toList())));
        s.v1("GET", "/users/@all/shop_pages", r -> {
            Integer me = r.meId();
            List<Store.User> shops = r.store.users.values().stream().filter(u -> u.shop).collect(Collectors.toList());
            Views.Page<Store.User> page = new Views.Page<>(shops, r.str("next_cursor_mark"), PAGE);
            return obj("body", page.items.stream().map(u -> obj("user_id", u.id, "name", u.name, "image", Views.userImage(u),
                    "sub_name", u.subName == null ? "" : u.subName, "has_followed", r.store.follows(me, u.id),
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

    /** The room places of the cover photo slots (angle tags 1 to 9), as words of the tag names. */
    private static final List<String> PLACES = List.of("overview", "desk", "living", "bed", "shelf", "kitchen", "wall",
            "entrance", "bath");

    /** The place slot of a cover photo: the first place one of its tags names, else the overview. */
    private static int angleTag(ApiServer.Req r, Store.Photo p) {
        for (int tag : p.tags) {
            Store.Tag t = r.store.tags.get(tag);
            for (int i = 0; t != null && i < PLACES.size(); i++) {
                if (t.name.toLowerCase().contains(PLACES.get(i))) return i + 1;
            }
        }
        return 1;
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

    private static Map<String, Object> scores(ApiServer.Req r, Store.User u, int photos) {
        return obj("photos", photos, "clips", r.store.foldersOf(u.id).stream().mapToInt(f -> f.photos.size()).sum(),
                "follows", r.store.followingOf(u.id).size(), "followers", r.store.followersOf(u.id).size(),
                "items", 0, "wants", u.wants.size(), "likes", likedBy(r, u).size(),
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
