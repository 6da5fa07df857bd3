/*
 * Camera screen that takes a photo, trims it to the on-screen frame, and either hands it to the
 * edit screen for posting or uploads it as the user's profile thumbnail. onCreate reads the
 * tagging info and profile flag from the intent, then either shows a provisional-user dialog and
 * waits for a sign-up broadcast, or checks camera and storage permissions before initCamera sets
 * up the view, flash modes and flip button. A photo from the shutter or from ImageTrimmingActivity
 * goes through a PostSession into onSquarePhotoSelected, and the session kept in the field is
 * ended in onDestroy. Permission results, onResume and the settings screen all lead back into
 * initCamera once camera access is granted.
 */
package com.calnelin.roomclip.controllers.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.internal.post.ShareViewActivity.TaggingInfo;
import com.calnelin.roomclip.app.system.external.LocalServices;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.app.user.internal.provisionalregister.ProvisionalUserDialogFragment;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction.OpenActionForResult;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction.SimpleOpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.generated.MonitorId;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.UserThumbnailPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.UserThumbnailPostHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UserThumbnailPostHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.PhotoProcessor;
import com.calnelin.roomclip.utils.PostSession;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.img_filter.ImageUtil;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.CameraView;
import com.calnelin.roomclip.views.modeules.cameras.CameraManager;
import com.calnelin.roomclip.views.modeules.cameras.TrimmingFrameManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseFragmentActivity implements View.OnClickListener, DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {

    protected static final String TAG = CameraActivity.class.getSimpleName();
    /**
     * Used both as the screen-view name in getGaTrackName and as the page name of the action
     * tracker.
     */
    private static final ScreenName SCREEN_NAME = new ScreenName("CameraView");

    /**
     * When the edit screen returns this code for REQUEST_EDIT, this activity finishes as well.
     */
    public static final int RESULT_CANCEL_BUTTON = 65501;
    /**
     * Request code of the profile-picture open action, so its caller receives this activity's
     * RESULT_OK.
     */
    private static final int REQUEST_CAMERA = 43275;

    /**
     * Read from the intent in onCreate; when true the photo is uploaded as a thumbnail instead of
     * opening the edit screen, and the flip button is hidden at creation.
     */
    boolean isforProfilePicture = false;

    private CameraManager cameraManager;
    private CameraView cameraView;
    private PostSession session;
    private TaggingInfo taggingInfo;

    /**
     * Modes both reported by the current camera and known to FlushMode, in the camera's order;
     * rebuilt after each camera change.
     */
    private List<FlushMode> availableFlushModes = new ArrayList<>();
    /**
     * Mode last accepted by the camera; switchFlushMode cycles on from its index.
     */
    private FlushMode currentFlushMode;
    /**
     * Maps the camera's flash mode strings to the header icon shown for each.
     */
    private enum FlushMode {
        AUTO("auto", R.drawable.cam_herader_icn_flash_auto),
        ON("on", R.drawable.cam_herader_icn_already_flash),
        OFF("off", R.drawable.cam_herader_icn_flashoff);

        private String modeName;
        private int drawableId;

        FlushMode(String modeName, int drawableId) {
            this.modeName = modeName;
            this.drawableId = drawableId;
        }

        /**
         * Linear match on the mode string; any string other than auto, on or off gives null, and
         * the caller skips it.
         */
        private static FlushMode getFlushModeByString(String modeName) {
            for (FlushMode flushMode : FlushMode.values()) {
                if (flushMode.modeName.equals(modeName)) {
                    return flushMode;
                }
            }
            return null;
        }
    }

    private static final int REQUEST_EDIT = 65500;
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * Also used as the request code for ImageTrimmingActivity, so onActivityResult reads the
     * picked image under it.
     */
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 101;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 102;
    /**
     * Returning from the app settings screen under this code rechecks the camera permission.
     */
    private static final int REQUEST_CODE_APPLICATION_DETAILS_SETTINGS = 103;
    /**
     * Set in onPause when a provisional user leaves for sign-up, so the dialog fragment's detach
     * does not finish this screen; cleared again in onResume.
     */
    private boolean isSignUpViewOpened = false;

    @NonNull
    public static SimpleOpenAction openAction(int[] tagIds, Integer spaceType) {
        return openAction(tagIds, spaceType, null, null, null);
    }

    @NonNull
    public static SimpleOpenAction openAction(int[] tagIds, Integer spaceType, Integer budget) {
        return openAction(tagIds, spaceType, budget, null, null);
    }

    @NonNull
    public static SimpleOpenAction openAction(int[] tagIds, Integer spaceType, Integer budget, MonitorId monitorId, MonitorId coordinateId) {
        Bundle args = new Bundle();
        args.putSerializable("tagging_info", new TaggingInfo(tagIds, spaceType, budget, monitorId, coordinateId));

        return OpenAction.Companion.of(CameraActivity.class, args);
    }

    @NonNull
    public static OpenActionForResult openActionForProfile() {
        Bundle args = new Bundle();
        args.putSerializable("tagging_info", new TaggingInfo());
        args.putBoolean("is_for_profile_picture", true);
        return OpenAction.Companion.of(CameraActivity.class, args, REQUEST_CAMERA);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        // Click trackers wrap the real listeners so each tap is logged under this screen's name.
        PageActionTracker actions = new PageActionTracker(getPageTypes().mainPage());
        // Dereferenced right below, so the intent must carry this extra, as every openAction
        // factory puts it.
        taggingInfo = (TaggingInfo) getIntent().getSerializableExtra("tagging_info");
        isforProfilePicture = getIntent().getBooleanExtra("is_for_profile_picture", false);
        // A plain launch without tags and not for a profile clears the camera guidance flag and
        // broadcasts the first photo launch.
        if (taggingInfo.getTagIds() == null && !isforProfilePicture) {
            new SharedPreferencesManager(this).setShowCameraGuidanceFlag(false);
            BroadCastUtils.sendPhotoLaunchedFirstTime(this);
        }

        if (isforProfilePicture) {
            findViewById(R.id.lin_flipCamera).setVisibility(View.GONE);
        }

        View useFileButton = findViewById(R.id.use_file_btn);
        // The wrapped listener is this activity, whose use_file_btn case opens storage picking.
        useFileButton.setOnClickListener(actions.useFileButton.onClick(this));

        findViewById(R.id.btnTaking).setOnClickListener(actions.takingButton.onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTakingButton();
            }
        }));

        // Provisional users see a dialog first; camera setup then waits for the sign-up completed
        // broadcast, which calls onDefinitiveSignUpCompleted.
        if (showProvisionalUserDialogIfNeeded()) {
            ApplicationBroadcastManager.getInstance().registerDefinitiveSignUpCompletedBroadcastReceiver(this, this);
            return;
        }

        // initCamera runs here only when both permissions are already held; otherwise
        // onRequestPermissionsResult or onResume starts it.
        if (checkPermissionAndViewInit()) {
            initCamera();
        }
    }

    @Override
    protected void onDestroy() {
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this);
        super.onDestroy();
        // session is set only in onSquarePhotoSelected, so a screen closed without choosing a
        // photo leaves the session manager untouched.
        if (session != null) {
            LocalServices.get(this).getPostSessionManager().endSession();
        }
    }

    /**
     * Binds the camera view and manager, installs the open-failure alert and the flip and flash
     * listeners; onResume and the combined permission result call it only while cameraView is
     * still null.
     */
    private void initCamera() {
        cameraView = (CameraView) this.findViewById(R.id.cameraView);
        cameraView.initView(this);
        cameraManager = cameraView.getCameraManager();
        cameraManager.setCameraOpenFailureHandling(new CameraManager.CameraOpenFailureHandling() {
            @Override
            public void onCameraOpenFailure(String localizedMessage) {
                // Without the camera permission no alert is shown, since the permission flow
                // handles that case.
                if (!isGrantedPermission(Manifest.permission.CAMERA)) {
                    return;
                }
                String message = getString(R.string.camera_alert_message);
                // This exact message selects a different alert text; any other message gets the
                // generic camera alert.
                if (localizedMessage.equals("Device cannot be used because of the competition")) {
                    message = getString(R.string.information_cannot_photograph);
                }

                final String finalMessage = message;
                AlertDialog.Builder builder = new AlertDialog.Builder(CameraActivity.this);
                // Dismissing the alert by OK or by cancel hides the camera controls either way.
                AlertDialog dialog = builder.setTitle("").
                        setMessage(finalMessage).
                        setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                deactiveCameraMode();
                            }
                        }).
                        setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface view, int arg1) {
                                deactiveCameraMode();
                            }
                        }).
                        create();
                dialog.show();
            }
        });

        findViewById(R.id.lin_flipCamera).setOnClickListener(this);
        findViewById(R.id.lin_flash).setOnClickListener(this);
        // Posted to the camera view so it runs after the current layout pass; flash modes and
        // camera count are then read from the manager.
        findViewById(R.id.cameraView).post(new Runnable() {
            @Override
            public void run() {
                setAvailableFlushMode();
                // The flip button is shown only when the device reports more than one camera.
                if (1 < cameraManager.getCameraCount()) {
                    View transMobileCameraView = findViewById(R.id.lin_flipCamera);
                    transMobileCameraView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void deactiveCameraMode() {
        // From M on the shutter stays active, so a tap still goes through onClickTakingButton's
        // runtime permission request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ImageView buttonTaking = (ImageView) findViewById(R.id.btnTaking);
            buttonTaking.setOnClickListener(null);
            buttonTaking.setVisibility(View.GONE);
        }

        ImageView cameraFlush = (ImageView) findViewById(R.id.lin_flash);
        cameraFlush.setOnClickListener(null);
        cameraFlush.setVisibility(View.GONE);

        ImageView cameraSwitch = (ImageView) findViewById(R.id.lin_flipCamera);
        cameraSwitch.setOnClickListener(null);
        cameraSwitch.setVisibility(View.GONE);
    }

    /**
     * Without the camera permission a tap only requests it; isfinishingTaking blocks a second
     * capture until onResume clears it.
     */
    private void onClickTakingButton() {
        if (!isGrantedPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_PERMISSION_CAMERA);
            return;
        }
        if (isfinishingTaking) {
            return;
        }
        isfinishingTaking = true;
        GAUtils.sendShutterButtonPushed(this);

        // A null bitmap leaves isfinishingTaking true, so the shutter stays inert until the next
        // onResume.
        cameraView.getCameraManager().takePicture(new CameraManager.OnPictureTakenListener() {
            @Override
            public void onPictureTaken(Bitmap bitmap) {
                if(bitmap != null) {
                    // 撮影した画像をトリミング枠に合わせて切り出す
                    TrimmingFrameManager trimmingFrameManager = cameraView.getTrimmingFrameManager();

                    cameraView.stopPreview();

                    // params hold x, y, width and height of the frame inside the captured bitmap,
                    // in the order Bitmap.createBitmap expects.
                    final int[] params = trimmingFrameManager.calculateTrimmingParameters(bitmap);
                    final Bitmap trimmedBitmap = Bitmap.createBitmap(bitmap, params[0], params[1], params[2], params[3]);
                    // createBitmap can return the source itself when the crop covers all of it, so
                    // only a distinct original is recycled.
                    if (trimmedBitmap != bitmap) {
                        bitmap.recycle();
                    }

                    PostSession.Manager postSessionManager = LocalServices.get(getApplication()).getPostSessionManager();
                    try {
                        // The factory hands back the already trimmed bitmap, so beginSession has
                        // nothing to decode.
                        PostSession session = postSessionManager.beginSession(new PostSession.BitmapFactory() {
                            @Override
                            public Bitmap create() {
                                return trimmedBitmap;
                            }
                        });

                        onSquarePhotoSelected(session, PhotoProcessor.noStep());
                    } catch (PostSession.BitmapDecodeException | IOException e) {
                        // 既に取得し終えている bitmap からセッションを作成する場合にここに来ることはない
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset on each resume so the shutter works again after returning from the edit screen.
        isfinishingTaking = false;
        // A provisional user returning without the sign-up guidance fragment is sent away; with it
        // still present, the flag is cleared so dismissing the dialog finishes the screen.
        if (UserDefault.isProvisionalUser(this)) {
            if (getSupportFragmentManager().findFragmentByTag("SignUpGuidance") == null) {
                finish();
            } else {
                isSignUpViewOpened = false;
            }
        }
        // Covers a camera permission granted while away, such as in the system settings.
        if (cameraView == null && isGrantedPermission(Manifest.permission.CAMERA)) {
            initCamera();
        }
    }

    @Override
    protected void onPause() {
        // isFinishing excludes the case where this screen itself is closing.
        if (!isFinishing() && UserDefault.isProvisionalUser(this)) { // 新規登録画面に遷移した時
            isSignUpViewOpened = true;
        }
        super.onPause();
    }

    private boolean showProvisionalUserDialogIfNeeded() {
        boolean needsToShowPopup = ProvisionalUserDialogs.camera().showDialogIfNeeded(this);
        if (needsToShowPopup) {
            // Registered only for this activity's fragment manager, not nested children; detaching
            // the provisional dialog finishes the screen unless the user went on to sign-up.
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDetached(FragmentManager fm, Fragment f) {
                    super.onFragmentDetached(fm, f);
                    if (!isSignUpViewOpened && f instanceof ProvisionalUserDialogFragment) {
                        finish();
                    }
                }
            }, false);
        }

        return needsToShowPopup;
    }

    /**
     * Flash support differs per camera, so the mode list is rebuilt after switching.
     */
    private void changeCamera() {
        cameraManager.changeCamera();
        setAvailableFlushMode();
    }

    /**
     * Null or no recognized modes hide the flash button. Example: supported [off, auto, torch]
     * gives [OFF, AUTO], torch being unknown, and OFF is applied first.
     */
    private void setAvailableFlushMode() {
        availableFlushModes.clear();
        List<String> supportedModes = cameraManager.getSupportedFlushMode();
        if (supportedModes == null) {
            hideFlushButton();
            return;
        }
        for (String mode : supportedModes) {
            FlushMode flushMode = FlushMode.getFlushModeByString(mode);
            if (flushMode != null) {
                availableFlushModes.add(flushMode);
            }
        }
        if (availableFlushModes.size() != 0) {
            // If the camera rejects this first mode, currentFlushMode and the icon stay as they
            // were.
            setCurrentFlushMode(availableFlushModes.get(0));
        } else {
            hideFlushButton();
        }
    }

    private void hideFlushButton() {
        findViewById(R.id.lin_flash).setVisibility(View.GONE);
    }

    private void setCurrentFlushMode(FlushMode flushMode) {
        // State and icon change only when the camera accepts the mode string.
        if (cameraManager.setFlushMode(flushMode.modeName)) {
            this.currentFlushMode = flushMode;
            ImageView flash = (ImageView) findViewById(R.id.lin_flash);
            flash.setVisibility(View.VISIBLE);
            flash.setImageResource(flushMode.drawableId);
        }
    }

    /**
     * Keeps the session for onDestroy, then either opens the edit screen at a width from
     * ImageUtil.decideWidth or scales the image to fill 150 and uploads it as the thumbnail.
     */
    private void onSquarePhotoSelected(PostSession session, PhotoProcessor step) {
        this.session = session;

        if (!isforProfilePicture) {
            EditViewActivity.open(step.resizeToFill(ImageUtil.decideWidth(this.session.get(step))), taggingInfo, REQUEST_EDIT)
                    .execute(this);
            // Zero animations make the edit screen replace the camera without a transition.
            overridePendingTransition(0, 0);
        } else {
            Bitmap img = session.get(step.resizeToFill(150));
            UserThumbnailPostHttpAsyncTask asyncTask = new UserThumbnailPostHttpAsyncTask(this);
            UserThumbnailPostHttpRequestDto dto = new UserThumbnailPostHttpRequestDto();
            Integer userId = UserDefault.getUserIdNum(this);
            dto.setUserId(userId);
            dto.setUserThumb(img);
            dto.setToken(ApiTokenUtils.createUserThumbUploadToken(userId).encode(this));
            asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<UserThumbnailPostHttpResultDto>() {
                @Override
                public void onFinish(HttpResultContainer<UserThumbnailPostHttpResultDto> result) {
                    // The last broadcast flag carries whether the upload succeeded.
                    if (result.getResultDto().isSucceeded()) {
                        BroadCastUtils.sendUserPhotoChangedBroadcast(CameraActivity.this, false, true);
                    } else {
                        BroadCastUtils.sendUserPhotoChangedBroadcast(CameraActivity.this, false, false);
                    }
                }
            });
            asyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
                @Override
                public void onError(List<Exception> exceptionList) {
                    // Connection errors broadcast the same outcome as an unsuccessful result.
                    BroadCastUtils.sendUserPhotoChangedBroadcast(CameraActivity.this, false, false);
                }
            });
            // The upload starts and the activity finishes at once with RESULT_OK; the outcome
            // reaches the app only through the broadcasts above.
            asyncTask.executeAA(dto);
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onClick(View arg0) {
        // initCamera registers this listener on the flip and flash views, onCreate on the file
        // button through its tracker.
        switch (arg0.getId()) {
            case R.id.lin_flipCamera:
                changeCamera();
                break;
            case R.id.lin_flash:
                switchFlushMode();
                break;
            case R.id.use_file_btn:
                selectPictureFromStrg();
                break;

            default:
                break;
        }
    }

    private void switchFlushMode() {
        // Advances one place with wraparound: with [AUTO, ON, OFF] and OFF current, index 2
        // becomes (2+1)%3 = 0 and AUTO is applied; a current mode missing from the list gives -1,
        // so the first mode is chosen.
        int currentFlushMode = availableFlushModes.indexOf(this.currentFlushMode);
        setCurrentFlushMode(availableFlushModes.get((currentFlushMode + 1) % availableFlushModes.size()));
    }

    private void selectPictureFromStrg() {
        // Without storage permission this only requests it; the user taps again after granting,
        // since the grant result does not reopen the picker.
        if (!isGrantedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_STORAGE);
            return;
        }
        Intent intent = new Intent(this, ImageTrimmingActivity.class);
        // The storage request code doubles as the picker's request code, which onActivityResult
        // checks.
        startActivityForResult(intent, REQUEST_CODE_PERMISSION_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE && resultCode == RESULT_OK) {
            // The trimming screen returns a PhotoProcessor step; the image itself comes from the
            // post session manager's current session.
            PhotoProcessor step = ImageTrimmingActivity.getImageResult(data);
            if (step != null) {
                PostSession session = null;
                try {
                    session = LocalServices.get(this).getPostSessionManager().currentSession();
                    onSquarePhotoSelected(session, step);
                } catch (PostSession.SessionNotFoundException e) {
                    finish();
                }
            }

        } else if (requestCode == REQUEST_EDIT && resultCode == RESULT_CANCEL_BUTTON) {
            finish();
        } else if (requestCode == REQUEST_CODE_APPLICATION_DETAILS_SETTINGS) {
            if (isGrantedPermission(Manifest.permission.CAMERA)) {
                initCamera();
            }
        }
    }

    /**
     * Guards onClickTakingButton against a second capture while one is in progress; cleared in
     * onResume.
     */
    private boolean isfinishingTaking = false;

    private boolean isGrantedPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when both permissions are held; otherwise requests just the missing ones
     * under REQUEST_CODE_PERMISSIONS and returns false, so the caller skips initCamera. Example:
     * camera granted, storage not, requests only WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkPermissionAndViewInit() {
        boolean isGrantedCamera = isGrantedPermission(Manifest.permission.CAMERA);
        boolean isGrantedStorage = isGrantedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (isGrantedCamera && isGrantedStorage) {
            return true;
        }

        String[] request;

        if (isGrantedCamera && !isGrantedStorage) {
            request = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        } else if (!isGrantedCamera && isGrantedStorage) {
            request = new String[]{Manifest.permission.CAMERA};

        } else {
            request = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        ActivityCompat.requestPermissions(this, request, REQUEST_CODE_PERMISSIONS);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS: {
                boolean cameraDenied = false;
                boolean strageDenied = false;
                // Results follow the request array of checkPermissionAndViewInit, camera first
                // when both were asked.
                if (permissions.length == 2) { //両方
                    cameraDenied = grantResults[0] != PackageManager.PERMISSION_GRANTED;
                    strageDenied = grantResults[1] != PackageManager.PERMISSION_GRANTED;

                } else if (permissions.length == 1) {
                    if (permissions[0].equals(Manifest.permission.CAMERA)) { //カメラか
                        cameraDenied = grantResults[0] != PackageManager.PERMISSION_GRANTED;

                    } else { //ストレージ
                        strageDenied = grantResults[0] != PackageManager.PERMISSION_GRANTED;
                    }
                }

                // The settings dialog appears only when both are denied; any other outcome starts
                // the camera if not started, and an empty result array from an interrupted request
                // also lands there with both flags false.
                if (cameraDenied && strageDenied) {
                    showAppSettingDialog();

                } else {
                    if (cameraView == null) {
                        initCamera();
                    }
                }
            }
            break;
            case REQUEST_CODE_PERMISSION_STORAGE: {
                // A granted storage permission shows nothing; picking needs another tap on the
                // file button.
                if (permissions.length == 1 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showAppSettingDialog();
                }
            }
            break;
            case REQUEST_CODE_PERMISSION_CAMERA: {
                // Granting here starts the camera directly, for the shutter-tap request path.
                if (permissions.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        showAppSettingDialog();
                    } else {
                        initCamera();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onDefinitiveSignUpCompleted() {
        // The return value is ignored, so even with both permissions held initCamera waits for
        // onResume or a permission result.
        checkPermissionAndViewInit();
    }

    /**
     * Cancelable, and the negative button only dismisses; the settings screen returns under
     * REQUEST_CODE_APPLICATION_DETAILS_SETTINGS.
     */
    private void showAppSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission_refuse_warn_hard));
        builder.setMessage(getString(R.string.permission_refuse_warn_soft));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.dialog_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI points the details screen at this app.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_APPLICATION_DETAILS_SETTINGS);
            }
        });
        builder.setNegativeButton(R.string.dialog_next_time, null);
        builder.create().show();
    }

    @Override
    protected String getGaTrackName() {
        return SCREEN_NAME.name;
    }

    /**
     * Declares the screen's tracked views, each logged under SCREEN_NAME through the delegate from
     * the page tracking manager.
     */
    public static class PageActionTracker extends AbstractActionTracker {
        public final ViewTracker useFileButton = view("use_file_button");
        public final ViewTracker takingButton = view("taking_button");

        public PageActionTracker(Delegate delegate) {
            super(SCREEN_NAME.name, delegate);
        }
    }

}
