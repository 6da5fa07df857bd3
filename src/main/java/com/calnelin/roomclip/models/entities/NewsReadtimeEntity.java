package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

/**
 * Last update time is stored as a string exactly as received.
 */
public class NewsReadtimeEntity {

    @JsonKey("user_id")
    private Integer userId;
    @JsonKey("updated")
    private String lastUpdatedTime;

}
