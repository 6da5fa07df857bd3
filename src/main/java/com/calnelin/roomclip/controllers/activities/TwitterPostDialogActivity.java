/*
 * Builds and posts a Twitter share message for a photo, a user's room or a magazine article, read
 * from Intent extras, and fills the message box, remaining-character counter and preview image
 * supplied by SnsPostDialogActivity. Each initializer writes the starting text, computes the count
 * left from 140, attaches TwitterTextWatcher to keep leftTextCount current, hides the post_as view
 * and wires the post button. OnPostTweetClickListener reads leftTextCount: below zero it stops
 * with an alert; otherwise it tweets through TwitterAccountManager, whose callback finishes or
 * shows an error, and logs an analytics event chosen by type. The initializer must run before any
 * click, because the watcher and button listener are installed there.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.share.external.ShareDataPhoto;
import com.calnelin.roomclip.common.external.TwitterAccountManager;
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto;
import com.calnelin.roomclip.models.entities.MagArticleInfoEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.StringUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.modeules.image_loading.CdnSwitch;

import java.util.List;

public class TwitterPostDialogActivity extends SnsPostDialogActivity {

    /**
     * Characters still available out of 140, shared by the watcher, which updates it, and the post
     * listener, which refuses to post when it is negative.
     */
    private int leftTextCount;

    @Override
    protected void initializeForPhotoData(Intent intent) {
        shareDataPhoto = (ShareDataPhoto) intent.getSerializableExtra("photo_data");
        messageView.setText(prepareTwPosttext());
        // The text is set before the watcher is attached, so the first count is computed here by
        // hand; for a 120-character message the counter shows 20.
        leftTextCount = 140 - messageView.getText().toString().length();
        textCountView.setText(String.valueOf(leftTextCount));

        messageView.addTextChangedListener(new TwitterTextWatcher());
        TextView snsName = (TextView) findViewById(R.id.sns_name);
        snsName.setText("Twitter");

        findViewById(R.id.post_as).setVisibility(View.GONE);

        findViewById(R.id.post_button).setOnClickListener(new OnPostTweetClickListener());

        String photoFileName = shareDataPhoto.getPhotoFileName();
        String photoUrl = shareDataPhoto.getPhotoUrl();
        // Preview uses the shared photo's file name and URL at size 320.
        CdnSwitch.setImage(postImage, photoFileName, photoUrl, 320, false);
    }

    @Override
    protected void initializeForUserData(Intent intent) {
        userData = (MyRoomHttpResultDto.MyRoomBody) intent.getSerializableExtra("user_data");
        messageView.setText(prepareTwPostTextForRoom());
        leftTextCount = 140 - messageView.getText().toString().length();
        textCountView.setText(String.valueOf(leftTextCount));

        messageView.addTextChangedListener(new TwitterTextWatcher());
        TextView snsName = (TextView) findViewById(R.id.sns_name);
        snsName.setText("Twitter");

        findViewById(R.id.post_as).setVisibility(View.GONE);

        findViewById(R.id.post_button).setOnClickListener(new OnPostTweetClickListener());


        List<PhotoBasicInfoEntity> coverPhotos = userData.getCoverPhotos();
        // With no cover photos the preview falls back to the profile image, or to a blank face
        // placeholder when that name is empty; otherwise the first cover photo is shown.
        if (coverPhotos.isEmpty()) {
            String imageFileName = userData.getProfiles().getImageFileName();
            if (!TextUtils.isEmpty(imageFileName)) {
                String url = String.format("%s/img_user/%s", "https://storage.example/bucket", imageFileName);
                postImage.setImageUrl(url);
            } else {
                postImage.setBlankImageResourse(R.drawable.img_face, R.color.mp_blue, 0);
            }

        } else {
            PhotoBasicInfoEntity cover = coverPhotos.get(0);
            String photoFileName = cover.getPhotoFileName();
            String img320 = cover.getImg320();
            CdnSwitch.setImage(postImage, photoFileName, img320, 320, false);
        }
    }

    @Override
    protected void initializeForMagData(Intent intent) {
        // The extra may be absent, in which case postTitle stays empty and the preview image is
        // hidden.
        MagArticleInfoEntity magArticleInfoEntity = (MagArticleInfoEntity) intent.getSerializableExtra("mag_info");

        String postTitle = "";
        if (magArticleInfoEntity != null) {
            if (!TextUtils.isEmpty(magArticleInfoEntity.getPostTitle())) {
                postTitle = magArticleInfoEntity.getPostTitle();
            }
        }

        messageView.setText(prepareTwPostTextForMag(postTitle));
        leftTextCount = 140 - messageView.getText().toString().length();
        textCountView.setText(String.valueOf(leftTextCount));

        messageView.addTextChangedListener(new TwitterTextWatcher());
        TextView snsName = (TextView) findViewById(R.id.sns_name);
        snsName.setText("Twitter");

        findViewById(R.id.post_as).setVisibility(View.GONE);

        findViewById(R.id.post_button).setOnClickListener(new OnPostTweetClickListener());

        // The preview is shown only when a custom eyecatch URL exists, so articles without one
        // post text only.
        if (magArticleInfoEntity != null && !TextUtils.isEmpty(magArticleInfoEntity.getCustomEyecatchUrl())) {
            postImage.setImageUrl(magArticleInfoEntity.getCustomEyecatchUrl());
            postImage.setVisibility(View.VISIBLE);
        } else {
            postImage.setVisibility(View.GONE);
        }
    }

    private CharSequence prepareTwPostTextForRoom() {

        String userName = userData.getProfiles().getUserName();
        // The result is the formatted lead-in, a space, then the room share URL built from the
        // viewer's stored id and the room owner's id; Integer.valueOf needs the stored id to be a
        // numeric string or it throws NumberFormatException.
        String msg = getString(R.string.tw_post_room_pre_msg, userName);

        String afterMessage = StringUtils.createRoomSnsShareUrl(
                Integer.valueOf(UserDefault.getUserId(this)),
                userData.getProfiles().getUserId(),
                StringUtils.SnsType.TWITTER);

        msg = msg + " " + afterMessage;

        return msg;
    }

    private CharSequence prepareTwPosttext() {

        String userName = shareDataPhoto.getTakerName();
        String msg = getString(R.string.tw_post_text_pre_msg, userName);

        // Same layout as the room text, but the URL is built from the photo id converted to an
        // int.
        String afterMessage = StringUtils.createPhotoSnsShareUrl(
                Integer.valueOf(UserDefault.getUserId(this)),
                shareDataPhoto.getPhotoId().convertToIntegerValue(),
                StringUtils.SnsType.TWITTER);

        msg = msg + " " + afterMessage;

        return msg;
    }

    /**
     * Uses the inherited magId for the URL; the +2 below counts the two separating spaces, e.g.
     * title 30 + URL 40 + default 20 + 2 = 92 keeps the title, while a 100-character title gives
     * 162 and is dropped, leaving URL, space and default text (61 characters).
     */
    private CharSequence prepareTwPostTextForMag(String postTitle) {
        if (postTitle == null) {
            postTitle = "";
        }
        String afterMessage = StringUtils.createMagSnsShareUrl(
                Integer.valueOf(UserDefault.getUserId(this)),
                magId,
                StringUtils.SnsType.TWITTER);

        String defaultMsg = getString(R.string.tw_post_mag_msg);

        // postTitleを入れると140文字をオーバーする場合はpostTitleを除く
        // 入れる場合はpostTitlecへ半角空けて入れる
        if ((postTitle.length() + afterMessage.length() + defaultMsg.length() + 2) > 140) {
            postTitle = "";
        } else {
            postTitle = postTitle + " ";
        }

        String msg = postTitle + afterMessage + " " + getString(R.string.tw_post_mag_msg);
        return msg;
    }

    /**
     * Informational only: the OK button has no listener and just dismisses.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.text_too_long)
                .setPositiveButton("OK", null);
        builder.show();
    }

    private class TwitterTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed from the whole text on every edit rather than from the change arguments,
            // so pasting or deleting blocks stays correct; 145 characters gives -5 and turns the
            // counter red.
            leftTextCount = 140 - messageView.getText().toString().length();

            textCountView.setText(String.valueOf(leftTextCount));
            if (leftTextCount < 0) {
                textCountView.setTextColor(getResources().getColor(R.color.mp_red));
            } else {
                textCountView.setTextColor(getResources().getColor(R.color.mp_grey3));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    private class OnPostTweetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The posting dialog is shown first, so the over-length path below must hide it again
            // before returning.
            showPostingDialog();

            // The limit is enforced here, not while typing, so the user can exceed 140 and only
            // learns on posting.
            if (leftTextCount < 0) {
                showAlertDialog();
                hidePostingDialog();
                return;
            }

            // The callback decides the outcome: success ends the activity through
            // successfullyFinish, failure hides the posting dialog and shows the error dialog.
            TwitterAccountManager
                    .getInstance(TwitterPostDialogActivity.this)
                    .tweet(messageView.getText().toString(), new TwitterAccountManager.TweetCallBack() {
                        @Override
                        public void onFinishTweet(boolean result) {

                            if (result) {
                                successfullyFinish();
                            } else {
                                hidePostingDialog();
                                popUpErrorDialog();
                            }
                        }
                    }, TwitterPostDialogActivity.this, true);

            // 0: photo, 1: room, 3: mag
            switch (type) {
                // The analytics switch sits outside the tweet callback, so the event is sent after
                // the tweet call returns, without depending on the callback's result; type values
                // other than these three send nothing.
                case 0:
                    GAUtils.sendSharePhotoEvent(
                            TwitterPostDialogActivity.this,
                            Integer.parseInt(UserDefault.getUserId(TwitterPostDialogActivity.this)),
                            shareDataPhoto.getPhotoId().convertToIntegerValue(),
                            StringUtils.SnsType.TWITTER);
                    break;
                case 1:
                    GAUtils.sendShareRoomEvent(
                            TwitterPostDialogActivity.this,
                            Integer.parseInt(UserDefault.getUserId(TwitterPostDialogActivity.this)),
                            userData.getProfiles().getUserId(),
                            StringUtils.SnsType.TWITTER);
                    break;
                case 3:
                    GAUtils.sendShareMagEvent(
                            TwitterPostDialogActivity.this,
                            Integer.parseInt(UserDefault.getUserId(TwitterPostDialogActivity.this)),
                            magId,
                            StringUtils.SnsType.TWITTER);
                    break;
            }
        }
    }


}
