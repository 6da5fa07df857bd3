/*
 * String helpers: share URLs with campaign parameters for each social network, a format check on a
 * URL the user typed, and conversion between an int id and its short text hash. Encoding adds
 * 11000, splits the sum into base-62 digits, maps each digit to a character through shuffleTable
 * and reverses them so the most significant digit comes first; decodeTomHash undoes those steps in
 * reverse order. Three methods read the current time, two of them shifted by the device's time
 * zone offset.
 */
package com.calnelin.roomclip.utils;

import com.calnelin.roomclip.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utilities to handle String
 */
public class StringUtils {
    /**
     * Index is the base-62 digit from 0 to 61, value is the character code it becomes; getIndex
     * looks a code up by linear search, so entries must stay distinct for decoding to match
     * encoding.
     */
    private static int[] shuffleTable = {
            81, 55, 113, 54, 103, 107, 90, 116, 104, 101,
            70, 100, 114, 68, 69, 99, 118, 98, 77, 82,
            66, 115, 122, 111, 52, 112, 49, 79, 85, 65,
            97, 48, 67, 89, 78, 72, 120, 51, 105, 73,
            83, 88, 84, 74, 117, 121, 106, 87, 56, 102,
            119, 50, 109, 80, 110, 86, 108, 76, 75, 71,
            57, 53
    };

    /**
     * Where a share goes; the short letter names it in share URLs and events.
     */
    public enum SnsType {
        /**
         * The letter becomes the utm_source suffix, as in app_t for TWITTER.
         */
        FACEBOOK("f"),
        TWITTER("t"),
        LINE("l");

        private final String shortLetter;

        SnsType(String shortLetter) {
            this.shortLetter = shortLetter;
        }

        public String getShortLetter() {
            return shortLetter;
        }
    }

    public static String createRoomSnsShareUrl(int fromUserId, int toUserId, SnsType type) {
        // The path names the room owner, toUserId, while fromUserId, the sharer, goes into
        // utm_content.
        return createSnsShareUrl(String.format(Locale.US, "/myroom/%d/", toUserId), fromUserId, type);
    }

    public static String createPhotoSnsShareUrl(int userId, int photoId, SnsType type) {
        // Photo paths use the encoded id and have no trailing slash, unlike the room and mag
        // paths.
        return createSnsShareUrl("/photo/" + encodeToTomHash(photoId), userId, type);
    }

    public static String createMagSnsShareUrl(int userId, int magId, SnsType type) {
        return createSnsShareUrl(String.format(Locale.US, "/mag/%d/", magId), userId, type);
    }

