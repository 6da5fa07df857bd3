/*
 * Parses the JSON "body" array into mute entities, read through getRemovedMute.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.MuteEntity;

import java.util.ArrayList;
import java.util.List;

public class MuteRemoveByUserHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<MuteEntity> removedMuteList;

  /**
   * Gson calls this no-arg constructor first, so the list stays empty instead of null when the
   * reply has no "body".
   */
  public MuteRemoveByUserHttpResultDto() {
    removedMuteList = new ArrayList<>();
  }

  public List<MuteEntity> getRemovedMute() {
    return removedMuteList;
  }
}
