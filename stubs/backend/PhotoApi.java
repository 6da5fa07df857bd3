/*
 * Serves photo-related HTTP routes from an in-memory store: photo detail, items, likes, comments,
 * reports, secondary-use settings, tags and favourite tags, search, clip folders, and posting.
 * `register` maps legacy v1 paths and versioned v2 screen and component paths onto handlers. Each
 * handler reads its parameters through `ApiServer.Req` and resolves ids with lookup helpers, which
 * throw `fail` with 404 when an id is unknown or 403 when the user is not the owner. Where a route
 * checks a request token, that check comes before any change to the shared `Store`, and the
 * handler answers with maps built by `obj`. Legacy lists page by the id given in `page_anchor`
 * through `afterAnchor` and `legacyList`, while v2 screens page through `Views.Page`.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.ApiServer.date;
import static backend.ApiServer.fail;
import static backend.ApiServer.md5;
import static backend.ApiServer.obj;

/**
 * Backend stand-in, photos: photo detail, its items, likes, comments, reports, secondary use, tags
 * and favourite tags, search, clip folders, and posting (image upload form, post form, edit, delete,
 * reference photos, upload time).
 */
final class PhotoApi {

    private static final int PAGE = 20;
    /** rc_code the app reads as "this folder is full" */
    private static final int FOLDER_FULL = 1048;
    private static final int FOLDER_LIMIT = 500;

    private PhotoApi() {
    }

