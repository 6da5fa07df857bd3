/*
 * SwipeRefreshLayout with the main_a colour scheme. setOnRefresh hands each refresh a Completion,
 * and calling it clears isRefreshing, so the spinner stays visible until the caller signals that
 * its work is done.
 */
package com.calnelin.roomclip.views.loading

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnelin.roomclip.R
import rx.functions.Action0

class RcSwipeRefreshLayout : SwipeRefreshLayout {

	interface Completion : Action0 {
		override fun call()
	}

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	private fun init() {
		setColorSchemeResources(R.color.main_a)
	}

	fun setOnRefresh(onRefresh: (Completion) -> Unit) {
		setOnRefreshListener {
			onRefresh(object : Completion {
				override fun call() {
					isRefreshing = false
				}
			})
		}
	}
}
