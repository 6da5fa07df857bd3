/*
 * Supplies an Rx transformer that shows a toggle button's new state right away while a task runs,
 * locks the button for the task's duration, and reverts the state if the task fails. The
 * Completable form is converted to an Observable for the shared logic and then converted back.
 */
package com.calnelin.roomclip.common.design;

import com.calnelin.roomclip.common.network.RxSupport;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public final class DesignRxSupport {

    public static Completable.Transformer toggleWithCompletable(final FlatUIButton toggleButton, final boolean isOn) {
        return new Completable.Transformer() {
            @Override
            public Completable call(Completable completable) {
                return doToggleWithTask(completable.toObservable(), toggleButton, isOn).toCompletable();
            }
        };
    }

    private static <T> Observable<T> doToggleWithTask(Observable<T>
                                                              task, final FlatUIButton toggleBtn, final boolean isOn) {
        return RxSupport.using(task,
                new Action0() {
                    @Override
                    public void call() {
                        toggleBtn.setEnabled(false);
                        toggleBtn.setToggleOn(isOn);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        toggleBtn.setEnabled(true);
                    }
                }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                // doOnError runs before the error reaches subscribers and restores the state shown
                // before the change. setToggleOn always renders the on/off resources.
                toggleBtn.setToggleOn(!isOn);
            }
        });
    }

}
