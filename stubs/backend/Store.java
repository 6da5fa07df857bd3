/*
 * Holds every record in memory, in maps keyed by id that keep insertion order, so nothing outlives
 * the process, and each load() call wipes all changes before refilling from seed.json. load()
 * gives seeded rows creation times counted back from the current time by id, so seeded ordering by
 * time follows the ids: photo 5, for example, is made 995 hours old. New rows take ids from
 * newId(), which restarts at 10000 on every load. Queries scan the maps with streams and use no
 * index.
 */
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The backend stand-in's in-memory data: what the app's server keeps in its database, filled from
 * seed.json and changed by the requests. Every answer of ApiServer is computed from here.
 */
final class Store {

    static final class User {
        int id;
        String name, email, password, image, profile, subName;
        boolean provisional, shop, tokenLoginUsed, hidesItemMarkers;
        /** the Google account linked to the user (its e-mail address), null while none is */
        String google;
        int point, roomNumber, gender;
        /** the prefecture items ship to (an index of prefectures, from 1), null while not chosen */
        Integer prefectureId;
        long created, newsReadAt;
        /** the profile fields of the profile screens, as the app sends them */
        String birth, country, region, area, job, style, layout, website, housing, deviceToken;
        List<String> reformedLocations = new ArrayList<>(), pets = new ArrayList<>();
        final Set<Integer> wants = new LinkedHashSet<>();
        /** notification and mail settings turned off, by PutUserAcceptSettingsSettingType value */
        final Set<String> declined = new LinkedHashSet<>();
        /** the latest search words, newest first */
        final List<String> searches = new ArrayList<>();
        /** when the user searched for items like a part of a photo */
        final List<Long> similarItemSearches = new ArrayList<>();
        /** the cover photo the user chose for a place tag of the room page: tag id to photo id */
        final Map<Integer, Integer> covers = new HashMap<>();
    }

    static final class Photo {
        int id, userId;
        String image;
        /** seed.json only: the caption, which load() turns into the taker's first comment */
        String comment;
        long created;
        int views;
        Integer eventId;
        List<Integer> tags = new ArrayList<>();
        List<Integer> items = new ArrayList<>();
        List<Integer> referers = new ArrayList<>();
        /** the product monitors the photo was posted for */
        List<Integer> monitors = new ArrayList<>();
        Set<Integer> likers = new LinkedHashSet<>();
        Set<Integer> reporters = new LinkedHashSet<>();
        /** the taker allows the service and its partners to use the photo elsewhere (secondary use) */
        boolean secondaryUse;
    }

    static final class Tag {
        int id;
        String name;
        long created;
    }

    static final class Item {
        int id, shopId, price;
        String name, maker, image, description, genre;
        /** what the shop has in stock, for the cart (CartApi) */
        int stock;
    }

    /** An order paid at the shop's checkout: seed data only, as the stand-ins take no payment. */
    static final class Order {
        int id, userId;
        long created;
        /** item id to quantity */
        Map<Integer, Integer> items = new LinkedHashMap<>();
    }

    static final class Comment {
        int id, photoId, userId;
        String text;
        long created;
        Integer questionId;
        List<Integer> receivers = new ArrayList<>();
    }

    static final class Folder {
        int id, userId;
        String name;
        List<Integer> photos = new ArrayList<>();
    }

    /** userId 0: a notice from the service to every user. */
    static final class News {
        int id, userId, senderId;
        String category, text, link;
        Integer photoId;
        boolean important;
        long time;
    }

    static final class Review {
        int id, itemId, userId, rating;
        String title, content;
        boolean anonymous;
        long created;
        Set<Integer> helpful = new LinkedHashSet<>();
        Set<Integer> reportedBy = new LinkedHashSet<>();
    }

    /** An item list the service puts together (GetRCsSelectionItemsScreen). */
    static final class Selection {
        int id;
        String name;
        List<Integer> items = new ArrayList<>();
    }

    /** A category of the shop's items: its items are those whose genre is its name. */
    static final class ProductCategory {
        String name, caption, image;
    }

