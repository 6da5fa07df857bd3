/*
 * Runs one API request described by a RequestInfo and returns the decoded result as an rx Single.
 * execute first prepares the shared request state, then builds the call from the method, URL and
 * standard headers, and cancels the call if the subscriber unsubscribes. The response then goes
 * through handleResponse, which may log it, turns server errors into exceptions and passes
 * everything else to the supplied decoder. Each decoded outcome is reported to the login state
 * tracker.
 */
package com.calnelin.roomclip.common.api

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.calnelin.roomclip.common.network.MaintenanceModeException
import com.calnelin.roomclip.common.network.RcNetworkException
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.models.logics.BaseHttpLogic
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask
import mb.A_2
import mb.C_2
import rx.Single

/**
 * logRequest only decides whether a response summary goes to CrashReporting; decoding is the same
 * either way.
 */
internal class ApiRequestCall(
        private val info: RequestInfo,
        private val context: Context,
        private val logRequest: Boolean,
        private val decoder: (String, Int, String?) -> ResponseJson
) {

    private fun createOkHttpRequest(): A_2 {
        val builder = A_2.a_2()
        // POST and PUT send the parameters as a JSON body on the bare URL, while GET and DELETE
        // put them in the query string instead.
        when (info.method) {
            HttpMethod.POST -> {
                builder
                        .j(info.createPostBody(this.context))
                        .o(info.createUrl())
            }
            HttpMethod.PUT -> {
                builder
                        .k(info.createPostBody(this.context))
                        .o(info.createUrl())
            }
            HttpMethod.GET -> {
                builder
                        .f()
                        .o(info.createUrlWithQuery())
            }
            HttpMethod.DELETE -> {
                builder
                        .e()
                        .o(info.createUrlWithQuery())
            }
        }
        BaseHttpLogic.standardHeaders(context).forEach {
            builder.a(it.key, it.value)
        }
        return builder.b()
    }

    private fun handleResponse(response: C_2): ResponseJson {
        val code = response.o()
        val body = response.c()!!
        val text = body.x()
        if (logRequest) {
            CrashReporting.logResponse(
                    cls = ApiService::class.java,
                    path = info.let { "${it.method} ${it.createUrl().d()}" },
                    statusCode = code,
                    bodyLength = body.i()
            )
        }
        when {
            // 503 must be checked before the general 5xx case, or maintenance would be reported as
            // an ordinary API error: 503 gives MaintenanceModeException, 502 gives apiError, and
            // 404 reaches the decoder.
            code == 503 -> {
                throw MaintenanceModeException()
            }
            code >= 500 -> {
                throw RcNetworkException.apiError(response.c0().i().d(), code, text)
            }
            else -> {
                try {
                    return decoder(text, code, response.c0().i().d()).apply {
                        // The tracker is keyed by the URL without its query and is told the call
                        // succeeded unless the decoder produced Unauthorized.
                        ServiceProvider.get(context).loginStateTracker
                            .onResult(info.createUrl().toString(), this !is ResponseJson.Unauthorized)
                    }

                } catch (ex: JsonSyntaxException) {
                    throw RcNetworkException.apiError(response.c0().i().d(), text, ex)

                } catch (e: ApiService.AuthenticationRequiredException) {
                    // An authentication failure raised by the decoder is recorded as logged out
                    // before it is rethrown.
                    ServiceProvider.get(context).loginStateTracker.onResult(info.createUrl().toString(), false)
                    throw e
                }
            }
        }
    }

    fun execute(): Single<ResponseJson> {
        BaseHttpAsyncTask.prepareRequest(context)
        val call = ServiceProvider.get(context).client.a(createOkHttpRequest())
        return okCallToSingle(call)
                .doOnUnsubscribe { call.cancel() }
                .flatMap { res ->
                    try {
                        // Exceptions from handleResponse become Single errors, so subscribers
                        // receive them through onError.
                        Single.just(handleResponse(res))
                    } catch (e: Exception) {
                        Single.error(e)
                    }
                }
    }
}
