/*
 * Parses a reply whose JSON "body" object becomes the DisableActionEntity returned by
 * getDisableActionEntity.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.DisableActionEntity;

public class DisableCommentDeleteResultDto extends BaseHttpResultDto {
  /**
   * Not pre-set, so it stays null when the reply has no "body".
   */
  @SerializedName("body")
  private DisableActionEntity disableActionEntity;

  public DisableCommentDeleteResultDto() {
    // Empty constructor
  }

  public DisableActionEntity getDisableActionEntity() {
    return disableActionEntity;
  }
}
