/*
 * Reads the JSON "body" object as a string-to-string map; the constructor makes it empty when the
 * key is absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class EndSessionHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private Map<String, String> body;

  public EndSessionHttpResultDto() {
    body = new HashMap<>();
  }
}
