/*
 * Carries five token key strings read by Gson from their JSON keys, with one getter each. There
 * are no setters, so the values come only from deserialization, and a key missing from the
 * response leaves its getter returning null.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class TokenKeyEntity {
    @SerializedName("post_token_key")
    private String postTokenKey;
    @SerializedName("delete_token_key")
    private String deleteTokenKey;
    @SerializedName("push_open_token_key")
    private String pushOpenTokenKey;
    @SerializedName("login_classification_token_key")
    private String loginClassificationTokenKey;
    @SerializedName("ad_tracking_token_key")
    private String adTrackingTokenKey;

    public String getAdTrackingTokenKey() {
        return adTrackingTokenKey;
    }

    public String getDeleteTokenKey() {
        return deleteTokenKey;
    }

    public String getLoginClassificationTokenKey() {
        return loginClassificationTokenKey;
    }

    public String getPostTokenKey() {
        return postTokenKey;
    }

    public String getPushOpenTokenKey() {
        return pushOpenTokenKey;
    }
}
