/*
 * Lets the user pick an image from the gallery, shows it in a trimming view where it can be
 * rotated, and returns the trimmed result to the caller. onCreate opens the picker at once, and
 * onActivityResult starts a PostSession that loads the chosen image. editedImage holds the chain
 * of edits, and the view is redrawn from session.get(editedImage) whenever that chain changes.
 * Done returns trimmingView.trim(editedImage) under the "file_name" extra, which getImageResult
 * reads back. Load failures show a dialog that closes the screen.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.LocalServices;
import com.calnelin.roomclip.common.image.StorageUtils;
import com.calnelin.roomclip.common.tracking.CrashReporting;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.PhotoProcessor;
import com.calnelin.roomclip.utils.PostSession;
import com.calnelin.roomclip.views.TrimmingView;

import java.io.IOException;

public class ImageTrimmingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ImageTrimmingActivity.class.getSimpleName();

    /**
     * Marks the picker request; onActivityResult closes the screen for any other request code.
     */
    private static final int ACTIVITY_REQUEST_IMAGE_FILE = 13678;
    /**
     * The current edit chain for the picked image: null until startSession succeeds, then
     * reassigned by each rotation.
     */
    @Nullable
    private PhotoProcessor editedImage;
    /**
     * Created in startSession; renders a bitmap for a given edit chain.
     */
    private PostSession session;

    /**
     * Callers read the result with the same "file_name" key that finishWithProcess writes, so the
     * two keys must stay in sync.
     */
    static PhotoProcessor getImageResult(Intent data) {
        return data.getParcelableExtra("file_name");
    }

    /**
     * Returns the processed result with RESULT_OK and closes, so the caller's onActivityResult
     * receives it.
     */
    private void finishWithProcess(PhotoProcessor process) {
        Intent intent = new Intent();

        intent.putExtra("file_name", process);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker result arrives later in onActivityResult, after the layout below is set.
        showSelectGallery();
        setContentView(R.layout.activity_trimming);
        findViewById(R.id.done_button).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.rotate_button).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view's bitmap along with the edit chain, so neither holds the image after the
        // screen is gone.
        editedImage = null;
        ((TrimmingView) findViewById(R.id.trimming_view)).setSourceBitmap(null);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave; it reopens the picker so the user can choose another image.
        // Cancelling the picker then closes the screen through onActivityResult.
        showSelectGallery();
    }

    @Override
    public void onClick(View v) {
        final TrimmingView trimmingView = (TrimmingView) findViewById(R.id.trimming_view);

        switch (v.getId()) {
            case R.id.done_button: {
                // The view cuts the crop using the current edit chain, so any rotations are
                // included in the result.
                finishWithProcess(trimmingView.trim(editedImage));
                break;
            }
            case R.id.cancel_button: {
                finish();
                break;
            }
            case R.id.rotate_button: {
                // Rotation needs a loaded image; before a session starts there is nothing to
                // rotate.
                if (editedImage == null) {
                    throw new IllegalStateException();
                }
                // Adds a -90 rotation step to the chain, then feeds the view the bitmap that the
                // session renders for the new chain.
                editedImage = editedImage.rotate(-90f);
                trimmingView.setSourceBitmap(session.get(editedImage));
                break;
            }
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or an unrelated request closes the trimming screen instead of leaving
        // it empty.
        if (requestCode != ACTIVITY_REQUEST_IMAGE_FILE || resultCode != RESULT_OK) {
            finish();
            return;
        }

        GAUtils.sendChosenFromPhotoLibrary(this);
        // The picked content URI, as a string, becomes the load source for the session.
        String path = data.getData().toString();
        if (path != null) {
            startSession(path);
        }
    }

    private void startSession(final String path) {
        try {
            // A new session replaces any earlier one, for example after the user picks again via
            // back.
            session = startSession(path, getApplication());

            // A fresh session starts with no edit steps, so the view shows the image as loaded.
            editedImage = PhotoProcessor.noStep();
            ((TrimmingView) findViewById(R.id.trimming_view)).setSourceBitmap(session.get(editedImage));
        } catch (PostSession.BitmapDecodeException e) {
            // Decode failures log their decode option and the exception before the user is told
            // the image was not recognized.
            CrashReporting.get().log(Log.ERROR, TAG, e.decodeOption);
            CrashReporting.get().logException(e);

            // Both OK and dismissing the dialog finish the screen, because there is no image to
            // trim.
            new AlertDialog.Builder(ImageTrimmingActivity.this)
                    .setMessage(R.string.not_recognized_image)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .show();
        } catch (Exception e) {
            // Any other failure, such as an IOException while loading, shows a different message
            // and also closes.
            new AlertDialog.Builder(ImageTrimmingActivity.this)
                    .setMessage(R.string.unrecognized_selected_picture)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * The image is not loaded here; the factory reads the URI later, when the session manager
     * calls create, capped at PostSession.maxBitmapSize().
     */
    private static PostSession startSession(final String uri, Application application)
            throws PostSession.BitmapDecodeException, IOException {
        return LocalServices.get(application).getPostSessionManager().beginSession(new PostSession.BitmapFactory() {
            @Override
            public Bitmap create() throws PostSession.BitmapDecodeException, IOException {
                return StorageUtils.INSTANCE.loadImageFromUrl(uri, application, PostSession.maxBitmapSize());
            }
        });
    }

    private void showSelectGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ACTIVITY_REQUEST_IMAGE_FILE);
    }
}
