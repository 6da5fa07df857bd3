/*
 * Reads the JSON "body" object into a map of string keys to integer values, left empty when "body"
 * is missing.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class FavoriteTagAddHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private Map<String, Integer> favoriteIdMap;

  public FavoriteTagAddHttpResultDto() {
    favoriteIdMap = new HashMap<>();
  }
}
