/*
 * Lets the logged-in user deactivate their account. Tapping Done validates the reason and email
 * fields, then shows two confirmation dialogs before sending a deactivation request with the user
 * id, email, reason and a token, covered by a progress dialog. On success, a non-cancelable dialog
 * leads to a logout request. Whether logout succeeds or fails, the local session is cleared,
 * preferences are reset and MainActivity is started with CLEAR_TOP. Validation stores both field
 * values, and those stored values are what the request sends.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.api.HttpUtils;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.DeactivationsHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.LogoutHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.DeactivationsHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.LogoutHttpRequestDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.DeacivationsHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LogoutHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.List;

public class DeactivationActivity extends BaseFragmentActivity {
    /**
     * Set only by getValidationError. deactivateAccount relies on it having run first, which the
     * dialog chain ensures.
     */
    private String deactivationEmail = "";
    private String deactivationReason = "";

    private ProgressDialog proggressDialog;

    /**
     * Each constant carries the string resource used as the dialog title when its check fails.
     */
    private enum ValidationError {
        EMPTY(R.string.dialog_invalid_input_empty_message),
        WRONG_FORMAT(R.string.dialog_content_wrong_format),
        CONTAINS_INCORRECT_LETTERS(R.string.deactivation_dialog_invalid_email_format);

        private final int messageResId;
        ValidationError(int messageResId) {
            this.messageResId = messageResId;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deactivation);

        // Created once, then shown and hidden around each deactivation request.
        proggressDialog = new ProgressDialog(this);
        proggressDialog.setMessage(getString(R.string.common_progress_loading));

        initNavigationBar();
    }

    private void showProgressDialog() {
        proggressDialog.show();
    }

    private void hideProgressDialog() {
        proggressDialog.hide();
    }

    // navigation bar
    private void initNavigationBar() {
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout) findViewById(R.id.activity_deactivation_rc_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFirstDeactivationConfirmationDialog();
            }
        });
    }

    private void showFirstDeactivationConfirmationDialog() {
        // Runs on every Done tap and re-reads the fields, so each confirmation flow starts from
        // the current text.
        ValidationError validationError = getValidationError();
        if (validationError != null) {
            AlertDialog.Builder m_alertDialogBuilder = new AlertDialog.Builder(this);
            m_alertDialogBuilder.setTitle(getString(validationError.messageResId)).setPositiveButton("OK", null);
            m_alertDialogBuilder.show();

        } else {
            AlertDialog.Builder m_alertDialogBuilder = new AlertDialog.Builder(this);
            m_alertDialogBuilder.setTitle(getString(R.string.deactivation_dialog_title_1_for_getting_taxt)).setMessage(getString(R.string.deactivation_dialog_content_1_for_getting_taxt))
                    .setNegativeButton(getString(R.string.dialog_button_cancel), null).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    showSecondDeactivationConfirmationDialog();
                }
            });
            m_alertDialogBuilder.show();
        }
    }

    @Nullable
    private ValidationError getValidationError() {
        // The reason is kept exactly as typed, while the email is trimmed, so an email made only
        // of spaces counts as empty.
        deactivationReason = ((EditText) findViewById(R.id.deactivation_reason)).getText().toString();
        deactivationEmail = ((EditText) findViewById(R.id.deactivation_email)).getText().toString().trim();

        if(deactivationEmail.length() == 0 || deactivationReason.length() == 0) {
            return ValidationError.EMPTY;
        }

        if (deactivationEmail.length() > 0 && !deactivationEmail.contains("@")) {
            return ValidationError.WRONG_FORMAT;
        }

        // Allows only ASCII letters, digits and the characters '@', '.', '_' and '-', with no rule
        // on how many '@' appear or where.
        if (!deactivationEmail.matches("[0-9a-zA-Z@._-]+")){
            return ValidationError.CONTAINS_INCORRECT_LETTERS;
        }
        return null;
    }

    /**
     * Only this second dialog's OK sends the request; cancelling either dialog leaves nothing
     * sent.
     */
    private void showSecondDeactivationConfirmationDialog() {
        AlertDialog.Builder m_alertDialogBuilder = new AlertDialog.Builder(this);
        m_alertDialogBuilder.setTitle(getString(R.string.deactivation_dialog_title_2_for_getting_taxt)).setMessage(getString(R.string.deactivation_dialog_content_2_for_getting_taxt)).setNegativeButton(getString(R.string.dialog_button_cancel), null).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deactivateAccount();
            }
        });
        m_alertDialogBuilder.show();
    }

    // Http req and callback
    private void deactivateAccount() {
        showProgressDialog();

        DeacivationsHttpAsyncTask deacivationsHttpAsyncTask = new DeacivationsHttpAsyncTask(this);
        deacivationsHttpAsyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<DeactivationsHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<DeactivationsHttpResultDto> result) {
                onDeactivationFinish(result);
            }
        });
        deacivationsHttpAsyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> errors) {
                hideProgressDialog();
                Toast.makeText(DeactivationActivity.this, R.string.connection_error_message, Toast.LENGTH_LONG).show();
            }
        });

        // The token is built from the same userId and email that go into the request body.
        Integer userId = UserDefault.getUserIdNum(this);
        DeactivationsHttpRequestDto requestDto = new DeactivationsHttpRequestDto();
        requestDto.setUserId(userId);
        requestDto.setEmail(deactivationEmail);
        requestDto.setReason(deactivationReason);
        requestDto.setToken(ApiTokenUtils.createDeactivationsToken(userId,deactivationEmail).encode(this));

        deacivationsHttpAsyncTask.executeAA(requestDto);
    }

    private void onDeactivationFinish(HttpResultContainer<DeactivationsHttpResultDto> result) {
        hideProgressDialog();

        DeactivationsHttpResultDto resultDto = result.getResultDto();
        // A failed result shows an error dialog and leaves the user on this screen to try again.
        // The success dialog is non-cancelable, so OK, which starts logout, is the only way out.
        if (!resultDto.isSucceeded()) {
            AlertDialog.Builder m_alertDialogBuilder = new AlertDialog.Builder(this);
            m_alertDialogBuilder.setTitle(getString(R.string.deactivation_dialog_title_error_for_getting_taxt)).setMessage(getString(R.string.deactivation_dialog_content_error_for_getting_taxt))
                    .setPositiveButton("OK", null);
            m_alertDialogBuilder.show();
        } else {
            AlertDialog.Builder m_alertDialogBuilder = new AlertDialog.Builder(this);
            m_alertDialogBuilder.setTitle(getString(R.string.deactivation_dialog_title_success_for_getting_taxt)).setMessage(getString(R.string.deactivation_dialog_contetnt_success_for_getting_taxt))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onCompleteDeactivation();
                        }
                    });
            m_alertDialogBuilder.setCancelable(false);
            m_alertDialogBuilder.show();
        }
    }

    public void onCompleteDeactivation() {
        // The finish and error handlers do the same cleanup, so the local session ends even if the
        // logout call itself fails.
        LogoutHttpAsyncTask task = new LogoutHttpAsyncTask(this);
        LogoutHttpRequestDto requestDto = new LogoutHttpRequestDto();
        requestDto.setUserId(UserDefault.getUserIdNum(this));
        task.setLogOutIfNotAutherized(false);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<LogoutHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<LogoutHttpResultDto> result) {
                HttpUtils.clearSession(DeactivationActivity.this);
                logout();
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> errors) {
                HttpUtils.clearSession(DeactivationActivity.this);
                logout();
            }
        });
        task.executeAA(requestDto);
    }
    /**
     * CLEAR_TOP finishes the activities above MainActivity when it is already in the task,
     * including this one.
     */
    private void logout(){
        EventUtils.preferenceReset(this);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    protected String getGaTrackName() {
        return "DeactivationView";
    }
}
