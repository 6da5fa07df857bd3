/*
 * Builds url-path and title pairs that feed AppIndexApiManager, one factory for each kind of page:
 * tag, magazine archive, photo, tag pair and user page. Paths are made with String.format and
 * titles by formatting values into strings from context.getString. Every factory except the photo
 * one returns null when its required input is missing.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.calnelin.roomclip.generated.UserId;

import java.util.List;
import java.util.Locale;

/**
 * AppIndexに関しての文字列を生成する
 */
public class AppIndexContentGenerator {

    /**
     * Example: tagId 12 gives the path /tag/12; Locale.US keeps the digits ASCII whatever the
     * device locale. Returns null for a null or empty tagName.
     */
    public static AutoCompleteItem generateTagDetailItem(Context context, int tagId, String tagName) {

        if (TextUtils.isEmpty(tagName)) {
            return null;
        }

        String individualUrl = String.format(Locale.US, "/tag/%d", tagId);
        String title = context.getString(2131689484, tagName);
        AutoCompleteItem item = new AutoCompleteItem(individualUrl, title);
        return item;
    }

    /**
     * A null archiveId or an empty magName gives null. Otherwise archiveId 5 gives the path
     * /mag/archives/5.
     */
    public static AutoCompleteItem generateMagItem(Context context, String magName, Integer archiveId) {

        if (TextUtils.isEmpty(magName) || archiveId == null) {
            return null;
        }

        String individualUrl = String.format(Locale.US, "/mag/archives/%d", archiveId);
        String title = context.getString(2131689481, magName);
        AutoCompleteItem item = new AutoCompleteItem(individualUrl, title);
        return item;
    }

    /**
     * Never returns null, and has no guard on its inputs.
     */
    @NonNull
    public static AutoCompleteItem generatePhotoDetailItem(Context context, @NonNull String nickname, @Nullable String photoTitle, @NonNull List<String> tagList,
        int photoId) {
        // Joins tag names with a slash, so a, b and c give a/b/c. A separator is added only once
        // the builder is non-empty, so leading empty names add no slash: an empty name followed by
        // b gives just b.
        StringBuilder tag = new StringBuilder();
        for (String tagName : tagList) {
            if(!TextUtils.isEmpty(tag.toString())) {
                tag.append("/");
            }
            tag.append(tagName);
        }

        // The numeric photo id is run through StringUtils.encodeToTomHash to form the last path
        // segment.
        String individualUrl = String.format("/photo/%s", StringUtils.encodeToTomHash(photoId));

        StringBuilder title = new StringBuilder();

        // The title is the formatted nickname, then the joined tags in parentheses when there are
        // any, then a dash and the photo title. For tags a and b with a null photoTitle, that is
        // the formatted nickname followed by (a/b) and " - " with nothing after it.
        title.append(context.getString(2131689483, nickname));
        if(!TextUtils.isEmpty(tag.toString())) {
            title.append("(").append(tag.toString()).append(")");
        }
        title.append(" - ").append((photoTitle == null) ? "" : photoTitle);

        AutoCompleteItem item = new AutoCompleteItem(individualUrl, title.toString());
        return item;
    }

    /**
     * @param context
     * @param size        空白区切りの文字列（先頭2つをタイトルに使う）
     * @param tagList     タグIDの配列（先頭2つをURLに使う）
     * @return
     */
    public static AutoCompleteItem generateTagxTagItem(Context context, String size, int[] tagList) {

        // The size string is split on single spaces; both it and the id array need at least two
        // entries, or null is returned.
        if (TextUtils.isEmpty(size) || tagList == null) {
            return null;
        }

        String[] sizes = size.split(" ");
        if(tagList.length < 2 || sizes.length < 2) {
            return null;
        }

        // Example: size "Sofa Wood" with ids 3 and 7 gives the title Sofa x Wood and the path
        // /tag/3x7; %s prints each int in decimal.
        String title = sizes[0] + " x " + sizes[1];
        String individualUrl = String.format(Locale.US, "/tag/%sx%s", tagList[0], tagList[1]);
        // The joined pair is then formatted through the same resource id used for a single tag's
        // title.
        title = context.getString(2131689484, title);
        AutoCompleteItem item = new AutoCompleteItem(individualUrl, title);
        return item;
    }

    /**
     * Only nickname is checked; userId must be non-null, because it is dereferenced to build the
     * path.
     */
    public static AutoCompleteItem generateMyPageItem(Context context, String nickname, UserId userId) {

        if (TextUtils.isEmpty(nickname)) {
            return null;
        }

        String individualUrl = String.format(Locale.US, "/myroom/%d", userId.convertToIntegerValue());
        String title = context.getString(2131689482, nickname);
        AutoCompleteItem item = new AutoCompleteItem(individualUrl, title);
        return item;
    }

    /**
     * AppIndexApiのcallにおけるautoCompleteItem作成の必要情報を保持する
     */
     public static class AutoCompleteItem {
        public final String title;
        public final String url;

        /**
         * The constructor takes url first and title second, the reverse of the field declarations,
         * so arguments must follow this order.
         */
        public AutoCompleteItem(String url, String title) {
            this.title = title;
            this.url = url;
        }
    }
}
