/*
 * Shows a screen for creating a clip folder, renaming one, or deleting it; the mode depends on
 * whether the launch intent's folder_id is -1 (create) or a real id (edit). onCreate reads the
 * extras into folderId and connects the done button, the keyboard Done action and the
 * confirm-then-delete button to registerFolderName, editFolderName and deleteFolder. Each action
 * validates input and shows a blocking progress dialog. It then builds a request DTO with the
 * stored user id and a token and runs an async HTTP task. That task's listeners dismiss the dialog
 * and either report an error or set a result intent and finish. Callers decode that intent with
 * getResult.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.generated.api.FolderId;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.infrastructure.android.ReadTXT;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ClipFolderCreateHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.ClipFolderDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.ClipFolderNameEditHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderCreateHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderDeleteHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderNameEditHttpResultDto;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ClipFolderCreateHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ClipFolderDeleteHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ClipFolderNameEditHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.Arrays;
import java.util.List;

public class ClipFolderEditActivity extends BaseActivity {

    /**
     * Built at the end of onCreate and made non-cancelable; every request path shows it and then
     * dismisses it in the finish listener, the connection error handler, or the no-user early
     * return.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds -1 in create mode or the folder being edited; set once in onCreate and read by every
     * click handler, request builder and the analytics track name.
     */
    private int folderId;
    private EditText folderNameEditText;

    /**
     * The -1 id is the create-mode sentinel checked throughout the activity, and the empty name
     * makes onCreate leave the text field blank.
     */
    public static Intent openCreateMode(Context activity) {
        Intent intent = new Intent(activity, ClipFolderEditActivity.class);
        intent.putExtra("folder_id", -1);
        intent.putExtra("folder_name", "");
        return intent;
    }

    /**
     * Launches edit mode, where the name pre-fills the text field and the delete button is wired
     * up.
     */
    public static Intent openEditMode(Context activity, int folderId, String folderName) {
        Intent intent = new Intent(activity, ClipFolderEditActivity.class);
        intent.putExtra("folder_id", folderId);
        intent.putExtra("folder_name", folderName);
        return intent;
    }

    /**
     * Reads the keys written by createResultIntent; missing extras give a null title, id -1 and
     * isDeleted false. For example, deleting folder 42 returns Result(42, current field text,
     * true).
     */
    public static Result getResult(Intent intent) {
        String title = intent.getStringExtra("folder_title");
        int folderId = intent.getIntExtra("folder_id", -1);
        boolean isDeleted = intent.getBooleanExtra("is_deleted", false);
        return new Result(folderId, title, isDeleted);
    }

    /**
     * Immutable holder for the outcome a calling screen receives after this activity finishes.
     */
    public static class Result {
        public final String title;
        public final int folderId;
        public final boolean isDeleted;

        public Result(int folderId, String title, boolean deleted) {
            this.title = title;
            this.folderId = folderId;
            isDeleted = deleted;
        }
    }

    /**
     * Builds the intent passed to setResult; its keys must stay in step with getResult or callers
     * read defaults.
     */
    private Intent createResultIntent(String folderName, int folderId, boolean isDeleted) {
        Intent intent = new Intent();
        intent.putExtra("folder_title", folderName);
        intent.putExtra("folder_id", folderId);
        intent.putExtra("is_deleted", isDeleted);
        return intent;
    }

    /**
     * Distinguishes the two modes for analytics, e.g. the class name plus "/Create" when folderId
     * is -1, otherwise plus "/Edit".
     */
    @Override
    protected String getGaTrackName() {
        final String baseTrackName = this.getClass().getName();
        if (folderId == -1) {
            return baseTrackName + "/Create";
        }
        return baseTrackName + "/Edit";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clip_folder_edit_activity);
        final Intent clipFolderIntent = getIntent();
        // Defaulting to -1 means an intent without this extra opens in create mode.
        folderId = clipFolderIntent.getIntExtra("folder_id", -1);
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout) findViewById(R.id.rcRootFrameLayout);
        // Only create mode relabels the done button; edit mode keeps the layout's default text.
        if (folderId == -1) {
            rcRootFrameLayout.setDoneButtonText(R.string.CLIP_FOLDER_DLG_CREATE);
        }
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the request uses whatever the user has typed,
                // not the launch name.
                String title = folderNameEditText.getText().toString();
                if (folderId == -1) {
                    registerFolderName(title);
                } else {
                    editFolderName(title);
                }
            }
        });
        folderNameEditText = (EditText) findViewById(R.id.folderNameEditText);
        String folderName = clipFolderIntent.getStringExtra("folder_name");
        // Skipped for null or empty names; setSelection places the cursor after the pre-filled
        // name so typing appends.
        if (!TextUtils.isEmpty(folderName)) {
            folderNameEditText.setText(folderName);
            folderNameEditText.setSelection(folderName.length());
        }
        folderNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action submits; returning true for every action id marks each
                // editor action as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String title = folderNameEditText.getText().toString();
                    if (folderId == -1) {
                        registerFolderName(title);
                    } else {
                        editFolderName(title);
                    }
                }
                return true;
            }
        });
        View deleteButton = findViewById(R.id.deleteButton);
        if (folderId == -1) {
            // INVISIBLE keeps the button's layout space, unlike GONE, and no click listener is
            // attached, so create mode cannot delete.
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from the dialog's confirm callback, never directly from
                    // the button tap.
                    EventUtils.showConfirmAlertDialog(
                            getString(R.string.CLIP_FOLDER_SURE_TO_DELETE),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteFolder();
                                }
                            },
                            ClipFolderEditActivity.this);
                }
            });
        }
        // Created after the listeners are attached; those listeners only fire on later user input,
        // by which time the dialog exists.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.PROGRESS_MSG_WAIT));
        progressDialog.setCancelable(false);
    }

    /**
     * Sends the create request for a validated name; the analytics event fires before validation,
     * so rejected taps are counted too.
     */
    private void registerFolderName(String folderName) {
        GAUtils.sendClipFolderEvent(this, "ClipFolderEdit", "ClickCreateButton");
        if (!verifyFolderName(folderName)) return;

        progressDialog.show();
        ClipFolderCreateHttpAsyncTask clipFolderCreateHttpAsyncTask = new ClipFolderCreateHttpAsyncTask(this);
        clipFolderCreateHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ClipFolderCreateHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ClipFolderCreateHttpResultDto> result) {
                // A null DTO means no parsed response, which is reported as a connection failure.
                ClipFolderCreateHttpResultDto dto = result.getResultDto();
                progressDialog.dismiss();
                if (dto == null) {
                    Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                    return;
                }

                if (!dto.isSucceeded()) {
                    // A failure with the already-exists code shows the duplicate-name dialog and
                    // keeps the screen open so the user can pick another name; any other code
                    // shows the connection toast.
                    Integer rcCode = dto.getError().getRcCode();
                    if (rcCode != null && rcCode.equals(BaseHttpResultDto.RC_CODE_ALREADY_EXISTS)) {
                        SingleOptionAlertDialog singleOptionAlertDialog = new SingleOptionAlertDialog(ClipFolderEditActivity.this, "", getString(R.string.CLIP_FOLDER_DUPLICATE_FOLDER_NAME));
                        singleOptionAlertDialog.showAlertDialog();
                    } else {
                        Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                    }
                    return;
                }

                // On success the screen closes; this path sets no result intent.
                finish();
            }
        });
        // Transport errors are routed here rather than to onFinish, so the progress dialog must
        // also be dismissed here.
        clipFolderCreateHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> e) {
                Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        ClipFolderCreateHttpRequestDto params = new ClipFolderCreateHttpRequestDto();

        // The stored user id is a string; null, empty or "0" is treated as no signed-in user, so
        // the request is never sent and only the progress dialog is dismissed.
        String userId = UserDefault.getUserId(this);
        if (userId == null || userId.equals("") || userId.equals("0")) {
            progressDialog.dismiss();
            return;
        }
        params.setUserId(Integer.valueOf(userId));

        params.setFolderName(folderName);

        // The token is derived from the user id, so it must be built from the same id placed in
        // the request.
        params.setToken(ApiTokenUtils.createNewClipFolderPostToken(new UserId(Integer.valueOf(userId))).encode(this));

        // Listeners are attached before this call so that results arriving from the task always
        // reach them.
        clipFolderCreateHttpAsyncTask.executeAA(params);
    }

    /**
     * Deletes the current folder after confirmation and returns its id to the caller with
     * isDeleted set.
     */
    private void deleteFolder() {
        GAUtils.sendClipFolderEvent(this, "ClipFolderEdit", "ClickDeleteButton", folderId);
        // Create mode has no folder to delete, so the request is skipped; the analytics event has
        // already been sent.
        if (folderId == -1) return;

        progressDialog.show();
        ClipFolderDeleteHttpAsyncTask clipFolderDeleteHttpAsyncTask = new ClipFolderDeleteHttpAsyncTask(this);
        clipFolderDeleteHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ClipFolderDeleteHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ClipFolderDeleteHttpResultDto> result) {
                ClipFolderDeleteHttpResultDto dto = result.getResultDto();
                progressDialog.dismiss();
                if (dto == null) {
                    Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                    return;
                }

                if (!dto.isSucceeded()) {
                    Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Uses the folder id reported by the server; a non-numeric id falls through to
                    // RESULT_CANCELED, but the screen still finishes.
                    int folderId = Integer.parseInt(dto.getDeleteFolder().getFolderId());
                    // The title in the result is the current text field content, not a name
                    // returned by the server.
                    Intent intent = createResultIntent(folderNameEditText.getText().toString(), folderId, true);
                    setResult(Activity.RESULT_OK, intent);
                } catch (NumberFormatException e) {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
            }
        });
        clipFolderDeleteHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> e) {
                Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        ClipFolderDeleteHttpRequestDto params = new ClipFolderDeleteHttpRequestDto();

        String userId = UserDefault.getUserId(this);
        if (userId == null || userId.equals("") || userId.equals("0")) {
            progressDialog.dismiss();
            return;
        }
        params.setFolderId(folderId);
        params.setUserId(Integer.valueOf(userId));

        // The delete token binds both the user id and the folder id, the latter passed as a
        // string.
        params.setToken(ApiTokenUtils.createDeleteClipFolderDeleteToken(new UserId(Integer.valueOf(userId)), new FolderId(String.valueOf(folderId))).encode(this));

        clipFolderDeleteHttpAsyncTask.executeAA(params);
    }

    /**
     * Renames the current folder after validation and returns the server's stored name and id to
     * the caller.
     */
    private void editFolderName(String folderName) {
        GAUtils.sendClipFolderEvent(this, "ClipFolderEdit", "ClickDoneButton", folderId);

        if (!verifyFolderName(folderName)) return;

        progressDialog.show();
        ClipFolderNameEditHttpAsyncTask clipFolderNameEditHttpAsyncTask = new ClipFolderNameEditHttpAsyncTask(this);
        clipFolderNameEditHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ClipFolderNameEditHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ClipFolderNameEditHttpResultDto> result) {
                ClipFolderNameEditHttpResultDto dto = result.getResultDto();
                progressDialog.dismiss();
                if (dto == null) {
                    Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                    return;
                }

                if (!dto.isSucceeded()) {
                    Integer rcCode = dto.getError().getRcCode();
                    if (rcCode != null && rcCode.equals(BaseHttpResultDto.RC_CODE_ALREADY_EXISTS)) {
                        SingleOptionAlertDialog singleOptionAlertDialog = new SingleOptionAlertDialog(ClipFolderEditActivity.this, "", getString(R.string.CLIP_FOLDER_DUPLICATE_FOLDER_NAME));
                        singleOptionAlertDialog.showAlertDialog();
                    } else {
                        Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                    }
                    return;
                }

                try {
                    // The result reflects the server's edited entity, e.g. folder id "42" and name
                    // "Kitchen" give Result(42, "Kitchen", false).
                    ClipFolderEntity clipFolderEntity = dto.getEditFolder();
                    String editedTitle = clipFolderEntity.getName();
                    int folderId = Integer.parseInt(clipFolderEntity.getFolderId());
                    Intent intent = createResultIntent(editedTitle, folderId, false);
                    setResult(Activity.RESULT_OK, intent);
                } catch (NumberFormatException e) {
                    // A non-numeric folder id from the server yields RESULT_CANCELED, though the
                    // screen still closes.
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
            }
        });
        clipFolderNameEditHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> e) {
                Toast.makeText(ClipFolderEditActivity.this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });

        ClipFolderNameEditHttpRequestDto params = new ClipFolderNameEditHttpRequestDto();

        String userId = UserDefault.getUserId(this);
        if (userId == null || userId.equals("") || userId.equals("0")) {
            progressDialog.dismiss();
            return;
        }
        params.setUserId(Integer.valueOf(userId));
        params.setFolderId(folderId);

        params.setFolderName(folderName);

        // Like the delete token, this binds the user and folder ids, so both must match the
        // request fields set above.
        params.setToken(ApiTokenUtils.createClipFolderNameEditPutToken(new UserId(Integer.valueOf(userId)), new FolderId(String.valueOf(folderId))).encode(this));

        clipFolderNameEditHttpAsyncTask.executeAA(params);
    }

    /**
     * Returns true only for a name that is not blank, not an exact entry of the word list, and at
     * most 20 characters; the blank and length cases show a dialog before returning false.
     */
    private boolean verifyFolderName(String title) {
        boolean isValid = false;
        // String.trim only strips characters up to U+0020, so the ideographic space U+3000 is
        // replaced first; e.g. two ideographic spaces become two ASCII spaces, trim to "", and
        // trigger the no-name dialog.
        if (TextUtils.isEmpty(title) || title.replace("　", " ").trim().length() == 0) { // 日本語スペーズを半角に変換し空白を削除
            final SingleOptionAlertDialog singleOptionAlertDialog = new SingleOptionAlertDialog(this, "", getString(R.string.CLIP_FOLDER_ERROR_NO_NAME));
            singleOptionAlertDialog.showAlertDialog();
            return false;
        }

        // The list is read from the raw resource on every call and split on the platform line
        // separator; limit 0 drops trailing empty strings, so a final newline adds no empty entry.
        List<String> sensitiveWords = Arrays.asList(ReadTXT.getString(this, R.raw.ngword).split(System.getProperty("line.separator"), 0));

        // Matching is against the whole, untrimmed, case-sensitive name, so a listed word embedded
        // in a longer name does not match.
        if (sensitiveWords.contains(title)) {
            isValid = false;
        } else if (title.length() > 20) {
            final SingleOptionAlertDialog singleOptionAlertDialog = new SingleOptionAlertDialog(this, "", getString(R.string.CLIP_FOLDER_ERROR_INPUT_WITHIN_20_CHAR));
            singleOptionAlertDialog.showAlertDialog();
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }
}
