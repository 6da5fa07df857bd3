/*
 * Lets Single and Completable chains apply a LoadingLayout's initial-load transformers inline
 * through compose.
 */
package com.calnelin.roomclip.common.design.loading

import com.calnelin.roomclip.views.loading.LoadingLayout
import rx.Completable
import rx.Single

fun <T> Single<T>.initialLoad(loadingLayout: LoadingLayout) = this.compose(loadingLayout.initialLoad())

/**
 * A Completable uses the layout's separate completion transformer.
 */
fun Completable.initialLoad(loadingLayout: LoadingLayout) = this.compose(loadingLayout.completeInitialLoad())
