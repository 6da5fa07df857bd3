package backend;

import com.calnelin.roomclip.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.ApiServer.date;
import static backend.ApiServer.fail;
import static backend.ApiServer.obj;

/**
 * Backend stand-in, home and news: the home feed and its house ads, the start-up modal, the
 * following timeline, photo takers to follow, magazine articles, photo contests, the news list and
 * its badge, and the activity logs of pushes and deep links.
 */
final class SocialApi {

    private static final int PAGE = 20;

    private SocialApi() {
    }

    static void register(ApiServer s) {
        s.v1("GET", "/v1/2001/screens/home_screen", SocialApi::homeScreen);

        // GetHomeScreenV2: the recommended items row under the home feed.
        s.v2("GET", "/v2/2312/screens/home_screen/", r -> {
            r.me();
            List<Store.Item> popular = r.store.items.values().stream()
                    .sorted(Comparator.comparingInt((Store.Item i) -> -r.store.photosWithItem(i.id).size()))
                    .limit(10).collect(Collectors.toList());
            if (popular.isEmpty()) return obj();
            List<Map<String, Object>> items = popular.stream().map(i -> obj("itemId", i.id, "name", i.name,
                    "price", Views.price(i.price), "image", Views.image(s, i.image), "url", s.baseUrl + "/shopping/products/" + i.id,
                    "supplementaryImages", r.store.photosWithItem(i.id).stream().limit(3)
                            .map(p -> obj("image", Views.image(s, p.image), "url", photoLink(s, p.id)))
                            .collect(Collectors.toList())))
                    .collect(Collectors.toList());
            return obj("elements", List.of(obj("horizontalItemsLarge",
                    obj("header", obj("title", "Items in rooms"), "items", items))));
        });

        // GetHomeArticlesScreen: the magazine articles, newest first.
        s.v1("GET", "/v1/1911/screens/home_articles_screen", r -> obj("body", obj("articles", r.store.articles.stream()
                .sorted(Comparator.comparingInt((Store.Article a) -> -a.id))
                .map(a -> obj("eyecatch", Views.url(s, a.image), "title", a.title, "sub_title", a.subTitle,
                        "url", s.baseUrl + "/mag/archives/" + a.id, "article_type", a.type)).collect(Collectors.toList()))));

        // MagArticleInfoHttpRequestDto: an article's title and image, which the article screen shares.
        s.v1("GET", "/mags/{archive_id}", r -> {
            int id = r.var("archive_id");
            Store.Article a = r.store.articles.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> fail(404, "No such article: " + id));
            return obj("body", obj("post_id", a.id, "post_title", a.title, "custom_eyecatch", Views.url(s, a.image)));
        });
        // The magazine's pages that MagActivity shows: the article list and each article.
        s.v2("GET", "/mag", r -> new ApiServer.Page("RoomClip mag", r.store.articles.stream()
                .sorted(Comparator.comparingInt((Store.Article a) -> -a.id)).map(a -> a.title).collect(Collectors.toList())));
        s.v2("GET", "/mag/archives/{archive_id}", r -> {
            int id = r.var("archive_id");
            Store.Article a = r.store.articles.stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> fail(404, "No such article: " + id));
            return new ApiServer.Page(a.title, List.of(a.subTitle));
        });

        s.v1("GET", "/v1/2004/components/startup_modal", r -> {
            int me = r.me().id;
            Store.Modal m = r.store.modals.values().stream().filter(x -> !x.viewedBy.contains(me)).findFirst().orElse(null);
            return obj("body", m == null ? null : obj("startup_modal_id", m.id, "thumbnail_url", Views.url(s, m.image),
                    "title", m.title, "body", m.body, "link_text", m.linkText, "link_url", m.linkUrl));
        });
        s.v1("POST", "/v1/2004/components/startup_modal/viewed/{startup_modal_id}", r -> {
            Store.Modal m = r.store.modals.get(r.var("startup_modal_id"));
            if (m == null) throw fail(404, "No such startup modal");
            m.viewedBy.add(r.me().id);
            return obj();
        });

        // House ads: the feed carries a slot (HouseAdRequestData = the location); the view fills it.
        s.v1("GET", "/v1/1810/components/house_ad_view", r -> {
            Store.HouseAd ad = houseAd(r, r.required("params"));
            return obj("body", ad == null ? null : obj("unit_id", ad.unitId, "campaign_id", ad.campaignId,
                    "creative_id", ad.creativeId, "main_image", Views.url(s, ad.image),
                    "badge_image", Views.url(s, ad.badge == null ? ad.image : ad.badge), "click_url", ad.url));
        });
        s.v1("POST", "/v1/1808/utilities/house_ad_report_utility/click", r -> {
            reportedAd(r).clicks++;
            return obj();
        });
        s.v1("POST", "/v1/1808/utilities/house_ad_report_utility/impression", r -> {
            reportedAd(r).impressions++;
            return obj();
        });
        s.v1("POST", "/v1/2003/components/house_ad_reject", r -> {
            reportedAd(r).rejectedBy.add(r.me().id);
            return obj();
        });

        s.v2("GET", "/v2/2306/screens/timeline_screen", SocialApi::timeline);
        s.v1("GET", "/timeline/{user_id}", SocialApi::scopedTimeline);
        s.v2("GET", "/v2/2409/components/timeline_photo", r -> {
            Store.Photo p = r.store.photos.get(r.num("photoId"));
            if (p == null) return obj();
            Map<String, Object> card = Views.photoCard(r, p);
            card.remove("photoId");
            card.remove("created");
            return obj("photo", card);
        });

        // GetReturningPhotoTakerScreen: takers with recent photos the user may follow.
        s.v1("GET", "/v1/1912/screens/returning_photo_taker_screen", r -> {
            Integer me = r.me().id;
            Views.Page<Store.Photo> page = new Views.Page<>(latestPhotoPerTaker(r, me), r.str("next_cursor_mark"), PAGE);
            List<Map<String, Object>> users = page.items.stream().map(p -> {
                Store.User u = r.store.users.get(p.userId);
                return obj("user_id", u.id, "name", Views.name(u), "user_image", Views.image(s, Views.userImage(u)),
                        "photo", obj("photo_id", p.id, "image", Views.image(s, p.image), "has_liked", p.likers.contains(me)),
                        "has_followed", r.store.follows(me, u.id));
            }).collect(Collectors.toList());
            return obj("body", obj("users", users), "next_cursor_mark", page.next);
        });

        // NewVisitUserListHttpRequestDto: newcomers, newest account first, with their latest photo.
        s.v1("GET", "/users/@all/newcomers", r -> {
            Integer me = r.meId();
            List<Map<String, Object>> body = new ArrayList<>();
            latestPhotoPerTaker(r, me).stream()
                    .sorted(Comparator.comparingLong((Store.Photo p) -> -r.store.users.get(p.userId).created))
                    .limit(PAGE).forEach(p -> {
                        Store.User u = r.store.users.get(p.userId);
                        body.add(Views.legacyImage(s, p.image, obj("user_id", u.id, "name", u.name, "image", Views.userImage(u),
                                "has_liked", me != null && p.likers.contains(me) ? 1 : 0, "has_followed", r.store.follows(me, u.id) ? 1 : 0,
                                "photo_id", p.id, "minPhotoCreated", date(p.created))));
                    });
            return obj("body", body);
        });

        // GetEventPortal: the photo contests, the running ones first as large banners, and the winners of the judged ones.
        s.v1("GET", "/v1/1801/screens/event_portal_screen/", r -> {
            long now = System.currentTimeMillis();
            List<Map<String, Object>> awards = new ArrayList<>();
            latestEvents(r).stream().filter(e -> status(e) == 2).forEach(e -> winners(r, e).forEach(a -> {
                Map<String, Object> winner = winner(r, a);
                winner.putAll(obj("award_id", a.id, "contest_id", e.id, "title_ja", a.title, "title_en", a.title));
                awards.add(winner);
            }));
            List<Map<String, Object>> events = r.store.events.values().stream()
                    .sorted(Comparator.comparingLong((Store.Event e) -> -e.judge))
                    .map(e -> obj("contest_id", e.id, "image", Views.url(s, e.image), "title_ja", e.title, "title_en", e.title,
                            "start_time", date(e.start), "judge_time", date(e.judge), "is_pickup", e.judge > now,
                            "left_seconds", leftSeconds(e)))
                    .collect(Collectors.toList());
            return obj("body", obj("events", events,
                    "large_banner_event_count", (int) r.store.events.values().stream().filter(e -> e.judge > now).count(),
                    "awards", awards.isEmpty() ? null : awards));
        });
        // GetEvents: every contest, the latest first.
        s.v1("GET", "/v1/1801/screens/event_screen/", r -> {
            Views.Page<Store.Event> page = new Views.Page<>(latestEvents(r), r.str("next_cursor_mark"), PAGE);
            return obj("body", page.items.stream().map(e -> event(r, e)).collect(Collectors.toList()), "next_cursor_mark", page.next);
        });
        // GetAwards: the judged contests with their prizes and winners.
        s.v1("GET", "/v1/1801/screens/awards_screen/", r -> {
            List<Store.Event> judged = latestEvents(r).stream().filter(e -> status(e) == 2).collect(Collectors.toList());
            Views.Page<Store.Event> page = new Views.Page<>(judged, r.str("next_cursor_mark"), PAGE);
            return obj("body", page.items.stream().map(e -> {
                Map<String, Object> m = event(r, e);
                m.put("awards", winners(r, e).stream().map(a -> {
                    Map<String, Object> winner = winner(r, a);
                    winner.putAll(obj("award_id", a.id, "title_ja", a.title, "title_en", a.title));
                    return winner;
                }).collect(Collectors.toList()));
                return m;
            }).collect(Collectors.toList()), "next_cursor_mark", page.next);
        });
        // EventDetail: a contest with its entries, prizes and winners.
        s.v1("GET", "/contests/{contest_id}", r -> {
            Store.Event e = contest(r);
            List<Store.Photo> photos = r.store.photosWhere(r.meId(), p -> p.eventId != null && p.eventId == e.id);
            Store.Tag tag = r.store.tags.get(e.tagId);
            Map<String, Object> body = event(r, e);
            body.putAll(obj("main_image", Views.url(s, e.image), "is_pickup", e.judge > System.currentTimeMillis(),
                    "description", e.description, "photo_count", photos.size(), "notes", e.notes == null ? "" : e.notes,
                    "photos", photos.stream().limit(9).map(p -> obj("photo_id", p.id, "image_path", Views.image(s, p.image)))
                            .collect(Collectors.toList()),
                    "tag", tag == null ? null : obj("tag_id", tag.id, "name", tag.name),
                    "about_entry", "Post a photo" + (tag == null ? "" : " with the tag " + tag.name) + " from " + date(e.start)
                            + " until " + date(e.judge) + ".",
                    "about_judgement", "Entries are judged after " + date(e.judge) + ".",
                    "about_award_announcement", "Winners are announced on this page once judging ends.",
                    "awards", e.awards.stream().map(a -> obj("award_id", a.id, "title_ja", a.title, "title_en", a.title,
                            "number", "1", "gift_image", Views.url(s, a.giftImage), "gift_description", a.gift,
                            "winner_info_list", a.photoId == null || !r.store.photos.containsKey(a.photoId) ? null
                                    : List.of(winner(r, a)))).collect(Collectors.toList())));
            return obj("body", body);
        });
        // EventsPhotos and ContestPhotosHttpRequestDto: the entries after page_anchor, with the contest's state.
        s.v1("GET", "/contests/{contest_id}/photos", r -> {
            Store.Event e = contest(r);
            List<Store.Photo> photos = r.store.photosWhere(r.meId(), p -> p.eventId != null && p.eventId == e.id);
            @SuppressWarnings("unchecked")
            Map<String, Object> out = (Map<String, Object>) PhotoApi.legacyList(r, photos, p -> p.id, p -> PhotoApi.legacyPhoto(r, p));
            if (photos.isEmpty()) out.remove("body");
            Store.Tag tag = r.store.tags.get(e.tagId);
            out.put("sub_body", obj("photo_count", photos.size(), "image", Views.url(s, e.image), "judge_time", date(e.judge),
                    "left_seconds", leftSeconds(e), "status", status(e), "tag", tag == null ? null : obj("tag_id", tag.id, "name", tag.name)));
            return out;
        });
        // ContestTagHttpRequestDto: the tag that enters a photo into the contest.
        s.v1("GET", "/contests/{contest_id}/tags", r -> {
            Store.Event e = contest(r);
            Store.Tag tag = r.store.tags.get(e.tagId);
            return obj("body", tag == null ? List.of() : List.of(obj("tag_id", tag.id, "name", tag.name, "contest_id", e.id)));
        });
        // GetMonitorsScreen: the product monitor campaigns by status; each opens its photo list.
        s.v1("GET", "/v1/2003/screens/monitors_screen", r -> obj("body", obj("open_monitors", monitors(r, "open"),
                "reviewing_monitors", monitors(r, "reviewing"), "closed_monitors", monitors(r, "closed"))));
        // GetMonitorsPhotosScreen: the photos posted for a monitor; an open one invites more posts.
        s.v1("GET", "/v1/2003/screens/monitors_photos_screen", r -> {
            Store.Monitor m = monitor(r, r.num("monitor_id"));
            List<Store.Photo> all = r.store.photosWhere(r.meId(), p -> p.monitors.contains(m.id));
            Views.Page<Store.Photo> page = new Views.Page<>(all, r.str("next_cursor_mark"), PAGE);
            return obj("body", obj("photo_count", all.size(), "photos", page.items.stream().map(p -> Views.v1Photo(r, p))
                    .collect(Collectors.toList()), "inviting_article", !m.status.equals("open") ? null : obj("eyecatch",
                    Views.url(s, m.image), "title", m.title, "provider", m.provider,
                    "url", s.baseUrl + "/photo_upload?monitor_id=" + m.id)), "next_cursor_mark", page.next);
        });
        s.v1("POST", "/v1/1803/utilities/log_utility/monitor_click", r -> {
            monitor(r, r.num("monitor_id"));
            return obj();
        });
        s.v1("GET", "/v1/1710/screens/news_screen/", SocialApi::newsScreen);
        s.v1("GET", "/v1/1710/components/news_badge", r -> {
            Store.User me = r.me();
            long unread = r.store.newsFor(me.id).stream().filter(n -> n.time > me.newsReadAt).count();
            return obj("body", obj("score", unread));
        });
        s.v1("PUT", "/news/{user_id}/readtime", r -> {
            Store.User me = AccountApi.ownAccount(r);
            me.newsReadAt = System.currentTimeMillis();
            return obj("body", obj("user_id", me.id, "updated", date(me.newsReadAt)));
        });
        s.v1("POST", "/v1/1711/utilities/log_utility/news_click", r -> {
            Store.User me = r.me();
            r.checkToken("post", me.id + "_" + r.required("news_id"));
            if (!r.store.news.containsKey(r.num("news_id"))) throw fail(404, "No such news");
            return obj();
        });
        // PostLogPushActivity: a push opened (token: source id, type id, receiver id, with the push-open key).
        s.v1("POST", "/push_activity/{type_id}", r -> {
            Store.User me = r.me();
            if (me.id != r.num("receiver_id")) throw fail(403, "Not your push");
            r.checkToken("push_open", r.required("source_id") + r.var("type_id") + me.id);
            r.store.logs.add(r.path + " " + r.params);
            return obj();
        });
        // PostLogUtilityPinpointActivity: a campaign push opened.
        s.v1("POST", "/v1/1811/utilities/log_utility/pinpoint_activity", r -> {
            if (r.me().id != r.num("user_id")) throw fail(403, "Not your push");
            r.required("campaign_id");
            r.required("push_id");
            r.store.logs.add(r.path + " " + r.params);
            return obj();
        });
        // DeepLinkActivityPostHttpRequestDto: a link that opened the app, and where it came from.
        s.v1("POST", "/logs/@all/deeplink_activity", r -> {
            r.required("target");
            r.store.logs.add(r.path + " " + r.params);
            return obj("body", obj());
        });
    }

    /** A photo's page as the app's RcURI.photoDetail writes it (the id encoded). */
    static String photoLink(ApiServer s, int photoId) {
        return s.baseUrl + "/photo/" + StringUtils.encodeToTomHash(photoId);
    }

    private static Store.Event contest(ApiServer.Req r) {
        Store.Event e = r.store.events.get(r.var("contest_id"));
        if (e == null) throw fail(404, "No such contest");
        return e;
    }

    private static List<Store.Event> latestEvents(ApiServer.Req r) {
        return r.store.events.values().stream().sorted(Comparator.comparingLong((Store.Event e) -> -e.start))
                .collect(Collectors.toList());
    }

    /** EventStatusType: open until judging, judging until a prize has its winner, then closed. */
    private static int status(Store.Event e) {
        if (e.judge > System.currentTimeMillis()) return 0;
        return e.awards.stream().anyMatch(a -> a.photoId != null) ? 2 : 1;
    }

    /** Seconds until judging; below zero once it has begun (the app counts down from 0 to a week only). */
    private static int leftSeconds(Store.Event e) {
        return (int) ((e.judge - System.currentTimeMillis()) / 1000);
    }

    /** The contest fields that its list, awards and detail answers share. */
    private static Map<String, Object> event(ApiServer.Req r, Store.Event e) {
        return obj("contest_id", e.id, "image", Views.url(r.server, e.image), "title_ja", e.title, "title_en", e.title,
                "start_time", date(e.start), "judge_time", date(e.judge), "status", status(e), "left_seconds", leftSeconds(e));
    }

    private static List<Store.Award> winners(ApiServer.Req r, Store.Event e) {
        return e.awards.stream().filter(a -> a.photoId != null && r.store.photos.containsKey(a.photoId)).collect(Collectors.toList());
    }

    /** The winning photo and its taker of a prize. */
    private static Map<String, Object> winner(ApiServer.Req r, Store.Award a) {
        Store.Photo p = r.store.photos.get(a.photoId);
        Store.User u = r.store.users.get(p.userId);
        return obj("photo_info", obj("photo_id", p.id, "image_path", Views.image(r.server, p.image)),
                "taker_info", obj("user_id", u.id, "name", Views.name(u), "image", Views.userImage(u)),
                "review", a.review == null ? "" : a.review);
    }

    private static Object homeScreen(ApiServer.Req r) {
        ApiServer s = r.server;
        Integer me = r.me().id;
        String cursor = r.str("next_cursor_mark");
        Views.Page<Store.Photo> page = new Views.Page<>(r.store.photosWhere(me, p -> true), cursor, PAGE);
        List<Map<String, Object>> photos = page.items.stream().map(p -> Views.v1Photo(r, p)).collect(Collectors.toList());
        if (photos.size() >= 4 && houseAd(r, "home_listed_photos") != null) {
            photos.add(4, obj("house_ad", "home_listed_photos"));
        }
        Map<String, Object> body = obj("photos", photos);
        if (cursor == null) {
            Store.HouseAd top = houseAd(r, "home_top");
            if (top != null) {
                body.put("house_ad_top", obj("unit_id", top.unitId, "campaign_id", top.campaignId, "creative_id", top.creativeId,
                        "detail", top.video == null ? obj("banner", obj("image_path", Views.url(s, top.image), "link_url", top.url))
                                : obj("video", obj("video_file_path", s.storageUrl() + "/" + top.video, "thumbnail_path",
                                        Views.url(s, top.image), "link_url", top.url, "link_text", top.linkText))));
            }
            body.put("popular_topics", r.store.tags.values().stream()
                    .filter(t -> r.store.photosWithTag(t.id) > 0)
                    .sorted(Comparator.comparingInt((Store.Tag t) -> -r.store.photosWithTag(t.id)))
                    .limit(6)
                    .map(t -> obj("title", t.name, "link_url", s.baseUrl + "/tag/" + t.id,
                            "image", Views.image(s, r.store.photosWhere(me, p -> p.tags.contains(t.id)).get(0).image)))
                    .collect(Collectors.toList()));
        }
        return obj("body", body, "next_cursor_mark", page.next);
    }

    private static List<Map<String, Object>> monitors(ApiServer.Req r, String status) {
        return r.store.monitors.values().stream().filter(m -> m.status.equals(status)).map(m -> obj("monitor_id", m.id,
                "url", r.server.baseUrl + "/monitor/" + m.id, "title", m.title, "provider", m.provider,
                "eyecatch", Views.url(r.server, m.image))).collect(Collectors.toList());
    }

    private static Store.Monitor monitor(ApiServer.Req r, int id) {
        Store.Monitor m = r.store.monitors.get(id);
        if (m == null) throw fail(404, "No such monitor: " + id);
        return m;
    }

    /** The house ad for a location that this user has not turned away; the users share a location's ads by user id. */
    private static Store.HouseAd houseAd(ApiServer.Req r, String location) {
        Integer me = r.meId();
        List<Store.HouseAd> ads = r.store.houseAds.values().stream()
                .filter(a -> a.location.equals(location) && (me == null || !a.rejectedBy.contains(me)))
                .collect(Collectors.toList());
        return ads.isEmpty() ? null : ads.get(me == null ? 0 : me % ads.size());
    }

    private static Store.HouseAd reportedAd(ApiServer.Req r) {
        Store.HouseAd ad = r.store.houseAds.get(r.num("creative_id"));
        if (ad == null) throw fail(404, "No such house ad");
        return ad;
    }

    /** GetTimelineScreen: the following feed, or people to follow while it is empty. */
    private static Object timeline(ApiServer.Req r) {
        int me = r.me().id;
        List<Store.Photo> all = r.store.timeline(me);
        if (all.isEmpty()) {
            List<Map<String, Object>> users = latestPhotoPerTaker(r, me).stream()
                    .map(p -> r.store.users.get(p.userId))
                    .map(u -> obj("userId", u.id, "name", Views.name(u), "userImage", Views.image(r.server, Views.userImage(u)),
                            "photos", r.store.photosWhere(me, p -> p.userId == u.id).stream().limit(3)
                                    .map(p -> Views.image(r.server, p.image)).collect(Collectors.toList())))
                    .collect(Collectors.toList());
            return obj("body", obj("recommendedUsers", users));
        }
        Views.Page<Store.Photo> page = new Views.Page<>(all, r.str("page"), PAGE);
        List<Map<String, Object>> items = page.items.stream().map(p -> obj("photo", Views.photoCard(r, p)))
                .collect(Collectors.toList());
        return obj("body", obj("feed", obj("items", items, "next", page.next)));
    }

    /** GetTimeline: the older timeline by scope (TimelineScope), the items tab among them. */
    private static Object scopedTimeline(ApiServer.Req r) {
        ApiServer s = r.server;
        int me = AccountApi.ownAccount(r).id;
        String scope = r.str("scope", "all");
        List<Store.Photo> photos;
        switch (scope) {
            case "item_tagged":
                photos = r.store.photosWhere(me, p -> !p.items.isEmpty());
                break;
            case "popular":
                photos = r.store.photosWhere(me, p -> !p.likers.isEmpty());
                photos.sort(Comparator.comparingInt((Store.Photo p) -> -p.likers.size()));
                break;
            case "favorite_tag":
                photos = r.store.photosWhere(me, p -> p.tags.stream().anyMatch(r.store.favoriteTagsOf(me)::contains));
                break;
            case "following":
                photos = r.store.photosWhere(me, p -> p.userId == me || r.store.follows(me, p.userId));
                break;
            default:
                photos = r.store.timeline(me);
        }
        return PhotoApi.legacyList(r, photos, p -> p.id, p -> {
            Store.User taker = r.store.users.get(p.userId);
            String type = scope.equals("item_tagged") ? "6" : scope.equals("popular") ? "5" : p.userId == me ? "1"
                    : r.store.follows(me, p.userId) ? "2" : "3";
            String caption = r.store.caption(p);
            return obj("element_type", type, "has_liked", p.likers.contains(me),
                    "photo_info", Views.legacyImage(s, p.image, obj("photo_id", p.id, "created", date(p.created))),
                    "scores", obj("comments", r.store.commentsOf(p.id).size(), "likes", p.likers.size()),
                    "tags", Views.tagChips(r, p).stream().map(t -> obj("name", t.get("name"), "tag_id", t.get("tagId")))
                            .collect(Collectors.toList()),
                    "items", p.items.stream().map(r.store.items::get).filter(i -> i != null)
                            .map(i -> obj("item_id", i.id, "image_medium", Views.url(s, i.image))).collect(Collectors.toList()),
                    "taker_info", obj("image", Views.userImage(taker), "name", Views.name(taker), "user_id", taker.id,
                            "is_shop_page", taker.shop),
                    "comments", caption == null ? null : List.of(obj("comment", caption, "image", Views.userImage(taker),
                            "name", taker.name, "user_id", taker.id, "is_shop_page", taker.shop)),
                    "cliped_folders", r.store.foldersHolding(me, p.id).stream().map(r.store.folders::get)
                            .map(f -> obj("folder_id", f.id, "name", f.name)).collect(Collectors.toList()));
        });
    }

    /** The newest photo of each taker other than the viewer and those the viewer follows. */
    private static List<Store.Photo> latestPhotoPerTaker(ApiServer.Req r, Integer me) {
        List<Store.Photo> out = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Store.Photo p : r.store.photosWhere(me, p -> true)) {
            if (seen.contains(p.userId) || (me != null && (p.userId == me || r.store.follows(me, p.userId)))) continue;
            seen.add(p.userId);
            out.add(p);
        }
        return out;
    }

    private static Object newsScreen(ApiServer.Req r) {
        ApiServer s = r.server;
        Store.User me = r.me();
        String category = r.str("category");
        boolean important = r.bool("is_important");
        List<Store.News> all = r.store.newsFor(me.id);
        List<Store.News> shown = all.stream()
                .filter(n -> category == null || category.equals(n.category))
                .filter(n -> !important || n.important).collect(Collectors.toList());
        Views.Page<Store.News> page = new Views.Page<>(shown, r.str("next_cursor_mark"), PAGE);
        List<Map<String, Object>> news = page.items.stream().map(n -> {
            Store.User sender = r.store.users.get(n.senderId);
            Store.Photo photo = n.photoId == null ? null : r.store.photos.get(n.photoId);
            Map<String, Object> detail = photo != null
                    ? obj("right_image", obj("image_path", Views.image(s, photo.image), "link_url", photoLink(s, photo.id)))
                    : n.link != null ? obj("link", obj("button_type", "text_link", "link_text", "See more", "link_url", n.link)) : null;
            return obj("news_id", String.valueOf(n.id), "is_important", n.important, "body_text", n.text,
                    "news_time", date(n.time), "detail_info", detail,
                    "sender_info", sender == null ? null : obj("user_image", Views.userImage(sender), "user_name", sender.name,
                            "user_id", sender.id, "is_shop_page", sender.shop));
        }).collect(Collectors.toList());
        return obj("body", obj("news", news,
                "has_unread_important", all.stream().anyMatch(n -> n.important && n.time > me.newsReadAt),
                "has_important_contents", all.stream().anyMatch(n -> n.important)), "next_cursor_mark", page.next);
    }
}
