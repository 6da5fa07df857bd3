/*
 * Parses a reply whose "body" object becomes the WantEntity returned by getWantEntity, or null if
 * absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.WantEntity;

public class WantsAddHttpResultDto extends BaseHttpResultDto {

  @SerializedName("body")
  private WantEntity wantEntity;

  public WantEntity getWantEntity() {
    return wantEntity;
  }
}
