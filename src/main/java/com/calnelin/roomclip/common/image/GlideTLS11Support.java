/*
 * The builder that Glide's OkHttp client is made from passes through this hook and comes back as
 * the same, unchanged object.
 */
package com.calnelin.roomclip.common.image;

import okhttp3.OkHttpClient;

/**
 * TLS settings of Glide's OkHttp client. TLS 1.1 and 1.2 had to be switched on by hand only before
 * Android 5.0 (API 21); every API level the app runs on (24 and later) has them on, so the builder
 * needs no change.
 */
final class GlideTLS11Support {
    private GlideTLS11Support() {
    }

    static OkHttpClient.Builder buildSSLSettings(OkHttpClient.Builder builder) {
        return builder;
    }
}
