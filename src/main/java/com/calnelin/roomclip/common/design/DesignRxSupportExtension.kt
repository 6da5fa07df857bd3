/*
 * Wraps a Completable so the toggle button is disabled and re-enabled through RxSupport.using, and
 * its check state is put back if the work fails.
 */
package com.calnelin.roomclip.common.design

import android.widget.CompoundButton
import com.calnelin.roomclip.common.network.RxSupport
import rx.Completable

fun Completable.handleToggleButton(toggleButton: CompoundButton): Completable =
    Completable.defer {
        // The state is read inside defer, at subscribe time, and negated, so it is taken as the
        // state before the latest toggle.
        val original = !toggleButton.isChecked
        RxSupport.using(
            this.toObservable<Any>(),
            { toggleButton.isEnabled = false },
            { toggleButton.isEnabled = true },
        )
            .doOnError { toggleButton.isChecked = original }
            .toCompletable()
    }