    /**
     * The page URL with the campaign parameters of an app share, from the sharing user.
     */
    private static String createSnsShareUrl(String path, int fromUserId, SnsType type) {
        // createMagSnsShareUrl(5, 12, TWITTER) yields Define.MAIN_DOMAIN followed by
        // "/mag/12/?utm_source=app_t&utm_medium=social&utm_campaign=app_sns_share&utm_content=5";
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%s%s?utm_source=app_%s&utm_medium=social&utm_campaign=app_sns_share&utm_content=%d",
                Define.MAIN_DOMAIN, path, type.getShortLetter(), fromUserId);
    }

    /**
     * Output result of URL validity
     */
    public enum UrlFormatValidation {
        /**
         * ALRIGHT carries 0, no string resource; every other value carries the message resource to
         * show.
         */
        ALRIGHT(0),
        CONTAINS_2_BYTES(R.string.ENTER_IN_ASCII_FORMAT),
        CONTAINS_SPACE(R.string.INPUT_CONTAINS_WRONG),
        NOT_HTTP(R.string.INPUT_CONTAINS_WRONG);

        private int messageId;

        UrlFormatValidation(final int messageId) {
            this.messageId = messageId;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    /**
     * 半角英数字か判定
     */
    private static boolean isHalfWidthAlphanumeric(String input) {
        // Null or empty counts as valid. Otherwise the char count is compared with the byte count
        // in the platform default charset, UTF-8 on Android, so any non-ASCII character adds bytes
        // and fails, while ASCII spaces and symbols pass.
        if (input == null || input.length() == 0) {
            return true;
        }
        final int length = input.length();
        final int bytesLength = input.getBytes().length;
        return length == bytesLength;
    }

    /**
     * 入力されたURLの形式が正しいかを確認
     *
     * @return UrlFormatValidation
     */
    public static UrlFormatValidation checkUrlFormatValidity(final String url) {
        // Checks run in order and the first match wins, so text with both a wide character and a
        // space reports CONTAINS_2_BYTES.
        if (!isHalfWidthAlphanumeric(url)) {
            return UrlFormatValidation.CONTAINS_2_BYTES;
        } else if (url.contains(" ")) {
            return UrlFormatValidation.CONTAINS_SPACE;
        } else if (!url.matches("^https?://.+") && url.contains(":/")) {
            return UrlFormatValidation.NOT_HTTP;
        } else {
            return UrlFormatValidation.ALRIGHT;
        }
    }

    /**
     * 10進数を62進数に変換する, TOMの要素を計算する
     *
     * @param number 10進数表記の数字
     * @return 62進数表記の各桁のリスト（下位の桁から）
     */
    private static List<Integer> create62baseNumbers(final int number) {
        // Trace for 11001: digit 0 is 11001 % 62 = 27, leaving 10974; digit 1 is 10974 % 3844 / 62
        // = 53, leaving 7688; digit 2 is 7688 / 3844 = 2, leaving 0; then 238328 > 0 ends the loop
        // with [27, 53, 2].
        final int n = 62;
        int target = number;
        List<Integer> list = new ArrayList<>();
        for (int keta = 0; ; keta++) {
            int temp = (int) Math.pow(n, keta + 1);
            int power = (int) Math.pow(n, keta);
            // Stops once 62^keta exceeds what is left, so an input of 0 or less yields an empty
            // list.
            if (power > target) {
                break;
            }
            // target % temp / power isolates digit keta; subtracting it leaves only the higher
            // digits.
            int value = target % temp / power;
            list.add(value);
            target -= value * power;
        }
        return list;
    }

    /**
     * 62進数の各桁をshuffleTableで文字に置き換え、逆順に並べる
     *
     * @param number 62進数表記の数字のリスト
     * @return 暗号化後の値
     */
    private static char[] createEncodedCharArray(final List<Integer> number) {
        int i = 0;
        char[] array = new char[number.size()];
        for (int temp : number) {
            // Each digit must lie in 0..61 to index the table.
            array[i] = (char) shuffleTable[temp];
            i++;
        }
        return reverse(array);
    }

    /**
     * 62進数で表記されたtomhashを10進数に戻す
     */
    public static int decodeTomHash(final String hash) {
        int decoded = 0;
        // After reversing, index 0 holds the least significant digit, matching count as the
        // exponent.
        char[] hashChars = reverse(hash.toCharArray());  // 文字列を{'A','b'...}に変換
        int count = 0;
        for (char hashChar : hashChars) {  // 各文字についてループ
            // Each character's table index is its digit; decoding the hash of 1 sums 27 + 53×62 +
            // 2×3844 = 11001, and subtracting 11000 below gives 1 back.
            decoded += (int) (Math.pow(62, count) * getIndex(hashChar));
            // A negative running sum is treated as overflow and reported as -1.
            if (decoded < 0) {
                // 計算中にオーバーフローが発生した場合
                return -1;
            }
            count++;
        }
        decoded -= 11000;
        return decoded;
    }

    /**
     * 10進数をTOMHASHの文字列に変換する
     *
     * @param number 10進数表記の数字
     * @return 暗号化後の値
     */
    public static String encodeToTomHash(final int number) {
        // The offset, removed again in decodeTomHash, makes every id from 0 through 227327 encode
        // to exactly three characters, since 11000 already needs three base-62 digits.
        int beforeEnc = number + 11000;
        List<Integer> numbers = create62baseNumbers(beforeEnc);
        char[] encResultArray = createEncodedCharArray(numbers);
        StringBuilder sb = new StringBuilder();
        for (char encResult : encResultArray) {
            sb.append(encResult);
        }
        return sb.toString();
    }

    /**
     * GMT標準時で現在時刻を取得
     *
     * @return long
     */
    public static long getCurrenTimeForTimeZone() {
        // Epoch milliseconds, which do not depend on the time zone.
        return Calendar.getInstance().getTime().getTime();
    }

    /**
     * TimeZoneを考慮しない、UTCベースでの現在時刻を取得
     *
     * @return long
     */
    public static long getCurrenTimeRegardlessTimeZone() {
        TimeZone timeZoneToUTC = TimeZone.getTimeZone("Etc/GMT0");
        Calendar c = Calendar.getInstance();
        c.setTimeZone(timeZoneToUTC);
        Date date = c.getTime();
        // Date.getTimezoneOffset uses the device's default zone, not the calendar's: in UTC+9 it
        // is -540 minutes, so 32,400,000 ms are subtracted.
        long currentTimeUTC = (long) ((date.getTime() + date.getTimezoneOffset() * 60 * 1000));
        return currentTimeUTC;
    }

    public static String getCurrentTimeString() {
        // The formatter uses the default zone, so after the shift below the text shows UTC
        // wall-clock time: 18:00 local in UTC+9 prints as 09:00.
        Format df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone timeZoneToUTC = TimeZone.getTimeZone("Etc/GMT0");
        Calendar c = Calendar.getInstance();
        c.setTimeZone(timeZoneToUTC);
        Date date = c.getTime();
        date = new Date((long) ((date.getTime() + date.getTimezoneOffset() * 60 * 1000)));
        return df.format(date.getTime());
    }


    /**
     * Returns a double so the result multiplies with Math.pow directly; a character not in the
     * table makes it throw RuntimeException.
     */
    private static double getIndex(char aChar) {
        for (int i = 0, l = shuffleTable.length; i < l; i++) {
            if (shuffleTable[i] == aChar) {
                return i;
            }
        }
        throw new RuntimeException(aChar + "(ascii" + "\u30b3\u30fc\u30c9\u3067\u306f" + (int) aChar + "" + "" + ")\u306f\u8a72\u5f53\u7121\u3057" + "\u2026");
    }

    private static char[] reverse(char[] array) {
        // Builds a new array and leaves the input unchanged.
        char[] newArray = new char[array.length];
        for (int i = 0, l = array.length; i < l; i++) {
            newArray[i] = array[l - 1 - i];
        }
        return newArray;
    }
}
