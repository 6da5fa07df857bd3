/*
 * Handles a tap in the profile-image options dialog by comparing the tapped label with string
 * resources rather than by index. The remove label opens a delete confirmation dialog that
 * receives the shared ProgressDialog. The camera label starts the profile camera action, but only
 * when the Context is an Activity, and any other label does nothing.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.CameraActivity;
import com.calnelin.roomclip.controllers.dialogs.ProfileImageDeleteAlertDialog;

public class ChangeProfileImageDialogItemsOnClickListener extends AbstractDialogItemsOnClickListener {
    /**
     * Not used here directly; it is handed on to the delete confirmation dialog.
     */
    ProgressDialog progressDialog;

    public ChangeProfileImageDialogItemsOnClickListener(Context context, CharSequence[] items, ProgressDialog progressDialog) {
        super(context, items);
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (items[which].equals(context.getResources().getString(R.string
                .profile_image_dialog_remove))) {
            ProfileImageDeleteAlertDialog alertDeleteConfirmationDialog = new ProfileImageDeleteAlertDialog(context, "",
                    context.getResources().getString(R.string.profile_image_remove_alert_description),
                    "", progressDialog);
            alertDeleteConfirmationDialog.showAlertDialog();
        } else if (items[which].equals(context.getResources().getString(R.string
                .profile_image_dialog_camera)) && context instanceof Activity) {
            CameraActivity.openActionForProfile().execute((Activity) context);
        }
    }
}
