package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Search-users request builder; every filter is optional and starts unset.
 */
public final class GetSearchUsers$Param<R> extends AbstractBuilder<R> {
  @Keep public static final Attribute<Optional<UserId>> ENDUSER_ID = AttributeCompat.ofOptional(UserId.class, "enduser_id", false);
  @Keep public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", false);
  @Keep public static final Attribute<Optional<String>> MATCH = AttributeCompat.ofOptional(String.class, "match", false);
  @Keep public static final Attribute<Optional<String>> COUNTRY = AttributeCompat.ofOptional(String.class, "country", false);
  @Keep public static final Attribute<Optional<String>> REGION = AttributeCompat.ofOptional(String.class, "region", false);
  @Keep public static final Attribute<Optional<String>> STYLE = AttributeCompat.ofOptional(String.class, "style", false);
  @Keep public static final Attribute<Optional<String>> JOB = AttributeCompat.ofOptional(String.class, "job", false);
  @Keep public static final Attribute<Optional<GenderType>> GENDER = AttributeCompat.ofOptional(GenderType.class, "gender", false);
  @Keep public static final Attribute<Optional<String>> BIRTH = AttributeCompat.ofOptional(String.class, "birth", false);
  @Keep public static final Attribute<Optional<String>> LAYOUT = AttributeCompat.ofOptional(String.class, "layout", false);
  @Keep public static final Attribute<Optional<String>> AREA = AttributeCompat.ofOptional(String.class, "area", false);
  /**
   * ROOM_NUMBER, LIMIT and MATCH have no setter in this class, so they stay unset unless set
   * through AbstractBuilder.
   */
  @Keep public static final Attribute<Optional<Integer>> ROOM_NUMBER = AttributeCompat.ofOptional(Integer.class, "room_number", false);
  @Keep public static final Attribute<Optional<Integer>> LIMIT = AttributeCompat.ofOptional(Integer.class, "limit", false);
  @Keep public static final Attribute<Optional<Integer>> PAGE_ANCHOR = AttributeCompat.ofOptional(Integer.class, "page_anchor", false);

  public GetSearchUsers$Param(final Function<AttributeMap, R> apiCall) {
    // Every key is seeded with null first, so later setter calls only replace existing entries.
    super(apiCall);
    // Keep this seeding list in step with the attribute constants above when adding a filter.
    putOptional(ENDUSER_ID, null);
    putOptional(NAME, null);
    putOptional(MATCH, null);
    putOptional(COUNTRY, null);
    putOptional(REGION, null);
    putOptional(STYLE, null);
    putOptional(JOB, null);
    putOptional(GENDER, null);
    putOptional(BIRTH, null);
    putOptional(LAYOUT, null);
    putOptional(AREA, null);
    putOptional(ROOM_NUMBER, null);
    putOptional(LIMIT, null);
    putOptional(PAGE_ANCHOR, null);
  }

  /**
   * Each setter stores its value and returns this so calls can be chained; passing null clears the
   * filter back to unset.
   */
  public GetSearchUsers$Param<R> area(final String area) {
    putOptional(AREA, area);
    return this;
  }

  public GetSearchUsers$Param<R> birth(final String birth) {
    putOptional(BIRTH, birth);
    return this;
  }

  public GetSearchUsers$Param<R> country(final String country) {
    putOptional(COUNTRY, country);
    return this;
  }

  public GetSearchUsers$Param<R> enduserId(final UserId enduserId) {
    putOptional(ENDUSER_ID, enduserId);
    return this;
  }

  public GetSearchUsers$Param<R> gender(final GenderType gender) {
    putOptional(GENDER, gender);
    return this;
  }

  public GetSearchUsers$Param<R> job(final String job) {
    putOptional(JOB, job);
    return this;
  }

  public GetSearchUsers$Param<R> layout(final String layout) {
    putOptional(LAYOUT, layout);
    return this;
  }

  /**
   * Boxed Integer, so null is accepted and clears the anchor.
   */
  public GetSearchUsers$Param<R> pageAnchor(final Integer pageAnchor) {
    putOptional(PAGE_ANCHOR, pageAnchor);
    return this;
  }

  public GetSearchUsers$Param<R> region(final String region) {
    putOptional(REGION, region);
    return this;
  }

  public GetSearchUsers$Param<R> style(final String style) {
    putOptional(STYLE, style);
    return this;
  }
}
