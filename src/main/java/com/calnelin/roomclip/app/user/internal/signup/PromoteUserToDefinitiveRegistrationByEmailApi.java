/*
 * Creates a parameter builder for promoting the current provisional user with an e-mail and
 * password. The Param collects the fields, and its function, applied to the collected
 * AttributeMap, creates a promote token from the stored user id string. The function then POSTs to
 * "/users/{user_id}/promote" through the compatibility request helper and decodes the returned
 * JSON into a Response. Nothing is sent until that function is applied.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import com.calnelin.roomclip.generated.api.PromoteUserToDefinitiveRegistrationByEmail;
import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiServiceCompatibilityExtensionsKt;
import com.calnelin.roomclip.common.api.ApiToken;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

import rx.Single;
import rx.functions.Func1;

public abstract class PromoteUserToDefinitiveRegistrationByEmailApi {
    public static PromoteUserToDefinitiveRegistrationByEmail.Param<Single<PromoteUserToDefinitiveRegistrationByEmail.Response>> param(final Context context) {
        return new PromoteUserToDefinitiveRegistrationByEmail.Param<>(new Function<AttributeMap, Single<PromoteUserToDefinitiveRegistrationByEmail.Response>>() {
            @Override
            public Single<PromoteUserToDefinitiveRegistrationByEmail.Response> apply(AttributeMap params) {
                // The token is created from the same stored user id that EmailSignUpStrategy puts
                // in the request.
                ApiToken token = ApiTokenUtils.createPromoteUserToDefinitiveRegistration(
                        UserDefault.getUserIdStr(context));
                return ApiServiceCompatibilityExtensionsKt.request(ApiService.from(context), "POST", "/users/{user_id}/promote", token, params).map(new Func1<Object, PromoteUserToDefinitiveRegistrationByEmail.Response>() {
                    @Override
                    public PromoteUserToDefinitiveRegistrationByEmail.Response call(Object json) {
                        // Turns the raw JSON object into a typed Response using the Response's own
                        // DECODE_INFO.
                        return Decodable.decode(PromoteUserToDefinitiveRegistrationByEmail.Response.DECODE_INFO, json);
                    }
                });
            }
        });
    }
}
