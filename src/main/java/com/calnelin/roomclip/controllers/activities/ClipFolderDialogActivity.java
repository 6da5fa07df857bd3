/*
 * Shows a dialog-style screen where the user adds one photo to their clip folders, removes it, or
 * creates a new folder that the photo is saved into at once. open and doOpenFromPhotoDetail both
 * pack the photo id, image, already-clipped folder ids and source into extras through
 * createExtras, and onCreate reads them back. onCreate wires the views and calls
 * loadUsersClipFolderList, whose result fills the adapter with items that start checked when their
 * id appears in clipedFolders. Checkbox changes arrive through clickCheckBox and go to
 * updateSaveState, which posts the change and then proceeds or reverts the item's check state in
 * the adapter. registerFolderName validates a name, creates the folder, then saves the photo into
 * it through the same updateSaveState path.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailClipedFolder;
import com.calnelin.roomclip.app.system.external.AppsFlyerEvent;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoadInfo;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.controllers.adapters.ClipFolderDialogListAdapter;
import com.calnelin.roomclip.generated.FolderId;
import com.calnelin.roomclip.generated.PhotoId;
import com.calnelin.roomclip.infrastructure.android.ReadTXT;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ClipFolderCreateHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.ClipUserFoldersHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.PhotoInOutClipFolderHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderCreateHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ClipUserFoldersHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.PhotoInOutClipFolderHttpResultDto;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ClipFolderCreateHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ClipUserFoldersHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.PhotoInOutClipFolderHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ClipFolderDialogActivity extends BaseFragmentActivity {

    /**
     * Server result code compared against getError().getRcCode() in updateSaveState; on a match
     * the provisional-user folder dialog is shown and the check is reverted instead of showing the
     * generic error toast.
     */
    private static final int ERROR_CODE_SAVE_COUNT = 1048;

    /**
     * Ids of folders that already hold the photo, read from the "folders" extra; used only when
     * the folder list arrives, to decide which items start checked.
     */
    private ArrayList<FolderId> clipedFolders;

    /**
     * Photo id from the "photoId" extra, -1 when the extra is absent; sent with every save or
     * remove request and in the clip-toggled broadcast.
     */
    private Integer photoId;

    private ClipFolderDialogListAdapter adapter;
    private ViewGroup newFolderView;
    private ViewGroup inputNewFolderNameView;
    private EditText newFolderNameEt;
    private Button createBtn;
    private ListView folderList;
    private ProgressBar progress;
    private TextView errorView;
    private ViewGroup noFolderView;
    /**
     * Caller-supplied label from the "source" extra, appended to the tracking name in
     * getGaTrackName.
     */
    private String source;
    /**
     * Set once the guidance screen has been started, so openGuidanceIfPreferred returns null for
     * the rest of this activity's life and the guidance appears at most once per dialog.
     */
    private boolean hasOpenGuidance;

    /**
     * Returns an OpenAction carrying the same extras that doOpenFromPhotoDetail builds, leaving
     * the actual launch to the caller.
     */
    @NonNull
    public static OpenAction open(
        @NonNull PhotoId photoId,
        @NonNull Collection<FolderId> clipedFolders,
        @NonNull ImageLoadInfo imgUrl,
        @NonNull String source
    ) {
        new ScreenName(ClipFolderDialogActivity.class.getSimpleName() + "/" + source);
        Bundle extras = createExtras(photoId, clipedFolders, imgUrl, source);
        return OpenAction.Companion.of(ClipFolderDialogActivity.class, extras);
    }

    /**
     * Starts this screen directly from a context, converting the photo-detail folder list into
     * FolderIds first and fixing the source to "PhotoDetail".
     */
    public static void doOpenFromPhotoDetail(
        @NonNull PhotoId photoId,
        @NonNull List<PhotoDetailClipedFolder> folders,
        @NonNull ImageLoadInfo imgUrl,
        @NonNull Context context
    ) {
        List<FolderId> clipedFolders = new ArrayList<>();
        for (PhotoDetailClipedFolder folder : folders) {
            clipedFolders.add(folder.getFolderId());
        }
        Intent intent = new Intent(context, ClipFolderDialogActivity.class);
        Bundle extras = createExtras(photoId, clipedFolders, imgUrl, "PhotoDetail");
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * The extra keys here must match the ones onCreate reads. The folders are copied into an
     * ArrayList because onCreate casts the serializable extra back to ArrayList<FolderId>.
     */
    @NonNull
    private static Bundle createExtras(@NonNull PhotoId photoId, @NonNull Collection<FolderId> clipedFolders, @NonNull ImageLoadInfo imgUrl, @NonNull String source) {
        Bundle extras = new Bundle();
        extras.putInt("photoId", photoId.convertToIntegerValue());
        extras.putSerializable("imgUrl", imgUrl);
        extras.putSerializable("folders", new ArrayList<>(clipedFolders));
        extras.putString("source", source);
        return extras;
    }

    @Override
    protected String getGaTrackName() {
        // source is only set in onCreate, so a call before then yields the class name followed by
        // "/null".
        return getClass().getName() + "/" + source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Width fills the screen and height wraps the content, giving the window a dialog-like
        // shape.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.activity_clip_folder_dialog);

        // intentの取得
        Intent intent = getIntent();
        photoId = intent.getIntExtra("photoId", -1);
        final ImageLoadInfo imgUrl = (ImageLoadInfo) intent.getSerializableExtra("imgUrl");
        source = intent.getStringExtra("source");
        clipedFolders = (ArrayList<FolderId>) intent.getSerializableExtra("folders");

        // 画面サイズの取得
        Display disp = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        final int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            disp.getSize(p);
            // Example: a 1920-pixel-high display with a 72-pixel status bar gives 1848, which
            // becomes the background view's height below.
            height = p.y - activityHelper.getStatusBarHeight();
        } else {
            // Display.getSize only exists from HONEYCOMB_MR2, so older devices read the height
            // through the deprecated getHeight.
            height = disp.getHeight() - activityHelper.getStatusBarHeight();
        }
        // 背景の高さをステータスバーを除いた画面の高さに設定
        ViewGroup.LayoutParams backgroundParam = findViewById(R.id.clip_folder_dialog_window).getLayoutParams();
        backgroundParam.height = height;
        findViewById(R.id.clip_folder_dialog_window).setLayoutParams(backgroundParam);
        // 画像を設定
        if (imgUrl != null) {
            ((ImageLoadingView) findViewById(R.id.dialog_img)).setImage(
                ImageLoader.request(imgUrl, 90, this)
            );
        }
        // バツ印タッチ
        ((ImageButton) findViewById(R.id.batsu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAUtils.sendClipFolderEvent(ClipFolderDialogActivity.this,
                    "ClipFolderDialog", "ClickCloseButton");
                ClipFolderDialogActivity.this.finish();
            }
        });
        // 「フォルダを作る」部分
        newFolderView = (ViewGroup) findViewById(R.id.newfolder);
        // The listener uses inputNewFolderNameView and newFolderNameEt, which are assigned further
        // down; both are set before onCreate returns, and so before any click can run.
        newFolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAUtils.sendClipFolderEvent(ClipFolderDialogActivity.this,
                    "ClipFolderDialog", "ClickCreateFolderButton");
                newFolderView.setVisibility(View.GONE);
                inputNewFolderNameView.setVisibility(View.VISIBLE);
                // Requesting focus fires the focus listener below, which shows the soft keyboard.
                newFolderNameEt.requestFocus();
            }
        });
        // 新規フォルダ名の入力
        inputNewFolderNameView = (ViewGroup) findViewById(R.id.input_new_folder_name);
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        newFolderNameEt = (EditText) findViewById(R.id.new_folder_name_et);
        // Keeps the soft keyboard in step with focus: shown when the name field gains focus,
        // hidden when it loses it.
        newFolderNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputMethodManager.showSoftInput(newFolderNameEt, 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(newFolderNameEt.getWindowToken(), 0);
                }
            }
        });
        newFolderNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits the name, but returning true for every action marks
                // all editor actions as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GAUtils.sendClipFolderEvent(ClipFolderDialogActivity.this,
                        "ClipFolderDialog", "ClickCreateButton");
                    String folderName = newFolderNameEt.getText().toString();
                    registerFolderName(folderName);
                }
                return true;
            }
        });
        createBtn = (Button) findViewById(R.id.create);
        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAUtils.sendClipFolderEvent(ClipFolderDialogActivity.this,
                    "ClipFolderDialog", "ClickCreateButton");
                String folderName = newFolderNameEt.getText().toString();
                registerFolderName(folderName);
            }
        });
        // 「フォルダを並べる」部分
        adapter = new ClipFolderDialogListAdapter(this, R.layout.list_item_clip_folder);
        folderList = (ListView) findViewById(R.id.fol_list);
        folderList.setAdapter(adapter);
        noFolderView = (ViewGroup) findViewById(R.id.no_folder_view);
        progress = (ProgressBar) findViewById(R.id.progress);
        errorView = (TextView) findViewById(R.id.error);
        // Tapping the error text retries the whole folder-list load.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUsersClipFolderList();
            }
        });
        loadUsersClipFolderList();
    }

    /**
     * Loads the user's folders and switches among four view states: progress, list, error and
     * no-folder. Without a usable stored user id (null, "" or "0") it hides the progress and
     * returns before the task runs, leaving an empty list visible.
     */
    private void loadUsersClipFolderList() {
        showProgress();
        ClipUserFoldersHttpAsyncTask task = new ClipUserFoldersHttpAsyncTask(this);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ClipUserFoldersHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ClipUserFoldersHttpResultDto> httpResult) {
                ClipUserFoldersHttpResultDto resultDto = httpResult.getResultDto();
                if (resultDto != null) {
                    // The 503 check is only reached when a result DTO came back; a null DTO always
                    // gets the generic error message.
                    boolean is503Error = (httpResult.getStatusCode() == 503);
                    if (is503Error) {
                        // 503エラーは専用のメッセージを表示
                        showErrorView(true);
                        return;
                    }
                    if (!resultDto.isSucceeded()) {
                        showErrorView(false);
                        return;
                    }
                    List<ClipFolderEntity> folders = resultDto.getFolderList();
                    if (folders == null || folders.size() == 0) {
                        showNoFolderView();
                        return;
                    }
                    // Each server folder becomes an adapter item, checked when its id equals any
                    // id in clipedFolders; e.g. folders A, B, C with clipedFolders [B] give A
                    // unchecked, B checked, C unchecked.
                    for (ClipFolderEntity fol : folders) {
                        ClipFolderDialogListAdapter.Item item = ClipFolderDialogListAdapter.Item.from(fol);
                        FolderId folderId = new FolderId(item.getFolderId());
                        for (FolderId clipedFolderId : clipedFolders) {
                            if (clipedFolderId.equals(folderId)) {
                                item = item.checked();
                                break;
                            }
                        }
                        adapter.add(item);
                    }
                    // Progress is hidden only after all items are added, so the list appears
                    // already filled.
                    adapter.notifyDataSetChanged();
                    hideProgress();
                } else {
                    showErrorView(false);
                }
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                showErrorView(false);
            }
        });
        // パラメータの設定
        ClipUserFoldersHttpRequestDto dto = new ClipUserFoldersHttpRequestDto();
        String userId = UserDefault.getUserId(this);
        if (userId == null) {
            hideProgress();
            return;
        }
        if (userId.equals("") || userId.equals("0")) {
            hideProgress();
            return;
        }
        // A stored id that is not a decimal integer makes Integer.valueOf throw here.
        dto.setUserId(Integer.valueOf(userId));
        // HTTP通信の開始
        task.executeAA(dto);
    }

    /**
     * Each of these four helpers sets all four views, so exactly one of list, progress, error and
     * no-folder view is visible at a time.
     */
    private void showProgress() {
        folderList.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        noFolderView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        folderList.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        noFolderView.setVisibility(View.GONE);
    }

    private void showErrorView(boolean is503Error) {
        folderList.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // A 503 gets its own message string; every other failure shares error_message.
        errorView.setText(is503Error ? R.string.error_message_503 : R.string.error_message);
        noFolderView.setVisibility(View.GONE);
    }

    private void showNoFolderView() {
        folderList.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        noFolderView.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    private void registerFolderName(String folderName) {
        boolean isNGFolderName =
            (TextUtils.isEmpty(folderName)
                || folderName.replace("　", " ").trim().length() == 0);
        if (isNGFolderName) {
            SingleOptionAlertDialog.show(this, "", getString(R.string.clip_folder_activity_error_message_by_empty_folder_name));
            return;
        }
        // NGワードに一致する場合は何もしない
        String[] array = ReadTXT.getString(ClipFolderDialogActivity.this, R.raw.ng_text)
            .split(System.getProperty("line.separator"), 0);
        List<String> list = Arrays.asList(array);
        if (list.contains(folderName)) {
            return;
        }
        // フォルダ名数制限
        if (folderName.length() > 20) {
            SingleOptionAlertDialog.show(this, "", getString(R.string.clip_folder_activity_error_message_by_over_folder_name_length));
            return;
        }
        // 一時的にボタンを非活性化
        createBtn.setEnabled(false);
        // HTTP非同期通信の設定
        ClipFolderCreateHttpAsyncTask task = new ClipFolderCreateHttpAsyncTask(this);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ClipFolderCreateHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ClipFolderCreateHttpResultDto> httpResult) {
                ClipFolderCreateHttpResultDto resultDto = httpResult.getResultDto();
                if (resultDto != null) {
                    if (!resultDto.isSucceeded()) {
                        Integer rcCode = resultDto.getError().getRcCode();
                        if (rcCode != null && rcCode.equals(BaseHttpResultDto.RC_CODE_ALREADY_EXISTS)) {
                            SingleOptionAlertDialog.show(ClipFolderDialogActivity.this, "",
                                ClipFolderDialogActivity.this.getString(R.string.clip_folder_activity_error_message_by_duplicate_folder_name));
                        } else {
                            Toast.makeText(ClipFolderDialogActivity.this, R.string.connection_error,
                                Toast.LENGTH_LONG).show();
                        }
                        // When the adapter is still empty, the no-folder view is shown again
                        // rather than an empty list.
                        if (adapter.getCount() == 0) {
                            showNoFolderView();
                        }
                        createBtn.setEnabled(true);
                        return;
                    }
                    ClipFolderEntity newFolder = resultDto.getNewFolder();
                    if (newFolder == null || newFolder.getFolderId() == null) {
                        Toast.makeText(ClipFolderDialogActivity.this, R.string.connection_error,
                            Toast.LENGTH_LONG).show();
                        if (adapter.getCount() == 0) {
                            showNoFolderView();
                        }
                        createBtn.setEnabled(true);
                        return;
                    }
                    // フォルダ作成成功
                    adapter.insert(ClipFolderDialogListAdapter.Item.from(newFolder).checked(), 0);
                    updateSaveState(newFolder.getFolderId(), 0, null);
                    // 「フォルダを作成」表示に戻す
                    adapter.notifyDataSetChanged();
                    newFolderView.setVisibility(View.VISIBLE);
                    inputNewFolderNameView.setVisibility(View.GONE);
                    newFolderNameEt.setText("");
                } else {
                    Toast.makeText(ClipFolderDialogActivity.this, R.string.connection_error,
                        Toast.LENGTH_LONG).show();
                }
                // Reached on success and on a null DTO: picks the no-folder view or the list by
                // the adapter's count, e.g. the first folder created from the no-folder view
                // switches the screen to the list.
                if (adapter.getCount() == 0) {
                    showNoFolderView();
                } else {
                    hideProgress();
                }
                createBtn.setEnabled(true);
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                Toast.makeText(ClipFolderDialogActivity.this, R.string.connection_error,
                    Toast.LENGTH_LONG).show();
                if (adapter.getCount() == 0) {
                    showNoFolderView();
                }
                createBtn.setEnabled(true);
            }
        });
        // パラメータの設定
        ClipFolderCreateHttpRequestDto dto = new ClipFolderCreateHttpRequestDto();
        String userId = UserDefault.getUserId(this);
        // These early returns come before the task runs, so only the progress and button state
        // need restoring.
        if (userId == null) {
            hideProgress();
            createBtn.setEnabled(true);
            return;
        }
        if (userId.equals("") || userId.equals("0")) {
            hideProgress();
            createBtn.setEnabled(true);
            return;
        }
        dto.setUserId(Integer.valueOf(userId));
        dto.setFolderName(folderName);
        // The token is built from the numeric user id and encoded with this activity as context
        // before the request goes out.
        dto.setToken(
            ApiTokenUtils.createNewClipFolderPostToken(new UserId(Integer.valueOf(userId)))
                .encode(ClipFolderDialogActivity.this)
        );
        // HTTP通信の開始
        task.executeAA(dto);
    }

    /**
     * Public entry point for checkbox toggles; state 0 means saving the photo into folderId and
     * any other value removes it, matching how updateSaveState's callback broadcasts true only for
     * 0. The guidance intent is computed before the request so the saved toast can be suppressed
     * when guidance will open.
     */
    public void clickCheckBox(int state, String folderId) {
        Intent openGuidance = openGuidanceIfPreferred();
        updateSaveState(folderId, state, openGuidance);
    }

    @SuppressWarnings("deprecation")
    private void updateSaveState(final String folderId, final int state, final Intent openGuidance) {
        PhotoInOutClipFolderHttpAsyncTask task = new PhotoInOutClipFolderHttpAsyncTask(this, state);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<PhotoInOutClipFolderHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<PhotoInOutClipFolderHttpResultDto> httpResult) {
                PhotoInOutClipFolderHttpResultDto resultDto;
                // isDestroyed exists from API 17, so older devices fall back to isFinishing;
                // either way the callback leaves the UI alone once the activity is going away.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (isDestroyed()) {
                        return;
                    }
                } else {
                    if (isFinishing()) {
                        return;
                    }
                }
                resultDto = httpResult.getResultDto();
                // A null result DTO is handled as a failure.
                if (resultDto != null && resultDto.isSucceeded()) {
                    if (state == 0) {
                        // ガイダンスを開かない場合のみ保存を通知する
                        if (openGuidance == null) {
                            ClipFolderDialogListAdapter.Item item = adapter.findItem(folderId);
                            if (item != null) {
                                String toastText = ClipFolderDialogActivity.this
                                    .getResources()
                                    .getString(R.string.clip_folder_activity_toast_saved, item.getName());
                                Toast.makeText(ClipFolderDialogActivity.this, toastText, Toast.LENGTH_SHORT).show();
                            }
                        }
                        AppsFlyerEvent.INSTANCE.saveToFolder(getApplication());
                        BroadCastUtils.sendClipToggledBroadCast(photoId, true,
                            resultDto.getNewFolder(), ClipFolderDialogActivity.this);
                        adapter.proceedCheckState(folderId, true);
                    } else {
                        BroadCastUtils.sendClipToggledBroadCast(photoId, false,
                            resultDto.getNewFolder(), ClipFolderDialogActivity.this);
                        adapter.proceedCheckState(folderId, false);
                    }
                } else if (resultDto != null
                    && Integer.valueOf(ERROR_CODE_SAVE_COUNT).equals(resultDto.getError().getRcCode())) {
                    ProvisionalUserDialogs.folder().showDialog(ClipFolderDialogActivity.this);
                    adapter.cancelCheckState(folderId);
                } else if (httpResult.getStatusCode() == 404) {
                    adapter.proceedCheckState(folderId, state == 0);
                } else {
                    Toast.makeText(ClipFolderDialogActivity.this, R.string.connection_error,
                        Toast.LENGTH_SHORT).show();
                    adapter.cancelCheckState(folderId);
                }
                adapter.notifyDataSetChanged();
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                Toast.makeText(ClipFolderDialogActivity.this, R.string.connection_error,
                    Toast.LENGTH_SHORT).show();
                adapter.cancelCheckState(folderId);
                adapter.notifyDataSetChanged();
            }
        });
        // パラメータの設定
        PhotoInOutClipFolderHttpRequestDto dto = new PhotoInOutClipFolderHttpRequestDto();
        String userId = UserDefault.getUserId(this);
        // Without a user id no request is sent and the item's check change is reverted at once.
        if (userId == null) {
            adapter.cancelCheckState(folderId);
            return;
        }
        if (userId.equals("") || userId.equals("0")) {
            adapter.cancelCheckState(folderId);
            return;
        }
        dto.setUserId(Integer.valueOf(userId));
        dto.setToken(ApiTokenUtils
            .createClipInOutFolderPostToken(state,
                Integer.valueOf(userId), photoId, folderId)
            .encode(ClipFolderDialogActivity.this));
        dto.setFolderId(folderId);
        dto.setPhotoId(photoId);
        // HTTP通信の開始
        task.executeAA(dto);
        // The guidance screen starts right after the request is sent, without waiting for its
        // result; only saves can open it, and the flag blocks any further opening from this
        // dialog.
        if (state == 0 && openGuidance != null) {
            hasOpenGuidance = true;
            startActivity(openGuidance);
        }
    }

    @Nullable
    private Intent openGuidanceIfPreferred() {
        if (UserDefault.isProvisionalUser(this)) {
            // 仮会員の場合は表示しない
            return null;
        }
        if (hasOpenGuidance) {
            return null;
        }
        return ClipFolderDialogGuidanceActivity.openIfPreferred(this);
    }
}
