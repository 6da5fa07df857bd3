/*
 * Loads one image through Glide from an ordered list of candidate URLs, trying each URL in turn
 * until one succeeds. The builder holds a factory that makes a fresh Glide request for each
 * attempt, plus immutable lists of listeners. Every configuration call returns a new builder and
 * leaves this one unchanged. Each into call creates a LoadExecutor that walks the URLs with its
 * own iterator. It notifies the start listeners before each attempt, the error listeners after
 * each failure, and the success listeners once a resource is ready.
 */
package com.calnelin.roomclip.common.image

import android.support.annotation.DrawableRes
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.GenericRequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadBuilderExt<TranscodeType : Any, Builder : GenericRequestBuilder<String, *, *, TranscodeType>>  private constructor(
        private val resource: Iterable<String>,
        private val factory: () -> Builder,
        private val requestListeners: RequestListeners) : ImageLoadBuilder<TranscodeType> {

    /**
     * The factory clones the given builder on each call, so every attempt starts from the same
     * configured options and no request is reused.
     */
    constructor(resource: Iterable<String>, factory: Builder) : this(resource, { factory.clone() as Builder }, RequestListeners())

    constructor(resource: ImageLoadInfo, size: Int, factory: Builder) : this(resource.urls(size), factory)

    // Start load
    fun <Y : Target<TranscodeType>> into(target: Y) {
        into(null, target)
    }
    override fun into(imageView: ImageView) {
        // With no URLs this returns without firing any listener, because loadNextUrl would call
        // next() on an empty iterator. The Iterable is iterated again inside LoadExecutor, so it
        // must yield the same elements each time.
        if (!resource.iterator().hasNext()) return
        LoadExecutor(imageView) { it.into(imageView) }.loadNextUrl()
    }
    override fun <Y : Target<TranscodeType>> into(view: View?, target: Y) {
        if (!resource.iterator().hasNext()) return
        LoadExecutor(view) { it.into(target) }.loadNextUrl()
    }

    // Glide wrapper
    fun <T : Any, B : GenericRequestBuilder<String, *, *, T>> lift(converter: Builder.() -> B): ImageLoadBuilderExt<T, B> {
        // The converter is composed onto the factory, so it runs on a fresh clone for every
        // attempt. The existing listeners carry over unchanged.
        return ImageLoadBuilderExt(resource, { converter(factory()) }, requestListeners)
    }
    fun onRequestStart(callback: (url: String) -> Unit): ImageLoadBuilderExt<TranscodeType, Builder>
            = onRequestEvent(onStart = { v, url -> callback(url) })
    override fun onRequestSuccess(callback: (isFromMemoryCache: Boolean) -> Unit): ImageLoadBuilderExt<TranscodeType, Builder>
            = onRequestEvent(onSuccess = { v, isFromMemoryCache -> callback(isFromMemoryCache) })
    override fun onRequestError(callback: (error: Exception?) -> Unit): ImageLoadBuilderExt<TranscodeType, Builder>
            = onRequestEvent(onError = { view, _, exception -> callback(exception) })
    fun onRequestEvent(onStart: ((view: View?, url: String) -> Unit)? = null,
                       onSuccess: ((view:View?, isFromMemoryCache: Boolean) -> Unit)? = null,
                       onError: ((view: View?, url: String, exception: Exception?) -> Unit)? = null): ImageLoadBuilderExt<TranscodeType, Builder> {
        // Each non-null callback is appended to a copy of the listener lists, and a null one
        // leaves its list as it was. For example, onRequestEvent(onError = f) on an empty builder
        // gives the lists [], [] and [f].
        val requestListeners = (onStart?.let { requestListeners.onStart(it) } ?: requestListeners)
                    .let { listeners -> onSuccess?.let { listeners.onSuccess(it) } ?: listeners }
                    .let { listeners -> onError?.let { listeners.onError(it) } ?: listeners }
        return ImageLoadBuilderExt(resource, factory, requestListeners)
    }

    // Simple request options builder
    fun error(@DrawableRes drawable: Int) = lift { error(drawable); return@lift this }

    /**
     * One executor exists per into call. Its iterator is the cursor that moves across fallbacks,
     * and it listens to every attempt it starts.
     */
    private inner class LoadExecutor(private val view: View?, private val starter: (GenericRequestBuilder<String, *, *, TranscodeType>) -> Unit) : RequestListener<String, TranscodeType> {
        private val iterator = resource.iterator()

        internal fun loadNextUrl() {
            val url = iterator.next()
            requestListeners.notifyOnStart(view, url)
            // The starter runs last, after the URL and this listener are set, and calls Glide's
            // into on the target or the view.
            factory()
                    .load(url)
                    .listener(this@LoadExecutor)
                    .also(starter)
        }

        // On failure, fall back to the next URL if one is left
        override fun onException(e: Exception?, model: String, target: Target<TranscodeType>, isFirstResource: Boolean): Boolean {
            requestListeners.notifyOnError(view, model, e)
            // Returning true tells Glide the failure was handled, so no error image is set while
            // the next URL loads. With the URLs [a, b], a failure on a notifies listeners for a
            // and starts b. A failure on b notifies listeners for b and returns false.
            return if (iterator.hasNext()) {
                loadNextUrl()
                true
            } else {
                false
            }
        }
        override fun onResourceReady(resource: TranscodeType, model: String, target: Target<TranscodeType>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
            requestListeners.notifyOnSuccess(view, isFromMemoryCache)
            // Returning false lets Glide put the resource on the target as usual.
            return false
        }
    }
    /**
     * The lists are never mutated, and each add method returns a new instance, so builders derived
     * from the same parent never share callbacks.
     */
    private class RequestListeners(private val onStart: List<(view: View?, url: String) -> Unit>,
                                   private val onSuccess: List<(view: View?, isFromMemoryCache: Boolean) -> Unit>,
                                   private val onError: List<(view: View?, url: String, exception: Exception?) -> Unit>) {
        constructor() : this(emptyList(), emptyList(), emptyList())

        fun onStart(callback: (view: View?, url: String) -> Unit) = RequestListeners(this.onStart + callback, this.onSuccess, this.onError)
        fun onSuccess(callback: (view: View?, isFromMemoryCache: Boolean) -> Unit) = RequestListeners(this.onStart, this.onSuccess + callback, this.onError)
        fun onError(callback: (view: View?, url: String, exception: Exception?) -> Unit) = RequestListeners(this.onStart, this.onSuccess, this.onError + callback)

        fun notifyOnSuccess(view: View?, isFromMemoryCache: Boolean) {
            onSuccess.forEach { it.invoke(view, isFromMemoryCache) }
        }
        fun notifyOnStart(view: View?, url: String) {
            onStart.forEach { it.invoke(view, url) }
        }
        fun notifyOnError(view: View?, model: String, exception: Exception?) {
            onError.forEach { it.invoke(view, model, exception) }
        }
    }
}
