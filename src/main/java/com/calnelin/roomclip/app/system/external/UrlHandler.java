/*
 * Routes a link string to an in-app destination. handle percent-decodes the string first. Links on
 * the site's own hosts go to handleRcUrl, mailto links go to the mailer, and every other link
 * opens in a custom tab. handleRcUrl strips the scheme and host, then tests the rest against an
 * ordered chain of regular expressions; the first match picks a UrlType, extracts ids or keywords,
 * sometimes logs an analytics event, and builds an OpenAction. Each result is wrapped in a
 * NextAction, which also copies out the action's extras Bundle.
 */
package com.calnelin.roomclip.app.system.external;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.calnelin.roomclip.app.item.external.ItemIdExtensionsKt;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction;
import com.calnelin.roomclip.app.photo.external.SearchPhoto;
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction;
import com.calnelin.roomclip.app.user.external.MyPageActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.webview.RcWebViewActivity;
import com.calnelin.roomclip.controllers.activities.ContestEachViewActivity;
import com.calnelin.roomclip.controllers.activities.EventTopActivity;
import com.calnelin.roomclip.controllers.activities.MagActivity;
import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.activities.RcCommonWebActivity;
import com.calnelin.roomclip.controllers.activities.RcRedirectActivity;
import com.calnelin.roomclip.controllers.activities.VisitViewRootActivity;
import com.calnelin.roomclip.generated.api.EventId;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.MonitorId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.infrastructure.util.URIExtensionsKt;
import com.calnelin.roomclip.infrastructure.util.URLEnc;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.StringUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static com.calnelin.roomclip.app.system.external.UrlType.*;

public class UrlHandler {

    // "key=value" の組を & で区切った文字列から、key を含む組の値を返す
    @Deprecated
    private static String getQueryValue(final String url, final String key) {
        // Splits only on "&" and finds the key by substring, so a longer parameter name containing
        // the key also matches, and the first such pair wins; for example, "a=1&contest_id=9" with
        // key "contest_id" returns "9", and no match returns "".
        for (String param : url.split("&")) {
            if (param.contains(key)) {
                String[] values = param.split("=");
                // "k=v" splits into two parts, but "k=" splits into one (trailing empties are
                // dropped) and "k=a=b" into three, so empty values and values containing "=" are
                // skipped.
                if (values.length == 2) return values[1];
            }
        }
        return "";
    }

    /**
     * The whole string is decoded before any matching, so the later patterns and extracted
     * keywords see decoded characters; referrer is used only by the analytics calls in
     * handleRcUrl.
     */
    public static NextAction handle(final Context context, final String urlString, final String referrer) {
        final String url = URLEnc.decode(urlString);
        // String.matches must consume the whole input, so the appended ".*" absorbs the path; the
        // lookahead requires the host to be followed by "/", "?", "#" or the end, so a longer host
        // that merely begins with the same name falls through.
        if (url.matches(String.format("%s.*", "^https?://((dev\\.)?photo-site\\.example|" + com.calnelin.roomclip.utils.Define.MAIN_HOST_REG + ")(?=[/?#]|$)"))) {
            return handleRcUrl(context, url, referrer);
        }

        // Reached only for links on other hosts; any scheme other than mailto, including non-web
        // ones, goes to the custom tab.
        if (url.startsWith("mailto:")) {
            return new NextAction(MAILER, EventUtils.openMailer(url));
        }

        return new NextAction(EXTERNAL_WEBSITE, ChromeCustomTabs.INSTANCE.open(url));
    }

