/*
 * Single-method callback that receives the tapped link as a string.
 */
package com.calnelin.roomclip.app.social.internal.news;

/**
 * リンク タップ時呼び出し
 */
public interface OnLinkedTextClickListener {

    void onClick(String link);
}
