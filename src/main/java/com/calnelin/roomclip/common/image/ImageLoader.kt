/*
 * Builds Coil image requests for ImageView targets as immutable ImageLoader values. Each chained
 * call returns a new instance with an extended customizer or callback set, and nothing loads until
 * into is called. into passes the loader through ImageTracker's listen, then enqueues a request on
 * Coil's singleton loader with the view as the target. Coil results reach the registered
 * callbacks, with errors first mapped to ImageLoadError kinds.
 */
package com.calnelin.roomclip.common.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.network.HttpException
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.error
import coil3.request.target
import coil3.request.transformations
import coil3.size.Size
import coil3.util.CoilUtils
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.ImageTracker
import com.calnelin.roomclip.generated.api.ImageUrl
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ClosedByteChannelException
import java.io.File
import kotlinx.coroutines.launch

class ImageLoader private constructor(
    private val url: String,
    private val requestListeners: RequestListeners = RequestListeners(),
    private val customizer: (ImageRequest.Builder.() -> Unit),
) {

    /**
     * Each add returns a new set, so loaders derived from the same parent never share callbacks
     * added later; callbacks run in the order they were added.
     */
    private class RequestListeners(
        private val onStart: List<(String) -> Unit> = listOf(),
        private val onSuccess: List<(String) -> Unit> = listOf(),
        private val onError: List<(String, ImageLoadError) -> Unit> = listOf(),
    ) {
        fun onStart(callback: (String) -> Unit): RequestListeners {
            return RequestListeners(onStart + callback, onSuccess, onError)
        }

        fun onSuccess(callback: (String) -> Unit): RequestListeners {
            return RequestListeners(onStart, onSuccess + callback, onError)
        }

        fun onError(callback: (String, ImageLoadError) -> Unit): RequestListeners {
            return RequestListeners(onStart, onSuccess, onError + callback)
        }

        /**
         * Every callback receives the url passed here, not anything read from the request.
         */
        fun requestListener(url: String): ImageRequest.Listener {
            return object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    val exception = result.throwable
                    val error = when (exception) {
                        is HttpException -> {
                            val responseBody = exception.response.delegate
                            // status is null when the delegate is not a Ktor HttpResponse, which
                            // sends the error to the Http branch.
                            val cacheResponse = (responseBody as? HttpResponse)?.status

                            // Only a 504 with this exact reason phrase, from a cache-only request
                            // the cache could not satisfy, counts as Offline; any other HTTP
                            // failure, including a 504 with another phrase, keeps its status code.
                            if (cacheResponse?.value == 504 &&
                                cacheResponse.description == "Unsatisfiable Request (only-if-cached)"
                            ) {
                                // キャッシュのみの取得で失敗した場合はオフライン扱い
                                ImageLoadError.Offline(exception)
                            } else {
                                ImageLoadError.Http(exception, exception.response.code)
                            }
                        }

                        is ClosedByteChannelException -> {
                            // Reports the wrapped cause when there is one.
                            ImageLoadError.Others(exception.cause ?: exception)
                        }

                        else -> ImageLoadError.Others(exception)
                    }

                    onError.forEach { it(url, error) }
                }

                override fun onStart(request: ImageRequest) {
                    onStart.forEach { it(url) }
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    onSuccess.forEach { it(url) }
                }
            }
        }
    }

    private fun intoMain(view: ImageView) {
        val imageLoader = SingletonImageLoader.get(view.context)
        val builder = (ImageRequest.Builder(view.context)
            .data(url)
            .let {
                it.target(view)
            })
        // The customizer runs after data and target are set, so it can change them; the listener
        // is set afterwards, so it replaces any listener a customizer added.
        customizer(builder)

        builder.listener(requestListeners.requestListener(url))
        val request = builder.build()
        imageLoader.enqueue(request)
    }

    /**
     * カスタマイザを作成する
     */
    private fun lift(configure: ImageRequest.Builder.() -> Unit): ImageLoader {
        // Customizers run in call order, so later calls win: for example, transform(a) followed by
        // resetTransform() leaves no transformations.
        return ImageLoader(
            url = url,
            requestListeners = requestListeners,
            customizer = {
                customizer(this)
                configure(this)
            }
        )
    }

    fun transform(vararg transformation: ImageLoaderTransformation): ImageLoader {
        return lift {
            // Replaces earlier transformations rather than adding to them; with no arguments this
            // sets an empty list.
            transformations(
                *transformation.map { it.coilTransformation }.toTypedArray()
            )
        }
    }

    fun resetTransform(): ImageLoader {
        return lift {
            size(Size.ORIGINAL)
            transformations()
        }
    }

    fun error(resourceId: Int): ImageLoader = lift { this.error(resourceId) }

    fun into(imageView: ImageView) = into(imageView, imageView)

    /**
     * 呼び出し時点の画像URLを track しつつ ImageView に読み込み
     */
    fun into(view: View, target: ImageView) {
        // The loader returned by ImageTracker's listen is the one that gets enqueued, and view and
        // target may be different views.
        ImageTracker.get(view.context).listen(this, view).intoMain(target)
    }

    fun onRequestEvent(
        onStart: ((String) -> Unit)? = null,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((String, ImageLoadError) -> Unit)? = null,
    ): ImageLoader {
        return ImageLoader(
            url = url,
            requestListeners = requestListeners.run {
                // Null arguments are skipped, and each non-null callback is appended after those
                // already registered for its event.
                var new = this
                if (onStart != null) {
                    new = new.onStart(onStart)
                }
                if (onSuccess != null) {
                    new = new.onSuccess(onSuccess)
                }
                if (onError != null) {
                    new = new.onError(onError)
                }
                new
            },
            customizer = customizer
        )
    }

    fun onRequestSuccess(callback: () -> Unit): ImageLoader = onRequestEvent(onSuccess = { callback() })

    fun onRequestError(callback: (ImageLoadError) -> Unit): ImageLoader = onRequestEvent(onError = { _, error -> callback(error) })

    class Factory(private val context: Context) {

        // Every loader starts from defaultRequestCustomizer, so crossfade is on unless a later
        // customization changes it.
        fun fromUrl(url: String): ImageLoader {
            return ImageLoader(
                url = url,
                customizer = defaultRequestCustomizer
            )
        }

        /**
         * 1枚目を取り出す
         */
        fun from(image: ImageLoadInfo, widthPx: Int): ImageLoader = fromUrl(image.urls(widthPx).first())

        fun from(imageUrl: ImageUrl): ImageLoader = fromUrl(imageUrl.value)
    }

    companion object {
        fun cancelLoading(imageView: ImageView) {
            // Cancels the Coil request attached to this view.
            CoilUtils.dispose(imageView)
        }

        fun clearOldCache(context: Context) {
            // 以前のキャッシュをクリア
            fun deleteRecursive(file: File) {
                // Children are deleted first because a directory must be empty before it can be
                // deleted; if listFiles returns null, only the delete is tried.
                if (file.isDirectory) file.listFiles()?.forEach { deleteRecursive(it) }
                file.delete()
            }

            // Runs in backgroundScope, and failed deletes are ignored.
            backgroundScope.launch {
                deleteRecursive(File(context.cacheDir, "image_manager_disk_cache"))
            }
        }
    }
}
