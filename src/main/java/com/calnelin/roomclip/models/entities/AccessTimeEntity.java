package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

/**
 * Fields are filled from the JSON keys named in each JsonKey annotation; the Java field names
 * differ from the keys.
 */
public class AccessTimeEntity {
    @JsonKey("user_id")
    private Integer userId;
    @JsonKey("updated")
    private String updatedTime;
}
