/*
 * Describes a call that takes no parameters and whose response carries a single enabled flag.
 * Param only forwards its Function to AbstractBuilder. Response reads a required Body, and Body
 * unboxes the enabled Boolean into a primitive field.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class GetPhotoDetailViewLocationMarker {

   public static final class Param<R> extends AbstractBuilder<R> {

      /**
       * Has no attributes and no setters, so this class puts nothing into the builder.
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
      public static final Attribute<Boolean> ENABLED = Attribute.of(Boolean.class, "enabled");
      @Keep
      public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

      /**
       * A primitive boolean, so there is no third state for a missing flag once construction
       * succeeds.
       */
      public final boolean enabled;

      @Keep
      public Body(AttributeMap attributes) {
         super(attributes);
         // booleanValue() unboxes the value, so a null from get throws NullPointerException here
         // instead of producing false.
         this.enabled = attributes.get(ENABLED).booleanValue();
      }
   }
}
