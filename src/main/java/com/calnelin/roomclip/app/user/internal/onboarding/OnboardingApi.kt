package com.calnelin.roomclip.app.user.internal.onboarding

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.generated.api.GetLayouts
import com.calnelin.roomclip.generated.api.GetStyles
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import rx.Single

internal object OnboardingApi {
    @JvmStatic
    fun getKeywordData(
        context: Context,
        type: OnboardingKeywordType,
    ): Single<List<OnboardingKeywordViewModel>> =
        rxSingle {
            // The request runs inside rxSingle, so network errors reach the subscriber rather than
            // throwing here. A visitor who skipped sign-up has no session yet: like the provisional
            // registration that follows, the lists are read without requiring a login.
            if (type == OnboardingKeywordType.STYLE) {
                GetStyles(ApiService.from(context, false)).request().run(OnboardingKeywordViewModel::createByStyles)
            } else {
                // Any type other than STYLE, including future additions, falls through to the
                // layout list.
                GetLayouts(ApiService.from(context, false)).request().run(OnboardingKeywordViewModel::createByLayouts)
            }
        }
}
