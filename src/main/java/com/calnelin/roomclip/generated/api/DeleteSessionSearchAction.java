/*
 * Describes the DELETE /sess/search_action call, whose path has no placeholders. request maps a
 * service object, cast to ApiService, to a Param builder whose creator is ApiDesc.callback for
 * this method, path and Response decoder. Param declares no attributes or setters, so the builder
 * carries only what AbstractBuilder itself provides. Response wraps the returned AttributeMap with
 * no typed fields.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class DeleteSessionSearchAction {
    public static final ApiDesc<Param<ApiDesc.Future<DeleteSessionSearchAction.Response>>, Response> request =
        new ApiDesc<Param<ApiDesc.Future<DeleteSessionSearchAction.Response>>, Response>(srv -> new Param<ApiDesc.Future<DeleteSessionSearchAction.Response>>(ApiDesc.callback((ApiService)srv, true, "DELETE", "/sess/search_action", Response.DECODE_INFO)));
    public static final class Response extends AbstractComposite {
        @Keep public Response(AttributeMap self) { super(self); }
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
    }
    public static final class Param<R> extends AbstractBuilder<R> {
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
        }
    }
}
