/*
 * Process-wide Application that holds a lazily made analytics tracker, a started flag and the API
 * token key. Callers get the token key through loadTokenKey. That path returns a stored entity
 * when present. Otherwise it fetches the key with GetApiTokenKeyRequest and stores it. On a failed
 * fetch it falls back to any entity stored in the meantime.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.api.GetApiTokenKeyRequest;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.models.entities.TokenKeyEntity;

import java.util.concurrent.Callable;

import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

public class RcDeprecatedApplication extends Application {

    private TokenKeyEntity tokenKeyEntity;
    private boolean hasOnceStarted = false;
    private Tracker tracker;

    /**
     * The Google Analytics tracker of the process, made on first use.
     */
    public synchronized Tracker getTracker() {
        // The method is synchronized so concurrent first calls still create one Tracker.
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    public boolean getHasOnceStarted() {
        return hasOnceStarted;
    }

    /**
     * The word that titles an event (contest) screen; the language code is that of NSLocale.lang().
     */
    public String getEventWord(String lang) {
        // lang is not read; the text comes from the EVENT_WORD resource of the current
        // configuration.
        return getString(R.string.EVENT_WORD);
    }

    public TokenKeyEntity getTokenKeyEntity() {
        return tokenKeyEntity;
    }

    public void setHasOnceStarted(boolean value) {
        hasOnceStarted = value;
    }

    public void setTokenKeyEntity(TokenKeyEntity entity) {
        tokenKeyEntity = entity;
    }

    /**
     * defer postpones the lookup until subscription, so the stored entity is checked then and not
     * when the field is built. The result goes through RxSupport.cache().
     */
    public final Single<TokenKeyEntity> loadTokenKey = Single.defer(new Callable<Single<TokenKeyEntity>>() {
        @Override
        public Single<TokenKeyEntity> call() throws Exception {
            return doLoadTokenKeyEntity();
        }
    }).compose(RxSupport.<TokenKeyEntity>cache());

    /**
     * Checks the stored entity first, so a stored entity is returned without a request.
     */
    private Single<TokenKeyEntity> doLoadTokenKeyEntity() {
        TokenKeyEntity entity = getTokenKeyEntity();
        if (entity != null) {
            return Single.just(entity);
        } else {
            return GetApiTokenKeyRequest.loadEntity(RcDeprecatedApplication.this)
                    .doOnSuccess(new Action1<TokenKeyEntity>() {
                        @Override
                        public void call(TokenKeyEntity tokenKeyEntity) {
                            // Stores the fetched entity so later loads find it without a request.
                            setTokenKeyEntity(tokenKeyEntity);
                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Single<TokenKeyEntity>>() {
                        @Override
                        public Single<TokenKeyEntity> call(Throwable throwable) {
                            // Rechecks the store on failure, since an entity may have been set
                            // while the request ran. Only with none does the error reach
                            // subscribers.
                            TokenKeyEntity entity = getTokenKeyEntity();
                            if (entity != null) {
                                return Single.just(entity);
                            }
                            return Single.error(throwable);
                        }
                    });
        }
    }

}
