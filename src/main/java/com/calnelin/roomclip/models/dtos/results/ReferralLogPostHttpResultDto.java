/*
 * Adds no fields, so only what BaseHttpResultDto declares is parsed.
 */
package com.calnelin.roomclip.models.dtos.results;

public class ReferralLogPostHttpResultDto extends BaseHttpResultDto {
  public ReferralLogPostHttpResultDto() {
    // Empty constructor
  }
}
