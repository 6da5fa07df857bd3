/*
 * Sends account deactivation and logout requests for the stored user and reports each outcome
 * through caller-supplied callbacks instead of return values. Both methods read the user id from
 * UserDefault, run a request DTO with doExec and suspend until it finishes; any throwable is
 * passed to UnhandledErrors and reported as a connection error.
 */
package com.calnelin.roomclip.app.user.internal.settings.account.deactivation

import android.app.Activity

import com.calnelin.roomclip.common.api.HttpUtils
import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.models.dtos.params.DeactivationsHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.DeactivationsHttpResultDto
import com.calnelin.roomclip.models.dtos.results.LogoutHttpRequestDto
import com.calnelin.roomclip.models.logics.async.DeacivationsHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.LogoutHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault

internal class AccountDeactivationRepositoryImpl {
    suspend fun deactivation(
        activity: Activity,
        email: String,
        reason: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onConnectionError: () -> Unit,
    ) {
        // The id conversion, token creation and request all sit inside this try, so any throw
        // among them ends in onConnectionError and neither onSuccess nor onFailure runs.
        val res: DeactivationsHttpResultDto = try {
            val task = DeacivationsHttpAsyncTask(activity)
            val dto = DeactivationsHttpRequestDto()
            val userId = UserDefault.getUserId(activity).toInt()
            dto.userId = userId
            dto.email = email
            dto.reason = reason

            // The token is built from the same userId and email put in the DTO, so those values
            // must stay in step.
            val token = ApiTokenUtils.createDeactivationsToken(userId, email).tryEncode(
                RcApplication.get(activity.application)
            ).await()
            dto.token = token

            task.doExec(dto)
        } catch (e: Throwable) {
            UnhandledErrors.handle(e)
            onConnectionError()
            return
        }
        // A response not marked succeeded goes to onFailure, so a rejected request stays distinct
        // from a connection error.
        if (res.isSucceeded) {
            onSuccess()
        } else {
            onFailure()
        }
    }

    suspend fun logout(
        activity: Activity,
        onSuccess: () -> Unit,
        onConnectionError: () -> Unit,
    ) {
        val task = LogoutHttpAsyncTask(activity)
        task.setLogOutIfNotAutherized(false) // 401を無視する
        try {
            val dto = LogoutHttpRequestDto()
            dto.setUserId(UserDefault.getUserId(activity).toInt())
            task.doExec(dto)
        } catch (e: Throwable) {
            UnhandledErrors.handle(e)
            onConnectionError()
            return
        }
        // The doExec result is never inspected, so any response that returns without throwing
        // clears the session.
        HttpUtils.clearSession(activity)
        onSuccess()
    }
}
