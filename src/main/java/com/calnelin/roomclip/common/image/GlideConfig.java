/*
 * Sets up Glide as a module: decoding prefers ARGB_8888, the disk cache lives in internal cache
 * storage, resizing uses an eight-thread FIFO priority pool, and network image loads go through an
 * OkHttp client with short timeouts.
 */
package com.calnelin.roomclip.common.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class GlideConfig implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB cache cap.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600));
        builder.setResizeService(new FifoPriorityThreadPoolExecutor(8));

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // The builder first passes through GlideTLS11Support, then connect, read and write each
        // time out after 5 seconds; the pool keeps at most 5 idle connections for 30 seconds.
        OkHttpClient client = GlideTLS11Support.buildSSLSettings(new OkHttpClient.Builder())
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 30, TimeUnit.SECONDS))
                .build();
        // Routes GlideUrl loads through this client in place of Glide's default loader.
        glide.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }
}
