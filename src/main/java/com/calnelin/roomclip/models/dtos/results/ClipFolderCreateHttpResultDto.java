/*
 * Holds the parsed reply to a folder creation: Gson maps the JSON "body" object onto the folder
 * that getNewFolder returns.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;

public class ClipFolderCreateHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private ClipFolderEntity newFolder;

  public ClipFolderEntity getNewFolder() {
    return this.newFolder;
  }
}
