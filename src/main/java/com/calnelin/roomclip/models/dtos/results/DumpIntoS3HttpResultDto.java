/*
 * Adds no fields, so only what BaseHttpResultDto declares is parsed.
 */
package com.calnelin.roomclip.models.dtos.results;

public class DumpIntoS3HttpResultDto extends BaseHttpResultDto {
  public DumpIntoS3HttpResultDto() {
    // Empty constructor
  }
}
