/*
 * Parses a reply whose JSON "body" object becomes the folder returned by getNewFolder, or null
 * when absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;

public class PhotoInOutClipFolderHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private ClipFolderEntity newFolder;

  public ClipFolderEntity getNewFolder() {
    return this.newFolder;
  }
}
