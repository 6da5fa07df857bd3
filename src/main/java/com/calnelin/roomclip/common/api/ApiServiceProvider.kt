/*
 * Builds ApiService instances wired to the shared backend and login-state tracker from
 * ServiceProvider, supplying request execution, login-result reporting and token encoding as
 * lambdas. The public builders differ only in whether each response is logged. The Context and
 * AndroidViewModel properties build a new secure, logging service on every access.
 */
package com.calnelin.roomclip.common.api

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.models.logics.BaseHttpLogic
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask
import com.calnelin.roomclip.utils.Define
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * API通信サービス生成
 *
 * HTTP backend・ログ出力・ログイン状態の通知・トークンのエンコードを配線する。
 */
private fun ApiService.Companion.create(
    context: Context,
    isSecure: Boolean,
    logRequest: Boolean
): ApiService {
    // Both lookups run once per created service, and the lambdas below capture their results.
    val serviceProvider = ServiceProvider.get(context)
    val application = RcApplication.getFromContext(context)
    return ApiService(
        Define.API_DOMAIN_URL,
        isSecure,
        { info ->
            BaseHttpAsyncTask.prepareRequest(context)
            // The header entries become a list of key-value pairs, the form passed to backend.call
            // here.
            val headers = BaseHttpLogic.standardHeaders(context)
                .map { (k, v) -> k to v }
            // The network call and the full body read run on the IO dispatcher, so the calling
            // coroutine's thread is not blocked.
            withContext(Dispatchers.IO) {
                serviceProvider.backend.call(info, headers).let { response ->
                    val code = response.status.value
                    // The whole body is read as text, so the logged size is its length in
                    // characters, not bytes.
                    val body = response.bodyAsText()
                    if (logRequest) {
                        // baseUrl holds no query string, so GET parameters do not appear in this
                        // log line.
                        ErrorReport.logResponse(ApiService::class, "${info.method} " + info.baseUrl, code, body.length.toLong())
                    }
                    HttpResponseInfo(code, body)
                }
            }
        },
        { url, isLoggedIn -> serviceProvider.loginStateTracker.onResult(url, isLoggedIn) },
        { token -> (token as ApiToken).tryEncode(application).await() }
    )
}

/**
 * レスポンスのログを出力しない ApiService を生成
 */
fun ApiService.Companion.createWithoutLoggingFrom(
    context: Context,
    isSecure: Boolean
): ApiService = create(context, isSecure, logRequest = false)

/**
 * Builder
 * @param context システムContext
 * @param isSecure セキュアフラグ
 */
fun ApiService.Companion.from(
    context: Context,
    isSecure: Boolean = true
): ApiService = create(context, isSecure, logRequest = true)

/**
 * This uses applicationContext, so the lambdas capture the application context rather than the
 * caller's, which may be an Activity.
 */
val Context.api: ApiService
    get() = ApiService.from(applicationContext)

val AndroidViewModel.api: ApiService
    get() = ApiService.from(getApplication<Application>())