    private static NextAction handleRcUrl(final Context context, final String url, final String referrer) {
        final String path = url.replaceFirst("^https?://((dev\\.)?photo-site\\.example|" + com.calnelin.roomclip.utils.Define.MAIN_HOST_REG + ")", "");
        final String pathWithoutQuery = path.replaceFirst("\\?.*", "");

        // Rules run top to bottom and the first match returns, so moving a rule can change which
        // destination an overlapping path reaches.
        if (pathWithoutQuery.matches("^/contest/?$"))
            return new NextAction(EVENT_TOP, EventTopActivity.Companion.open());

        if (pathWithoutQuery.matches("^/contest/([0-9]+)/?$")) {
            final String id = pathWithoutQuery.replaceAll("^/contest/([0-9]+)/?$", "$1");
            return new NextAction(UrlType.EVENT_DETAIL, ContestEachViewActivity.open(id, url));
        }

        if (pathWithoutQuery.matches("^/contest/awards/?$"))
            return new NextAction(EVENT_AWARDS, RcWebViewActivity.Companion.open(url));

        if (pathWithoutQuery.matches("^/contest/archive/?$"))
            return new NextAction(EVENT_ARCHIVE, RcWebViewActivity.Companion.open(url));

        // Tested on path, not pathWithoutQuery, because the contest id sits in the query;
        // "/tag/12?x=1&contest_id=34" has its "/tag/12?" prefix removed, leaving
        // "x=1&contest_id=34", which yields "34".
        if (path.matches("^/tag/([0-9]+)/?\\?.*contest_id=([0-9]+).*")) {
            final String id = path.replaceAll(String.format("%s\\?", "^/tag/([0-9]+)/?"), "");
            final String eventId = getQueryValue(id, "contest_id");
            return new NextAction(EVENT_PHOTO, PhotoListActivity.openEventPhoto(TextUtils.isEmpty(eventId) ? -1 : Integer.parseInt(eventId)));
        }

        // The "s" parameter must come first, right after "?"; the keyword passed is empty, and
        // MagActivity gets the full url.
        if (path.matches("^/mag/?\\?s=.*"))
            return new NextAction(MAG_SEARCH, MagActivity.openWithKeyword(url, MAG_SEARCH, ""));

        if (path.matches("^/mag/page/([0-9]+)/?\\?s=.*"))
            return new NextAction(MAG_SEARCH, MagActivity.openWithKeyword(url, MAG_SEARCH, ""));

        // The keyword runs up to the next "&" or "#"; for example, "/mag/search?s=desk&p=2" yields
        // "desk", already percent-decoded by handle.
        if (path.matches("^/mag/search/?\\?s=([^&#]*).*")) {
            final String keyword = path.replaceAll("^/mag/search/?\\?s=([^&#]*).*", "$1");
            return new NextAction(MAG_SEARCH, MagActivity.openWithKeyword(url, MAG_SEARCH, keyword));
        }

        if (pathWithoutQuery.matches("^/mag/?$"))
            return new NextAction(MAG_TOP, MagActivity.openWithKeyword(url, MAG_TOP, ""));
        // Although this pattern has no "$", matches still anchors the whole string, so
        // "/mag/page/3/extra" does not match; the same holds for every unterminated pattern below.
        if (pathWithoutQuery.matches("^/mag/page/([0-9]+)/?"))
            return new NextAction(MAG_PAGING, MagActivity.openWithKeyword(url, MAG_PAGING, ""));

        // Paging given in the query instead, e.g. "/mag/?page=2".
        if (path.matches("^/mag/?\\?page=([0-9]+).*"))
            return new NextAction(MAG_PAGING, MagActivity.openWithKeyword(url, MAG_PAGING, ""));

        // This must come before the /mag/archives/N rule, which also matches this path. A "tags"
        // value such as "3,7" becomes {3, 7}. Without a tags parameter the value is "", and the
        // tag list stays empty.
        if (pathWithoutQuery.matches("^/mag/archives/([0-9]+)/?camera/?")) {
            // Removes the "/mag/archives/N/camera?" prefix to leave the raw query, e.g.
            // "tags=3,7"; if the path has no "?", nothing is removed and the whole path is
            // searched for "tags".
            String queryValue = path.replaceAll(String.format("%s\\?", "^/mag/archives/([0-9]+)/?camera/?"), "");
            final String value = getQueryValue(queryValue, "tags");
            final String[] split = value.isEmpty() ? new String[0] : value.split(",");
            List<TagId> tags = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                // A non-numeric entry such as "3,x" throws NumberFormatException out of handle.
                tags.add(new TagId(Integer.parseInt(split[i])));
            }
            // Only the tags are passed; the event, item and monitor ids are left null.
            return new NextAction(MAG_CAMERA, PhotoPickerOpenAction.INSTANCE.open(tags, null, null, null, null));
        }

        if (pathWithoutQuery.matches("^/mag/archives/([0-9]+)/?")) {
            // The id must fit in an int, or parseInt throws.
            final int id = Integer.parseInt(pathWithoutQuery.replaceAll("^/mag/archives/([0-9]+)/?", "$1"));

            // Analytics is sent before the action is built, with the referrer and the parsed
            // archive id.
            GAUtils.sendMoveToMagArchive(context, referrer, id);

            return new NextAction(MAG_ARCHIVE, MagActivity.openWithId(url, MAG_ARCHIVE, id));
        }

