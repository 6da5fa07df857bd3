/*
 * Sends a GET for the provisional key settings and decodes the reply: param returns a generated
 * Param holding a callback that, given an attribute map, issues the request through ApiService and
 * maps the untyped result to a typed Response inside a Single.
 */
package com.calnelin.roomclip.app.user.internal.provisionalregister;

import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiServiceCompatibilityExtensionsKt;
import com.calnelin.roomclip.generated.api.GetProvisionalKeySettings;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import rx.Single;
import rx.functions.Func1;

/**
 * 仮登録用ALL鍵取得
 *
 * ソルト、有効期限
 */
public abstract class GetProvisionalKeySettingsApi {

    public static GetProvisionalKeySettings.Param<Single<GetProvisionalKeySettings.Response>> param(
            final Context context) {
        return new GetProvisionalKeySettings.Param<>(
                new Function<AttributeMap, Single<GetProvisionalKeySettings.Response>>() {
                    @Override
                    public Single<GetProvisionalKeySettings.Response> apply(AttributeMap response) {
                        // The AttributeMap, despite its parameter name, is what gets sent with the
                        // request, and an ApiService is fetched from the captured context on every
                        // call of apply.
                        return ApiServiceCompatibilityExtensionsKt
                                .request(
                                        ApiService.from(context, false),
                                        "GET",
                                        "/public_key_settings/@all/provisional",
                                        response)
                                .map(new Func1<Object, GetProvisionalKeySettings.Response>() {
                                    @Override
                                    public GetProvisionalKeySettings.Response call(Object attrs) {
                                        // Decoding runs inside map, so a decode failure reaches
                                        // subscribers as an error of the Single instead of being
                                        // thrown from apply.
                                        return Decodable.decode(
                                                GetProvisionalKeySettings.Response.DECODE_INFO,
                                                attrs);
                                    }
                                });
                    }
                });
    }
}
