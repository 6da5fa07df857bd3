/*
 * Classifies text as full-width by excluding space through U+203E and half-width katakana
 * U+FF61–U+FF9F; includeZenkaku tests each character on its own.
 */
package com.calnelin.roomclip.infrastructure.util;

public class Zenkaku {

    /**
     * 半角チェック
     *
     * @return 半角文字を含む場合 false
     */
    public static boolean isZenkaku(String s) {
        // The * also matches an empty string, so empty input returns true.
        return s.matches("[^ -\u203e\uff61-\uff9f]*");
    }

    /**
     * 全角が含まれてるかを判定する
     *
     * @return include zenkaku : true
     */
    public static boolean includeZenkaku(String s) {
        boolean result = false;
        for (char c : s.toCharArray()) {
            if (isZenkaku(new String(new char[]{c}))) {
                result = true;
            }
        }
        return result;
    }
}
