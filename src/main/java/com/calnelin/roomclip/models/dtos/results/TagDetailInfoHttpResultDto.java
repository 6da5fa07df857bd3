/*
 * Parses one tag from "body" and the boxed "is_last" flag; with no constructor setting them, both
 * are null when their keys are absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.TagEntity;

public class TagDetailInfoHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private TagEntity tagEntity;

  @SerializedName("is_last")
  private Boolean isLast;

  public TagEntity getTagEntity() {
    return tagEntity;
  }

  public Boolean getIsLast() {
    return isLast;
  }
}
