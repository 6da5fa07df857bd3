/*
 * Lets the user write a message and post a photo, a room or a magazine article link to their
 * Facebook feed, then reports the outcome to the caller through the activity result. onCreate
 * reads share_type from the intent and runs one initializer. That initializer fills the message,
 * wires the submit button and a live character counter, and loads a preview into postImage. On
 * submit, params() builds the request for the same type while postingDialog is shown, and
 * FacebookSupportRequest posts it using facebookAuth. Success finishes with
 * RESULT_CODE_POST_SUCCESS, a tap on the top view finishes with RESULT_CODE_POST_CANCEL, and a
 * failure keeps the screen open with an error dialog.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.GraphResponse;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.share.external.ShareDataPhoto;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.external.FacebookSupportRequest;
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto;
import com.calnelin.roomclip.models.entities.MagArticleInfoEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.StringUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.modeules.image_loading.CdnSwitch;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class SnsPostDialogActivity extends BaseActivity {

    private static final String TAG = SnsPostDialogActivity.class.getSimpleName();

    /**
     * Labels listed in the audience chooser dialog, with the first one preselected.
     */
    private final String[] audienceChoiceList = {"公開", "友達", "知り合い以外の友達", "自分のみ"};

    protected ImageLoadingView postImage;
    protected EditText messageView;
    protected TextView textCountView;
    /**
     * Created once in onCreate and reused; showPostingDialog and hidePostingDialog check
     * isShowing, so calling either one twice in a row changes nothing.
     */
    private ProgressDialog postingDialog;
    /**
     * The same instance is passed to every post request and also receives onActivityResult, so
     * both paths work on one object.
     */
    private FacebookSupportAuth facebookAuth;

    /**
     * Set from share_type in onCreate: 0 is a photo, 1 a user's room, 3 a magazine article.
     * params() switches on it again, so the posted link always matches the initializer that ran.
     */
    protected int type;
    protected MyRoomHttpResultDto.MyRoomBody userData;
    protected ShareDataPhoto shareDataPhoto;
    /**
     * Read from mag_id, defaulting to 0, and used only for type 3 links and analytics.
     */
    protected int magId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sns_post_dialog);

        // 前の画面に戻るあるいは呼び出し元の画面を閉じるためのView
        findViewById(R.id.share_dialog_top_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the area above the dialog counts as cancelling the post.
                SnsPostDialogActivity.this.setResult(SnsSelectDialogActivity.RESULT_CODE_POST_CANCEL);
                SnsPostDialogActivity.this.finish();
            }
        });

        findViewById(R.id.share_dialog_audience_selector_button).setOnClickListener(
            new OnChooseAudienceClickListner());

        postImage = (ImageLoadingView) findViewById(R.id.share_dialog_image);
        messageView = (EditText) findViewById(R.id.share_dialog_text);
        textCountView = (TextView) findViewById(R.id.share_dialog_text_count);

        facebookAuth = new FacebookSupportAuth();

        // フェイスブックへの投稿中に表示するプログレスダイアログ
        postingDialog = new ProgressDialog(this);
        postingDialog.setMessage(getString(R.string.share_dialog_submitting));

        Intent intent = getIntent();
        // Any share_type other than 0, 1 or 3 runs no initializer, so the submit button gets no
        // listener and nothing can be posted.
        magId = intent.getIntExtra("mag_id", 0);
        type = intent.getIntExtra("share_type", 0);
        switch (type) {
            case 0:
                initializeForPhotoData(intent);
                break;
            case 1:
                initializeForUserData(intent);
                break;
            case 3:
                initializeForMagData(intent);
                break;
        }
    }

    protected void showPostingDialog() {
        if(!postingDialog.isShowing()) {
            postingDialog.show();
        }
    }

    protected void hidePostingDialog() {
        if(postingDialog.isShowing()) {
            postingDialog.hide();
        }
    }

    /**
     * Expects a MyRoomBody under user_data; its profile name fills the default message, and a
     * cover photo or the avatar becomes the preview.
     */
    protected void initializeForUserData(Intent intent) {
        // @TODO Serializableなのでオブジェクトのコピーで済ませたほうが良い
        userData = (MyRoomHttpResultDto.MyRoomBody) intent.getSerializableExtra("user_data");

        findViewById(R.id.share_dialog_submit_button).setOnClickListener(
            new OnPostButtonClickListner());

        messageView.setText(getString(R.string.share_dialog_init_user_data_text, userData.getProfiles().getUserName()));
        // Seeds the counter by hand because setText above ran before the watcher was added; a
        // 12-character default message shows "12".
        textCountView.setText(String.valueOf(messageView.getText().toString().length()));
        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the UTF-16 chars of the whole text rather than the edit delta, so pasting
                // or deleting always leaves the counter exact.
                textCountView.setText(String.valueOf(messageView.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.share_dialog_photo_selector_button).setVisibility(View.GONE);
        // 画像をロードして貼り付ける
        // とりあえずroomCoverを使う
        // roomCoverが無かったらアバターを貼る
        List<PhotoBasicInfoEntity> coverPhotos = userData.getCoverPhotos();
        if (coverPhotos.isEmpty()) {
            String imageFileName = userData.getProfiles().getImageFileName();
            if (!TextUtils.isEmpty(imageFileName)) {
                String imageUrlHeader = "https://s3-ap-northeast-1.amazonaws.com/roomclip-bucket";
                postImage.setImageUrl(String.format("%s/img_user/%s", imageUrlHeader, imageFileName));
            } else {
                // TODO: CSでblank画像を揃える
                postImage.setBlankImageResourse(R.drawable.top_mypage_default_icon, R.color.GREY_CC, 0);
            }
        } else {
            // Only the first cover photo is used, even when several exist.
            PhotoBasicInfoEntity entity = coverPhotos.get(0);
            CdnSwitch.setImage(postImage, entity.getPhotoFileName(), entity.getImg320(), Integer.valueOf(320), false);
        }
    }

    protected void initializeForPhotoData(Intent intent) {

        shareDataPhoto = (ShareDataPhoto) intent.getSerializableExtra("photo_data");

        findViewById(R.id.share_dialog_submit_button).setOnClickListener(
            new OnPostButtonClickListner());

        // The default message names the photo's taker, and the preview uses the photo's own file
        // name and URL.
        messageView.setText(getString(R.string.share_dialog_init_photo_text, shareDataPhoto.getTakerName()));
        textCountView.setText(String.valueOf(messageView.getText().toString().length()));

        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textCountView.setText(String.valueOf(messageView.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.share_dialog_photo_selector_button).setVisibility(View.GONE);

        // 画像をロードして貼り付ける
        String fileName = shareDataPhoto.getPhotoFileName();
        String url = shareDataPhoto.getPhotoUrl();
        CdnSwitch.setImage(postImage, fileName, url, Integer.valueOf(320), false);
    }

    /**
     * The mag_info extra may be null, which hides the preview; the posted link comes from magId,
     * not from magInfo.
     */
    protected void initializeForMagData(Intent intent) {
        final MagArticleInfoEntity magInfo = (MagArticleInfoEntity) intent.getSerializableExtra("mag_info");

        findViewById(R.id.share_dialog_submit_button).setOnClickListener(
                new OnPostButtonClickListner());

        // No default message is set for articles, so the counter starts from whatever text the
        // layout already holds.
        textCountView.setText(String.valueOf(messageView.getText().toString().length()));

        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textCountView.setText(String.valueOf(messageView.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.share_dialog_photo_selector_button).setVisibility(View.GONE);

        if (magInfo != null && !TextUtils.isEmpty(magInfo.getCustomEyecatchUrl())) {
            postImage.setImageUrl(magInfo.getCustomEyecatchUrl());
            postImage.setVisibility(View.VISIBLE);
        } else {
            postImage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the Graph parameters: the typed message plus a share link for the current type. It
     * also sends the matching analytics event, so that event fires on every submit tap, before the
     * post's outcome is known. The stored user id goes through Integer.parseInt and so must be a
     * decimal string, or this throws NumberFormatException.
     */
    @NonNull
    private Bundle params() {
        Bundle params = new Bundle();
        params.putString("message", messageView.getText().toString());
        // For an unmatched type only message is put, with no link.
        switch (type) {
            case 0:
                int photoId = shareDataPhoto.getPhotoId().convertToIntegerValue();
                params.putString("link", StringUtils.createPhotoSnsShareUrl(
                        Integer.parseInt(UserDefault.getUserId(this)),
                        photoId, StringUtils.SnsType.FACEBOOK));
                GAUtils.sendSharePhotoEvent(SnsPostDialogActivity.this,
                        Integer.parseInt(UserDefault.getUserId(SnsPostDialogActivity.this)),
                        shareDataPhoto.getPhotoId().convertToIntegerValue(), StringUtils.SnsType.FACEBOOK);
                break;
            case 1:
                int userId = userData.getProfiles().getUserId();
                params.putString("link", StringUtils.createRoomSnsShareUrl(
                        Integer.parseInt(UserDefault.getUserId(this)),
                        userId, StringUtils.SnsType.FACEBOOK));
                GAUtils.sendShareRoomEvent(SnsPostDialogActivity.this,
                        Integer.parseInt(UserDefault.getUserId(SnsPostDialogActivity.this)),
                        userData.getProfiles().getUserId(), StringUtils.SnsType.FACEBOOK);
                break;
            case 3:
                int myUserId = Integer.parseInt(UserDefault.getUserId(this));
                params.putString("link", StringUtils.createMagSnsShareUrl(myUserId, magId, StringUtils.SnsType.FACEBOOK));
                GAUtils.sendShareMagEvent(this, myUserId, magId, StringUtils.SnsType.FACEBOOK);
                break;
        }
        return params;
    }

    /**
     * Shown both for a Graph error response and for a thrown error; the activity stays open so the
     * user can tap submit again.
     */
    protected void popUpErrorDialog() {
        new AlertDialog.Builder(this)
            .setPositiveButton("OK", null)
            .setMessage("Failed to share the picture.")
            .show();
    }

    /**
     * Tells the caller the post went through, then closes.
     */
    protected void successfullyFinish() {
        SnsPostDialogActivity.this.setResult(SnsSelectDialogActivity.RESULT_CODE_POST_SUCCESS);
        SnsPostDialogActivity.this.finish();
    }

    /**
     * Only displays the chooser; its OK and Cancel buttons have no listeners, so both just close
     * it.
     */
    private class OnChooseAudienceClickListner implements View.OnClickListener {
        public void onClick(View v) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SnsPostDialogActivity.this);
            dialog.setTitle("ラジオボタンダイアログ");
            // ラジオボタン指定
            dialog.setSingleChoiceItems(audienceChoiceList, 0, null);
            dialog.setPositiveButton("OK", null);
            dialog.setNeutralButton("Cancel", null);
            dialog.create().show();
        }
    }

    private class OnPostButtonClickListner implements View.OnClickListener {
        public void onClick(View v) {
            // The dialog goes up before the request starts so it covers the whole request.
            showPostingDialog();

            // Posts to the current user's feed. hidePostingDialog runs when the subscription ends,
            // and doOnSuccess runs before the subscriber, deciding the outcome from the response.
            FacebookSupportRequest.post("me/feed", params())
                .request(facebookAuth, SnsPostDialogActivity.this)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        hidePostingDialog();
                    }
                })
                .doOnSuccess(new Action1<GraphResponse>() {
                    @Override
                    public void call(GraphResponse response) {
                            // A response can arrive through the success path yet carry a Graph
                            // error, which is treated as a failure.
                            if (response.getError() != null) {
                                popUpErrorDialog();
                            } else {
                                successfullyFinish();
                            }
                    }
                })
                .subscribe(subscriber(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A FacebookSupportAuth.CancelledException is passed over without an error
                        // dialog; every other throwable shows one.
                        if (!(throwable instanceof FacebookSupportAuth.CancelledException)) {
                            popUpErrorDialog();
                        }
                    }
                }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to facebookAuth, the same instance given to request(), after the
        // base class has handled it.
        facebookAuth.onActivityResult(requestCode, resultCode, data);
    }
}
