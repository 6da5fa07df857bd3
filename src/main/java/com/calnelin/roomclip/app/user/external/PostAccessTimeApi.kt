/*
 * Posts the user's access time to the server as an Rx stream. An access-time token is built from
 * the user's integer ID and encoded with the application. The encoded value and the same ID then
 * go into a request DTO, which an AccessTimePostHttpAsyncTask turns into the result Observable.
 * The four public entry points all delegate to the same private builder with identical arguments.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.AccessTimePostHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.AccessTimePostHttpResultDto
import com.calnelin.roomclip.models.logics.async.AccessTimePostHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils

import rx.Observable

object PostAccessTimeApi {
    private fun createObservable(app: RcApplication, userId: UserId): Observable<AccessTimePostHttpResultDto> = ApiTokenUtils.createAccessTimeToken(userId.convertToIntegerValue()).tryEncode(app)
        .flatMapObservable {
            // A new task is built for each value the encode step emits, so no task object is
            // shared between calls.
            val task = AccessTimePostHttpAsyncTask(app)
            val params = AccessTimePostHttpRequestDto().apply {
                this.setUserId(userId.convertToIntegerValue())
                this.setToken(it)
            }
            task.asObservable(params)
        }

    fun postAfterLogin(application: RcApplication, userId: UserId) = createObservable(application, userId)

    fun postAtAppLaunch(application: RcApplication, userId: UserId) = createObservable(application, userId)

    fun postAfterWelcomeSignUp(application: RcApplication, userId: UserId) = createObservable(application, userId)

    fun postAfterProvisionalRegister(application: RcApplication, userId: UserId) = createObservable(application, userId)
}
