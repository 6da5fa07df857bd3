/*
 * Parses a reply whose JSON "body" array fills photoList, alongside the "is_last" flag kept
 * exactly as sent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ItemsPhotosHttpResultDto extends BaseHttpResultDto {
  @SerializedName("body")
  private List<PhotoBasicInfoEntity> photoList;

  /**
   * Boxed, so it is null when "is_last" is absent; unboxing it straight into a boolean would then
   * throw NullPointerException.
   */
  @SerializedName("is_last")
  private Boolean isLast;

  /**
   * Pre-filled so a reply with no "body" key still yields an empty list.
   */
  public ItemsPhotosHttpResultDto() {
    photoList = new ArrayList<>();
  }

  public List<PhotoBasicInfoEntity> getPhotoList() {
    return photoList;
  }

  public Boolean getIsLast() {
    return isLast;
  }
}
