package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

/**
 * Holds five token keys as strings, each null when missing.
 */
public class TokenKeyEntity {
    @JsonKey("post_token_key")
    private String postTokenKey;
    @JsonKey("delete_token_key")
    private String deleteTokenKey;
    @JsonKey("push_open_token_key")
    private String pushOpenTokenKey;
    @JsonKey("login_classification_token_key")
    private String loginClassificationTokenKey;
    @JsonKey("ad_tracking_token_key")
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
