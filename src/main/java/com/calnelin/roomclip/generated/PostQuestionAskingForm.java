/*
 * Builds the parameters of a request that asks a question about a rectangular region of a photo.
 * Param holds the photo id, the comment text and a LocationArea, and passes its AttributeMap to
 * the function it was given to make R. LocationArea is itself an AbstractBuilder of AttributeMap
 * built with Functions.identity(), collecting left, top, width and height as doubles. Response is
 * an AbstractComposite with no fields of its own.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;

public final class PostQuestionAskingForm {

  /**
   * Nothing here checks the four numbers, so negative, zero or NaN values are stored as given, and
   * this code does not fix their unit.
   */
  public static final class LocationArea extends AbstractBuilder<AttributeMap> {

    @Keep
    public static final Attribute<Double> LEFT = Attribute.of(Double.class, "left");
    @Keep
    public static final Attribute<Double> TOP = Attribute.of(Double.class, "top");
    @Keep
    public static final Attribute<Double> WIDTH = Attribute.of(Double.class, "width");
    @Keep
    public static final Attribute<Double> HEIGHT = Attribute.of(Double.class, "height");

    public LocationArea() {
      super(Functions.identity());
    }

    /**
     * The primitive double is boxed to Double to match the attribute type; the method returns this
     * for chaining.
     */
    public LocationArea left(double value) {
      put(LEFT, value);
      return this;
    }
    public LocationArea top(double value) {
      put(TOP, value);
      return this;
    }
    public LocationArea width(double value) {
      put(WIDTH, value);
      return this;
    }
    public LocationArea height(double value) {
      put(HEIGHT, value);
      return this;
    }

  }

  public static final class Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    @Keep
    public Response(AttributeMap attributes) {
      super(attributes);
    }

  }

  public static final class Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<LocationArea> LOCATION_AREA = Attribute.of(LocationArea.class, "location_area");
    @Keep
    public static final Attribute<String> COMMENT_TEXT = Attribute.of(String.class, "comment_text");

    public Param(Function<AttributeMap, R> fn) {
      super(fn);
    }

    public Param<R> photoId(PhotoId value) {
      put(PHOTO_ID, value);
      return this;
    }
    /**
     * Takes the LocationArea builder itself, nesting its four values under the location_area key.
     */
    public Param<R> locationArea(LocationArea value) {
      put(LOCATION_AREA, value);
      return this;
    }
    public Param<R> commentText(String value) {
      put(COMMENT_TEXT, value);
      return this;
    }

  }

}
