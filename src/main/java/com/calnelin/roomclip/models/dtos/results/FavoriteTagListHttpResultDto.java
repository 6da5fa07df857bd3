/*
 * Parses a tag list from the JSON "body" array together with the "is_last" flag.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTagListHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<TagEntity> tagList;

  /**
   * Boxed Boolean: null, not false, when the reply omits "is_last", so callers must check before
   * unboxing.
   */
  @SerializedName("is_last")
  private Boolean isLast;

  /**
   * Gson runs this constructor, so a missing "body" leaves an empty list.
   */
  public FavoriteTagListHttpResultDto() {
    tagList = new ArrayList<>();
  }

  public List<TagEntity> getTagList() {
    return tagList;
  }

  public Boolean getIsLast() {
    return isLast;
  }
}
