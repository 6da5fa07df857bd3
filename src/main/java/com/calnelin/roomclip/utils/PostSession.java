/*
 * Keeps one editing session's bitmaps. Each processing step's image is built on demand from its
 * source step and cached under a weak reference, so the garbage collector can reclaim it. A
 * Manager holds at most one current session. beginSession clears the previous session, creates a
 * new PostSession that shares the Manager's AllocationWatcher, and builds the no-step bitmap
 * straight away. Every bitmap built is registered with that watcher, and a once-a-second poll
 * sends released allocations to crash reporting. Callers fetch images through get, which follows
 * the sourceProcess chain down to the origin factory.
 */
package com.calnelin.roomclip.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import com.calnelin.roomclip.common.tracking.CrashReporting;
import com.calnelin.roomclip.infrastructure.util.AllocationWatcher;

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

    public static class SessionNotFoundException extends Exception {
    }

    /**
     * Holds a readable summary of the decode options in decodeOption; the no-argument form yields
     * just "name: null".
     */
    public static class BitmapDecodeException extends Exception {
        public final String decodeOption;
        public BitmapDecodeException() {
            this(null, null);
        }
        public BitmapDecodeException(@Nullable String name, @Nullable android.graphics.BitmapFactory.Options options) {
            decodeOption = message(name, options);
        }

        private static String message(@Nullable String name, @Nullable android.graphics.BitmapFactory.Options options) {
            final StringBuilder builder = new StringBuilder();
            builder.append("name: ").append(name);
            if (options != null) {
                builder.append(", inJustDecodeBounds: ").append(options.inJustDecodeBounds)
                        .append(", inSampleSize: ").append(options.inSampleSize)
                        .append(", inPreferredConfig: ").append(options.inPreferredConfig);
                // inPremultiplied is read only on API 19 and later, where that field exists.
                if (Build.VERSION.SDK_INT >= 19) {
                    builder.append(", inPremultiplied: ").append(options.inPremultiplied);
                }
                builder.append(", outMimeType: ").append(options.outMimeType)
                        .append(", outSize: (").append(options.outWidth).append(",").append(options.outHeight).append(")");
            }
            return builder.toString();
        }
    }

    /**
     * Supplies the root image of a session; create turns a null return into a
     * BitmapDecodeException.
     */
    public interface BitmapFactory {
        @Nullable Bitmap create() throws BitmapDecodeException, IOException;
    }

    public static class Manager {
        private final Context applicationContext;
        private final AllocationWatcher watcher = new AllocationWatcher();
        @Nullable private PostSession session;

        private static Manager create(Application application) {
            Manager manager = new Manager(application.getApplicationContext());
            manager.watch();
            return manager;
        }

        private Manager(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public void watch() {
            // Polls the shared watcher every second on RxJava's default interval scheduler, so
            // reportAllocations runs off the calling thread.
            Observable.interval(1, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    List<AllocationWatcher.Info> allocations = watcher.checkReleased();
                    if (allocations != null) {
                        reportAllocations(allocations);
                    }
                }
            });
        }

        public PostSession beginSession(BitmapFactory origin) throws BitmapDecodeException, IOException {
            // The old session is cleared before the field is replaced, which drops its origin
            // factory.
            if (session != null) {
                session.clear();
            }
            session = new PostSession(applicationContext, watcher, origin);
            // Builds the unprocessed bitmap at once, so decode or I/O failures reach the caller as
            // checked exceptions from beginSession instead of later from get.
            session.checkedGet(PhotoProcessor.noStep());
            // Memory class and heap limit are read only for the debug log.
            ActivityManager am = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            final int memoryClass = am.getMemoryClass();
            final long maxMemory = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
            Log.d(TAG, "memory class: " + memoryClass + ", max memory: " + maxMemory);
            return session;
        }

        public PostSession currentSession() throws SessionNotFoundException {
            if (session == null) {
                throw new SessionNotFoundException();
            }
            return session;
        }

        public void endSession() {
            if (session != null) {
                session.clear();
            }
            session = null;
        }
    }

    private final Context applicationContext;
    @Nullable private BitmapFactory origin;
    private final Map<PhotoProcessor, WeakReference<Bitmap>> cache = new HashMap<>();
    private final AllocationWatcher watcher;

    public PostSession(Context applicationContext, AllocationWatcher watcher, BitmapFactory origin) {
        this.origin = origin;
        this.applicationContext = applicationContext;
        this.watcher = watcher;
    }

    public static Manager create(Application application) {
        return Manager.create(application);
    }

    /**
     * Unchecked entry point: decode and I/O failures from checkedGet become IllegalStateException.
     */
    public Bitmap get(PhotoProcessor step) {
        try {
            return checkedGet(step);
        } catch (BitmapDecodeException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Bitmap checkedGet(PhotoProcessor step) throws BitmapDecodeException, IOException {
        // A missing entry and a collected weak reference both lead to a rebuild, and the new
        // bitmap replaces the stale reference under the same step key.
        final WeakReference<Bitmap> ref = cache.get(step);
        Bitmap bitmap = null;
        if (ref != null) {
            bitmap = ref.get();
        }
        if (bitmap != null) return bitmap;
        bitmap = create(step);
        cache.put(step, new WeakReference<>(bitmap));
        // Size in KiB, e.g. a 1000×1000 ARGB_8888 bitmap has 4000 row bytes, so 4000×1000/1024
        // gives 3906.
        final long allocation = bitmap.getRowBytes() * bitmap.getHeight() / 1024L;
        reportAllocations(watcher.watch(bitmap, String.valueOf(step.toString()), allocation));
        return bitmap;
    }

    private Bitmap create(PhotoProcessor step) throws BitmapDecodeException, IOException {
        final PhotoProcessor sourceProcess = step.sourceProcess();
        // A step without a source is the root, decoded by the origin factory.
        if (sourceProcess == null) {
            Bitmap origin = this.origin.create();
            if (origin == null) {
                throw new BitmapDecodeException();
            }
            return origin;
        }
        // Recursing through checkedGet caches every intermediate step, so steps that share a
        // source reuse its bitmap while it is still reachable.
        final Bitmap sourceBitmap = checkedGet(sourceProcess);
        final Bitmap processed = step.processLastStep(sourceBitmap, applicationContext);
        if (processed == null) {
            throw new IllegalStateException();
        }
        return processed;
    }

    /**
     * Only the factory is dropped; cached bitmaps stay in the map, held only through weak
     * references.
     */
    private void clear() {
        this.origin = null;
    }

    /**
     * A quarter of the maximum heap in bytes, e.g. 64 MiB for a 256 MiB heap.
     */
    public static long maxBitmapSize() {
        return Runtime.getRuntime().maxMemory() / 4;
    }

    private static void reportAllocations(List<AllocationWatcher.Info> allocations) {
        CrashReporting.INSTANCE.log(Log.INFO, "BitmapAllocation", allocations.toString());
    }
}
