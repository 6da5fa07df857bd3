/*
 * Gson-mapped result of the report POST; the response's "body" object is read into a ReportEntity.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.ReportEntity;

public class PhotoReportPostHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private ReportEntity report;

}
