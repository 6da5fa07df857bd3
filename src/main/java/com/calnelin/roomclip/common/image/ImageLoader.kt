package com.calnelin.roomclip.common.image

import C4.e_2
import C4.f_2
import C4.h_2
import C4.i_2
import C4.r_2
import D4.g_2
import android.content.Context
import android.view.View
import android.widget.ImageView
import coil3.network.HttpException
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.ImageTracker
import com.calnelin.roomclip.generated.api.ImageUrl
import io.ktor.utils.io.ClosedByteChannelException
import java.io.File
import n4.D_2

class ImageLoader private constructor(
    private val url: String,
    private val requestListeners: RequestListeners = RequestListeners(),
    private val customizer: (f_2.a_2.() -> Unit),
) {

    private class RequestListeners(
        private val onStart: List<(String) -> Unit> = listOf(),
        private val onSuccess: List<(String) -> Unit> = listOf(),
        private val onError: List<(String, ImageLoadError) -> Unit> = listOf(),
    ) {
        /**
         * Listener lists are immutable, so each add returns a new instance and loaders derived
         * earlier keep their own callbacks.
         */
        fun onStart(callback: (String) -> Unit): RequestListeners {
            return RequestListeners(onStart + callback, onSuccess, onError)
        }

        fun onSuccess(callback: (String) -> Unit): RequestListeners {
            return RequestListeners(onStart, onSuccess + callback, onError)
        }

        fun onError(callback: (String, ImageLoadError) -> Unit): RequestListeners {
            return RequestListeners(onStart, onSuccess, onError + callback)
        }

        fun requestListener(url: String): f_2.d_2 {
            return object : f_2.d_2 {
                override fun onError(request: f_2, result: e_2) {
                    val exception = result.a()
                    val error = when (exception) {
                        is HttpException -> {
                            val responseBody = exception.a().e()
                            val cacheResponse = (responseBody as? bb.c_2)?.e()

                            // A 504 with this exact reason phrase is matched as a cache-only
                            // request that found nothing cached, so it is reported as Offline
                            // rather than Http. Any change to the phrase makes this branch
                            // unreachable.
                            if (cacheResponse?.i0() == 504 &&
                                cacheResponse.h0() == "Unsatisfiable Request (only-if-cached)"
                            ) {
                                // キャッシュのみの取得で失敗した場合はオフライン扱い
                                ImageLoadError.Offline(exception)
                            } else {
                                ImageLoadError.Http(exception, exception.a().d())
                            }
                        }

                        is ClosedByteChannelException -> {
                            // The channel exception usually wraps the real failure, so its cause
                            // is reported when present.
                            ImageLoadError.Others(exception.cause ?: exception)
                        }

                        else -> ImageLoadError.Others(exception)
                    }

                    // Each error callback gets the URL captured when the listener was built, not
                    // the URL from the request.
                    onError.forEach { it(url, error) }
                }

                override fun onStart(request: f_2) {
                    onStart.forEach { it(url) }
                }

                override fun onSuccess(request: f_2, result: r_2) {
                    onSuccess.forEach { it(url) }
                }
            }
        }
    }

    private fun intoMain(view: ImageView) {
        val imageLoader = D_2.a(view.context)
        val builder = (f_2.a_2(view.context)
            .c(url)
            .let {
                i_2.n(it, view)
            })
        // The customizer runs after the URL and target are set, and before the listener is
        // attached, so a customizer cannot replace the request listener.
        customizer(builder)

        builder.g(requestListeners.requestListener(url))
        val request = builder.a()
        imageLoader.b(request)
    }

    /**
     * カスタマイザを作成する
     */
    private fun lift(configure: f_2.a_2.() -> Unit): ImageLoader {
        // Composes the customizers in order: earlier configuration runs first, so a later call
        // such as transform overrides an earlier one.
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
            h_2.i(
                this,
                *transformation.map { it.coilTransformation }.toTypedArray()
            )
        }
    }

    fun resetTransform(): ImageLoader {
        return lift {
            // Clears any transformations already applied, including ones from the default
            // customizer, before applying none.
            k(g_2.d)
            h_2.i(this)
        }
    }

    fun error(resourceId: Int): ImageLoader = lift { error(resourceId) }

    fun into(imageView: ImageView) = into(imageView, imageView)

    /**
     * 呼び出し時点の画像URLを track しつつ ImageView に読み込み
     */
    fun into(view: View, target: ImageView) {
        // The tracker receives this loader before loading starts, and the URL is fixed at this
        // point.
        ImageTracker.get(view.context).listen(this, view).intoMain(target)
    }

    fun onRequestEvent(
        onStart: ((String) -> Unit)? = null,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((String, ImageLoadError) -> Unit)? = null,
    ): ImageLoader {
        // Returns a new loader and leaves this one unchanged; null arguments add no listener.
        return ImageLoader(
            url = url,
            requestListeners = requestListeners.run {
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
            H4.c_2.a(imageView)
        }

        fun clearOldCache(context: Context) {
            // 以前のキャッシュをクリア
            fun deleteRecursive(file: File) {
                // listFiles can return null on an I/O error; that subtree is skipped and the
                // delete that follows simply fails.
                if (file.isDirectory) file.listFiles()?.forEach { deleteRecursive(it) }
                file.delete()
            }

            // Deletion runs on a background scope to keep file I/O off the caller's thread.
            Yb.g_2.d(backgroundScope) {
                deleteRecursive(File(context.cacheDir, "image_manager_disk_cache"))
            }
        }
    }
}
