/*
 * Static helpers the screens call to open other screens, reset stored user state, log a forced
 * logout, show toasts, and ask guests to log in. Navigation goes through OpenAction objects
 * executed against an Activity. Helpers that take a plain Context do nothing when it is not an
 * Activity. The browser and mail helpers return an OpenAction that starts nothing until execute is
 * called, and they turn a missing handler app into a toast instead of an exception.
 */
package com.calnelin.roomclip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ShopifyManager;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.system.external.MaintenanceActivity;
import com.calnelin.roomclip.app.system.external.UserActionPreferences;
import com.calnelin.roomclip.app.system.external.UserConfigPreferences;
import com.calnelin.roomclip.app.user.external.MyPageActivity;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions;
import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.app.item.external.ItemIdExtensionsKt;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.logics.exceptions.ForcedLogoutException;

public class EventUtils {

    public static void moveToMaintencaceScreen(Context context) {
        Intent intent = new Intent(context, MaintenanceActivity.class);
        context.startActivity(intent);
    }

    public static void moveToSinglePhotoDetail(int photoId, Activity activity) {

        // The raw int is wrapped in PhotoId before being handed to PhotoDetailOpenAction.
        PhotoDetailOpenAction.INSTANCE.single(new PhotoId(photoId), 1).execute(activity);
    }

    public static void moveToUserMyRoom(int userId, Context context) {
        // Does nothing at all when the context is not an Activity.
        if (context instanceof Activity) {
            MyPageActivity.open(userId).execute((Activity) context);
        }
    }

    public static void preferenceReset(Context context) {
        //メインプリファレンス系
        SharedPreferences preference = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // commit() writes synchronously, so uid and uname are already empty when the later resets
        // run.
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("uid", "");
        editor.putString("uname", "");
        editor.commit();
        //設定系のプリファレンス
        SharedPreferencesManager spm = new SharedPreferencesManager(context);
        spm.setUserImageUrl("unknown");
        spm.setRoomNo(-1);
        spm.setProvisionalUserFlag(false);
        spm.deleteTagSearchHistory();
        spm.setHomeLastTab(0);
        UserActionPreferences actionPreferences = new UserActionPreferences(context);
        actionPreferences.clear();
        UserConfigPreferences userConfigPreferences = new UserConfigPreferences(context);
        userConfigPreferences.clear();

        // The Shopify cart is cleared as part of the same reset.
        ShopifyManager.INSTANCE.clearCart();
    }

    public static void sendForcedLogoutLog(Class<?> clazz, String error) {
        ErrorReport.INSTANCE.info(clazz.getSimpleName(), error);

        // The exception is only recorded for reporting and is never thrown. Each call therefore
        // reports one info line plus one exception.
        ForcedLogoutException exception = new ForcedLogoutException();
        ErrorReport.INSTANCE.recordException(exception);
    }

    public static void showConnectionFailedToast(Context context) {
        Toast.makeText(context, R.string.CONNECTION_FAILED, Toast.LENGTH_SHORT).show();
    }

    public static boolean showLoginRequestDialog(final Context context){

        // Returns false for non-guests even when the context is null, since this check runs first.
        // A true result means the dialog was shown.
        if (!UserDefault.getInstance().isGuestUser()) {
            return false;
        }

        if (context==null) {
            return false;
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(context, R.style.Rc_Theme_Dialog_Alert);
        ad.setTitle(context.getString(R.string.LOGIN_REQUEST_DLG_TITLE));
        ad.setMessage(context.getString(R.string.LOGIN_REQUEST_DLG_MESSAGE));
        ad.setCancelable(true);

        ad.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The welcome view opens only when the context is an Activity; otherwise OK just
                // closes the dialog.
                if(context instanceof Activity) {
                    SignUpAndLoginOpenActions.INSTANCE.openWelcomeView("", null, false).execute((Activity) context);
                }
            }
        });

        // Cancel only dismisses the dialog.
        ad.setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // A back-press or outside-tap cancel also does nothing beyond closing, since
        // setCancelable(true) allows it.
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        ad.create().show();

        return true;
    }

    public static void moveToItemDetailNative(int itemId, Context context) {
        // The int is wrapped as an ItemId and converted by toItemIdOrOldProductId before the item
        // detail opens.
        if (context instanceof Activity) {
            ItemOpenActions.INSTANCE.openItemDetailWithNoReferer(
                    ItemIdExtensionsKt.toItemIdOrOldProductId(new ItemId(itemId))).execute((Activity) context);
        }
    }

    /**
     * Opens the photo list of a contest. The tag is the contest's tag; the list itself is read by
     * contest id.
     */
    public static void moveToContestPhotoList(Context context, int contestId, TagEntity tag) {
        // The contest id and the CONTEST type id travel as Bundle extras to PhotoListActivity.
        if (context instanceof Activity) {
            Bundle extras = new Bundle();
            extras.putInt("contest_id", contestId);
            extras.putInt("type_id", PhotoListActivity.PhotoListType.CONTEST.getId());
            OpenAction.Companion.of(PhotoListActivity.class, extras).execute((Activity) context);
        }
    }

    public static void moveToLikeList(Activity activity, int userId) {
        // No Activity check is needed because the caller already passes an Activity.
        Bundle extras = new Bundle();
        extras.putInt("user_id", userId);
        extras.putInt("type_id", PhotoListActivity.PhotoListType.LIKE.getId());
        OpenAction.Companion.of(PhotoListActivity.class, extras).execute(activity);
    }

    /**
     * Opens the URL in the device's browser.
     */
    public static OpenAction openWebBrowser(final String url) {
        return new OpenAction() {
            @Override
            public void execute(Activity context) {
                try {
                    // Uri.parse does not validate the URL. If no app handles ACTION_VIEW, the
                    // catch shows a long toast instead of crashing.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.failed_to_open_the_browser, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Asks first, then opens the URL in the device's browser.
     */
    public static void openWebBrowserWithAlert(final String url, final Activity activity) {
        // The browser opens only from the OK button of the confirmation. Cancel leaves nothing
        // started.
        showConfirmAlertDialog(activity.getString(R.string.open_in_browser_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openWebBrowser(url).execute(activity);
            }
        }, activity);
    }

    /**
     * Opens a mail app for a "mailto:" URL.
     */
    public static OpenAction openMailer(final String url) {
        return new OpenAction() {
            @Override
            public void execute(Activity context) {
                try {
                    // ACTION_SENDTO goes to apps that handle the URL's scheme. When none exists, a
                    // toast is shown.
                    context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.failed_to_open_the_browser, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * An OK/Cancel dialog; OK runs the listener.
     */
    public static void showConfirmAlertDialog(String message, DialogInterface.OnClickListener onOk, Context context) {
        // A null negative listener makes Cancel just dismiss. show() both creates and displays the
        // dialog.
        new AlertDialog.Builder(context, R.style.Rc_Theme_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton(R.string.OK, onOk)
                .setNegativeButton(R.string.CANCEL, null)
                .show();
    }
}
