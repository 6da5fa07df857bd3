/*
 * Gson data holder pairing a user id with its "updated" time, kept as an unparsed string.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class AccessTimeEntity {
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("updated")
    private String updatedTime;
}
