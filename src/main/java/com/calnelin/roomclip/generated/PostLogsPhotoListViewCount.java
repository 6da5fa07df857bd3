/*
 * Builds a batched view-count logging request. Each PhotoListViewInfo describes one displayed
 * photo: an optional photo id, the screen it loaded in, its display format, the view time and
 * whether it was visible. Param sends a list of these entries together with a send time.
 * PhotoListViewInfo is itself an AbstractBuilder of AttributeMap, so each list element is a nested
 * builder rather than a plain map. PhotoListDisplayFormat is a numbered enum, and
 * PhotoListLoadView uses a string constant whose value and name are both "home".
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class PostLogsPhotoListViewCount {

  /**
   * Only column3 has a factory, passing COLUMN3 with its declared 3; other formats reach this
   * class through the tag constructor.
   */
  public static final class PhotoListDisplayFormat extends AbstractEnum {

    @Keep
    public static final Attribute<Integer> COLUMN1 = Attribute.ofConstant(1, "column1");
    @Keep
    public static final Attribute<Integer> COLUMN2 = Attribute.ofConstant(2, "column2");
    @Keep
    public static final Attribute<Integer> COLUMN3 = Attribute.ofConstant(3, "column3");
    @Keep
    public static final Attribute<Integer> PHOTO_DETAIL = Attribute.ofConstant(4, "photo_detail");

    @Keep
    public static final DecodeInfo<PhotoListDisplayFormat, Object> DECODE_INFO = DecodeInfo.fromClass(PhotoListDisplayFormat.class, Object.class);

    @Keep
    public PhotoListDisplayFormat(Object tag) {
      super(tag, COLUMN1, COLUMN2, COLUMN3, PHOTO_DETAIL);
    }

    public <T> PhotoListDisplayFormat(Attribute<T> attribute, T value) {
      super(attribute, value);
    }

    public static PhotoListDisplayFormat column3() {
      return new PhotoListDisplayFormat(COLUMN3, 3);
    }

  }

  public static final class PhotoListLoadView extends AbstractEnum {

    /**
     * This constant's value is a String rather than a number, so home() must pass the string
     * "home" to match it.
     */
    @Keep
    public static final Attribute<String> HOME = Attribute.ofConstant("home", "home");

    @Keep
    public static final DecodeInfo<PhotoListLoadView, Object> DECODE_INFO = DecodeInfo.fromClass(PhotoListLoadView.class, Object.class);

    @Keep
    public PhotoListLoadView(Object tag) {
      super(tag, HOME);
    }

    public <T> PhotoListLoadView(Attribute<T> attribute, T value) {
      super(attribute, value);
    }

    public static PhotoListLoadView home() {
      return new PhotoListLoadView(HOME, "home");
    }

  }

  /**
   * Passes Functions.identity() to the superclass, which keeps the builder's result type as
   * AttributeMap.
   */
  public static final class PhotoListViewInfo extends AbstractBuilder<AttributeMap> {

    /**
     * PHOTO_ID is the only optional key here, built with ofOptional and false as its third
     * argument; the other four keys use Attribute.of.
     */
    @Keep
    public static final Attribute<Optional<PhotoId>> PHOTO_ID = Attribute.ofOptional(PhotoId.class, "photo_id", false);
    @Keep
    public static final Attribute<PhotoListLoadView> LOAD_VIEW = Attribute.of(PhotoListLoadView.class, "load_view");
    @Keep
    public static final Attribute<PhotoListDisplayFormat> DISPLAY_FORMAT = Attribute.of(PhotoListDisplayFormat.class, "display_format");
    @Keep
    public static final Attribute<TimeMillis> VIEW_DATE = Attribute.of(TimeMillis.class, "view_date");
    @Keep
    public static final Attribute<Boolean> VISIBLE = Attribute.of(Boolean.class, "visible");

    public PhotoListViewInfo() {
      super(Functions.identity());
      // Seeds PHOTO_ID through putOptional with null before any setter runs, so that key has been
      // written once even if photoId is never called; photoId later writes the same key.
      putOptional(PHOTO_ID, null);
    }

    public PhotoListViewInfo photoId(PhotoId value) {
      putOptional(PHOTO_ID, value);
      return this;
    }
    public PhotoListViewInfo loadView(PhotoListLoadView value) {
      put(LOAD_VIEW, value);
      return this;
    }
    public PhotoListViewInfo displayFormat(PhotoListDisplayFormat value) {
      put(DISPLAY_FORMAT, value);
      return this;
    }
    public PhotoListViewInfo viewDate(TimeMillis value) {
      put(VIEW_DATE, value);
      return this;
    }
    /**
     * The parameter is a primitive boolean, autoboxed to Boolean for VISIBLE, so unlike the
     * object-typed setters it can never store null.
     */
    public PhotoListViewInfo visible(boolean value) {
      put(VISIBLE, value);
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

    /**
     * Built with ofList, so this key maps to a List of nested PhotoListViewInfo builders.
     */
    @Keep
    public static final Attribute<List<PhotoListViewInfo>> PHOTOS = Attribute.ofList(PhotoListViewInfo.class, "photos");
    @Keep
    public static final Attribute<TimeMillis> SEND_DATE = Attribute.of(TimeMillis.class, "send_date");
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

    public Param(Function<AttributeMap, R> fn) {
      super(fn);
    }

    /**
     * Nothing here checks the list for null or emptiness before storing it.
     */
    public Param<R> photos(List<PhotoListViewInfo> value) {
      put(PHOTOS, value);
      return this;
    }
    /**
     * This is the only time at request level; each entry carries its own viewDate.
     */
    public Param<R> sendDate(TimeMillis value) {
      put(SEND_DATE, value);
      return this;
    }

  }

}
