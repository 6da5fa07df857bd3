package com.calnelin.roomclip.models.dtos.results;

import D6.JsonField;

import com.calnelin.roomclip.models.entities.ReportEntity;

public class PhotoReportPostHttpResultDto extends BaseHttpResultDto {

    /**
     * The report record comes back under the response's "body" key.
     */
    @JsonField("body")
    private ReportEntity report;

}
