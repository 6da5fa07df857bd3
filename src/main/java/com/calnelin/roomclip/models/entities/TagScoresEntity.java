/*
 * Serializable Gson holder for three counts read from the photos, takers and favorites keys, and
 * used as the scores field of TagEntity.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagScoresEntity implements Serializable {
    @SerializedName("photos") private Integer photos;
    @SerializedName("takers") private Integer takers;
    @SerializedName("favorites") private Integer favorites;
}
