/*
 * Hashes strings to lowercase hex digests. SHA-1 and SHA-256 go through toHashValue, which encodes
 * the input as UTF-8. The MD5 path hashes the platform-default bytes and hexes them in
 * bytesToHexString.
 */
package com.calnelin.roomclip.infrastructure.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PassCrypt {

    /**
     * SHA-1でハッシュ化された文字列を返す
     */
    public static String sha1Hash(String str) {
        return toHashValue(str, "SHA-1");
    }

    /**
     * SHA-256でハッシュ化された文字列を返す
     */
    public static String sha256Hash(String str) {
        return toHashValue(str, "SHA-256");
    }

    private static String toHashValue(String src, String algo) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(algo);
            byte[] bytes = src.getBytes("UTF-8");

            md.update(bytes, 0, bytes.length);
            byte[] mb = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : mb) {
                // %02x keeps leading zeros, so each byte gives two digits: 40 characters for SHA-1
                // and 64 for SHA-256.
                sb.append(String.format("%02x", b));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the algorithm or charset lookup throws; the error is printed and the
        // caller gets null.
        return null;
    }

    /**
     * MD5でハッシュ化された文字列を返す
     */
    public static String encodePassdigest(String password) {
        byte[] digestBytes;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() with no charset uses the platform default, unlike the UTF-8 encoding in
            // toHashValue.
            digest.update(password.getBytes());
            digestBytes = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digestBytes = null;
        }

        return bytesToHexString(digestBytes);
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            // Pads bytes below 0x10 by hand: byte 0x0a gives "0" then "a", so an MD5 digest yields
            // 32 characters.
            if (((bytes[i] & 0xff)) < 0x10) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(0xff & (bytes[i] & 0xff)));
        }
        return builder.toString();
    }
}