    static void register(ApiServer s) {
        // ---- photo detail
        s.v1("GET", "/photos/{photo_id}", PhotoApi::photoDetail);
        s.v2("GET", "/v2/2202/screens/photo_detail_screen", r -> {
            Store.Photo p = photo(r, r.num("photo_id"));
            List<Map<String, Object>> items = p.items.stream().map(r.store.items::get).filter(i -> i != null)
                    .map(i -> obj("item_id", i.id, "image", Views.image(s, i.image), "labelText", i.name, "labelStyle", "plain"))
                    .collect(Collectors.toList());
            Store.User me = r.meOrNull();
            int searchesLeft = me == null ? 0 : ItemApi.similarItemSearchesLeft(r, me);
            return obj("items", items.isEmpty() ? null : items, "photoImages", List.of(Views.photoImage(r, p)),
                    "similarItemSearch", me == null ? null : obj("systemStatus", searchesLeft > 0 ? "enabled" : "usageLimit",
                            "description", searchesLeft + " of " + r.store.similarItemSearchesPerDay + " searches left today"),
                    "next", related(r, p).isEmpty() ? null : "0");
        });
        s.v2("GET", "/v2/2504/screens/photo_detail_screen/next", r -> {
            Store.Photo p = photo(r, r.num("photo_id"));
            Views.Page<Store.Photo> page = new Views.Page<>(related(r, p), r.str("page"), PAGE);
            List<Map<String, Object>> elements = new ArrayList<>();
            if ("0".equals(r.str("page")) && !page.items.isEmpty()) elements.add(obj("subHeader", obj("title", "Related photos")));
            page.items.forEach(x -> elements.add(obj("photo", Views.gridPhoto(r, x, "photoImage"))));
            return obj("elements", elements, "next", page.next);
        });
        // PhotosAllItems: the items tagged on the photo and the supposed ones, up to limit of each.
        s.v1("GET", "/photos/{photo_id}/all_items", r -> {
            Store.Photo p = photo(r, r.var("photo_id"));
            int limit = r.optNum("limit") == null ? PAGE : r.num("limit");
            List<Store.Item> items = p.items.stream().map(r.store.items::get).filter(i -> i != null).collect(Collectors.toList());
            List<Store.Item> supposed = supposedItems(r, p);
            return obj("body", obj("items", items.isEmpty() ? null : items.stream().limit(limit).map(i -> legacyItem(r, i, p))
                            .collect(Collectors.toList()),
                    "supposed_items", supposed.isEmpty() ? null : supposed.stream().limit(limit)
                            .map(i -> obj("item_id", i.id, "assure_image", Views.url(s, i.image))).collect(Collectors.toList()),
                    "scores", obj("items", items.size(), "supposed_items", supposed.size())));
        });
        // GetHelpDetail: the help page the photo detail's supposed-items summary shows
        s.v1("GET", "/helps/{help_id}", r -> {
            Store.Help h = r.store.helps.get(r.var("help_id"));
            if (h == null) throw fail(404, "No such help");
            return obj("body", obj("category_name", h.categoryName, "description", h.description));
        });
        // PhotoDeleteHttpRequestDto and DeletePhoto
        s.v1("DELETE", "/photos/{photo_id}", r -> {
            Store.User me = r.me();
            Store.Photo p = photo(r, r.var("photo_id"));
            if (p.userId != me.id) throw fail(403, "Not your photo");
            r.checkToken("delete", String.valueOf(me.id) + p.id);
            r.store.deletePhoto(p);
            return obj("body", obj("photo_id", p.id));
        });

        // PhotosViewCount (photo detail views, counted) and PostLogsPhotoListViewCount (feed impressions)
        s.v1("POST", "/logs/@all/photos_view_count", r -> viewLog(r, true));
        s.v1("POST", "/logs/@all/photo_list_view_count", r -> viewLog(r, false));
        // PhotosUploadTime (token: photo id "_" user id) and TagDetailAction (token: user id, tag id, content id)
        s.v1("POST", "/logs/@all/photos_upload_time", r -> {
            Store.User me = ownUser(r);
            Store.Photo p = photo(r, r.num("photo_id"));
            r.checkToken("post", p.id + "_" + me.id);
            r.store.logs.add(r.path + " " + r.params);
            return obj("body", obj("photo_id", p.id, "post_time", r.num("post_time")));
        });
        s.v1("POST", "/logs/@all/tag_detail_action", r -> {
            Store.User me = r.me();
            r.checkToken("post", String.valueOf(me.id) + tag(r, r.num("tag_id")).id + r.num("content_id"));
            r.store.logs.add(r.path + " " + r.params);
            return obj();
        });

        // ---- likes
        s.v2("PUT", "/v2/2403/components/photo_like_button", r -> {
            Store.User me = r.me();
            Store.Photo p = photo(r, r.num("photoId"));
            like(r, me, p, r.bool("isLiked"));
            return obj();
        });
        // LikeAdd/LikeRemoveHttpAsyncTask: user_id, photo_id and token (user id then photo id)
        s.v1("POST", "/likes", r -> legacyLike(r, true));
        s.v1("DELETE", "/likes", r -> legacyLike(r, false));
        // PhotoLikerListHttpRequestDto
        s.v1("GET", "/photos/{photo_id}/likers", r -> {
            Store.Photo p = photo(r, r.var("photo_id"));
            return legacyList(r, p.likers.stream().map(r.store.users::get).filter(u -> u != null).collect(Collectors.toList()),
                    u -> u.id, u -> legacyUserEntity(r, u));
        });

        // PostReportPhotoButton: the photo is reported to the service, once per user.
        s.v2("POST", "/v2/2509/components/report_photo_button", r -> {
            photo(r, r.num("photoId")).reporters.add(r.me().id);
            return obj();
        });
        // GetSecondaryUseSettingScreen and PutSecondaryUseSettingToggleButton: whether the service and its
        // partners may use the photo elsewhere, kept per photo; only its taker may change it.
        s.v2("GET", "/v2/2501/screens/secondary_use_setting", r -> {
            Store.Photo p = photo(r, r.num("photoId"));
            String text = r.store.secondaryUseText + " ";
            return obj("secondaryUseSetting", obj("isAllowed", p.secondaryUse, "isEnabled", p.userId == r.me().id,
                    "descriptionText", text + "See the terms of use.",
                    "descriptionWithLink", text + "<a href='" + s.baseUrl + "/doc/terms'>See the terms of use</a>"));
        });
        s.v2("PUT", "/v2/2501/components/secondary_use_setting_toggle_button", r -> {
            Store.Photo p = photo(r, r.num("photoId"));
            if (p.userId != r.me().id) throw fail(403, "Not your photo");
            p.secondaryUse = r.bool("isAllowed");
            return obj();
        });

        // ---- comments
        // GetPhotosComments: page_anchor is the created time of the last comment the app holds.
        s.v1("GET", "/photos/{photo_id}/comments", r -> {
            Store.Photo p = photo(r, r.var("photo_id"));
            String after = r.str("page_anchor");
            r.params.remove("page_anchor");
            return legacyList(r, r.store.commentsOf(p.id).stream().filter(c -> after == null || date(c.created).compareTo(after) > 0)
                    .collect(Collectors.toList()), c -> c.id, c -> comment(r, c));
        });
        // PostComment: a comment, or an answer to a question (replied_comment_ids).
        s.v1("POST", "/comments", r -> {
            Store.User me = r.me();
            if (me.id != r.num("user_id")) throw fail(403, "Not your account");
            Store.Photo p = photo(r, r.num("photo_id"));
            String text = r.required("comment");
            r.checkToken("post", String.format(Locale.US, "%d%d%s", me.id, p.id, md5(text)));
            Store.Comment c = addComment(r, me, p, text, r.ids("replied_comment_ids"), List.of());
            return obj("body", List.of(obj("id", c.id, "comment", c.text, "user_id", me.id, "photo_id", p.id,
                    "is_more", "0", "created", date(c.created), "modified", date(c.created))));
        });
        s.v1("DELETE", "/comments/{comment_id}", r -> {
            Store.User me = r.me();
            Store.Comment c = ownComment(r, me, r.var("comment_id"));
            r.checkToken("delete", String.valueOf(c.id) + me.id);
            r.store.comments.remove(c.id);
            return obj("body", obj("comment_id", c.id));
        });
        s.v2("POST", "/v2/2403/components/photo_comment_send_button", r -> {
            Store.User me = r.me();
            addComment(r, me, photo(r, r.num("photoId")), r.required("comment"), List.of(), r.ids("receiverIds"));
            return obj();
        });
        s.v2("PUT", "/v2/2403/components/photo_comment_delete_button", r -> {
            r.store.comments.remove(ownComment(r, r.me(), r.num("commentId")).id);
            return obj();
        });

        // ---- tags
        s.v2("GET", "/v2/2112/screens/tag_detail_screen", r -> {
            Store.Tag t = tag(r, r.num("tag_id"));
            Integer me = r.meId();
            List<Store.Photo> all = r.store.photosWhere(me, p -> p.tags.contains(t.id));
            Views.Page<Store.Photo> page = new Views.Page<>(all, r.str("page"), PAGE);
            Set<Integer> itemIds = new LinkedHashSet<>();
            all.forEach(p -> itemIds.addAll(p.items));
            List<Map<String, Object>> items = itemIds.stream().map(r.store.items::get).filter(i -> i != null).limit(10)
                    .map(i -> obj("item_id", i.id, "image", Views.image(s, i.image), "name", i.name, "maker", i.maker,
                            "price", Views.price(i.price))).collect(Collectors.toList());
            return obj("title", t.name, "post_count", all.size(),
                    "is_favorite", me != null && r.store.favoriteTagsOf(me).contains(t.id),
                    "items", r.str("page") == null && !items.isEmpty() ? items : null,
                    "photos", page.items.stream().map(p -> obj("photo_id", p.id, "image", Views.image(s, p.image)))
                            .collect(Collectors.toList()), "next", page.next);
        });
        // TagDetailInfoHttpRequestDto and GetTag: the tag with its photos after page_anchor.
        s.v1("GET", "/tags/{tag_id}", r -> {
            Store.Tag t = tag(r, r.var("tag_id"));
            Integer me = r.meId();
            List<Store.Photo> all = r.store.photosWhere(me, p -> p.tags.contains(t.id));
            List<Store.Photo> page = afterAnchor(all, r.optNum("page_anchor"), PAGE, p -> p.id);
            Map<String, Object> body = obj("tag_id", t.id, "name", t.name, "is_angle", 0, "priority", 0, "urls", List.of(),
                    "tag_created", date(t.created), "has_favored", me != null && r.store.favoriteTagsOf(me).contains(t.id) ? 1 : 0,
                    "scores", obj("photos", all.size(), "takers", all.stream().map(p -> p.userId).distinct().count(),
                            "favorites", r.store.favoriteTags.values().stream().filter(f -> f.contains(t.id)).count()),
                    "photos", page.stream().map(p -> legacyPhoto(r, p)).collect(Collectors.toList()));
            return obj("body", body, "is_last", page.size() < PAGE || page.get(page.size() - 1) == all.get(all.size() - 1));
        });
        // TagPhotoTakerListHttpRequestDto: who posted photos with the tag
        s.v1("GET", "/tags/{tag_id}/takers", r -> {
            Store.Tag t = tag(r, r.var("tag_id"));
            List<Store.User> takers = r.store.photosWhere(r.meId(), p -> p.tags.contains(t.id)).stream().map(p -> p.userId).distinct()
                    .map(r.store.users::get).collect(Collectors.toList());
            return legacyList(r, takers, u -> u.id, u -> legacyUserEntity(r, u));
        });
        // MultiTagsInfoHttpRequestDto: /multi_tags/10,11/
        s.v1("GET", "/multi_tags/{tag_ids}", r -> {
            List<Map<String, Object>> body = new ArrayList<>();
            for (String id : r.vars.get("tag_ids").split(",")) {
                Store.Tag t = id.trim().matches("\\d+") ? r.store.tags.get(Integer.parseInt(id.trim())) : null;
                if (t != null) body.add(obj("tag_id", t.id, "name", t.name));
            }
            return obj("body", body);
        });
        // GetTags and TagTextSearchHttpRequestDto: tags by name, prefix or partial match.
        s.v1("GET", "/tags/@all", r -> {
            String q = r.str("query", "").toLowerCase(Locale.ROOT);
            boolean prefix = "prefix".equals(r.str("match"));
            List<Store.Tag> found = r.store.tagsMatching(q).stream()
                    .filter(t -> !prefix || t.name.toLowerCase(Locale.ROOT).startsWith(q)).collect(Collectors.toList());
            return legacyList(r, found, t -> t.id, t -> tagBody(r, t));
        });
        s.v1("POST", "/tags", r -> {
            Store.User me = r.me();
            r.checkToken("post", String.valueOf(me.id));
            String name = r.required("name").trim().replaceFirst("^#", "");
            if (name.isEmpty() || name.length() > 50) throw fail(400, "A tag is 1 to 50 characters");
            Store.Tag t = r.store.tagNamed(name);
            if (t == null) {
                t = new Store.Tag();
                t.id = r.store.newId();
                t.name = name;
                t.created = System.currentTimeMillis();
                r.store.tags.put(t.id, t);
            }
            return obj("body", tagBody(r, t));
        });
        // Favourite tags (PostFavoriteTag, DeleteFavoriteTag, FavoriteTagAdd/RemoveHttpRequestDto)
        s.v1("POST", "/favorites", r -> favorite(r, true));
        s.v1("DELETE", "/favorites", r -> favorite(r, false));
        s.v1("GET", "/users/{user_id}/favorites", r -> {
            Store.User u = UserApi.user(r, r.var("user_id"));
            List<Store.Tag> all = r.store.favoriteTagsOf(u.id).stream().map(r.store.tags::get).filter(t -> t != null)
                    .collect(Collectors.toList());
            return legacyList(r, all, t -> t.id, t -> {
                List<Store.Photo> photos = r.store.photosWhere(r.meId(), p -> p.tags.contains(t.id));
                Map<String, Object> m = obj("favorite_id", u.id + "_" + t.id, "tag_id", t.id, "name", t.name);
                if (!photos.isEmpty()) Views.legacyImage(s, photos.get(0).image, m).put("photo_id", photos.get(0).id);
                return m;
            });
        });

        // ---- search
        s.v2("GET", "/v2/2304/screens/search_results_screen", PhotoApi::search);
        s.v2("GET", "/v2/2407/screens/search_suggestions_screen/", r -> obj("highlightedKeyWords", List.of(
                obj("subtitle", "Popular tags", "keywords", popularTags(r).stream().map(t -> t.name).collect(Collectors.toList())))));
        s.v1("GET", "/search_suggestions", r -> {
            Store.User me = r.me();
            List<Map<String, Object>> histories = me.searches.stream().map(q -> keyword(q)).collect(Collectors.toList());
            return obj("body", obj("histories", histories.isEmpty() ? null : histories, "motivations", List.of(
                    obj("name", "Popular tags", "menus", popularTags(r).stream().map(t -> keyword(t.name)).collect(Collectors.toList())))));
        });
        s.v1("GET", "/search_form_completion", r -> {
            int limit = r.optNum("limit") == null ? 10 : r.num("limit");
            return obj("body", r.store.tagsMatching(r.required("query")).stream().limit(limit).map(t -> keyword(t.name))
                    .collect(Collectors.toList()));
        });

        // ---- clip folders (PostFolder, GetUserFolders, GetFolder, PutFolder, DeleteFolder, *FolderPhoto
        // and the legacy ClipFolder*HttpRequestDto)
        s.v1("POST", "/folders", r -> {
            Store.User me = ownUser(r);
            r.checkToken("post", String.valueOf(me.id));
            String name = r.str("folder_name", r.str("name", "")).trim();
            if (name.isEmpty()) throw fail(400, "Enter a folder name");
            Store.Folder f = new Store.Folder();
            f.id = r.store.newId();
            f.userId = me.id;
            f.name = name;
            r.store.folders.put(f.id, f);
            return obj("body", obj("folder_id", f.id));
        });
        s.v1("GET", "/users/{user_id}/folders", r -> obj("body", r.store.foldersOf(UserApi.user(r, r.var("user_id")).id).stream()
                .map(f -> obj("folder_id", f.id, "name", f.name, "photos", f.photos.stream().limit(4).map(r.store.photos::get)
                        .filter(p -> p != null).map(p -> Views.legacyImage(s, p.image, obj("photo_id", p.id)))
                        .collect(Collectors.toList()), "scores", obj("photos", f.photos.size())))
                .collect(Collectors.toList())));
        s.v1("GET", "/folders/{folder_id}", r -> {
            Store.Folder f = folder(r, r.var("folder_id"));
            List<Store.Photo> photos = new ArrayList<>();
            for (int i = f.photos.size() - 1; i >= 0; i--) {
                Store.Photo p = r.store.photos.get(f.photos.get(i));
                if (p != null) photos.add(p);
            }
            List<Store.Photo> page = afterAnchor(photos, r.optNum("page_anchor"), PAGE, p -> p.id);
            return obj("body", obj("folder_id", f.id, "user_id", f.userId, "name", f.name, "scores", obj("photos", photos.size()),
                    "photos", page.stream().map(p -> Views.legacyImage(s, p.image,
                            obj("photo_id", p.id, "photo_folder_relation_id", f.id + "_" + p.id))).collect(Collectors.toList())));
        });
        s.v1("PUT", "/folders/{folder_id}", r -> {
            Store.User me = ownUser(r);
            Store.Folder f = ownFolder(r, me, r.var("folder_id"));
            r.checkToken("post", String.valueOf(me.id) + f.id);
            String name = r.required("name").trim();
            f.name = name;
            return obj("body", obj("folder_id", f.id, "name", f.name));
        });
        s.v1("DELETE", "/folders/{folder_id}", r -> {
            Store.User me = ownUser(r);
            Store.Folder f = ownFolder(r, me, r.var("folder_id"));
            r.checkToken("delete", String.valueOf(me.id) + f.id);
            r.store.folders.remove(f.id);
            return obj("body", obj("folder_id", f.id));
        });
        s.v1("POST", "/folders/{folder_id}/photos/{photo_id}", r -> clip(r, true));
        s.v1("DELETE", "/folders/{folder_id}/photos/{photo_id}", r -> clip(r, false));

        // ---- posting
        s.v2("POST", "/v2/2301/components/image_upload", r -> {
            r.me();
            String key = "p" + ApiServer.randomHex(10) + ".jpg";
            return obj("key", key, "uploadForm", obj("url", s.storageUrl(), "fields", List.of(obj("key", "key", "value", key))));
        });
        s.v2("POST", "/v2/2304/screens/photo_upload_screen", r -> obj("body", editScreen(r, r.ids("includingTagIds"),
                r.ids("includingMonitorIds"), r.ids("includingAppliedMonitorIds"), r.optNum("includingEventId"))));
        s.v2("GET", "/v2/2304/screens/photo_update_screen", r -> {
            Store.Photo p = ownPhoto(r, r.num("photoId"));
            return obj("body", editScreen(r, p.tags, p.monitors, List.of(), null));
        });
        s.v2("POST", "/v2/2301/components/photo_form", PhotoApi::postPhoto);
        s.v2("PUT", "/v2/2305/components/photo_form", r -> {
            Store.Photo p = ownPhoto(r, r.num("photoId"));
            p.tags = existingTags(r, r.ids("tagIds"));
            p.referers = r.ids("refererPhotoIds");
            p.monitors = formMonitors(r);
            return obj();
        });
        s.v1("GET", "/v1/1711/screens/add_reference_photos_screen", r -> {
            Store.User me = r.me();
            List<Store.Photo> candidates = r.store.photosWhere(me.id, p -> p.userId == me.id || p.likers.contains(me.id));
            Views.Page<Store.Photo> page = new Views.Page<>(candidates, r.str("next_cursor_mark"), PAGE);
            return obj("body", obj("photos", page.items.stream().map(p -> Views.v1Photo(r, p)).collect(Collectors.toList())),
                    "next_cursor_mark", page.nextNumber());
        });
        s.v1("GET", "/v1/1711/screens/referring_photos_screen", r -> {
            Store.Photo p = photo(r, r.num("photo_id"));
            return referencePage(r, p.referers.stream().map(r.store.photos::get).filter(x -> x != null).collect(Collectors.toList()));
        });
        s.v1("GET", "/v1/1711/screens/referred_photos_screen", r -> {
            Store.Photo p = photo(r, r.num("photo_id"));
            return referencePage(r, r.store.photosWhere(r.meId(), x -> x.referers.contains(p.id)));
        });
    }

