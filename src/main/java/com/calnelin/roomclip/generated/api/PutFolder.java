/*
 * Describes a PUT request to /folders/{folder_id}. The request field wraps createParam, which
 * builds a Param whose session function comes from ApiDesc.callback bound to the given service.
 * Response.DECODE_INFO tells that callback how to turn the reply into a Response. Callers fill the
 * Param through its chained setters, each storing one value under one Attribute key in the
 * builder's map.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class PutFolder {

    /**
     * The lambda puts off creating a Param until an ApiService is supplied to it.
     */
    public final static ApiDesc<Param<ApiDesc.Future<Response>>, Response> request = new ApiDesc<>(req -> createParam(req));

    private static Param createParam(ApiService svc) {
        return new Param<>(ApiDesc.callback(svc, true, "PUT", "/folders/{folder_id}", Response.DECODE_INFO));
    }

    public static final class Response extends AbstractComposite {

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap raw) {
            super(raw);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {

        @Keep
        public static final Attribute<UserId> USER_ID =
            AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public static final Attribute<FolderId> FOLDER_ID =
            AttributeCompat.of(FolderId.class, "folder_id");

        @Keep
        public static final Attribute<String> NAME =
            AttributeCompat.of(String.class, "name");

        @Keep
        public static final Attribute<String> TOKEN =
            AttributeCompat.of(String.class, "token");

        public Param(Function<AttributeMap, R> session) {
            super(session);
        }

        /**
         * Each setter returns this, so calls can chain, for example
         * param.folderId(id).name(n).userId(u).
         */
        public Param<R> folderId(FolderId value) {
            put(FOLDER_ID, value);
            return this;
        }

        public Param<R> name(String value) {
            put(NAME, value);
            return this;
        }

        public Param<R> token(String value) {
            put(TOKEN, value);
            return this;
        }

        public Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }
    }
}
