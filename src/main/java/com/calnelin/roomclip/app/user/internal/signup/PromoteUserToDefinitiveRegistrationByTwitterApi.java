/*
 * Builds a parameter builder for the Twitter promote call. It uses the same endpoint, token
 * creation and multipart request as the Facebook version, and differs only in the generated Param
 * and Response types, which define the fields collected and decoded.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import com.calnelin.roomclip.generated.api.PromoteUserToDefinitiveRegistrationByTwitter;
import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiToken;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

import rx.Single;
import rx.functions.Func1;

public abstract class PromoteUserToDefinitiveRegistrationByTwitterApi {
    public static PromoteUserToDefinitiveRegistrationByTwitter.Param<Single<PromoteUserToDefinitiveRegistrationByTwitter.Response>> param(final Context context) {
        return new PromoteUserToDefinitiveRegistrationByTwitter.Param<>(new Function<AttributeMap, Single<PromoteUserToDefinitiveRegistrationByTwitter.Response>>() {
            @Override
            public Single<PromoteUserToDefinitiveRegistrationByTwitter.Response> apply(AttributeMap params) {
                // The token is created from the user id currently stored on the device.
                ApiToken token = ApiTokenUtils.createPromoteUserToDefinitiveRegistration(
                        UserDefault.getUserIdStr(context));
                // Sent as multipart, the same way as the Facebook promote request.
                return ApiService.from(context).requestMultipart("POST", "/users/{user_id}/promote", token, params).map(new Func1<Object, PromoteUserToDefinitiveRegistrationByTwitter.Response>() {
                    @Override
                    public PromoteUserToDefinitiveRegistrationByTwitter.Response call(Object json) {
                        // Decodes with this variant's own DECODE_INFO into a typed Response.
                        return Decodable.decode(PromoteUserToDefinitiveRegistrationByTwitter.Response.DECODE_INFO, json);
                    }
                });
            }
        });
    }
}
