/*
 * Adds no fields, so only what BaseHttpResultDto declares is parsed.
 */
package com.calnelin.roomclip.models.dtos.results;

public class FavoriteTagRemoveHttpResultDto extends BaseHttpResultDto {
  public FavoriteTagRemoveHttpResultDto() {
    // empty constructor
  }
}
