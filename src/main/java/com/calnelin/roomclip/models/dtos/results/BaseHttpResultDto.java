/*
 * Holds the envelope fields that every API response shares, read by Gson through their JSON keys:
 * success flag, error details, login state, required app version and ad settings. Each subclass
 * adds its own body field beside these, and the nested static classes map the nested JSON objects.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

public class BaseHttpResultDto {

    //---------------------------- constant --------------------------------------------//

    public static final Integer FALSE   = 0;
    public static final Integer TRUE    = 1;

    /**
     * An rc_code value to compare with ResponseError.getRcCode(). Both are boxed Integers, and 770
     * lies outside the -128..127 cache, so compare them with equals; == compares references and
     * can be false for equal values.
     */
    public static final Integer RC_CODE_ALREADY_EXISTS                    = 770;


    /**
     * Maps the auth object; is_login is a primitive boolean, so a missing key reads as false.
     */
    public static class SessionsAuth {

        @SerializedName("is_login")
        private boolean login;

        public boolean isLogin() { return login; }
    }

    @SerializedName("auth")
    private SessionsAuth auth;

    public SessionsAuth getAuth() {
        return auth;
    }

    @SerializedName("system_settings")
    private RequiredVersions version;
    @SerializedName("error")
    private ResponseError error;
    /**
     * A primitive, so a response without the succeeded key reads as false rather than null.
     */
    @SerializedName("succeeded")
    private boolean succeeded;
    @SerializedName("ad_settings")
    private AdSettings adSettings;

    public static class ResponseError {

        @SerializedName("message")
        private String message;

        /**
         * Boxed, so it is null when the error object has no rc_code; unboxing it then throws a
         * NullPointerException.
         */
        @SerializedName("rc_code")
        private Integer rcCode;

        @SerializedName("type")
        private String type;
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getRcCode() {
            return rcCode;
        }

        public String getType() {
            return type;
        }
    }

    public static class RequiredVersions {

        @SerializedName("android_required_version")
        private String androidVersionName;

        public final String getAndroidVersionName() {
            return androidVersionName;
        }
    }

    /**
     * Ad settings for three timeline columns plus a dfp switch; the int flags and frequencies read
     * as 0 when their keys are absent, and the id strings as null.
     */
    public static class AdSettings {
        @SerializedName("App_TL_col1_id")
        private String appTlCol1CreativeId;
        @SerializedName("is_load_App_TL_col1")
        private int isLoadAppTlCol1;
        @SerializedName("App_TL_col1_freq")
        private int AppTlCol1_Freq;
        @SerializedName("App_TL_col2_id")
        private String appTlCol2CreativeId;
        @SerializedName("is_load_App_TL_col2")
        private int isLoadAppTlCol2;
        @SerializedName("App_TL_col2_freq")
        private int AppTlCol2_Freq;
        @SerializedName("App_TL_col3_id")
        private String appTlCol3CreativeId;
        @SerializedName("is_load_App_TL_col3")
        private int isLoadAppTlCol3;
        @SerializedName("App_TL_col3_freq")
        private int AppTlCol3_Freq;
        @SerializedName("is_load_dfp")
        private int isLoadDfp;
    }


    //--------------- Define Getter/Setter ----------------//

    public final ResponseError getError() {
        // Null when the response carried no error object, so check it before reading message or
        // rc_code.
        return error;
    }

    public final void setError(ResponseError error) {
        this.error = error;
    }

    public final boolean isSucceeded() {
        return succeeded;
    }

    public final void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public final RequiredVersions getVersion() {
        return version;
    }

    public final void setVersion(RequiredVersions version) {
        this.version = version;
    }

    public void setAdSettings(AdSettings adSettings) {
        this.adSettings = adSettings;
    }

    public void setAuth(SessionsAuth auth) {
        this.auth = auth;
    }
}
