/*
 * Holds the parsed reply to a folder rename, mapping the JSON "body" object onto the folder that
 * getEditFolder returns.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;

public class ClipFolderNameEditHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private ClipFolderEntity editFolder;

  public ClipFolderEntity getEditFolder() {
    return this.editFolder;
  }
}
