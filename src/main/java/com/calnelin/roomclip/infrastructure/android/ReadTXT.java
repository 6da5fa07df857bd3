/*
 * Loads a raw resource into one String. Try-with-resources closes the stream on every path, and an
 * IOException while reading or closing is rethrown as IllegalStateException.
 */
package com.calnelin.roomclip.infrastructure.android;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a raw text resource whole, as UTF-8.
 */
public abstract class ReadTXT {

    public static String getString(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are collected in 4096-byte chunks and decoded only once at the end. A
            // multi-byte UTF-8 character split across two chunks therefore still decodes
            // correctly.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
