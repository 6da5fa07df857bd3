/*
 * Parses a photo detail reply whose "body" object holds a tag list and an item list, reached
 * through getBody. Both classes implement Serializable so an instance can go through Java
 * serialization.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ItemEntity;
import com.calnelin.roomclip.models.entities.TagEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoDetailHttpResultDto extends BaseHttpResultDto implements Serializable {
  @SerializedName("body")
  private PhotoDetailBody body;

  public PhotoDetailBody getBody() {
    return body;
  }

  /**
   * Must be Serializable too, or writing a non-null body would throw NotSerializableException;
   * neither list is pre-set, so each is null when its key is absent.
   */
  public static class PhotoDetailBody implements Serializable {
    @SerializedName("tags")
    private List<TagEntity> tags;

    @SerializedName("items")
    private ArrayList<ItemEntity> itemList;

    public List<TagEntity> getTags() {
      return tags;
    }

    public ArrayList<ItemEntity> getItemList() {
      return itemList;
    }
  }
}
