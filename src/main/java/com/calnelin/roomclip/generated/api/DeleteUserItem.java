/*
 * Describes a DELETE call on /users/{user_id}/items/{item_id}. The request field binds an
 * ApiService to a Param builder, and the caller then sets userId and itemId on it. The builder's
 * callback turns the collected AttributeMap into a future Response. Response only wraps the
 * returned AttributeMap and is built through DECODE_INFO.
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

/**
 * ユーザーのアイテムを削除します
 */
public abstract class DeleteUserItem {

    /**
     * リクエストメソッドを作成します
     */
    public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response> request =
            new ApiDesc<>(api -> new Param<>(ApiDesc.callback((ApiService) api, true, "DELETE", "/users/{user_id}/items/{item_id}", Response.DECODE_INFO)));


    /**
     * パラメータ型です
     */
    public final static class Param<R> extends AbstractBuilder<R> {

        public Param(Function<AttributeMap, R> callback) {
            super(callback);
        }

        /**
         * Stores the value under USER_ID, whose key matches the user_id placeholder in the path,
         * and returns this so setters can be chained.
         */
        public Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }

        public Param<R> itemId(ItemId value) {
            put(ITEM_ID, value);
            return this;
        }


        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id"); 
        @Keep
        public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id"); 

    }

    /**
     * レスポンス型です
     */
    public final static class Response extends AbstractComposite {
        /**
         * Kept through shrinking because DECODE_INFO names Response and AttributeMap, which is the
         * signature of this constructor.
         */
        @Keep
        public Response(AttributeMap map) {
            super(map);
        }

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
    }


}
