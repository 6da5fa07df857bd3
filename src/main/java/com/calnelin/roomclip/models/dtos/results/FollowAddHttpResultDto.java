/*
 * Adds no fields, so only what BaseHttpResultDto declares is parsed.
 */
package com.calnelin.roomclip.models.dtos.results;

public class FollowAddHttpResultDto extends BaseHttpResultDto {
  public FollowAddHttpResultDto() {
    // empty constructor
  }
}
