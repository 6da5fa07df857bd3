/*
 * Shows a share picker for a photo, a room page or a magazine article, and sends the chosen item
 * to Facebook, Twitter, LINE or the clipboard. The static open helpers pack a share type plus its
 * payload into extras, and onCreate unpacks them into fields that every share path switches on.
 * Facebook and Twitter go through an auth step and then start a post-dialog activity for a result,
 * and onActivityResult closes this screen when that dialog reports success or cancel. Twitter auth
 * returns through onNewIntent carrying an OAuth verifier in the callback URI.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.share.external.ShareDataPhoto;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.external.FacebookSupportPermission;
import com.calnelin.roomclip.common.external.TwitterAccountManager;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto;
import com.calnelin.roomclip.models.entities.MagArticleInfoEntity;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.StringUtils;
import com.calnelin.roomclip.utils.UserDefault;

import rx.functions.Action1;

public class SnsSelectDialogActivity extends BaseActivity {

    /**
     * Share kinds, passed under the "share_type" extra and forwarded unchanged to the post
     * dialogs; every switch below branches on them.
     */
    public static final int TYPE_PHOTO_SHARE = 0;
    public static final int TYPE_MY_ROOM_SHARE = 1;
    public static final int TYPE_TAG_SHARE = 2;
    public static final int TYPE_MAG_SHARE = 3;

    private static final int FACEBOOK_CHOICE_NUM = 0;
    private static final int TWITTER_CHOICE_NUM = 1;
    private static final int LINE_CHOICE_NUM = 2;
    private static final int CLIPCOPY_CHOICE_NUM = 3;

    private static final ScreenName SCREEN_NAME = new ScreenName(SnsSelectDialogActivity.TAG);
    private static final String TAG = "SnsSelectDialogActivity";
    /**
     * Result codes a post dialog returns; onActivityResult compares against them to decide whether
     * to close this picker.
     */
    public static int RESULT_CODE_POST_SUCCESS = 897861724;
    public static int RESULT_CODE_POST_CANCEL = 85578322;
    /**
     * Request codes for startActivityForResult; only the Facebook and Twitter ones are used in
     * this class.
     */
    public static int REQEST_CODE_POST_FB = 8559199;
    public static int REQEST_CODE_POST_TW = 42433;
    public static int REQEST_CODE_POST_LN = 665194190;

    private FacebookSupportAuth facebookAuth;

    /**
     * Only the payload that matches type is set; the others stay null because their extras are
     * absent.
     */
    private ShareDataPhoto shareDataPhoto;
    private MyRoomHttpResultDto.MyRoomBody userInfo;
    private MagArticleInfoEntity magInfo;
    private int magId;
    private int type;
    private ProgressDialog progress;

    /**
     * Each open helper writes "share_type" plus the payload keys that onCreate reads back, so the
     * key strings here and in onCreate must stay identical.
     */
    @NonNull
    public static OpenAction.SimpleOpenAction open(ShareDataPhoto sharePhotoData) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", TYPE_PHOTO_SHARE);
        bundle.putSerializable("photo_data", sharePhotoData);
        return OpenAction.Companion.of(SnsSelectDialogActivity.class, bundle);
    }

    /**
     * The article id goes in separately because the clipboard and LINE URLs are built from magId,
     * while magInfo only supplies the title.
     */
    public static OpenAction openWithMagId(int magId, MagArticleInfoEntity magInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", TYPE_MAG_SHARE);
        bundle.putInt("mag_id", magId);
        bundle.putSerializable("mag_info", magInfo);
        return OpenAction.Companion.of(SnsSelectDialogActivity.class, bundle);
    }

    public static OpenAction openWithUserPageData(MyRoomHttpResultDto.MyRoomBody userPageData) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", TYPE_MY_ROOM_SHARE);
        bundle.putSerializable("user_data", userPageData);
        return OpenAction.Companion.of(SnsSelectDialogActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dialog_sns_select);
        Intent intent = getIntent();
        progress = new ProgressDialog(this);
        shareDataPhoto = (ShareDataPhoto) intent.getSerializableExtra("photo_data");
        userInfo = (MyRoomHttpResultDto.MyRoomBody) intent.getSerializableExtra("user_data");
        // A missing "share_type" falls back to photo sharing, so the photo payload is then
        // expected to be present.
        type = intent.getIntExtra("share_type", TYPE_PHOTO_SHARE);
        // When no "mag_id" extra exists, magId is -1.
        magId = intent.getIntExtra("mag_id", -1);
        magInfo = (MagArticleInfoEntity) intent.getSerializableExtra("mag_info");
        facebookAuth = new FacebookSupportAuth();

        TextView titleTv = findViewById(R.id.sns_select_title);

        // Picks the title from the share type; the tag type sets no text, so the layout's own
        // title stays.
        switch (type) {
            case TYPE_PHOTO_SHARE:
                titleTv.setText(R.string.sns_select_title_photo_share);
                break;
            case TYPE_MAG_SHARE:
                titleTv.setText(R.string.sns_select_title_mag_share);
                break;
            case TYPE_TAG_SHARE:
                break;
            case TYPE_MY_ROOM_SHARE:
                titleTv.setText(R.string.sns_select_title_room_share);
                break;
        }

        findViewById(R.id.sns_select_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFbShareDialog();
            }
        });

        findViewById(R.id.sns_select_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTwShareDialog();
            }
        });

        findViewById(R.id.sns_select_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLineIntent();
            }
        });

        // Copying needs no further screen, so the picker closes right after the clipboard is set.
        findViewById(R.id.sns_select_clipcopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyUrlToClipBoard();
                finish();
            }
        });

        findViewById(R.id.sns_select_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Provisional users only get the LINE and clipboard options, because the Facebook and
        // Twitter buttons are removed from the layout.
        if(UserDefault.isProvisionalUser(this)) {
            findViewById(R.id.sns_select_facebook).setVisibility(View.GONE);
            findViewById(R.id.sns_select_twitter).setVisibility(View.GONE);
        }

    }

    /**
     * Builds a web URL from the share type and puts it on the clipboard; the tag type copies
     * nothing.
     */
    private void copyUrlToClipBoard() {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        switch (type) {
            case TYPE_PHOTO_SHARE:
                // The photo id is encoded with StringUtils.encodeToTomHash before going into the
                // path, so the photo URL holds that string rather than the raw number.
                String picId = StringUtils.encodeToTomHash(shareDataPhoto.getPhotoId().convertToIntegerValue());
                clip.setText(String.format("%s/photo/%s", Define.MAIN_DOMAIN, picId));
                break;
            case TYPE_MAG_SHARE:
                clip.setText(String.format("%s/mag/archives/%d", Define.MAIN_DOMAIN, magId));
                break;
            case TYPE_TAG_SHARE:
                break;
            case TYPE_MY_ROOM_SHARE:

                // The room URL takes the profile's user id as is, for example user 42 gives
                // MAIN_DOMAIN followed by "/myroom/42".
                Integer userId = userInfo.getProfiles().getUserId();
                clip.setText(String.format("%s/myroom/%s", Define.MAIN_DOMAIN, userId));
                break;
        }
    }

    protected void sendLineIntent() {
        // Without the LINE app the URI cannot be handled, so an alert is shown and nothing else
        // runs.
        if (!checkLineInstalled()) {
            new AlertDialog.Builder(this).setMessage("You need to install LINE application").setPositiveButton("OK", null).show();
            return;
        }

        try {
            StringBuilder shareText = new StringBuilder();
            switch (type) {
                case TYPE_PHOTO_SHARE:
                    shareText.append(getString(R.string.sns_select_text_photo, shareDataPhoto.getTakerName()));
                    shareText.append(" ");
                    // The logged-in user id is stored as a string and parsed here; a non-numeric
                    // value throws, and the catch below then ends the method without opening LINE.
                    shareText.append(StringUtils.createPhotoSnsShareUrl(Integer.parseInt(UserDefault.getUserId(this)), shareDataPhoto.getPhotoId().convertToIntegerValue(), StringUtils.SnsType.LINE));
                    GAUtils.sendSharePhotoEvent(this, Integer.parseInt(UserDefault.getUserId(this)), shareDataPhoto.getPhotoId().convertToIntegerValue(), StringUtils.SnsType.LINE);
                    break;
                case TYPE_MAG_SHARE:
                    // A missing or empty title leaves just the leading space before the URL.
                    if (magInfo != null && !TextUtils.isEmpty(magInfo.getPostTitle())) {
                        shareText.append(magInfo.getPostTitle());
                    }
                    shareText.append(" ");
                    shareText.append(StringUtils.createMagSnsShareUrl(Integer.parseInt(UserDefault.getUserId(this)), magId, StringUtils.SnsType.LINE));
                    GAUtils.sendShareMagEvent(this, Integer.parseInt(UserDefault.getUserId(this)), magId, StringUtils.SnsType.LINE);
                    break;
                case TYPE_TAG_SHARE:
                    break;
                case TYPE_MY_ROOM_SHARE:
                    shareText.append(getString(R.string.sns_select_text_room, userInfo.getProfiles().getUserName()));
                    shareText.append(" ");
                    shareText.append(StringUtils.createRoomSnsShareUrl(Integer.parseInt(UserDefault.getUserId(this)), userInfo.getProfiles().getUserId(), StringUtils.SnsType.LINE));
                    GAUtils.sendShareRoomEvent(this, Integer.parseInt(UserDefault.getUserId(this)), userInfo.getProfiles().getUserId(), StringUtils.SnsType.LINE);
                    break;
            }
            // The text is appended to the URI without encoding; a parse or launch failure falls
            // into the catch and nothing is shown.
            startActivity(Intent.parseUri("line://msg/text/" + shareText, Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            // 何もしない
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is turned into
     * false.
     */
    private boolean checkLineInstalled() {
        PackageManager pkgMgr = getPackageManager();
        try {
            pkgMgr.getPackageInfo("jp.naver.line.android", PackageManager.GET_ACTIVITIES);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * With a stored Twitter token the post dialog opens at once; otherwise authorization starts,
     * and the flow resumes in onNewIntent.
     */
    private void showTwShareDialog() {

        TwitterAccountManager manager = TwitterAccountManager.getInstance(this);
        if (manager.hasAccessToken(this)) {
            moveToTwitterPostDialog();
        } else {
            showProgressDialog("preparing authrization screen...");
            // The listener only clears the progress dialog; moving on to posting depends on the
            // callback intent arriving later.
            manager.autherize(this,
                    TwitterAccountManager.ActionType.SNS_SHARE,
                    new TwitterAccountManager.OnReadyForAuthScreenListener() {
                        @Override
                        public void onReadyForAuthScreen(boolean isSuccess) {
                            hideProgressDialog();
                        }
                    }
            );
        }
    }

    /**
     * Twitterアカウントのセットアップ中にログイン画面から帰ってきたときに，onNewIntentにくる
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents whose data URI starts with the Twitter callback prefix are handled; any
        // other new intent is ignored after super.
        final Uri uri = intent.getData();
        final TwitterAccountManager manager = TwitterAccountManager.getInstance(this);

        if (uri != null && uri.toString().startsWith("https://app31380.app.example/twitter")) {
            String verifier = uri.getQueryParameter("oauth_verifier");

            // A callback without an oauth_verifier, such as a declined authorization, stops here
            // and nothing is saved.
            if (TextUtils.isEmpty(verifier)) {
                return;
            }

            showProgressDialog("checking twitterID...");
            // Stores the tokens exchanged for the verifier; on success the Twitter id is read back
            // and handed to handleTwitterId, on failure the progress dialog is cleared.
            manager.saveAutherizedDatas(this, verifier, new TwitterAccountManager.OnFinishOAuthListener() {
                @Override public void onFinishOAuth(boolean isSuccess, String oAuthToken) {
                    if (isSuccess) {
                        long twitterId = manager.getTwitterId(SnsSelectDialogActivity.this);
                        handleTwitterId(twitterId, oAuthToken);
                    } else {
                        hideProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * Checking isShowing first makes this safe to call whether or not the dialog was shown.
     */
    protected void hideProgressDialog() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Both arguments are ignored here; the method always continues to the post dialog.
     */
    protected void handleTwitterId(long twitterId, String oAuthToken) {
        moveToTwitterPostDialog();
    }

    /**
     * Forwards the share type and only the extras that type needs, using the same keys that
     * onCreate reads.
     */
    private void moveToTwitterPostDialog() {
        Intent intent = new Intent(this, TwitterPostDialogActivity.class);
        intent.putExtra("share_type", type);
        switch (type) {
            case TYPE_PHOTO_SHARE:
                intent.putExtra("photo_data", shareDataPhoto);
                break;
            case TYPE_MY_ROOM_SHARE:
                intent.putExtra("user_data", userInfo);
                break;
            case TYPE_MAG_SHARE:
                intent.putExtra("mag_id", magId);
                intent.putExtra("mag_info", magInfo);
                break;
        }
        // The result comes back to onActivityResult, which closes this picker on the post result
        // codes.
        startActivityForResult(intent, REQEST_CODE_POST_TW);
    }

    private void showProgressDialog(String text) {
        if (!progress.isShowing()) {
            progress.hide();
        }
    }

    /**
     * confirmPermissionOrLogin either confirms the publish permission or runs a login; on success
     * the post dialog opens.
     */
    private void showFbShareDialog() {
        facebookAuth.confirmPermissionOrLogin(this, FacebookSupportPermission.PUBLISH)
                .doOnSuccess(new Action1<AccessToken>() {
                    @Override
                    public void call(AccessToken token) {
                        proceedToFbPostDialog();
                    }
                }).subscribe(subscriber(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // A user cancel ends the flow quietly. Any other error is shown to the user.
                if (!(e instanceof FacebookSupportAuth.CancelledException)) {
                    new AlertDialog.Builder(SnsSelectDialogActivity.this).setMessage("Facebook login failed").setPositiveButton("OK", null).show();
                }
            }
        }));
    }

    /**
     * Mirrors moveToTwitterPostDialog but targets SnsPostDialogActivity with the Facebook request
     * code.
     */
    private void proceedToFbPostDialog() {
        Intent intent = new Intent(this, SnsPostDialogActivity.class);
        intent.putExtra("share_type", type);
        switch (type) {
            case TYPE_PHOTO_SHARE:
                intent.putExtra("photo_data", shareDataPhoto);
                break;
            case TYPE_MY_ROOM_SHARE:
                intent.putExtra("user_data", userInfo);
                break;
            case TYPE_MAG_SHARE:
                intent.putExtra("mag_id", magId);
                intent.putExtra("mag_info", magInfo);
                break;
        }
        startActivityForResult(intent, REQEST_CODE_POST_FB);
    }

    /**
     * A post result closes the picker whatever the request code; any other result goes to the
     * Facebook helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_POST_SUCCESS) {
            finish();
            return;
        }
        else if (resultCode == RESULT_CODE_POST_CANCEL) {
            finish();
            return;
        }
        // Login results from the Facebook SDK come back through this path, so without the forward
        // the pending confirmPermissionOrLogin would not complete.
        facebookAuth.onActivityResult(requestCode, resultCode, data);
    }
}
