/*
 * Switches child visibility among a spinner, an error message and everything else, driven by one
 * state value. The Rx transformers set the state as a source subscribes, succeeds or fails. On
 * failure they hold the stream until retryRequests emits, then subscribe again, which shows
 * progress once more. Components offers the same state changes for callers that run the load
 * themselves and listen to callLoadMethod.
 */
package com.calnelin.roomclip.views.loading

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.calnelin.roomclip.R
import rx.Completable
import rx.Observable
import rx.Single
import rx.subjects.PublishSubject

/**
 * Shows the state of a screen's first load: a spinner while it runs, a tap-to-reload message when
 * it fails, and its own child views (the content, if any) once it has completed. A load is driven
 * either by the Rx transformers (initialLoad, completeInitialLoad, observeInitialLoad) or by an
 * InitialLoad through components(). A retry (the message tapped, or retry() called) loads again.
 */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	FrameLayout(context, attrs) {

	private val progressView = ProgressBar(context)
	private val errorView = TextView(context).apply {
		setText(R.string.FAILED_HTTP_AND_TAP_TO_RELOAD)
		gravity = Gravity.CENTER
		setOnClickListener { retry() }
	}
	/**
	 * A PublishSubject keeps no past events, so a retry emitted while no stream is waiting on it
	 * is lost for the transformers.
	 */
	private val retryRequests = PublishSubject.create<Unit>()
	private val components = Components()

	private enum class State { PROGRESS, ERROR, COMPLETED }

	private var state = State.PROGRESS

	init {
		addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
		addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
		// Starts in progress, so content added later stays hidden until a load completes.
		show(State.PROGRESS)
	}

	inner class Components {
		/** Emits each time the user or the code asks for the load to run again. */
		val callLoadMethod: Observable<Unit> get() = retryRequests

		fun init() = progress()
		fun progress() = show(State.PROGRESS)
		fun completed() = show(State.COMPLETED)
		/**
		 * The exception is not used; only the state changes.
		 */
		fun error(exception: Throwable) = show(State.ERROR)
	}

	fun components() = components

	/** Runs the last load again, whatever state it ended in. */
	fun retry() = retryRequests.onNext(Unit)

	/** A failed load shows the error and waits for a retry, then subscribes to the source again. */
	fun <T> initialLoad(): Single.Transformer<T, T> = Single.Transformer { source ->
		source.doOnSubscribe { show(State.PROGRESS) }
			.doOnSuccess { show(State.COMPLETED) }
			.retryWhen { errors -> errors.flatMap { show(State.ERROR); retryRequests.first() } }
	}

	/**
	 * Works like initialLoad but for a Completable; once it has completed, a retry does not run it
	 * again.
	 */
	fun completeInitialLoad(): Completable.Transformer = Completable.Transformer { source ->
		source.doOnSubscribe { show(State.PROGRESS) }
			.doOnCompleted { show(State.COMPLETED) }
			.retryWhen { errors -> errors.flatMap { show(State.ERROR); retryRequests.first() } }
	}

	/** Like initialLoad; a retry after completion also subscribes to the source again. */
	fun <T> observeInitialLoad(): Observable.Transformer<T, T> = Observable.Transformer { source ->
		source.doOnSubscribe { show(State.PROGRESS) }
			.doOnCompleted { show(State.COMPLETED) }
			.retryWhen { errors -> errors.flatMap { show(State.ERROR); retryRequests.first() } }
			.repeatWhen { completions -> completions.flatMap { retryRequests.first() } }
	}

	private fun show(newState: State) {
		// Calls from a background thread, such as an Rx callback, are reposted to the main thread,
		// because view visibility must change there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			post { show(newState) }
			return
		}
		state = newState
		for (i in 0 until childCount) {
			val child = getChildAt(i)
			// Every child that is neither the spinner nor the error view counts as content and is
			// shown only in COMPLETED.
			val visible = when (child) {
				progressView -> newState == State.PROGRESS
				errorView -> newState == State.ERROR
				else -> newState == State.COMPLETED
			}
			child.visibility = if (visible) View.VISIBLE else View.GONE
		}
	}

	override fun onViewAdded(child: View) {
		super.onViewAdded(child)
		// Children added after construction, for example by XML inflation, get the visibility of
		// the current state at once.
		if (child !== progressView && child !== errorView) {
			child.visibility = if (state == State.COMPLETED) View.VISIBLE else View.GONE
		}
	}
}
