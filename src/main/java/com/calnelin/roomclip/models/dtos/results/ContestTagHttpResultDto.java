/*
 * Parses a reply whose JSON "body" is an array of tags.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class ContestTagHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<TagEntity> tagList;

  /**
   * Pre-filled so the list is empty, not null, when Gson finds no "body" key.
   */
  public ContestTagHttpResultDto() {
    tagList = new ArrayList<>();
  }

  public List<TagEntity> getTagList() {
    return tagList;
  }
}