    // ---------------------------------------------------------------- lookups

    static Store.Photo photo(ApiServer.Req r, int id) {
        Store.Photo p = r.store.photos.get(id);
        if (p == null) throw fail(404, "No such photo: " + id);
        return p;
    }

    private static Store.Photo ownPhoto(ApiServer.Req r, int id) {
        Store.Photo p = photo(r, id);
        if (p.userId != r.me().id) throw fail(403, "Not your photo");
        return p;
    }

    private static Store.Tag tag(ApiServer.Req r, int id) {
        Store.Tag t = r.store.tags.get(id);
        if (t == null) throw fail(404, "No such tag: " + id);
        return t;
    }

    private static Store.Folder folder(ApiServer.Req r, int id) {
        Store.Folder f = r.store.folders.get(id);
        if (f == null) throw fail(404, "No such folder: " + id);
        return f;
    }

    private static Store.Folder ownFolder(ApiServer.Req r, Store.User me, int id) {
        Store.Folder f = folder(r, id);
        if (f.userId != me.id) throw fail(403, "Not your folder");
        return f;
    }

    /** The signed-in user, who must be the user_id the request names. */
    private static Store.User ownUser(ApiServer.Req r) {
        Store.User me = r.me();
        Integer named = r.optNum("user_id");
        if (named != null && named != me.id) throw fail(403, "Not your account");
        return me;
    }

