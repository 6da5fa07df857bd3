/*
 * Checks that an image served over HTTP from ApiServer's storage URL ends up as the drawable of an
 * ImageView, loaded through the app's image loader. The FileImageDecoder shadow makes decoding
 * from a file descriptor work under Robolectric. ApiServer starts once per class and is reset
 * before each test. AppScreens.newProcess clears process-wide state left by earlier tests, so the
 * loader is built from this test's application.
 */
package com.calnelin.roomclip.common.image;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.ImageDecoder;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnelin.roomclip.controllers.activities.AppScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import backend.ApiServer;

/** Images load through the app's coil loader (RcApplication's Ktor fetcher) into an ImageView. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageLoaderTest.FileImageDecoder.class)
public class ImageLoaderTest {

    /**
     * Robolectric's ImageDecoder (legacy graphics, the mode on every host) lacks the file form of
     * SDK 34+, through which coil decodes the images of its disk cache.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * minSdk 34 limits this replacement to the SDK levels that have the file-descriptor entry;
         * lower levels keep the inherited shadow behaviour.
         */
        @Implementation(minSdk = 34)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Decoding goes through the shadow's stream entry: the descriptor is wrapped in a
            // FileInputStream and read with an 8192-byte buffer.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() throws Exception {
        ApiServer.reset();
        AppScreens.newProcess();
    }

    @Test
    public void imageServedByTheStorageReachesTheImageView() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImageView view = new ImageView(activity);
        // Explicit 64 by 64 layout params give the view a definite size while the request runs.
        activity.setContentView(view, new ViewGroup.LayoutParams(64, 64));

        // The image path is appended to the storage base URL that ApiServer publishes as a system
        // property.
        String url = System.getProperty(ApiServer.STORAGE_URL_PROPERTY) + "/img_640/seed.png";
        ImageLoaderKt.getImageLoader(activity).fromUrl(url).into(view);

        // Polls up to 400 times, 25 ms apart, for about 10 s in all. Each round idles the main
        // looper so the loader's main-thread callbacks run, and the loop stops as soon as a
        // drawable is set.
        for (int i = 0; i < 400 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(view.getDrawable());
    }
}
