/*
 * Holds app-wide video settings: a lazily built media3 disk cache under the app's cache directory,
 * evicting least recently used data past 100 MiB, plus a playback volume that starts at 0.
 */
package com.calnelin.roomclip.common.misc

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

class RcVideoConfig(application: Application) {
    private val maxCacheBytes: Long = 100 * 1024 * 1024
    private val cacheDir = File(application.cacheDir, "RcVideoCache")
    private val context: Application = application

    var cache: Cache? = null
        /**
         * Synchronized so that concurrent first reads build only one SimpleCache for this
         * instance.
         */
        @Synchronized get() {
            if (field == null) {
                field = SimpleCache(
                    cacheDir,
                    LeastRecentlyUsedCacheEvictor(maxCacheBytes),
                    StandaloneDatabaseProvider(context)
                )
            }
            return field
        }
        private set

    var audioVolume: Float = 0f
}