    private static Store.Comment ownComment(ApiServer.Req r, Store.User me, int id) {
        Store.Comment c = r.store.comments.get(id);
        if (c == null) throw fail(404, "No such comment: " + id);
        Store.Photo p = r.store.photos.get(c.photoId);
        if (c.userId != me.id && (p == null || p.userId != me.id)) throw fail(403, "Not your comment");
        return c;
    }

    /** Legacy paging: the entries after the one whose id is the anchor. */
    static <T> List<T> afterAnchor(List<T> all, Integer anchor, int limit, java.util.function.ToIntFunction<T> id) {
        int from = 0;
        if (anchor != null) {
            for (int i = 0; i < all.size(); i++) {
                if (id.applyAsInt(all.get(i)) == anchor) from = i + 1;
            }
        }
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
    }

    /** Photos sharing a tag with this one, then the taker's other photos. */
    private static List<Store.Photo> related(ApiServer.Req r, Store.Photo p) {
        List<Store.Photo> out = r.store.photosWhere(r.meId(), x -> x.id != p.id && x.tags.stream().anyMatch(p.tags::contains));
        r.store.photosWhere(r.meId(), x -> x.id != p.id && x.userId == p.userId && !out.contains(x)).forEach(out::add);
        return out;
    }

    /** The items on photos sharing a tag with this one, other than its own: what rooms like it hold. */
    private static List<Store.Item> supposedItems(ApiServer.Req r, Store.Photo p) {
        return r.store.photosWhere(r.meId(), x -> x.id != p.id && x.tags.stream().anyMatch(p.tags::contains)).stream()
                .flatMap(x -> x.items.stream()).filter(i -> !p.items.contains(i)).distinct().map(r.store.items::get)
                .filter(i -> i != null).collect(Collectors.toList());
    }

