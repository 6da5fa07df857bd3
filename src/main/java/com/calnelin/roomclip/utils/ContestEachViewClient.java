package com.calnelin.roomclip.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction;
import com.calnelin.roomclip.app.system.external.UrlHandler;
import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.generated.api.EventId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.infrastructure.util.URLEnc;
import com.calnelin.roomclip.models.entities.TagEntity;

import java.util.Collections;
import java.util.List;

public class ContestEachViewClient extends ContestViewClient{
    private static final String TAG = "ContestEachViewClient";
    /**
     * The contest id as a string; several branches parse it with Integer.parseInt or
     * Integer.valueOf, so it must hold a decimal integer.
     */
    private String cid;
    /**
     * Holds a TagEntity whose id and name are read when logging and when opening the camera or the
     * photo list.
     */
    private TagEntity tagName;

    public ContestEachViewClient(Context context, ProgressBar progressBar, String cid, TagEntity tagName) {
        super(context, progressBar);
        this.cid =  cid;
        this.tagName = tagName;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // ログイン済みかチェック
        if (EventUtils.showLoginRequestDialog(context)) {
            // When the login check returns true, the url is consumed here, before any pattern is
            // tried.
            return true;
        }
        // Passed only to the UrlHandler fallback, as contest id 42 gives ContestDetailView/42.
        String ctstCameraActivityUrl = "ContestDetailView/" + cid;

        // uploadUrl and photoUrl are regular expressions: the question mark is escaped because
        // they are used with matches and replaceFirst, not literal comparison.
        String uploadUrl = String.format("%s/Upload/\\?ctstId=", Define.MAIN_DOMAIN_REG);
        String photoUrl = String.format("%s/Photo/", Define.MAIN_DOMAIN_REG);

        // Every branch and the fallback see the decoded url, not the raw one.
        url = URLEnc.decode(url);
        // Upload links are accepted either directly or behind the d.php?ht= prefix, and both lead
        // to the camera flow.
        if (url.matches(uploadUrl + ".*") || url.matches("d.php\\?ht=" + uploadUrl + ".*")) {
            GASendEvent.run(context, context.getClass().getSimpleName(), getClass().getSimpleName(), "participate_contest_button", Long.valueOf(0), false);
            moveToCameraActivity(context, tagName, Integer.parseInt(cid));
        } else if (url.matches(photoUrl + ".*")) { // 投稿されているのをタップして詳細に飛ぶ
            ErrorReport.INSTANCE.info(TAG, String.format("shouldOverrideUrlLoading cid:%s tag:%s(id:%d)", cid, tagName.getTagName(), tagName.getTagId()));

            // Stripping the matched prefix leaves the photo id; a url ending in /Photo/abc12
            // yields abc12.
            String urlStr = url.replaceFirst(photoUrl, "");
            PhotoId photo = (TextUtils.isEmpty(urlStr)) ? null : new PhotoId(urlStr);

            // An empty remainder shows a not-found toast, and a context that is not an Activity
            // leads to no navigation.
            if (photo == null) {
                Toast.makeText(context, R.string.PHOTO_NOT_FOUND, Toast.LENGTH_SHORT).show();
            } else if (photo != null && context instanceof Activity) {
                PhotoDetailOpenAction.INSTANCE.single(photo).execute((Activity) context);
            }
        } else if (url.matches("d.php\\?ht=" + photoUrl + ".*")) {
            // For a redirect such as d.php?ht= followed by the photo url, then abc&d=xyz, removing
            // the prefix leaves abc&d=xyz, and the cut at &d= yields abc. Unlike the direct photo
            // branch, an empty id here is silently ignored.
            String photoUrlStr = url.replaceFirst("d.php\\?ht=" + photoUrl, "");

            // If "&d=" is absent, idx is -1 and the whole remainder is used as the id.
            int idx = photoUrlStr.indexOf("&d=");

            String photoIdStr = (idx < 0) ? photoUrlStr : photoUrlStr.substring(0, idx);
            PhotoId photo = (TextUtils.isEmpty(photoIdStr)) ? null : new PhotoId(photoIdStr);
            if (photo != null && context instanceof Activity) {
                PhotoDetailOpenAction.INSTANCE.single(photo).execute((Activity) context);
            }
        } else if (url.indexOf("Tag/") != -1 && url.indexOf("?ctstId=") != -1) { // 投稿するボタンなど押して飛ぶ
            GAUtils.sendCameraButtonSelectedEvent(context, GAUtils.CAMERA_BUTTON_SELECTED_FROM_EACH_CONTEST_TOP, Integer.valueOf(cid));
            EventUtils.moveToContestPhotoList(context, Integer.parseInt(cid), tagName);
        } else if (url.indexOf("//line.naver.jp/") != -1) {
            GASendEvent.run(context, context.getClass().getSimpleName(), getClass().getSimpleName(), "send_line_button", Long.valueOf(0), false);
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("line://msg/text/" + url.substring("http://line.naver.jp/R/msg/text/?".length())));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Any url that matched no earlier pattern goes to UrlHandler with the contest detail
            // path; a null openAction means nothing happens.
            OpenAction openAction = UrlHandler.handle(context, url, ctstCameraActivityUrl).openAction;
            if (openAction != null) {
                openAction.execute((Activity) context);
            }
        }
        // Returning true for every url keeps the WebView from ever loading a tapped link itself.
        return true;
    }

    /**
     * A null TagEntity passes a null tag list, and a context that is not an Activity opens
     * nothing.
     */
    private void moveToCameraActivity(Context context, TagEntity tagName, int ctstId) {
        List<TagId> tagId = null;
        if (tagName != null) {
            // A null TagEntity passes a null tag list to the camera.
            tagId = Collections.singletonList(new TagId(tagName.getTagId()));
        }
        if (context instanceof Activity) {
            // The contest id becomes the EventId as its decimal string; the remaining three
            // arguments are passed as null.
            PhotoPickerOpenAction.INSTANCE.open(tagId, new EventId(String.valueOf(ctstId)), null, null, null).execute((Activity)context);
        }
    }
}
