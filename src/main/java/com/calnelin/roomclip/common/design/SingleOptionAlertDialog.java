/*
 * Shows a title-and-message alert with a single OK button in one of three ways. The static show
 * wraps the alert in AlertFragment, a DialogFragment that rebuilds itself from its arguments
 * bundle. The two deprecated instance methods build a dialog directly from the context, title and
 * message held by AbstractAlertDialog, one with the framework builder and one with the appcompat
 * builder. For those direct paths, a BadTokenException on show is recorded through ErrorReport
 * instead of propagating.
 */
package com.calnelin.roomclip.common.design;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.controllers.dialogs.AbstractAlertDialog;

public class SingleOptionAlertDialog extends AbstractAlertDialog {

    public SingleOptionAlertDialog(Context context, String title, String message) {
        super(context, title, message);
    }

    public static void show(FragmentActivity activity, String title, String message) {
        // Returns silently unless the activity is at least RESUMED, so calls made while paused or
        // stopped show nothing. Committing a fragment after state is saved would otherwise make
        // FragmentManager throw IllegalStateException.
        if (!activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            return;
        }
        AlertFragment fragment = AlertFragment.create(title, message);
        // The tag lets the FragmentManager later find this dialog by name.
        fragment.show(activity.getSupportFragmentManager(), "SingleOptionAlertDialog");
    }

    @Deprecated
    @Override
    public void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // An empty listener still gives the OK button; AlertDialog buttons dismiss the dialog
        // after the click by default.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCancelable(true);
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReport.INSTANCE.recordException(e);
        }
    }

    @Deprecated
    public void showRcThemeAlertDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReport.INSTANCE.recordException(e);
        }
    }

    public static class AlertFragment extends androidx.fragment.app.DialogFragment {
        /**
         * Set only by the setter and not stored in the arguments, so a fragment recreated by the
         * system has null here and OK just dismisses.
         */
        DialogInterface.OnClickListener positiveListener = null;

        /**
         * Title and message go into the arguments bundle, which the framework keeps across
         * fragment recreation, and onCreateDialog reads them back from there.
         */
        public static AlertFragment create(String title, String message) {
            AlertFragment fragment = new AlertFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String title = requireArguments().getString("title");
            String message = requireArguments().getString("message");

            return new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.Rc_Theme_Dialog_Alert)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", positiveListener)
                    .create();
        }

        /**
         * Returns this for chaining; it must be called before the dialog is created in
         * onCreateDialog to take effect.
         */
        public AlertFragment setOnPositiveClickListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }
    }
}