    private static List<Store.Tag> popularTags(ApiServer.Req r) {
        return r.store.tags.values().stream().filter(t -> r.store.photosWithTag(t.id) > 0)
                .sorted(java.util.Comparator.comparingInt((Store.Tag t) -> -r.store.photosWithTag(t.id))).limit(10)
                .collect(Collectors.toList());
    }

    private static List<Integer> existingTags(ApiServer.Req r, List<Integer> ids) {
        for (int id : ids) tag(r, id);
        return new ArrayList<>(new LinkedHashSet<>(ids));
    }

    // ---------------------------------------------------------------- actions

    static void like(ApiServer.Req r, Store.User me, Store.Photo p, boolean liked) {
        if (liked && p.likers.add(me.id)) {
            r.store.notify(p.userId, me.id, "like", Views.name(me) + " liked your photo.", p.id);
        } else if (!liked) {
            p.likers.remove(me.id);
        }
    }

    private static Store.Comment addComment(ApiServer.Req r, Store.User me, Store.Photo p, String text, List<Integer> repliedTo,
            List<Integer> receivers) {
        if (text.isBlank()) throw fail(400, "Enter a comment");
        if (r.store.commentDisables.getOrDefault(p.userId, Set.of()).contains(me.id)) throw fail(403, "Comments are turned off for you");
        Store.Comment c = r.store.addComment(p, me.id, text, System.currentTimeMillis());
        c.receivers.addAll(receivers);
        for (int id : repliedTo) {
            Store.Comment q = r.store.comments.get(id);
            if (q != null) {
                c.receivers.add(q.userId);
                if (q.questionId != null) c.questionId = q.questionId;
            }
        }
        r.store.notify(p.userId, me.id, "comment", Views.name(me) + " commented on your photo: " + text, p.id);
        for (int receiver : c.receivers) {
            if (receiver != p.userId) r.store.notify(receiver, me.id, "comment", Views.name(me) + " replied to you: " + text, p.id);
        }
        return c;
    }

