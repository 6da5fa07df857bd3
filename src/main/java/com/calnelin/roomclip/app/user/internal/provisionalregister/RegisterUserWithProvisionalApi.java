/*
 * Registers a user during provisional registration by POSTing to /users: param wraps a callback in
 * the generated Param, and when that callback is called with an attribute map it sends the map
 * through ApiService and decodes the reply into a typed Response emitted by a Single.
 */
package com.calnelin.roomclip.app.user.internal.provisionalregister;

import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiServiceCompatibilityExtensionsKt;
import com.calnelin.roomclip.generated.api.RegisterUserWithProvisional;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import rx.Single;
import rx.functions.Func1;

/**
 * 仮登録用 User登録
 */
public abstract class RegisterUserWithProvisionalApi {

    public static RegisterUserWithProvisional.Param<Single<RegisterUserWithProvisional.Response>> param(
            final Context context) {
        return new RegisterUserWithProvisional.Param<>(
                new Function<AttributeMap, Single<RegisterUserWithProvisional.Response>>() {
                    @Override
                    public Single<RegisterUserWithProvisional.Response> apply(AttributeMap response) {
                        // The map passed in is the data sent with the POST, not a reply, and a new
                        // ApiService is obtained from the captured context each time apply runs.
                        return ApiServiceCompatibilityExtensionsKt
                                .request(
                                        ApiService.from(context, false),
                                        "POST",
                                        "/users",
                                        response)
                                .map(new Func1<Object, RegisterUserWithProvisional.Response>() {
                                    @Override
                                    public RegisterUserWithProvisional.Response call(Object attrs) {
                                        // A decoding error thrown here is delivered as onError of
                                        // the returned Single, because RxJava's map catches
                                        // exceptions from its function.
                                        return Decodable.decode(
                                                RegisterUserWithProvisional.Response.DECODE_INFO,
                                                attrs);
                                    }
                                });
                    }
                });
    }
}
