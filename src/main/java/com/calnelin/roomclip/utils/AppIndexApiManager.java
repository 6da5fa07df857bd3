/*
 * Holds a url path and title and sends them to Firebase App Indexing as an Indexable, then starts
 * a view user action, which end later closes. callApi(item) stores the pair and tries to start.
 * start retries with the stored pair, and stop delegates to end. The isStarted flag blocks
 * repeated starts until end clears it. Nothing is sent when either value is empty or the build
 * environment is DEBUG.
 */
package com.calnelin.roomclip.utils;

import android.text.TextUtils;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;

/**
 * 保持しているURLとタイトルでAppIndex APIの呼び出しを行う
 */
public class AppIndexApiManager {

    private String individualUrl;
    private String title;

    /**
     * Set only after all the guards in callApi pass, and cleared by end.
     */
    private boolean isStarted = false;

    public AppIndexApiManager() {

    }

    public void start() {
        callApi();
    }

    public void stop() {
        end();
    }

    public void callApi(AppIndexContentGenerator.AutoCompleteItem autoCompleteItem) {
        if (autoCompleteItem == null) {
            return;
        }

        this.individualUrl = autoCompleteItem.url;
        this.title = autoCompleteItem.title;

        callApi();
    }

    private void callApi() {
        if (isStarted) {
            return;
        }

        if (TextUtils.isEmpty(this.individualUrl) || TextUtils.isEmpty(this.title)) {
            return;
        }

        if(Define.env.equals(Define.Environment.DEBUG)){
            return;
        }

        // The flag is set before the Firebase calls, so a second start before end returns early
        // even if these calls fail.
        this.isStarted = true;

        // インデックス登録
        FirebaseAppIndex.getInstance().update(getIndexable());

        // アクション開始
        FirebaseUserActions.getInstance().start(getAction());
    }

    public void end() {
        // The action is closed only if a start went through and both values are still non-empty,
        // using whatever url and title are stored now.
        if (isStarted && !TextUtils.isEmpty(this.individualUrl) && !TextUtils.isEmpty(this.title)) {
            // アクション終了
            FirebaseUserActions.getInstance().end(getAction());
        }

        // Always reset, so the next start or callApi can register again.
        this.isStarted = false;
    }

    private Action getAction() {

        // The stored path is appended to MAIN_DOMAIN, so a path such as /tag/12 becomes that
        // domain followed by /tag/12; getIndexable builds the same uri.
        String uri = Define.MAIN_DOMAIN + this.individualUrl;

        Action action = Actions.newView(this.title, uri);
        return action;
    }

    private Indexable getIndexable() {
        String uri = Define.MAIN_DOMAIN + this.individualUrl;
        Indexable indexable = new Indexable.Builder()
            .setName(this.title)
            .setUrl(uri)
            .build();
        return indexable;
    }
}
