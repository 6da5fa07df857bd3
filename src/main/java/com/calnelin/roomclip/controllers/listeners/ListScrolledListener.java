/*
 * Turns list scroll events into a callback when the last row comes into view, for loading more
 * rows. onScroll checks that a callback is set and that the list is scrolled off its first row. It
 * then fires the callback when the visible window ends at the final item.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.widget.AbsListView;

public class ListScrolledListener implements AbsListView.OnScrollListener {

    // インターフェイス
    // オーバーライドして使う
    public interface ListFooterAppearedListener {
        void listFooterAppeared();
    }

    private ListFooterAppearedListener mOnListFooterAppearedListener;

    // 無限ループを防ぐ
    private volatile boolean isAppending = false;

    public ListScrolledListener(ListFooterAppearedListener listener) {
        setOnListFooterAppearedListener(listener);
    }

    public void setOnListFooterAppearedListener(ListFooterAppearedListener listener) {
        mOnListFooterAppearedListener = listener;
    }

    public ListFooterAppearedListener getmOnListFooterAppearedListener() {
        return this.mOnListFooterAppearedListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (mOnListFooterAppearedListener == null) {
            return;
        }
        // Also returns while the first row is visible, so a list short enough to fit on screen
        // never fires the callback.
        if (firstVisibleItem == 0) {
            return;
        }


        // Example: first visible 10, 5 visible and 15 total gives 10 + 5 == 15, so the last row is
        // on screen.
        if (totalItemCount == firstVisibleItem + visibleItemCount) {
            // フッターか見えた

            // すでに読み込み中なら終了
            if (isAppending) {
                return;
            }

            isAppending = true;

            // オーバーライドして使ってもらうメソッド
            mOnListFooterAppearedListener.listFooterAppeared();
            // Cleared as soon as the callback returns, so the flag only blocks calls made while
            // the callback is still running.
            isAppending = false;

        }

    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // このリスナーでは使わない
        // 定義していないとエラーになるので
    }

}
