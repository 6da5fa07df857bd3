package com.calnelin.roomclip.app.photo.internal.post;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

/** The post button's action opens the photo picker, which asks for photo access first. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPostRootActivityTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void logIn() throws Exception {
        ApiServer.reset();
        PhotoScreens.login(RuntimeEnvironment.getApplication(), "aiko@example.com", "roomclip1", 1);
    }

    @Test
    public void opensThePickerAskingForPhotoAccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String ask = context.getString(R.string.PHOTO_PICKER_REQUEST_PERMISSION_TEXT);
        OpenAction open = PhotoPickerOpenAction.INSTANCE.openSimple();
        PhotoPostRootActivity activity = PhotoScreens.launchUntil(PhotoPostRootActivity.class,
                ((OpenAction.SimpleOpenAction) open).intent(context), ask);

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains(ask));
        assertTrue(texts, texts.contains(context.getString(R.string.PHOTO_PICKER_REQUEST_PERMISSION_BUTTON)));
    }
}
