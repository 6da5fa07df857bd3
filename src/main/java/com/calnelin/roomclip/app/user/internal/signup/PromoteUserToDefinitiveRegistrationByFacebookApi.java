/*
 * Promotes the current provisional user with Facebook data: the same endpoint and token as the
 * e-mail version, but the request is sent as multipart. The Param collects the Facebook id, access
 * token, name, e-mail and optional picture file. Applying its function creates the token from the
 * stored user id string, posts the map, and decodes the JSON into a Response whose body carries
 * the new user id.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import com.calnelin.roomclip.generated.api.PromoteUserToDefinitiveRegistrationByFacebook;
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

public abstract class PromoteUserToDefinitiveRegistrationByFacebookApi {
    public static PromoteUserToDefinitiveRegistrationByFacebook.Param<Single<PromoteUserToDefinitiveRegistrationByFacebook.Response>> param(final Context context) {
        return new PromoteUserToDefinitiveRegistrationByFacebook.Param<>(new Function<AttributeMap, Single<PromoteUserToDefinitiveRegistrationByFacebook.Response>>() {
            @Override
            public Single<PromoteUserToDefinitiveRegistrationByFacebook.Response> apply(AttributeMap params) {
                ApiToken token = ApiTokenUtils.createPromoteUserToDefinitiveRegistration(
                        UserDefault.getUserIdStr(context));
                // Multipart because FbSignUpStrategy may put a JPEG upload file into the params.
                return ApiService.from(context).requestMultipart("POST", "/users/{user_id}/promote", token, params).map(new Func1<Object, PromoteUserToDefinitiveRegistrationByFacebook.Response>() {
                    @Override
                    public PromoteUserToDefinitiveRegistrationByFacebook.Response call(Object json) {
                        // Turns the raw JSON into a typed Response using the Response's
                        // DECODE_INFO.
                        return Decodable.decode(PromoteUserToDefinitiveRegistrationByFacebook.Response.DECODE_INFO, json);
                    }
                });
            }
        });
    }
}
