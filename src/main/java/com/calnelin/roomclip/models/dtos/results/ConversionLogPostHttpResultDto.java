/*
 * Adds no fields, so only what BaseHttpResultDto declares is parsed.
 */
package com.calnelin.roomclip.models.dtos.results;

public class ConversionLogPostHttpResultDto extends BaseHttpResultDto {
  public ConversionLogPostHttpResultDto() {
    // Empty constructor
  }
}