    /** The token hashes the user id, "_" and the logged photo ids joined by commas. */
    private static Object viewLog(ApiServer.Req r, boolean count) {
        Store.User me = r.me();
        List<String> ids = new ArrayList<>();
        r.arr("photos").forEach(e -> {
            com.google.gson.JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("photo_id") : null;
            if (id != null && !id.isJsonNull()) ids.add(id.getAsString());
        });
        r.checkToken("post", me.id + "_" + String.join(",", ids));
        if (count) ids.forEach(id -> {
            Store.Photo p = r.store.photos.get((int) Double.parseDouble(id));
            if (p != null) p.views++;
        });
        return obj();
    }

    private static Object legacyLike(ApiServer.Req r, boolean add) {
        Store.User me = ownUser(r);
        Store.Photo p = photo(r, r.num("photo_id"));
        r.checkToken(add ? "post" : "delete", String.valueOf(me.id) + p.id);
        like(r, me, p, add);
        return obj("body", obj("user_id", me.id, "photo_id", p.id));
    }

    /** The legacy list answer: body entries after page_anchor (an id), limit of them, and is_last. */
    static <T> Object legacyList(ApiServer.Req r, List<T> all, java.util.function.ToIntFunction<T> id,
                                 java.util.function.Function<T, Map<String, Object>> shape) {
        int limit = r.optNum("limit") == null ? PAGE : r.num("limit");
        List<T> page = afterAnchor(all, r.optNum("page_anchor"), limit, id);
        boolean last = page.isEmpty() || page.get(page.size() - 1) == all.get(all.size() - 1);
        return obj("body", page.stream().map(shape).collect(Collectors.toList()), "is_last", last);
    }

    /** The legacy UserEntity. */
    static Map<String, Object> legacyUserEntity(ApiServer.Req r, Store.User u) {
        return obj("user_id", u.id, "name", u.name, "image", Views.userImage(u), "created", date(u.created),
                "has_followed", r.store.follows(r.meId(), u.id) ? 1 : 0);
    }

    private static Object favorite(ApiServer.Req r, boolean add) {
        Store.User me = ownUser(r);
        Store.Tag t = tag(r, r.num("tag_id"));
        r.checkToken(add ? "post" : "delete", String.valueOf(me.id) + t.id);
        if (add) r.store.favoriteTagsOf(me.id).add(t.id);
        else r.store.favoriteTagsOf(me.id).remove(t.id);
        return obj("body", obj("favorite_id", me.id + "_" + t.id, "user_id", me.id, "tag_id", t.id));
    }

    private static Object clip(ApiServer.Req r, boolean save) {
        Store.User me = ownUser(r);
        Store.Folder f = ownFolder(r, me, r.var("folder_id"));
        Store.Photo p = photo(r, r.var("photo_id"));
        r.checkToken(save ? "post" : "delete", String.valueOf(me.id) + p.id + f.id);
        if (save && !f.photos.contains(p.id)) {
            if (f.photos.size() >= FOLDER_LIMIT) throw new ApiServer.ApiError(400, "This folder is full", FOLDER_FULL, "LimitExceeded");
            f.photos.add(p.id);
            r.store.notify(p.userId, me.id, "save", Views.name(me) + " saved your photo to a folder.", p.id);
        } else if (!save) {
            f.photos.remove((Integer) p.id);
        }
        return obj("body", obj("folder_id", f.id, "photo_id", p.id));
    }

    private static Object postPhoto(ApiServer.Req r) {
        Store.User me = r.me();
        List<String> keys = new ArrayList<>();
        r.arr("images").forEach(e -> keys.add(e.isJsonObject() ? e.getAsJsonObject().get("key").getAsString() : e.getAsString()));
        if (keys.isEmpty()) throw fail(400, "A post needs an image");
        for (String key : keys) {
            if (!r.store.images.containsKey(key)) throw fail(400, "No image was uploaded under " + key);
        }
        Store.Photo p = new Store.Photo();
        p.id = r.store.newId();
        p.userId = me.id;
        p.image = keys.get(0);
        p.created = System.currentTimeMillis();
        p.tags = existingTags(r, r.ids("tagIds"));
        p.referers = r.ids("refererPhotoIds");
        p.eventId = r.optNum("eventId");
        p.monitors = formMonitors(r);
        Integer itemId = r.optNum("itemId");
        if (itemId != null && r.store.items.containsKey(itemId)) p.items.add(itemId);
        r.store.photos.put(p.id, p);
        String caption = r.str("comment");
        if (caption != null && !caption.isBlank()) r.store.addComment(p, me.id, caption, p.created);
        for (int ref : p.referers) {
            Store.Photo referred = r.store.photos.get(ref);
            if (referred != null) r.store.notify(referred.userId, me.id, "from_admin", Views.name(me) + " referred to your photo.", p.id);
        }
        return obj("photoId", p.id);
    }

    // ---------------------------------------------------------------- shapes

