/*
 * Checks the user name, calls the supplied sign-up API and, on success, saves the result on the
 * device. definitiveSignup is the entry point and runs completeDefinitiveSignup only after a
 * Success. A first sign-up posts an access time in the background and sets the timeline guidance
 * flag. A later sign-up broadcasts the name change instead.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.content.Context
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.PostAccessTimeApi
import com.calnelin.roomclip.app.user.external.UserNameUpdatedEvents
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun completeDefinitiveSignup(
    userId: UserId,
    userName: String,
    context: Context,
    isFirstSignUp: Boolean,
) {
    // The user id is saved as its integer value in text form, next to the name, and the
    // provisional flag is then cleared.
    UserDefault.setUserId(userId.convertToIntegerValue().toString(), context)
    UserDefault.setUserName(userName, context)
    UserDefault.setProvisionalUserFlag(false, context)

    if (isFirstSignUp) {
        // This is launched rather than awaited, so the caller gets its result without waiting for
        // the access-time post.
        backgroundScope.launch(Dispatchers.IO) {
            PostAccessTimeApi
                .postAfterWelcomeSignUp(RcApplication.getFromContext(context), userId)
                .toSingle()
                .await()
        }
        SharedPreferencesManager(context).setTimelineGuidanceFlag(true)
    } else {
        UserNameUpdatedEvents.post(context.broadcaster, userName)
    }
}

internal suspend fun definitiveSignup(
    userName: String,
    context: Context,
    callApi: suspend (isFirstSignUp: Boolean) -> DefinitiveSignupResult,
): DefinitiveSignupResult {
    // An empty name never reaches the API. A name of only spaces, such as " ", passes this check.
    if (userName.isEmpty()) {
        return DefinitiveSignupResult.Failure(context.getString(R.string.USER_INFO_VALIDATION_REQUIRED_USERNAME))
    }

    // This must be read before callApi succeeds, because completeDefinitiveSignup then saves a
    // user id and this check would stop being null.
    val isFirstSignUp = UserDefault.getUserIdNum(context) == null

    // The API result is returned unchanged. On Failure nothing is saved on the device.
    return callApi(isFirstSignUp).also {
        if (it is DefinitiveSignupResult.Success) {
            completeDefinitiveSignup(
                userId = it.userId,
                userName = userName,
                context = context,
                isFirstSignUp = isFirstSignUp,
            )
        }
    }
}
