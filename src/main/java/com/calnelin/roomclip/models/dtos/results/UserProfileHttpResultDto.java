/*
 * Reads the JSON "body" array into a list of user profile entities, which starts empty so a
 * missing key leaves no null.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.UserProfileEntity;

import java.util.ArrayList;
import java.util.List;

public class UserProfileHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<UserProfileEntity> userProfileList;

  public UserProfileHttpResultDto() {
    userProfileList = new ArrayList<>();
  }
}
