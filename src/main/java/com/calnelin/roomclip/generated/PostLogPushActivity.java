/*
 * Builds the request for logging push-notification activity. Param collects two plain integer ids,
 * an AppStatusType status, a receiver UserId and a token key, none of them optional, so the
 * constructor seeds nothing. AppStatusType is an enum-like type over the integer constants 1 and
 * 2, decoded through its Object constructor or built through its two factories. Response declares
 * no fields and is decoded from the reply map through DECODE_INFO.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PostLogPushActivity {

    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * type_id and source_id are raw Integers with no constant set, unlike status.
         */
        @Keep
        public static final Attribute<Integer> TYPE_ID = Attribute.of(Integer.class, "type_id");
        @Keep
        public static final Attribute<Integer> SOURCE_ID = Attribute.of(Integer.class, "source_id");
        @Keep
        public static final Attribute<AppStatusType> STATUS = Attribute.of(AppStatusType.class, "status");
        @Keep
        public static final Attribute<UserId> RECEIVER_ID = Attribute.of(UserId.class, "receiver_id");
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

        public Param(Function<AttributeMap, R> f) {
            super(f);
        }

        /**
         * The int argument is autoboxed to Integer, as TYPE_ID is declared.
         */
        public Param<R> typeId(int v) {
            put(TYPE_ID, v);
            return this;
        }

        public Param<R> sourceId(int v) {
            put(SOURCE_ID, v);
            return this;
        }

        public Param<R> status(AppStatusType v) {
            put(STATUS, v);
            return this;
        }

        public Param<R> receiverId(UserId v) {
            put(RECEIVER_ID, v);
            return this;
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap attr) {
            super(attr);
        }
    }

    /**
     * Its constants are integers rather than strings, so the value behind each one is a number: 1
     * for background and 2 for foreground.
     */
    public static final class AppStatusType extends AbstractEnum {
        @Keep
        public static final Attribute<Integer> BACKGROUND = Attribute.ofConstant(1, "background");
        @Keep
        public static final Attribute<Integer> FOREGROUND = Attribute.ofConstant(2, "foreground");
        @Keep
        public static final DecodeInfo<AppStatusType, Object> DECODE_INFO = DecodeInfo.fromClass(AppStatusType.class, Object.class);

        @Keep
        public AppStatusType(Object any) {
            // Both constants are passed with the raw decoded value, and they are the only values
            // this constructor is given to compare against.
            super(any, BACKGROUND, FOREGROUND);
        }

        public <T> AppStatusType(Attribute<T> attr, T any) {
            super(attr, any);
        }

        /**
         * background() pairs BACKGROUND with 1, the number it was declared with, and foreground()
         * pairs FOREGROUND with 2. Changing a constant's number means changing its factory too.
         */
        public static AppStatusType background() {
            return new AppStatusType(BACKGROUND, 1);
        }

        public static AppStatusType foreground() {
            return new AppStatusType(FOREGROUND, 2);
        }
    }
}
