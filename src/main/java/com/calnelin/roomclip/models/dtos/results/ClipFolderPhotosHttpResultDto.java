/*
 * Parses a reply whose JSON "body" is a single folder entity; getFolder yields it, or null when
 * the key is missing.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;

public class ClipFolderPhotosHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private ClipFolderEntity folder;

  public ClipFolderEntity getFolder() {
    return this.folder;
  }
}
