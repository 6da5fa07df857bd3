/*
 * Gson holder for a user id and the "updated" value, kept as the string sent.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class NewsReadtimeEntity {

    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("updated")
    private String lastUpdatedTime;

}