        // The slug may contain "/", so nested author paths match as one keyword.
        if (pathWithoutQuery.matches("^/mag/archives/author/([a-zA-Z_\\-0-9/]+)/?")) {
            String keyword;
            // Strips a trailing "/page/N"; e.g. "/mag/archives/author/jane/page/2" yields keyword
            // "jane", while "/mag/archives/author/jane/" yields "jane/" because the greedy group
            // keeps the final slash.
            boolean hasMatchedMetaPage = pathWithoutQuery.matches(String.format("%s%s", "^/mag/archives/author/([a-zA-Z_\\-0-9/]+)/?", "/page/([0-9]+)/?"));
            if (hasMatchedMetaPage) {
                keyword = pathWithoutQuery.replaceAll(String.format("%s%s", "^/mag/archives/author/([a-zA-Z_\\-0-9/]+)/?", "/page/([0-9]+)/?"), "$1");
            } else {
                keyword = pathWithoutQuery.replaceAll("^/mag/archives/author/([a-zA-Z_\\-0-9/]+)/?", "$1");
            }

            return new NextAction(MAG_AUTHOR, MagActivity.openWithKeyword(url, MAG_AUTHOR, keyword));
        }

        // Numeric author ids open by id and, unlike the slug form, send no analytics.
        if (pathWithoutQuery.matches("^/mag/author/([0-9]+)/?")) {
            final int id = Integer.parseInt(pathWithoutQuery.replaceAll("^/mag/author/([0-9]+)/?", "$1"));

            return new NextAction(MAG_AUTHOR, MagActivity.openWithId(url, MAG_AUTHOR, id));
        }

        if (pathWithoutQuery.matches("^/mag/archives/category/([a-zA-Z_\\-0-9/]+)/?")) {
            String keyword;
            boolean hasMatchedMetaPage = pathWithoutQuery.matches(String.format("%s%s", "^/mag/archives/category/([a-zA-Z_\\-0-9/]+)/?", "/page/([0-9]+)/?"));
            if (hasMatchedMetaPage) {
                keyword = pathWithoutQuery.replaceAll(String.format("%s%s", "^/mag/archives/category/([a-zA-Z_\\-0-9/]+)/?", "/page/([0-9]+)/?"), "$1");
            } else {
                keyword = pathWithoutQuery.replaceAll("^/mag/archives/category/([a-zA-Z_\\-0-9/]+)/?", "$1");
            }
            // Analytics receives the slug keyword here, whereas the numeric category rule sends
            // the id string.
            GAUtils.sendMoveToMagCategory(context, referrer, keyword);
            return new NextAction(MAG_CATEGORY, MagActivity.openWithKeyword(url, MAG_CATEGORY, keyword));
        }

        if (pathWithoutQuery.matches("^/mag/category/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/mag/category/([0-9]+)/?", "$1");
            GAUtils.sendMoveToMagCategory(context, referrer, id);
            return new NextAction(UrlType.MAG_CATEGORY, MagActivity.openWithId(url, MAG_CATEGORY, Integer.parseInt(id)));
        }

        // "(.+)" accepts any characters, so decoded non-ASCII tag names match; the paging suffix
        // is removed in the same way as for authors and categories.
        if (pathWithoutQuery.matches("^/mag/archives/tag/(.+)/?")) {
            String keyword;
            boolean hasMatchedMetaPage = pathWithoutQuery.matches(String.format("%s%s", "^/mag/archives/tag/(.+)/?", "/page/([0-9]+)/?"));
            if (hasMatchedMetaPage) {
                keyword = pathWithoutQuery.replaceAll(String.format("%s%s", "^/mag/archives/tag/(.+)/?", "/page/([0-9]+)/?"), "$1");
            } else {
                keyword = pathWithoutQuery.replaceAll("^/mag/archives/tag/(.+)/?", "$1");
            }
            GAUtils.sendMoveToMagTag(context, referrer, keyword);
            return new NextAction(MAG_TAG, MagActivity.openWithKeyword(url, MAG_TAG, keyword));
        }
        if (pathWithoutQuery.matches("^/mag/tag/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/mag/tag/([0-9]+)/?", "$1");
            GAUtils.sendMoveToMagTag(context, referrer, id);

            return new NextAction(MAG_TAG, MagActivity.openWithId(url, MAG_TAG, Integer.parseInt(id)));
        }

