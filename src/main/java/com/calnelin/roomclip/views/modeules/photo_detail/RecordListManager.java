/*
 * Hands out one observable record per key, fetched once and kept in a size-bounded cache, and lets
 * callers force a fresh fetch. Each get() stream loads the key at once and loads it again whenever
 * remove() is called for that key. The cache and the invalidation subject are shared by all
 * streams, so one remove() refreshes every current subscriber to that key.
 */
package com.calnelin.roomclip.views.modeules.photo_detail;

import androidx.collection.LruCache;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RecordListManager<ID, Record> {

    private final LatestValues<ID, Record> latestValues;
    /**
     * A publish subject only reaches subscribers present at emission time; a later get() needs no
     * signal, since the evicted key then misses the cache and is fetched anew.
     */
    private final PublishSubject<ID> invalidEvents = PublishSubject.create();

    public RecordListManager(int maxSize, Func1<ID, Observable<Record>> fetch) {
        latestValues = new LatestValues<>(maxSize, fetch);
    }

    public Observable<Record> get(final ID key) {
        // The leading just(key) triggers the first load; each matching invalidation triggers
        // another.
        return Observable.concat(Observable.just(key), invalidEvents.filter(new Func1<ID, Boolean>() {
            @Override
            public Boolean call(ID id) {
                return id.equals(key);
            }
        })).switchMap(new Func1<Object, Observable<Record>>() {
            @Override
            public Observable<Record> call(Object o) {
                return latestValues.get(key);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public void remove(ID key) {
        // Evicting before signalling matters: if the signal came first, switchMap would read the
        // old cached entry again instead of creating a new one.
        latestValues.remove(key);
        invalidEvents.onNext(key);
    }

    /**
     * The default item size of LruCache is 1, so maxSize caps how many keys are held.
     */
    private static class LatestValues<Id, Record> extends LruCache<Id, Observable<Record>> {

        private final Func1<Id, Observable<Record>> fetch;

        public LatestValues(int maxSize, Func1<Id, Observable<Record>> fetch) {
            super(maxSize);
            this.fetch = fetch;
        }

        @Override
        protected Observable<Record> create(Id key) {
            // On failure, retry after one recovery timer tick, up to eight times; the first result is cached
            return fetch.call(key).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                @Override
                public Observable<?> call(Observable<? extends Throwable> errors) {
                    return errors.take(8).concatMap(new Func1<Throwable, Observable<Long>>() {
                        @Override
                        public Observable<Long> call(Throwable error) {
                            return recoveryTimer().take(1);
                        }
                    });
                }
            }).take(1).cache();
        }

        private Observable<Long> recoveryTimer() {
            // Only the first tick is used, so each retry waits 6 seconds; eight retries add up to
            // at most 48 seconds.
            return Observable.interval(6, TimeUnit.SECONDS).take(8);
        }
    }
}
