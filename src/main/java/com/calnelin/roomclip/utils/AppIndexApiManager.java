package com.calnelin.roomclip.utils;

import android.text.TextUtils;

import com.google.firebase.appindexing.a.a;
import com.google.firebase.appindexing.a_2;
import com.google.firebase.appindexing.b;
import com.google.firebase.appindexing.c;
import com.google.firebase.appindexing.d;

/**
 * 保持しているURLとタイトルでAppIndex APIの呼び出しを行う
 */
public class AppIndexApiManager {

    private String individualUrl;
    private String title;

    private boolean isStarted = false;

    public AppIndexApiManager() {

    }

    public void start() {
        callApi();
    }

    public void stop() {
        end();
    }

    /**
     * A null item is ignored and leaves the previously held URL and title in place.
     */
    public void callApi(AppIndexContentGenerator.AutoCompleteItem autoCompleteItem) {
        if (autoCompleteItem == null) {
            return;
        }

        this.individualUrl = autoCompleteItem.url;
        this.title = autoCompleteItem.title;

        callApi();
    }

    private void callApi() {
        // Guard prevents registering and starting the action twice before end() is called.
        if (isStarted) {
            return;
        }

        if (TextUtils.isEmpty(this.individualUrl) || TextUtils.isEmpty(this.title)) {
            return;
        }

        // Debug builds never reach the indexing API, so isStarted stays false there.
        if(Define.env.equals(Define.Environment.DEBUG)){
            return;
        }

        // Set before the API calls, so a failure in them still marks this as started.
        this.isStarted = true;

        // インデックス登録
        b.a().a(getIndexable());

        // アクション開始
        c.a().a(getAction());
    }

    public void end() {
        // The action is only ended if it was started and the URL and title are still non-empty.
        if (isStarted && !TextUtils.isEmpty(this.individualUrl) && !TextUtils.isEmpty(this.title)) {
            // アクション終了
            c.a().b(getAction());
        }

        // Reset unconditionally so a later start() can call the API again.
        this.isStarted = false;
    }

    private a_2 getAction() {

        // The held path is appended to the main domain, for example "/tag/5" becomes the domain
        // plus "/tag/5".
        String uri = Define.MAIN_DOMAIN + this.individualUrl;

        a_2 action = a.a(this.title, uri);
        return action;
    }

    private d getIndexable() {
        String uri = Define.MAIN_DOMAIN + this.individualUrl;
        d indexable = new d.a()
            .a(this.title)
            .b(uri)
            .a();
        return indexable;
    }
}