        if (pathWithoutQuery.matches("^/mag/label/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/mag/label/([0-9]+)/?", "$1");
            return new NextAction(MAG_LABEL, MagActivity.openWithId(url, MAG_LABEL, Integer.parseInt(id)));
        }

        if (pathWithoutQuery.matches("^/mag/serial/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/mag/serial/([0-9]+)/?", "$1");
            return new NextAction(MAG_SERIAL, MagActivity.openWithId(url, MAG_SERIAL, Integer.parseInt(id)));
        }

        if (pathWithoutQuery.matches("^/mag/special/?"))
            return new NextAction(MAG_SPECIAL, MagActivity.openWithKeyword(url, MAG_SPECIAL, ""));

        if (pathWithoutQuery.matches("^/daily/*([a-zA-Z_\\-0-9/]*)/?")) {
            final String keyword = pathWithoutQuery.replaceAll("^/daily/*([a-zA-Z_\\-0-9/]*)/?", "$1");
            GAUtils.sendMoveToDaily(context, referrer, keyword);
            return new NextAction(DAILY_RC, MagActivity.openWithKeyword(url, DAILY_RC, keyword));
        }

        // The dbg form takes the numeric id directly, without decoding.
        if (pathWithoutQuery.matches("^/photo/([0-9]+)/dbg/?")) {
            final String id = pathWithoutQuery.replaceAll("^/photo/([0-9]+)/dbg/?", "$1");
            GAUtils.sendMoveToPhotoDetail(context, referrer, Integer.parseInt(id));
            return new NextAction(PHOTO_DETAIL, PhotoDetailOpenAction.INSTANCE.single(new PhotoId(id)));
        }

        if (pathWithoutQuery.matches("^/photo/([^/]+)/?")) {
            // The segment is turned into the int id by StringUtils.decodeTomHash, and both the
            // analytics call and PhotoId use that result.
            int id = StringUtils.decodeTomHash(pathWithoutQuery.replaceAll("^/photo/([^/]+)/?", "$1"));
            GAUtils.sendMoveToPhotoDetail(context, referrer, id);
            return new NextAction(PHOTO_DETAIL, PhotoDetailOpenAction.INSTANCE.single(new PhotoId(id)));
        }

        // keyword must be the first query parameter and ends at the next "&".
        if (path.matches("^/tag/search/?\\?keyword=([^&]+).*")) {
            final String keyword = path.replaceAll("^/tag/search/?\\?keyword=([^&]+).*", "$1");
            GAUtils.sendMoveToTagSearchResult(context, referrer, keyword);
            return new NextAction(TAG_SEARCH, SearchPhoto.INSTANCE.openWithoutLocation(keyword));
        }

        if (pathWithoutQuery.matches("^/myroom/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/myroom/([0-9]+)/?", "$1");
            return new NextAction(MY_ROOM, MyPageActivity.open(Integer.parseInt(id)));
        }

        // Matches the bare search page or one whose first parameter is one of the listed filters;
        // no filter values are passed on.
        if (path.matches("^/myroom/search/?$") || path.matches("^/myroom/search/?\\?(gender|area|age|layout|style|region|job|country)=.*"))
            return new NextAction(USER_SEARCH, VisitViewRootActivity.openUsersSearchPage());

        // No OpenAction here, so the bundle is null too and only the type identifies the
        // destination.
        if (path.matches("^/myroom/news/?$"))
            return new NextAction(NEWS, null);

        if (pathWithoutQuery.matches("^/myphoto/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/myphoto/([0-9]+)/?", "$1");
            return new NextAction(MY_ALL_PHOTO, PhotoListActivity.openAllPhoto(Integer.parseInt(id)));
        }

        // Checked after the contest-tag rule above, which catches tag URLs whose query carries
        // contest_id.
        if (pathWithoutQuery.matches("^/tag/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/tag/([0-9]+)/?", "$1");
            return new NextAction(UrlType.TAG_DETAIL, TagDetailOpenAction.INSTANCE.open(new TagId(Integer.parseInt(id)), ""));
        }

