/*
 * Gson-mapped report record from the server; created and modified times are kept as raw strings
 * and are not parsed here.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class ReportEntity {
    @SerializedName("report_id")
    private Integer reportId;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("photo_id")
    private Integer photoId;

    @SerializedName("created")
    private String createdTime;

    @SerializedName("modified")
    private String modifiedTime;
}
