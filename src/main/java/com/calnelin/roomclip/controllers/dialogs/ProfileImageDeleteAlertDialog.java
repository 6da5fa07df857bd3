/*
 * Shows a cancelable confirmation dialog whose OK button passes the context, row and progress
 * dialog to ProfileImageDeleteDialogItemsOnClickListener, which carries out the deletion.
 */
package com.calnelin.roomclip.controllers.dialogs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.listeners.ProfileImageDeleteDialogItemsOnClickListener;

/**
 * Asks before the profile image is deleted; the positive button deletes it.
 */
public class ProfileImageDeleteAlertDialog extends AbstractDeleteAlertDialog {

    public ProfileImageDeleteAlertDialog(Context context, String title, String message, String row, ProgressDialog progressDialog) {
        super(context, title, message, row, progressDialog);
    }

    @Override
    public void showAlertDialog() {
        // Each call builds and shows a new dialog. Cancel has no listener, so tapping it or
        // pressing back only dismisses the dialog and nothing is deleted.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", new ProfileImageDeleteDialogItemsOnClickListener(context, row, progressDialog))
                .setNegativeButton(R.string.CANCEL, null)
                .create()
                .show();
    }
}
