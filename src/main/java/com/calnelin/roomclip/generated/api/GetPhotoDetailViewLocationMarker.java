/*
 * Describes the photo-detail location-marker call, which takes no parameters and returns a single
 * on/off flag. Param only hands its function to AbstractBuilder. Response reads the required
 * "body" key as a Body, and Body unboxes "enabled" into a primitive boolean. The result is read as
 * response.body.enabled.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * A namespace only: abstract, with no members besides the three nested classes.
 */
public abstract class GetPhotoDetailViewLocationMarker {

    /**
     * Decoded shape of the location-marker body; the only field read is the boolean "enabled".
     */
    public static final class Body extends AbstractComposite {
      @Keep public static final Attribute<Boolean> ENABLED = AttributeCompat.of(Boolean.class, "enabled");
      /**
       * Pairs this class with AttributeMap, matching the one-argument AttributeMap constructor
       * below that does the decoding.
       */
      @Keep public static final DecodeInfo<GetPhotoDetailViewLocationMarker.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetPhotoDetailViewLocationMarker.Body.class, AttributeMap.class);
      /**
       * Final and primitive, so a constructed Body always holds true or false and never null.
       */
      public final boolean enabled;

      @Keep public Body(final AttributeMap input) {
        super(input);
        // Unboxing into a primitive boolean means a null value for ENABLED throws NullPointerException
        // here.
        this.enabled = input.get(ENABLED);
      }
    }

    /**
     * Request builder with no attributes of its own; all request state comes from AbstractBuilder.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
      /**
       * apiCall turns the collected AttributeMap into the caller's result type R.
       */
      public Param(final Function<AttributeMap, R> apiCall) {
        super(apiCall);
      }
    }

    /**
     * Top-level response wrapper; the payload is nested under the "body" key.
     */
    public static final class Response extends AbstractComposite {
      @Keep public static final Attribute<GetPhotoDetailViewLocationMarker.Body> BODY = AttributeCompat.of(GetPhotoDetailViewLocationMarker.Body.class, "body");
      /**
       * Built the same way as Body.DECODE_INFO, so the response and its body decode through the
       * same mechanism one level apart.
       */
      @Keep public static final DecodeInfo<GetPhotoDetailViewLocationMarker.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetPhotoDetailViewLocationMarker.Response.class, AttributeMap.class);
      public final GetPhotoDetailViewLocationMarker.Body body;

      @Keep public Response(final AttributeMap input) {
        super(input);
        // Not wrapped in Optional, so body is read as a required attribute.
        this.body = input.get(BODY);
      }
    }
}
