/*
 * Declares a request keyed by one photo id and a response whose body is a PhotoUploadScreenBody,
 * the same body type that GetPhotoUploadScreen.Response reads. The photoId setter puts the id as a
 * required attribute, and Response reads its body from the AttributeMap under the key body.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class GetPhotoUpdateScreen {

   public static final class Param<R> extends AbstractBuilder<R> {

      @Keep
      public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

      /**
       * PHOTO_ID is not seeded here, so only a call to photoId() puts a value for it.
       */
      public Param(Function<AttributeMap, R> func) {
         super(func);
      }

      public Param<R> photoId(PhotoId value) {
         put(PHOTO_ID, value);
         return this;
      }
   }

   public static final class Response extends AbstractComposite {

      @Keep
      public static final Attribute<PhotoUploadScreenBody> BODY = Attribute.of(PhotoUploadScreenBody.class, "body");
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final PhotoUploadScreenBody body;

      @Keep
      public Response(AttributeMap attributes) {
         super(attributes);
         // The body is read with plain get, so whatever the map returns, including null, is stored
         // as it is.
         this.body = attributes.get(BODY);
      }
   }
}
