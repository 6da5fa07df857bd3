package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.ApiServer.date;
import static backend.ApiServer.obj;

/**
 * JSON shapes that several endpoints of the backend stand-in share, built from the Store: images,
 * users, photos and items as the generated API classes and legacy DTOs decode them.
 */
final class Views {

    private static final int[] LEGACY_SIZES = {90, 180, 320, 640, 750, 1242, 1536};

    private Views() {
    }

    /** common.apiref.Image: one location whose {size} the app fills in. */
    static Map<String, Object> image(ApiServer s, String key) {
        return obj("location", List.of(obj("path", s.storageUrl() + "/img_{size}/" + key, "size", List.of(180, 320, 640, 1242))));
    }

    /** A plain image URL (ImageUrl, image_path, eyecatch texts). */
    static String url(ApiServer s, String key) {
        return s.storageUrl() + "/img_640/" + key;
    }

    /** The legacy photo image fields: filename plus img_url1..7 for 90 to 1536 px. */
    static Map<String, Object> legacyImage(ApiServer s, String key, Map<String, Object> into) {
        into.put("filename", key);
        for (int i = 0; i < LEGACY_SIZES.length; i++) {
            into.put("img_url" + (i + 1), s.storageUrl() + "/img_" + LEGACY_SIZES[i] + "/" + key);
        }
        return into;
    }

    static String userImage(Store.User u) {
        return u.image == null ? Store.SEED_IMAGE : u.image;
    }

    static String name(Store.User u) {
        return u.name == null ? "" : u.name;
    }

    /** A shop's sub name, which the app requires as a non-empty text: a shop without one goes by its name. */
    static String subName(Store.User shop) {
        return shop.subName == null ? name(shop) : shop.subName;
    }

    /** The user entry of legacy lists (followers, following, search). */
    static Map<String, Object> legacyUser(ApiServer.Req r, Store.User u) {
        Integer me = r.meId();
        return obj("user_id", u.id, "name", u.name, "image", userImage(u), "created", date(u.created),
                "has_followed", r.store.follows(me, u.id) ? "1" : "0", "is_shop_page", u.shop,
                "scores", obj("photos", (int) r.store.photos.values().stream().filter(p -> p.userId == u.id).count()));
    }

    /** PhotoComponent.TakerInfo */
    static Map<String, Object> takerInfo(ApiServer.Req r, Store.User u) {
        Integer me = r.meId();
        return obj("userId", u.id, "name", name(u), "image", image(r.server, userImage(u)), "isShopPage", u.shop,
                "isFollowing", me == null || me == u.id ? null : r.store.follows(me, u.id));
    }

    /** PhotoComponent.PhotoImage, with the question markers put on the photo. */
    static Map<String, Object> photoImage(ApiServer.Req r, Store.Photo p) {
        List<Map<String, Object>> questions = r.store.questions.values().stream().filter(q -> q.photoId == p.id)
                .map(q -> obj("questionId", q.id, "locationMarker",
                        obj("centerX", q.left + q.width / 2, "centerY", q.top + q.height / 2)))
                .collect(Collectors.toList());
        return obj("image", image(r.server, p.image), "questions", questions.isEmpty() ? null : questions);
    }

    /** PhotoComponent.Reactions */
    static Map<String, Object> reactions(ApiServer.Req r, Store.Photo p) {
        Integer me = r.meId();
        return obj("savedFolderIds", me == null ? null : r.store.foldersHolding(me, p.id), "likeCount", p.likers.size(),
                "hasLiked", me != null && p.likers.contains(me), "commentCount", r.store.commentsOf(p.id).size());
    }

    /** GetTimelineScreen.Photo: a photo card of the timelines. */
    static Map<String, Object> photoCard(ApiServer.Req r, Store.Photo p) {
        Store.User taker = r.store.users.get(p.userId);
        String caption = r.store.caption(p);
        List<Map<String, Object>> items = p.items.stream().map(r.store.items::get).filter(i -> i != null)
                .map(i -> obj("itemId", i.id, "image", image(r.server, i.image))).collect(Collectors.toList());
        return obj("photoId", p.id, "takerInfo", takerInfo(r, taker), "created", p.created,
                "photoImages", List.of(photoImage(r, p)), "reactions", reactions(r, p),
                "items", items.isEmpty() ? null : items,
                "comment", caption == null || caption.isEmpty() ? null
                        : obj("comment", caption, "userName", name(taker), "isShopPage", taker.shop),
                "tags", p.tags.isEmpty() ? null : tagChips(r, p));
    }

    static List<Map<String, Object>> tagChips(ApiServer.Req r, Store.Photo p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : p.tags) {
            Store.Tag t = r.store.tags.get(id);
            if (t != null) out.add(obj("tagId", t.id, "name", t.name));
        }
        return out;
    }

    /** Small grid cells: {photoId, image, isMultiple} (v2 user photo lists, search results). */
    static Map<String, Object> gridPhoto(ApiServer.Req r, Store.Photo p, String imageName) {
        return obj("photoId", p.id, imageName, image(r.server, p.image), "isMultiple", false);
    }

    /** {photo_id, photo_image} cells of the v1 screens. */
    static Map<String, Object> v1Photo(ApiServer.Req r, Store.Photo p) {
        return obj("photo_id", p.id, "photo_image", image(r.server, p.image));
    }

    static String price(int yen) {
        return String.format("¥%,d", yen);
    }

    /** The item cells with item_id, image, name, maker and price that most item screens use. */
    static Map<String, Object> itemCell(ApiServer.Req r, Store.Item i) {
        return obj("item_id", i.id, "image", image(r.server, i.image), "name", i.name, "maker", i.maker == null ? "" : i.maker,
                "price", price(i.price), "photo_count", r.store.photosWithItem(i.id).size());
    }

    /** One page of a list: the cursor is the offset, as text; next is null on the last page. */
    static final class Page<T> {
        final List<T> items;
        final String next;

        Page(List<T> all, String cursor, int size) {
            int from = cursor == null || cursor.isEmpty() ? 0 : Math.max(0, Integer.parseInt(cursor));
            int to = Math.min(all.size(), from + size);
            items = from >= all.size() ? List.of() : all.subList(from, to);
            next = to < all.size() ? String.valueOf(to) : null;
        }

        Integer nextNumber() {
            return next == null ? null : Integer.valueOf(next);
        }
    }
}
