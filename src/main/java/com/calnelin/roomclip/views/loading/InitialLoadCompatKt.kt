/*
 * Wires a LoadingLayout to an InitialLoad. bind observes the load state on the lifecycle owner and
 * maps each non-null state onto the layout's progress, completed or error display. It then sets up
 * the layout's components so each callLoadMethod emission calls load again, and finally starts the
 * first load.
 */
package com.calnelin.roomclip.views.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.network.RxSupport

fun LoadingLayout.bind(initialLoad: InitialLoad<*>, lifecycleOwner: LifecycleOwner) {
	initialLoad.loadingState.observe(lifecycleOwner, Observer<InitialLoad.LoadingState?> { state: InitialLoad.LoadingState? ->
        if (state != null) {
            updateFromState(s = state)
        }
	})
    initWithInitialLoad(initialLoad)
	initialLoad.load()
}

fun LoadingLayout.initWithInitialLoad(initialLoad: InitialLoad<*>) {
	components().also {
		it.init()
        it.callLoadMethod.doOnNext { initialLoad.load() }.subscribe(RxSupport.backgroundSubscriber())
	}
}

public fun LoadingLayout.updateFromState(s: InitialLoad.LoadingState) = when (s) {
    InitialLoad.LoadingState.Progress -> components().progress()
    InitialLoad.LoadingState.Completed -> components().completed()
    is InitialLoad.LoadingState.Error -> components().error(s.exception)
}
