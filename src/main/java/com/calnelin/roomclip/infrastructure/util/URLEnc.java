/*
 * Wraps URLEncoder and URLDecoder in form style, so "a b&c" encodes to "a+b%26c".
 */
package com.calnelin.roomclip.infrastructure.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL encoding in UTF-8 (a space becomes "+").
 */
public abstract class URLEnc {

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String s) {
        try {
            // A malformed escape such as a lone % makes URLDecoder throw IllegalArgumentException,
            // which is not caught here.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
