/*
 * Gson-mapped holder of a single Integer from the JSON key mutee_id, with a getter only.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class MuteEntity {

    /**
     * Mutee ID
     */
    @SerializedName("mutee_id")
    private Integer muteeId;

    public Integer getMuteeId() {
        return muteeId;
    }
}
