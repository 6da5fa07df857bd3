/*
 * Builds bitmaps for a chain of photo-processing steps on demand and caches each step's result
 * behind a weak reference, so a bitmap nothing else holds can be reclaimed and rebuilt later. A
 * requested step is built by fetching its source step's bitmap through the same cache and then
 * applying the step. The chain ends at a step with no source, which decodes through the session's
 * BitmapFactory. Each newly built bitmap is registered with a shared AllocationWatcher, and the
 * watcher's report goes to crash reporting. Manager keeps one current session, replaces it on
 * beginSession, and polls the watcher every second for released bitmaps.
 */
package com.calnelin.roomclip.app.photo.external;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.calnelin.roomclip.utils.PhotoProcessor;
import com.calnelin.roomclip.common.tracking.CrashReporting;
import com.calnelin.roomclip.infrastructure.misc.AllocationWatcher;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class PostSession {
    private static final String TAG = PostSession.class.getSimpleName();
    /**
     * Weak values let the garbage collector drop a step's bitmap once no caller holds it;
     * checkedGet then sees a cleared reference and rebuilds it.
     */
    private final Map<PhotoProcessor, WeakReference<Bitmap>> cache = new HashMap<>();
    /**
     * Not final because clear() sets it to null when Manager replaces or ends this session.
     */
    private BitmapFactory origin;
    private final Context applicationContext;
    private final AllocationWatcher watcher;

    public static Manager create(Application application) {
        return Manager.create(application);
    }

    /**
     * Builds one step without looking in the cache for that step itself; its source goes through
     * checkedGet, so a shared source is decoded or processed once and reused. A chain of three
     * steps recurses three levels deep before reaching origin. A null from the factory becomes
     * BitmapDecodeException, and a null from processLastStep becomes IllegalStateException.
     */
    private Bitmap create(PhotoProcessor lastStep) throws BitmapDecodeException, IOException {
        final PhotoProcessor previousStep = lastStep.sourceProcess();
        if (previousStep == null) {
            Bitmap bitmap = origin.create();
            if (bitmap == null) {
                throw new BitmapDecodeException();
            }
            return bitmap;
        } else {
            Bitmap bitmap = checkedGet(previousStep);
            Bitmap processed = lastStep.processLastStep(bitmap, applicationContext);
            if (processed == null) {
                throw new IllegalStateException();
            }
            return processed;
        }
    }

    public static class BitmapDecodeException extends Exception {
        public final String decodeOption;

        public BitmapDecodeException() {
            this(null, null);
        }

        /**
         * decodeOption holds only a readable description of the failed decode; the exception's own
         * message stays unset.
         */
        public BitmapDecodeException(String name, android.graphics.BitmapFactory.Options option) {
            decodeOption = message(name, option);
        }

        /**
         * With name "x" and null options the result is "name: x"; the no-argument constructor
         * yields "name: null". Given options, the decode inputs and the out fields follow.
         */
        private static String message(String name, android.graphics.BitmapFactory.Options option) {
            final StringBuilder sb = new StringBuilder();
            sb.append("name: ").append(name);
            if (option != null) {
                sb
                        .append(", inJustDecodeBounds: ")
                        .append(option.inJustDecodeBounds)
                        .append(", inSampleSize: ")
                        .append(option.inSampleSize)
                        .append(", inPreferredConfig: ")
                        .append(option.inPreferredConfig)
                        .append(", inPremultiplied: ")
                        .append(option.inPremultiplied)
                        .append(", outMimeType: ")
                        .append(option.outMimeType)
                        .append(", outSize: (")
                        .append(option.outWidth)
                        .append(",")
                        .append(option.outHeight)
                        .append(")");
            }
            return sb.toString();
        }
    }

    public PostSession(Context applicationContext, AllocationWatcher watcher, BitmapFactory source) {
        origin = source;
        this.applicationContext = applicationContext;
        this.watcher = watcher;
    }

    /**
     * A missing entry and a cleared reference are handled alike: the bitmap is rebuilt, cached
     * again and registered with the watcher, so a bitmap that was collected and rebuilt is
     * registered again.
     */
    private Bitmap checkedGet(PhotoProcessor key) throws BitmapDecodeException, IOException {
        final WeakReference<Bitmap> ref = cache.get(key);
        Bitmap bitmap = null;
        if (ref != null) {
            bitmap = ref.get();
        }
        if (bitmap == null) {
            bitmap = create(key);
            cache.put(key, new WeakReference<>(bitmap));
            // Size in KB from the bitmap's stored rows: 4096 row bytes times 3000 rows is
            // 12,288,000 bytes, divided by 1024 gives 12000.
            final long sizeKB = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            List<AllocationWatcher.Info> info = watcher.watch(bitmap, String.valueOf(key.toString()), sizeKB);
            reportAllocations(info);
        }
        return bitmap;
    }

    private void clear() {
        origin = null;
    }

    /**
     * One quarter of the heap limit, for example 64 MB when maxMemory is 256 MB.
     */
    public static long maxBitmapSize() {
        return Runtime.getRuntime().maxMemory()/4;
    }

    /**
     * For callers that cannot handle the checked exceptions; the decode or IO failure is kept as
     * the cause.
     */
    public Bitmap get(PhotoProcessor key) {
        try {
            return checkedGet(key);
        } catch (BitmapDecodeException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Manager {
        private final Context applicationContext;
        private PostSession session;
        private final AllocationWatcher watcher = new AllocationWatcher();

        private Manager(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        /**
         * Polling starts as soon as the manager exists, before any session begins.
         */
        private static Manager create(Application application) {
            Manager m = new Manager(application.getApplicationContext());
            m.watch();
            return m;
        }

        /**
         * The old session is cleared before being replaced, and the new one is stored before the
         * source is decoded, so a decode failure propagates to the caller while the new session
         * stays current.
         */
        public PostSession beginSession(BitmapFactory source) throws BitmapDecodeException, IOException {
            if (session != null) {
                session.clear();
            }
            session = new PostSession(applicationContext, watcher, source);
            // decode the source image right away so that decode failures surface here
            session.checkedGet(PhotoProcessor.noStep());
            // Diagnostic only: logs the memory class and the heap limit converted from bytes to
            // MB.
            ActivityManager am = (ActivityManager)applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            long maxMemory = Runtime.getRuntime().maxMemory();
            Log.d(TAG, "memory class: " + am.getMemoryClass() + ", max memory: " + maxMemory / 1024/ 1024);

            return session;
        }

        /**
         * Throws rather than returning null when no session is active, for example after
         * endSession.
         */
        public PostSession currentSession() throws SessionNotFoundException {
            if (session == null) {
                throw new SessionNotFoundException();
            } else {
                return session;
            }
        }

        public void endSession() {
            if (session != null) {
                session.clear();
                session = null;
            }
        }

        /**
         * Observable.interval emits once a second on RxJava's default timer scheduler, so
         * checkReleased runs off the caller's thread; a null result means there is nothing to
         * report.
         */
        public void watch() {
            Observable.interval(1, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    final List<AllocationWatcher.Info> info = watcher.checkReleased();
                    if (info != null) {
                        reportAllocations(info);
                    }
                }
            });
        }
    }

    static private void reportAllocations(List<AllocationWatcher.Info> info) {
        CrashReporting.INSTANCE.setBitmapAllocation(info);
    }

    public static class SessionNotFoundException extends Exception {}
    public interface BitmapFactory {
        Bitmap create() throws BitmapDecodeException, IOException;
    }
}