    private static Object photoDetail(ApiServer.Req r) {
        ApiServer s = r.server;
        Store.Photo p = photo(r, r.var("photo_id"));
        Store.User taker = r.store.users.get(p.userId);
        Store.User me = r.meOrNull();
        Integer meId = me == null ? null : me.id;
        List<Integer> clipped = meId == null ? List.of() : r.store.foldersHolding(meId, p.id);
        List<Store.Comment> comments = r.store.commentsOf(p.id);
        List<Store.Item> items = p.items.stream().map(r.store.items::get).filter(i -> i != null).collect(Collectors.toList());
        List<Store.Photo> related = related(r, p);
        Map<String, Object> info = Views.legacyImage(s, p.image, obj("photo_id", p.id, "taker_id", taker.id, "sns_share", "0",
                "alert_level", "0", "max_pixels", "1242", "created", date(p.created), "modified", date(p.created),
                "web_upload", "0", "view_count", String.valueOf(p.views), "like_count", String.valueOf(p.likers.size()), "cached_flg", "1",
                "is_resizing", "0"));
        Map<String, Object> body = obj(
                "photo_info", List.of(info),
                "taker_info", obj("name", taker.name, "image", Views.userImage(taker), "user_id", taker.id, "alert_level", "0",
                        "is_shop_page", taker.shop, "has_followed", r.store.follows(meId, taker.id)),
                "scores", obj("likes", p.likers.size(), "comments", comments.size(), "items", items.size(),
                        "supposed_items", supposedItems(r, p).size(),
                        "folders", r.store.folders.values().stream().filter(f -> f.photos.contains(p.id)).count(),
                        "similar_room_items", related.stream().flatMap(x -> x.items.stream()).filter(i -> !p.items.contains(i)).distinct().count(),
                        "related_items", r.store.items.values().stream().filter(i -> !p.items.contains(i.id) && items.stream()
                                .anyMatch(own -> own.shopId != 0 && own.shopId == i.shopId)).count(),
                        "referring_photos", p.referers.size(),
                        "referred_photos", r.store.photos.values().stream().filter(x -> x.referers.contains(p.id)).count()),
                "tags", p.tags.stream().map(r.store.tags::get).filter(t -> t != null).map(t -> obj("tag_id", t.id, "photo_id", p.id,
                        "created", date(p.created), "modified", date(p.created), "name", t.name)).collect(Collectors.toList()),
                "comments", comments.stream().map(c -> comment(r, c)).collect(Collectors.toList()),
                "likes", p.likers.stream().map(r.store.users::get).filter(u -> u != null).map(u -> obj("id", u.id,
                        "user_id", u.id, "photo_id", p.id, "comment_id", 0, "sns_share", "0", "created", date(p.created),
                        "modified", date(p.created), "name", u.name, "image", Views.userImage(u))).collect(Collectors.toList()),
                "items", items.stream().map(i -> legacyItem(r, i, p)).collect(Collectors.toList()),
                "referring_photos", p.referers.stream().map(r.store.photos::get).filter(x -> x != null).map(x -> Views.v1Photo(r, x))
                        .collect(Collectors.toList()),
                "related_photos", related.stream().limit(PAGE).map(x -> Views.v1Photo(r, x)).collect(Collectors.toList()),
                "folders", meId == null ? null : r.store.foldersOf(meId).stream().map(f -> obj("folder_id", f.id, "name", f.name))
                        .collect(Collectors.toList()),
                "cliped_folders", clipped.stream().map(r.store.folders::get).map(f -> obj("folder_id", f.id, "name", f.name))
                        .collect(Collectors.toList()),
                "participated_monitors", p.monitors.stream().map(r.store.monitors::get).filter(m -> m != null).map(m -> obj(
                        "monitor_id", m.id, "title", m.title, "provider", m.provider, "eyecatch", Views.url(s, m.image)))
                        .collect(Collectors.toList()),
                "questions", r.store.questions.values().stream().filter(q -> q.photoId == p.id).map(q -> obj("question_id", q.id,
                        "question_location_marker", obj("center_x", q.left + q.width / 2, "center_y", q.top + q.height / 2)))
                        .collect(Collectors.toList()),
                "has_liked", meId != null && p.likers.contains(meId),
                "has_cliped", !clipped.isEmpty(),
                "has_foldered", !clipped.isEmpty(),
                "has_muted", meId != null && r.store.mutes.getOrDefault(meId, Set.of()).contains(taker.id),
                "is_blocking", meId != null && r.store.blocks.getOrDefault(meId, Set.of()).contains(taker.id));
        return obj("body", body);
    }

    /** PhotoDetailFull.Comments and GetPhotosComments.Body */
    private static Map<String, Object> comment(ApiServer.Req r, Store.Comment c) {
        Store.User u = r.store.users.get(c.userId);
        return obj("comment_id", c.id, "comment", c.text, "user_id", c.userId, "photo_id", c.photoId, "is_more", "0",
                "created", date(c.created), "modified", date(c.created), "name", u == null ? null : u.name,
                "image", u == null ? null : Views.userImage(u), "question_id", c.questionId, "is_shop_page", u != null && u.shop,
                "receivers", c.receivers.isEmpty() ? null : c.receivers.stream().map(r.store.users::get).filter(x -> x != null)
                        .map(x -> obj("receiver_id", x.id, "receiver_name", x.name, "explicit_flag", "1")).collect(Collectors.toList()));
    }

    /** The legacy photo entry (PhotoBasicInfoEntity). */
    static Map<String, Object> legacyPhoto(ApiServer.Req r, Store.Photo p) {
        Integer me = r.meId();
        return Views.legacyImage(r.server, p.image, obj("photo_id", p.id, "taker_id", p.userId, "like_count", p.likers.size(),
                "has_liked", me != null && p.likers.contains(me) ? 1 : 0, "has_item", p.items.isEmpty() ? 0 : 1,
                "created", date(p.created), "modified", date(p.created), "alert_level", 0));
    }

