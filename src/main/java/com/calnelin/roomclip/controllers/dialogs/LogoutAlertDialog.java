/*
 * Shows a cancelable confirmation dialog with the inherited title and message. Only the OK button
 * has an effect: it hands the work to LogoutDialogItemsOnClickListener.
 */
package com.calnelin.roomclip.controllers.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.listeners.LogoutDialogItemsOnClickListener;

public class LogoutAlertDialog extends AbstractAlertDialog {

    public LogoutAlertDialog(Context context, String title, String message) {
        super(context, title, message);
    }

    @Override
    public void showAlertDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);

        // With cancelable set, the back key closes the dialog and fires the empty cancel listener
        // below.
        builder.setCancelable(true);

        // OK hands the whole logout sequence to the listener, using the inherited context.
        builder.setPositiveButton("OK", new LogoutDialogItemsOnClickListener(context));
        // Cancel has an empty handler, so pressing it only closes the dialog and leaves the
        // session as it is.
        builder.setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int i) {
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
