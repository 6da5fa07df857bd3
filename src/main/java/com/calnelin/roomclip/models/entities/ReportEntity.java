package com.calnelin.roomclip.models.entities;

import D6.JsonField;

/**
 * Report as returned by the server; the created and modified times stay as raw strings.
 */
public class ReportEntity {
    @JsonField("report_id")
    private Integer reportId;

    @JsonField("user_id")
    private Integer userId;

    @JsonField("photo_id")
    private Integer photoId;

    @JsonField("created")
    private String createdTime;

    @JsonField("modified")
    private String modifiedTime;
}
