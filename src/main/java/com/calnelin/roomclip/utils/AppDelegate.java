/*
 * An eagerly created singleton holding one mutable int for the app. The value starts at 0, lives
 * only in memory, and is read or replaced through the instance from getInstance.
 */
package com.calnelin.roomclip.utils;

public class AppDelegate {

    // singleton instance
    private static AppDelegate instance = new AppDelegate();

    // アプリ内のお知らせの未読件数（スコア）
    private int newsUnreadScore = 0;

    private AppDelegate() {
    }

    public static AppDelegate getInstance(){
        return instance;
    }

    public int getNewsUnreadScore() { return newsUnreadScore; }
    public void setNewsUnreadScore(int newsUnreadScore) { this.newsUnreadScore = newsUnreadScore; }

}
