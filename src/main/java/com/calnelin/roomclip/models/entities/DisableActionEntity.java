/*
 * Carries one Integer that Gson reads from the JSON key disabled_id; it is null if the key is
 * absent.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class DisableActionEntity {

    @SerializedName("disabled_id")
    private Integer disabledId;

    public Integer getDisabledId() {
        return disabledId;
    }
}
