/*
 * Describes a call that takes no parameters and whose body returns an expiry value and a salt
 * string. Param has no attributes. Response reads a required Body, and Body unboxes expired_time
 * into a primitive int and keeps salt as a String.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class GetProvisionalKeySettings {

   public static final class Param<R> extends AbstractBuilder<R> {

      /**
       * Adds no attributes, so the builder receives only the function passed in here.
       */
      public Param(Function<AttributeMap, R> func) {
         super(func);
      }
   }

   public static final class Response extends AbstractComposite {

      @Keep
      public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final Body body;

      @Keep
      public Response(AttributeMap attributes) {
         super(attributes);
         this.body = attributes.get(BODY);
      }
   }

   public static final class Body extends AbstractComposite {

      @Keep
      public static final Attribute<Integer> EXPIRED_TIME = Attribute.of(Integer.class, "expired_time");
      @Keep
      public static final Attribute<String> SALT = Attribute.of(String.class, "salt");
      @Keep
      public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

      /**
       * A primitive int, so a missing value cannot be stored here. The unboxing in the constructor
       * fails first.
       */
      public final int expiredTime;
      public final String salt;

      @Keep
      public Body(AttributeMap attributes) {
         super(attributes);
         // intValue() unboxes the Integer, so a null from get throws NullPointerException before
         // salt is read.
         this.expiredTime = attributes.get(EXPIRED_TIME).intValue();
         // Read with plain get and with no Optional wrapper, so a null from the map is stored as
         // null.
         this.salt = attributes.get(SALT);
      }
   }
}
