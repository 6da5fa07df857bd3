/*
 * Chooses image URLs for a requested display width. It picks from seven pre-sized variants and can
 * add a second URL built from the filename and a fixed storage path. urls returns the matching
 * variant first and that filename-based URL second when a filename exists.
 */
package com.calnelin.roomclip.common.apiref;

import com.calnelin.roomclip.common.image.ImageLoadInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ConventionalImageInfo implements ImageLoadInfo {

    private final String filename;
    private final String img90;
    private final String img180;
    private final String img320;
    private final String img640;
    private final String img750;
    private final String img1242;
    private final String img1536;

    /**
     * img must hold at least seven entries ordered 90, 180, 320, 640, 750, 1242, 1536; any entry
     * may be null. A shorter list makes List.get throw IndexOutOfBoundsException.
     */
    public ConventionalImageInfo(String filename, List<String> img) {
        this.filename = filename;
        this.img90 = img.get(0);
        this.img180 = img.get(1);
        this.img320 = img.get(2);
        this.img640 = img.get(3);
        this.img750 = img.get(4);
        this.img1242 = img.get(5);
        this.img1536 = img.get(6);
    }

    private static String s3Url(String filename, int screenWidth) {
        if (filename == null) {
            return null;
        }
        // Widths above 320 all use the 640 folder, for example 300 gives 320 and 1000 gives 640;
        // there is no larger folder here.
        int size = 640;
        if (screenWidth <= 90) {
            size = 90;
        } else if (screenWidth <= 180) {
            size = 180;
        } else if (screenWidth <= 320) {
            size = 320;
        }
        return "https://s3-ap-northeast-1.amazonaws.com/example-bucket/img_" + size + "/" + filename;
    }

    /**
     * Returns the smallest variant whose bucket covers the width, passing over null variants. For
     * example, width 200 with img180 null and img320 null returns img640.
     */
    public String url(int screenWidth) {
        if (screenWidth <= 90 && img90 != null) {
            return img90;
        }
        if (screenWidth <= 180 && img180 != null) {
            return img180;
        }
        if (screenWidth <= 320 && img320 != null) {
            return img320;
        }
        if (screenWidth <= 640 && img640 != null) {
            return img640;
        }
        if (screenWidth <= 750 && img750 != null) {
            return img750;
        }
        if (screenWidth <= 1242 && img1242 != null) {
            return img1242;
        }
        // Reached for widths above 1242, or when every covering variant is null; it then tries the
        // largest variant first down to the smallest, and returns null when all seven are null.
        if (img1536 != null) {
            return img1536;
        } else if (img1242 != null) {
            return img1242;
        } else if (img750 != null) {
            return img750;
        } else if (img640 != null) {
            return img640;
        } else if (img320 != null) {
            return img320;
        } else if (img180 != null) {
            return img180;
        } else if (img90 != null) {
            return img90;
        }
        return null;
    }

    @Override
    public Iterable<String> urls(int currentWidth) {
        String s3Url = s3Url(filename, currentWidth);
        String url = url(currentWidth);
        if (s3Url != null) {
            // The first element can be null when every variant is null, which Arrays.asList and
            // Collections.singleton both accept.
            return Arrays.asList(url, s3Url);
        }
        return Collections.singleton(url);
    }
}