    /** PhotoDetailFull.Items */
    private static Map<String, Object> legacyItem(ApiServer.Req r, Store.Item i, Store.Photo p) {
        String image = Views.url(r.server, i.image);
        return obj("photo_id", p.id, "item_id", i.id, "id", i.id, "user_id", p.userId, "api_id", String.valueOf(i.id),
                "api_code", "rc", "title", i.name, "description", i.description, "brand", i.maker,
                "url", r.server.baseUrl + "/shopping/products/" + i.id, "price_offer", String.valueOf(i.price),
                "price_unit", "JPY", "image_small", image, "image_medium", image, "image_large", image, "status", "1",
                "modified", date(p.created), "related_created", date(p.created), "created", date(p.created));
    }

    private static Map<String, Object> tagBody(ApiServer.Req r, Store.Tag t) {
        List<Store.Photo> photos = r.store.photosWhere(null, p -> p.tags.contains(t.id));
        return obj("tag_id", t.id, "name", t.name, "is_angle", "0", "priority", "0", "created", date(t.created),
                "modified", date(t.created), "scores", obj("photos", String.valueOf(photos.size()),
                        "takers", String.valueOf(photos.stream().map(p -> p.userId).distinct().count()),
                        "favorites", String.valueOf(r.store.favoriteTags.values().stream().filter(f -> f.contains(t.id)).count())));
    }

    private static Map<String, Object> keyword(String value) {
        return obj("algorithm", 0, "value", value);
    }

    /** The monitors the photo form names (participated, then applied) that the store holds, once each. */
    private static List<Integer> formMonitors(ApiServer.Req r) {
        List<Integer> ids = new ArrayList<>(r.ids("monitorIds"));
        ids.addAll(r.ids("appliedMonitorIds"));
        return ids.stream().distinct().filter(r.store.monitors::containsKey).collect(Collectors.toList());
    }

    /**
     * PhotoEditScreenBody: the user's recent and popular tags to pick, the given ones selected; the given
     * monitors (participated and applied), selected, and the contest the photo is posted to.
     */
    private static Map<String, Object> editScreen(ApiServer.Req r, List<Integer> selected, List<Integer> monitors,
                                                  List<Integer> appliedMonitors, Integer eventId) {
        Store.User me = r.me();
        Set<Integer> ids = new LinkedHashSet<>(selected);
        r.store.photosWhere(me.id, p -> p.userId == me.id).forEach(p -> ids.addAll(p.tags));
        popularTags(r).forEach(t -> ids.add(t.id));
        List<Map<String, Object>> tags = ids.stream().map(r.store.tags::get).filter(t -> t != null)
                .map(t -> obj("tagId", t.id, "name", t.name, "isSelected", selected.contains(t.id))).collect(Collectors.toList());
        Store.Event e = eventId == null ? null : r.store.events.get(eventId);
        return obj("normalTags", tags, "participatedMonitors", editMonitors(r, monitors),
                "appliedMonitors", editMonitors(r, appliedMonitors),
                "event", e == null ? null : obj("title", e.title, "eyecatch", Views.image(r.server, e.image)));
    }

    /** PhotoEditScreenBody.Monitor: the given monitors, selected (the store keeps no monitor tags); none shows no section. */
    private static List<Map<String, Object>> editMonitors(ApiServer.Req r, List<Integer> ids) {
        List<Map<String, Object>> out = ids.stream().distinct().map(r.store.monitors::get).filter(m -> m != null)
                .map(m -> obj("monitorId", m.id, "title", m.title, "provider", m.provider, "eyecatch", Views.image(r.server, m.image),
                        "isSelected", true)).collect(Collectors.toList());
        return out.isEmpty() ? null : out;
    }

    private static Object search(ApiServer.Req r) {
        String query = r.required("query").trim();
        Store.User me = r.meOrNull();
        if (me != null && r.str("page") == null) {
            me.searches.remove(query);
            me.searches.add(0, query);
            if (me.searches.size() > 10) me.searches.remove(10);
        }
        List<Store.Photo> found = r.store.search(me == null ? null : me.id, query);
        Views.Page<Store.Photo> page = new Views.Page<>(found, r.str("page"), PAGE);
        List<Map<String, Object>> grid = new ArrayList<>();
        page.items.forEach(p -> grid.add(obj("photo", Views.gridPhoto(r, p, "photoImage"))));
        if (r.str("page") == null) {
            String q = query.toLowerCase(Locale.ROOT);
            r.store.items.values().stream().filter(i -> i.name.toLowerCase(Locale.ROOT).contains(q)).limit(2).forEach(i ->
                    grid.add(0, obj("item", obj("itemId", i.id, "image", Views.image(r.server, i.image), "label", i.name))));
            boolean adShown = me != null && r.store.houseAds.values().stream()
                    .anyMatch(a -> a.location.equals("search_result_photos") && !a.rejectedBy.contains(me.id));
            if (adShown && grid.size() >= 4) grid.add(4, obj("houseAd", "search_result_photos"));
        }
        List<Map<String, Object>> related = r.store.tagsMatching(query).stream().filter(t -> !t.name.equalsIgnoreCase(query))
                .limit(10).map(t -> keyword(t.name)).collect(Collectors.toList());
        return obj("gridElements", grid, "relatedKeywords", related.isEmpty() ? null : related,
                "resultPhotosCount", found.size(), "next", page.next);
    }

    private static Object referencePage(ApiServer.Req r, List<Store.Photo> photos) {
        Views.Page<Store.Photo> page = new Views.Page<>(photos, r.str("next_cursor_mark"), PAGE);
        return obj("body", obj("photos", page.items.stream().map(p -> Views.v1Photo(r, p)).collect(Collectors.toList()),
                "photo_count", photos.size()), "next_cursor_mark", page.nextNumber());
    }
}
