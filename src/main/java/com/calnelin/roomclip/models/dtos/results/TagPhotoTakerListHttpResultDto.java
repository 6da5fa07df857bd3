/*
 * Parses a list of user entities from the JSON "body" array together with the "is_last" flag.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class TagPhotoTakerListHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<UserEntity> takerList;

  /**
   * Boxed, so it is null rather than false when "is_last" is missing.
   */
  @SerializedName("is_last")
  private Boolean isLast;

  /**
   * Gson runs this constructor, so a missing "body" leaves an empty list.
   */
  public TagPhotoTakerListHttpResultDto() {
    takerList = new ArrayList<>();
  }

  public List<UserEntity> getTakerList() {
    return takerList;
  }

  public Boolean getIsLast() {
    return isLast;
  }
}
