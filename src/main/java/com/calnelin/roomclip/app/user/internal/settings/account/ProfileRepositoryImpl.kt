/*
 * Loads and updates the signed-in user's profile over HTTP, keyed by the user id kept in
 * UserDefault. fetchProfile runs an email-profile request and either returns the profile or
 * throws. postProfile sends a put request signed with a token made from that same id, and reports
 * the result through one of its three callbacks.
 */
package com.calnelin.roomclip.app.user.internal.settings.account

import android.app.Activity
import android.content.Context
import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.models.dtos.params.UserProfileEmailHttpRequestDto
import com.calnelin.roomclip.models.dtos.params.UserProfilePutHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.UserProfileEmailHttpResultDto
import com.calnelin.roomclip.models.dtos.results.UserProfilePutHttpResultDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.UserProfileEmailHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.UserProfilePutHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault

internal class ProfileRepositoryImpl {

    suspend fun fetchProfile(
        context: Context,
    ): UserProfileEntity {
        val result: UserProfileEmailHttpResultDto = UserProfileEmailHttpAsyncTask(context).doExec(
            UserProfileEmailHttpRequestDto().apply {
                setUserId(UserDefault.getUserId(context).toInt())
            }
        )
        // Failure surfaces as an exception rather than a value, so callers must catch it.
        if (!result.isSucceeded) {
            throw IllegalStateException("loading Profile Failed")
        }
        return result.userProfile
    }

    // 成功したらonSuccessが呼ばれる、メールアドレスが重複の場合はonDuplicateが呼ばれる、それ以外のエラーはonFailureが呼ばれる
    suspend fun postProfile(
        activity: Activity,
        name: String,
        email: String,
        password: String,
        onSuccess: () -> Unit,
        onDuplicate: () -> Unit,
        onFailure: () -> Unit,
    ) {
        // Any throwable from building the request, encoding the token or running the call is
        // passed to UnhandledErrors and becomes onFailure, so none escapes this method.
        val response: UserProfilePutHttpResultDto = try {
            UserProfilePutHttpAsyncTask(activity).doExec(
                UserProfilePutHttpRequestDto().apply {
                    val userId = UserDefault.getUserId(activity).toInt()
                    this.userId = userId
                    this.name = name
                    this.email = email
                    this.password = password
                    // The token is built for the same user id set above and awaited before the
                    // request is sent.
                    this.token = ApiTokenUtils.createUserProfilePutToken(userId).tryEncode(
                        RcApplication.get(activity.application)
                    ).await()
                },
            )
        } catch (e: Throwable) {
            UnhandledErrors.handle(e)
            onFailure()
            return
        }
        if (response.isSucceeded) {
            onSuccess()
        } else {
            // A duplicate is recognised only by this exact message text. Any other wording falls
            // through to the failure branch.
            if (response.error.message == "Data duplicate.") {
                onDuplicate()
            } else {
                // The server's message is kept in the reported error before onFailure runs.
                UnhandledErrors.handle(IllegalStateException("意図しないレスポンス: ${response.error.message}"))
                onFailure()
            }
        }
    }

    private companion object
}
