/*
 * Holds the parsed reply to a folder deletion: the JSON "body" object becomes the folder that
 * getDeleteFolder returns, or null when the key is absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;

public class ClipFolderDeleteHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private ClipFolderEntity deleteFolder;

  public ClipFolderEntity getDeleteFolder() {
    return this.deleteFolder;
  }
}
