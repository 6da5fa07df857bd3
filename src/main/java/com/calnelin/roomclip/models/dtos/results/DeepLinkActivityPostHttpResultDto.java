/*
 * Carries only the shared envelope fields and has no typed body.
 */
package com.calnelin.roomclip.models.dtos.results;

public class DeepLinkActivityPostHttpResultDto extends BaseHttpResultDto {
}