    /** A log the app posts about an item: kind is referral, conversion, browsing or tagging (added or not). */
    static final class ItemLog {
        String kind, actionLocation, locationId, locationType;
        int userId, itemId;
        Integer photoId;
        boolean added;
        long time;
    }

    /** A page of the site (help, terms), by its path and query, as RcURI writes them. */
    static final class SitePage {
        String path, title, body;
    }

    static final class Question {
        int id, photoId, userId;
        Integer ordinal;
        double left, top, width, height;
        String text;
        long created;
    }

    /** location is a HouseAdLocation name: home_listed_photos, search_result_photos or home_top. */
    static final class HouseAd {
        int unitId, campaignId, creativeId, clicks, impressions;
        /** video: the storage key of a home_top ad's video, which plays with image as its thumbnail and linkText on its link */
        String location, image, badge, url, video, linkText;
        Set<Integer> rejectedBy = new LinkedHashSet<>();
    }

    static final class Modal {
        int id;
        String title, body, linkText, linkUrl, image;
        Set<Integer> viewedBy = new LinkedHashSet<>();
    }

    /** A help page (GetHelpDetail). */
    static final class Help {
        int id;
        String categoryName, description;
    }

    /** A photo contest (GetEventPortal); photos posted to it carry its id as eventId. */
    static final class Event {
        int id, tagId;
        String title, image, description, notes;
        long start, judge;
        /** seed.json only: start and judging in days from now */
        int startDay, judgeDay;
        List<Award> awards = new ArrayList<>();
    }

    /** A prize of a contest; photoId is the winning photo once judged. */
    static final class Award {
        int id;
        Integer photoId;
        String title, gift, giftImage, review;
    }

    /** A magazine article (GetHomeArticlesScreen); type is the ArticleType value. */
    static final class Article {
        int id, type;
        String title, subTitle, image;
    }

    static final class Country {
        int id;
        String name;
        List<Region> regions = new ArrayList<>();
    }

    static final class Region {
        int id;
        String name;
    }

    /** A profile question of the profile edit screen: housing, reformedLocations or pets. */
    static final class ProfileForm {
        String key, title;
        boolean multiple;
        List<String> choices = new ArrayList<>();
        /** the choices that exclude the others (none) */
        List<String> exclusive = new ArrayList<>();
    }

    /** A chat channel of a user with the shop that sells an item. */
    static final class Channel {
        String url;
        int userId, shopId, itemId;
    }

    /** A product monitor campaign: users try a product and post photos of it; status is open, reviewing or closed. */
    static final class Monitor {
        int id;
        String title, provider, image, status;
    }

    /** The shape of seed.json. */
    static final class Seed {
        String image, video;
        String requiredAndroidVersion;
        int similarItemSearchesPerDay;
        List<User> users = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<Photo> photos = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Folder> folders = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<HouseAd> houseAds = new ArrayList<>();
        List<Modal> modals = new ArrayList<>();
        List<Help> helps = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Country> countries = new ArrayList<>();
        List<ProfileForm> profileForms = new ArrayList<>();
        List<Selection> selections = new ArrayList<>();
        List<ProductCategory> productCategories = new ArrayList<>();
        List<SitePage> sitePages = new ArrayList<>();
        List<String> prefectures = new ArrayList<>();
        int taxPercent;
        String secondaryUseText;
        List<Monitor> monitors = new ArrayList<>();
        Map<Integer, List<Integer>> follows = new HashMap<>();
        Map<Integer, List<Integer>> favoriteTags = new HashMap<>();
    }

