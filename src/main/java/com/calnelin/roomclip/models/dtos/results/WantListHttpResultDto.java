/*
 * Parses a list of want entities from the JSON "body" array together with the "is_last" flag.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.WantEntity;

import java.util.ArrayList;
import java.util.List;

public class WantListHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<WantEntity> wantList;

  /**
   * Boxed, so it is null rather than false when "is_last" is missing.
   */
  @SerializedName("is_last")
  private Boolean isLast;

  /**
   * Gson runs this constructor, so a missing "body" leaves an empty list.
   */
  public WantListHttpResultDto() {
    wantList = new ArrayList<>();
  }

  public List<WantEntity> getWantList() {
    return this.wantList;
  }

  public Boolean getIsLast() {
    return isLast;
  }
}
