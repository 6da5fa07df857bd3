/*
 * Reads the JSON "body" object as a map of string keys to integers; it starts empty before
 * parsing.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PhotoDeleteHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private Map<String, Integer> map;

  public PhotoDeleteHttpResultDto() {
    map = new HashMap<>();
  }
}