    static final String SEED_IMAGE = "seed.png";
    static final String SEED_VIDEO = "seed.mp4";

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Tag> tags = new LinkedHashMap<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, Photo> photos = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Folder> folders = new LinkedHashMap<>();
    final Map<Integer, News> news = new LinkedHashMap<>();
    final Map<Integer, Review> reviews = new LinkedHashMap<>();
    final Map<Integer, Question> questions = new LinkedHashMap<>();
    final Map<Integer, HouseAd> houseAds = new LinkedHashMap<>();
    final Map<Integer, Modal> modals = new LinkedHashMap<>();
    final Map<Integer, Help> helps = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Selection> selections = new LinkedHashMap<>();
    final List<ProductCategory> productCategories = new ArrayList<>();
    final Map<String, SitePage> sitePages = new LinkedHashMap<>();
    final List<ItemLog> itemLogs = new ArrayList<>();
    /** The prefectures items ship to (master data; id = index + 1). */
    List<String> prefectures = List.of();
    /** the consumption tax that item prices include, in percent */
    int taxPercent;
    /** what the secondary use setting of a photo explains (SecondaryUseSettingActivity) */
    String secondaryUseText;
    /** the contests: the one running is the one the seed's "Photo contest" start-up modal announces */
    final Map<Integer, Event> events = new LinkedHashMap<>();
    final List<Article> articles = new ArrayList<>();
    final List<Country> countries = new ArrayList<>();
    final List<ProfileForm> profileForms = new ArrayList<>();
    final Map<Integer, Monitor> monitors = new LinkedHashMap<>();
    /** follower id to the ids it follows, in follow order */
    final Map<Integer, Set<Integer>> following = new HashMap<>();
    final Map<Integer, Set<Integer>> favoriteTags = new HashMap<>();
    final Map<Integer, Set<Integer>> mutes = new HashMap<>();
    final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    /** user id to the ids of the users whose comments on that user's photos are turned off */
    final Map<Integer, Set<Integer>> commentDisables = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** The request histories the app uploads with /logs/@all/dump. */
    final List<String> dumps = new ArrayList<>();
    /** the chat channels by URL, in the order they were made, and each chatting user's chat session token */
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final Map<Integer, String> chatTokens = new HashMap<>();
    /** The activity logs the app posts (push opens, uploads, deep links, ...): path and parameters. */
    final List<String> logs = new ArrayList<>();
    /** session cookie value to user id */
    final Map<String, Integer> sessions = new HashMap<>();
    /** The room layouts and household styles users describe their room with (master data; id = index + 1). */
    final List<String> layouts = List.of("1R", "1K", "1DK", "1LDK", "2K", "2DK", "2LDK", "3K", "3DK", "3LDK",
            "4K", "4DK", "4LDK", "Other");
    final List<String> styles = List.of("-", "Family", "Single", "Sharing", "Couple", "Other");
    /** the oldest app version the server still serves (system_settings.android_required_version) */
    String requiredAndroidVersion;
    /** how many similar item searches a user may run in a day */
    int similarItemSearchesPerDay;
    private int nextId = 10000;

