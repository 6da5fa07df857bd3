/*
 * Parses the JSON "body" array into mute entities, read through getAddedMute.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.MuteEntity;

import java.util.ArrayList;
import java.util.List;

public class MuteAddHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<MuteEntity> addedMuteList;

  /**
   * Keeps the list empty instead of null when the reply has no "body".
   */
  public MuteAddHttpResultDto() {
    addedMuteList = new ArrayList<>();
  }

  public List<MuteEntity> getAddedMute() {
    return addedMuteList;
  }
}
