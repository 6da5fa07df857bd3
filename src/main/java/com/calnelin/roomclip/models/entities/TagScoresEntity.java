package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

import java.io.Serializable;

/**
 * All three scores are nullable and stay null when the key is absent.
 */
public class TagScoresEntity implements Serializable {
    @JsonKey("photos") private Integer photos;
    @JsonKey("takers") private Integer takers;
    @JsonKey("favorites") private Integer favorites;
}