    /** Empties the store and fills it again from seed.json next to this class. */
    void load() {
        Seed seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<?, ?> m : List.of(users, tags, items, photos, comments, folders, news, reviews, questions,
                houseAds, modals, monitors, following, favoriteTags, mutes, blocks, commentDisables, images, sessions)) {
            m.clear();
        }
        channels.clear();
        chatTokens.clear();
        for (List<?> l : List.of(dumps, logs, articles, countries, profileForms, productCategories)) l.clear();
        nextId = 10000;
        requiredAndroidVersion = seed.requiredAndroidVersion;
        similarItemSearchesPerDay = seed.similarItemSearchesPerDay;
        images.put(SEED_IMAGE, Base64.getDecoder().decode(seed.image));
        images.put(SEED_VIDEO, Base64.getDecoder().decode(seed.video));
        // Seeded rows get times in the past by id (photos an hour apart), so ordering by time is stable.
        long now = System.currentTimeMillis();
        seed.users.forEach(u -> users.put(u.id, stamp(u, u.id, now)));
        seed.tags.forEach(t -> tags.put(t.id, t));
        seed.items.forEach(i -> items.put(i.id, i));
        seed.photos.forEach(p -> photos.put(p.id, p));
        seed.comments.forEach(c -> comments.put(c.id, c));
        seed.folders.forEach(f -> folders.put(f.id, f));
        seed.news.forEach(n -> news.put(n.id, n));
        seed.reviews.forEach(r -> reviews.put(r.id, r));
        seed.houseAds.forEach(a -> houseAds.put(a.creativeId, a));
        seed.modals.forEach(m -> modals.put(m.id, m));
        seed.monitors.forEach(m -> monitors.put(m.id, m));
        helps.clear();
        seed.helps.forEach(h -> helps.put(h.id, h));
        orders.clear();
        seed.orders.forEach(o -> orders.put(o.id, o));
        selections.clear();
        sitePages.clear();
        itemLogs.clear();
        seed.selections.forEach(x -> selections.put(x.id, x));
        productCategories.addAll(seed.productCategories);
        seed.sitePages.forEach(x -> sitePages.put(x.path, x));
        prefectures = seed.prefectures;
        taxPercent = seed.taxPercent;
        secondaryUseText = seed.secondaryUseText;
        events.clear();
        for (Event e : seed.events) {
            e.start = now + e.startDay * 86_400_000L;
            e.judge = now + e.judgeDay * 86_400_000L;
            events.put(e.id, e);
        }
        articles.addAll(seed.articles);
        countries.addAll(seed.countries);
        profileForms.addAll(seed.profileForms);
        seed.follows.forEach((k, v) -> following.put(k, new LinkedHashSet<>(v)));
        seed.favoriteTags.forEach((k, v) -> favoriteTags.put(k, new LinkedHashSet<>(v)));
        for (Comment c : comments.values()) c.created = now - (1000L - c.id) * 60_000L;
        for (Photo p : photos.values()) {
            p.created = now - (1000L - p.id) * 3600_000L;
            if (p.comment != null) addComment(p, p.userId, p.comment, p.created);
            p.comment = null;
        }
        for (Tag t : tags.values()) t.created = now - (1000L - t.id) * 3600_000L;
        for (News n : news.values()) n.time = now - (1000L - n.id) * 60_000L;
        for (Review r : reviews.values()) r.created = now - (1000L - r.id) * 60_000L;
        for (Order o : orders.values()) o.created = now - (1000L - o.id) * 3600_000L;
    }

    private static User stamp(User u, int id, long now) {
        u.created = now - (1000L - id) * 86400_000L;
        return u;
    }

    int newId() {
        return nextId++;
    }

    // ---- users and relations

    User userByEmail(String email) {
        return users.values().stream().filter(u -> email != null && email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    User userByGoogle(String google) {
        return users.values().stream().filter(u -> google.equals(u.google)).findFirst().orElse(null);
    }

    Set<Integer> followingOf(int userId) {
        return following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    boolean follows(Integer follower, int followee) {
        return follower != null && followingOf(follower).contains(followee);
    }

    List<User> followersOf(int userId) {
        return users.values().stream().filter(u -> follows(u.id, userId)).collect(Collectors.toList());
    }

    Set<Integer> favoriteTagsOf(int userId) {
        return favoriteTags.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** A like, comment or follow tells the receiver through a news entry, never oneself. */
    void notify(int userId, int senderId, String category, String text, Integer photoId) {
        if (userId == senderId) return;
        News n = new News();
        n.id = newId();
        n.userId = userId;
        n.senderId = senderId;
        n.category = category;
        n.text = text;
        n.photoId = photoId;
        n.time = System.currentTimeMillis();
        news.put(n.id, n);
    }

    List<News> newsFor(int userId) {
        return news.values().stream().filter(n -> n.userId == userId || n.userId == 0)
                .sorted(Comparator.comparingLong((News n) -> n.time).reversed()).collect(Collectors.toList());
    }

    // ---- photos

    /** Newest first, without photos of users the viewer blocks or mutes. */
    List<Photo> photosWhere(Integer viewer, java.util.function.Predicate<Photo> filter) {
        Set<Integer> hidden = new LinkedHashSet<>();
        if (viewer != null) {
            hidden.addAll(blocks.getOrDefault(viewer, Set.of()));
            hidden.addAll(mutes.getOrDefault(viewer, Set.of()));
        }
        return photos.values().stream().filter(p -> !hidden.contains(p.userId)).filter(filter)
                .sorted(Comparator.comparingLong((Photo p) -> p.created).thenComparingInt(p -> p.id).reversed())
                .collect(Collectors.toList());
    }

    /** The following timeline: own photos, photos of followed users and of favourite tags. */
    List<Photo> timeline(int userId) {
        Set<Integer> people = followingOf(userId);
        Set<Integer> favTags = favoriteTagsOf(userId);
        return photosWhere(userId, p -> p.userId == userId || people.contains(p.userId)
                || p.tags.stream().anyMatch(favTags::contains));
    }

    /** Photos whose tag names or comment contain the words of the query (all of them). */
    List<Photo> search(Integer viewer, String query) {
        String[] words = query.toLowerCase(Locale.ROOT).replace('#', ' ').trim().split("\\s+");
        return photosWhere(viewer, p -> {
            for (String w : words) {
                String caption = caption(p);
                boolean hit = (caption != null && caption.toLowerCase(Locale.ROOT).contains(w))
                        || p.tags.stream().map(tags::get).anyMatch(t -> t != null && t.name.toLowerCase(Locale.ROOT).contains(w));
                if (!hit) return false;
            }
            return true;
        });
    }

    List<Tag> tagsMatching(String query) {
        String q = query.toLowerCase(Locale.ROOT).replace("#", "").trim();
        return tags.values().stream().filter(t -> !q.isEmpty() && t.name.toLowerCase(Locale.ROOT).contains(q))
                .sorted(Comparator.comparingInt((Tag t) -> -photosWithTag(t.id)).thenComparing(t -> t.name.length()))
                .collect(Collectors.toList());
    }

    int photosWithTag(int tagId) {
        return (int) photos.values().stream().filter(p -> p.tags.contains(tagId)).count();
    }

    Tag tagNamed(String name) {
        return tags.values().stream().filter(t -> t.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** The post text is the taker's first comment on the photo, as the app shows it. */
    String caption(Photo p) {
        return commentsOf(p.id).stream().filter(c -> c.userId == p.userId && c.created == p.created)
                .map(c -> c.text).findFirst().orElse(null);
    }

    Comment addComment(Photo p, int userId, String text, long time) {
        Comment c = new Comment();
        c.id = newId();
        c.photoId = p.id;
        c.userId = userId;
        c.text = text;
        c.created = time;
        comments.put(c.id, c);
        return c;
    }

    List<Comment> commentsOf(int photoId) {
        return comments.values().stream().filter(c -> c.photoId == photoId)
                .sorted(Comparator.comparingLong((Comment c) -> c.created).thenComparingInt(c -> c.id)).collect(Collectors.toList());
    }

    List<Folder> foldersOf(int userId) {
        return folders.values().stream().filter(f -> f.userId == userId).collect(Collectors.toList());
    }

    List<Integer> foldersHolding(int userId, int photoId) {
        return foldersOf(userId).stream().filter(f -> f.photos.contains(photoId)).map(f -> f.id).collect(Collectors.toList());
    }

    /** Removes a photo and everything that points at it. */
    void deletePhoto(Photo p) {
        photos.remove(p.id);
        comments.values().removeIf(c -> c.photoId == p.id);
        questions.values().removeIf(q -> q.photoId == p.id);
        folders.values().forEach(f -> f.photos.remove((Integer) p.id));
    }

    // ---- items

    List<Photo> photosWithItem(int itemId) {
        return photosWhere(null, p -> p.items.contains(itemId));
    }

    List<Review> reviewsOf(int itemId) {
        return reviews.values().stream().filter(r -> r.itemId == itemId)
                .sorted(Comparator.comparingLong((Review r) -> r.created).reversed()).collect(Collectors.toList());
    }

    List<Item> itemsOfShop(int shopId) {
        return items.values().stream().filter(i -> i.shopId == shopId).collect(Collectors.toList());
    }
}
