/*
 * Parses a reply whose JSON "body" is an array of folders, exposed through getFolderList.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;

import java.util.ArrayList;
import java.util.List;

public class ClipUserFoldersHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<ClipFolderEntity> folderList;

  /**
   * Gson calls this no-arg constructor, so a reply without "body" leaves an empty list rather than
   * null.
   */
  public ClipUserFoldersHttpResultDto() {
    folderList = new ArrayList<>();
  }

  public List<ClipFolderEntity> getFolderList() {
    return folderList;
  }
}