        // "/tag/3x7" cannot match the single-tag rule above because of the "x"; no OpenAction is
        // built.
        if (pathWithoutQuery.matches("^/tag/([0-9]+)x([0-9]+)/?"))
            return new NextAction(UrlType.TAG_X_TAG, null);

        if (pathWithoutQuery.matches("^/market/items/([0-9]+)/?")) {
            final String id = pathWithoutQuery.replaceAll("^/market/items/([0-9]+)/?", "$1");
            // The numeric id is wrapped as an ItemId and passed through toItemIdOrOldProductId
            // before opening.
            return new NextAction(ITEM_DETAIL, ItemOpenActions.INSTANCE.openItemDetailWithNoReferer(ItemIdExtensionsKt.toItemIdOrOldProductId(new ItemId(Integer.parseInt(id)))));
        }

        // Any path under "/form/" opens in the web view with cookies.
        if (pathWithoutQuery.matches("^/form/.*"))
            return new NextAction(RC_FORM, RcWebViewActivity.Companion.openUsingCookie(url));

        // Tested on path because the redirect target is carried in the query after "/r?".
        if (path.matches("^/r\\?.*")) {
            return new NextAction(RC_REDIRECT, RcRedirectActivity.open(url));
        }

        // Each query parameter is optional and is passed as null when absent. Present tag and item
        // ids must be numeric, or parsing throws.
        if (pathWithoutQuery.matches("^/photo_upload/?$")) {
            // URI.create throws IllegalArgumentException if the decoded url is not a valid URI,
            // for example when decoding has produced a space.
            URI uri = URI.create(url);
            String tagIdsQuery = URIExtensionsKt.getQueryParameter(uri, "tag_ids");
            String[] tagIds = tagIdsQuery != null ? tagIdsQuery.split(",") : null;

            String itemIdQuery = URIExtensionsKt.getQueryParameter(uri, "item_id");
            String eventIdQuery = URIExtensionsKt.getQueryParameter(uri, "event_id");
            String appliedMonitorIdQuery = URIExtensionsKt.getQueryParameter(uri, "applied_monitor_id");
            String monitorIdQuery = URIExtensionsKt.getQueryParameter(uri, "monitor_id");

            List<TagId> tagIdList = null;
            if (tagIds != null) {
                tagIdList = new ArrayList<>();
                for (int i = 0; i < tagIds.length; i++) {
                    tagIdList.add(new TagId(Integer.parseInt(tagIds[i])));
                }
            }
            ItemId itemId = itemIdQuery == null ? null : new ItemId(Integer.parseInt(itemIdQuery));
            // Event and monitor ids are kept as strings, so only tag and item ids can fail to
            // parse.
            EventId eventId = eventIdQuery == null ? null : new EventId(eventIdQuery);
            final MonitorId appliedMonitorId = appliedMonitorIdQuery == null ? null : new MonitorId(appliedMonitorIdQuery);
            final MonitorId monitorId = monitorIdQuery == null ? null : new MonitorId(monitorIdQuery);

            return new NextAction(RC_CAMERA, PhotoPickerOpenAction.INSTANCE.open(tagIdList, eventId, itemId, appliedMonitorId, monitorId));
        }

        // Any link on the site's hosts that matches no rule reaches this fallback web screen.
        return new NextAction(UNSUPPORTED_RC_URL, RcCommonWebActivity.open(url));
    }

    /**
     * Immutable result of routing; bundle is computed once, in the constructor, from openAction.
     */
    public static class NextAction {

        public final UrlType type;

        @Nullable
        public final OpenAction openAction;

        @Nullable
        public final Bundle bundle;

        NextAction(final UrlType type, @Nullable final OpenAction openAction) {
            this.type = type;
            this.openAction = openAction;

            // Must run after openAction is assigned, since getBundle reads it.
            this.bundle = getBundle();
        }

        @Nullable
        private Bundle getBundle() {
            // Only the two OpenAction subtypes checked below expose extras; any other subtype
            // gives a null bundle.
            if (openAction == null) return null;

            if (openAction instanceof OpenAction.SimpleOpenAction) {
                return ((OpenAction.SimpleOpenAction) openAction).getExtras();
            }

            if (openAction instanceof OpenAction.OpenActionForResult) {
                return ((OpenAction.OpenActionForResult) openAction).getExtras();
            }

            return null;
        }

    }
}
