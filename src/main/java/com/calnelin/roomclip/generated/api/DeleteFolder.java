/*
 * Describes the DELETE /folders/{folder_id} call. request is an ApiDesc whose factory takes a
 * service object, casts it to ApiService, and returns a Param builder; that builder's creator is
 * the ApiDesc.callback for this method, path and Response decoder. The caller sets user id, folder
 * id and token on the builder, and each setter stores its value under the matching Attribute and
 * returns the builder for chaining. Here the result type R is an ApiDesc.Future of Response.
 * Response only wraps the returned AttributeMap and declares no typed fields.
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

public abstract class DeleteFolder {
    public static final ApiDesc<Param<ApiDesc.Future<DeleteFolder.Response>>, Response> request =
        new ApiDesc<Param<ApiDesc.Future<DeleteFolder.Response>>, Response>(srv -> new Param<ApiDesc.Future<DeleteFolder.Response>>(ApiDesc.callback((ApiService)srv, true, "DELETE", "/folders/{folder_id}", Response.DECODE_INFO)));
    public static final class Response extends AbstractComposite {
        @Keep public Response(AttributeMap self) { super(self); }
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
    }
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
        /**
         * The name folder_id matches the placeholder in the request path.
         */
        @Keep public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");
        @Keep public static final Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
        }
        public Param<R> userId(UserId $value) { put(USER_ID, $value); return this; }
        public Param<R> folderId(FolderId $value) { put(FOLDER_ID, $value); return this; }
        public Param<R> token(String $value) { put(TOKEN, $value); return this; }
    }
}
