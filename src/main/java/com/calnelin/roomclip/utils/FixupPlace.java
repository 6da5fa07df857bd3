/*
 * Translates room place names between English and Japanese, and between English and Traditional
 * Chinese, by running a fixed list of substring replacements over the whole input. Each
 * replacement acts on the previous one's output, so text that is already translated, or that
 * matches no name, passes through unchanged. The methods share no state, and a null argument
 * throws NullPointerException.
 */
package com.calnelin.roomclip.utils;

public class FixupPlace {
    public static String enToJa(String str) {
        // replaceAll takes a regex, but these names contain no metacharacters ("/" is not one), so
        // they match literally. Every occurrence is replaced, so "Kitchen Kitchen" gives "キッチン
        // キッチン".
        String result = str.replaceAll("Overview","部屋全体");
        result = result.replaceAll("My Desk","机");
        result = result.replaceAll("Lounge","リビング");
        result = result.replaceAll("Bedroom","ベッド周り");
        result = result.replaceAll("My Shelf","棚");
        result = result.replaceAll("Kitchen","キッチン");
        result = result.replaceAll("On Walls","壁/天井");
        result = result.replaceAll("Entrance","玄関/入り口");
        result = result.replaceAll("Bathroom","バス/トイレ");
        return result;
    }

    public static String jaToEn(String str) {
        String result = str.replaceAll("部屋全体","Overview");
        result = result.replaceAll("机","My Desk");
        result = result.replaceAll("リビング","Lounge");
        result = result.replaceAll("ベッド周り","Bedroom");
        result = result.replaceAll("棚","My Shelf");
        result = result.replaceAll("キッチン","Kitchen");
        result = result.replaceAll("壁/天井","On Walls");
        result = result.replaceAll("玄関/入り口","Entrance");
        result = result.replaceAll("バス/トイレ","Bathroom");
        return result;
    }

    public static String enToTw(String str) {
        String result = str.replaceAll("Overview","概觀");
        result = result.replaceAll("My Desk","我的書桌");
        result = result.replaceAll("Lounge","休息室");
        result = result.replaceAll("Bedroom","臥室");
        result = result.replaceAll("My Shelf","我的書架");
        result = result.replaceAll("Kitchen","廚房");
        result = result.replaceAll("On Walls","牆上");
        result = result.replaceAll("Entrance","入口");
        result = result.replaceAll("Bathroom","浴室");
        return result;
    }

    public static String twToEn(String str) {
        // For example, "我的書桌" becomes "My Desk". The English output never contains any of the
        // Chinese names, so later steps cannot rewrite it.
        String result = str.replaceAll("概觀","Overview");
        result = result.replaceAll("我的書桌","My Desk");
        result = result.replaceAll("休息室","Lounge");
        result = result.replaceAll("臥室","Bedroom");
        result = result.replaceAll("我的書架","My Shelf");
        result = result.replaceAll("廚房","Kitchen");
        result = result.replaceAll("牆上","On Walls");
        result = result.replaceAll("入口","Entrance");
        result = result.replaceAll("浴室","Bathroom");
        return result;
    }
}
