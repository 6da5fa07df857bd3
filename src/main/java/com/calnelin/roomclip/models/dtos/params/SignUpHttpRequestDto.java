/*
 * Collects the sign-up parameters posted to "/users/" on the API domain. One class covers three
 * registration routes, named by the REGISTER_TYPE constants: Facebook, Twitter and email. The
 * caller sets the type and the matching fields, such as an access token with a Facebook id, a
 * token key and secret with a Twitter id, or an email and password. A profile Bitmap may be
 * attached as the uploaded file.
 */
package com.calnelin.roomclip.models.dtos.params;

import android.graphics.Bitmap;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class SignUpHttpRequestDto extends BaseHttpRequestDto {

    /**
     * Values meant for setRegisterType; the class itself never checks that the type matches the
     * fields that were set.
     */
    public static final String REGISTER_TYPE_FB = "facebook";
    public static final String REGISTER_TYPE_TW = "twitter";
    public static final String REGISTER_TYPE_EMAIL = "email";

    /**
     * UploadFile marks this as file content rather than a plain text parameter, sent under the
     * name "uploadFile".
     */
    @UploadFile
    @QueryParamName("uploadFile")
    private Bitmap bitmap;
    @QueryParamName("name")
    private String userName;
    @QueryParamName("register_type")
    private String registerType;
    @QueryParamName("access_token")
    private String accessToken;
    @QueryParamName("facebook_id")
    private String facebookId;
    @QueryParamName("twitter_id")
    private String twitterId;
    @QueryParamName("access_token_key")
    private String accessTokenKey;
    @QueryParamName("access_token_secret")
    private String accessTokenSecret;
    /**
     * AvoidEncode is the only such marker in this class, so email is the one value flagged to skip
     * encoding.
     */
    @AvoidEncode
    @QueryParamName("email")
    private String email = "";
    @QueryParamName("password")
    private String password;
    /**
     * Starts as 2 and has no setter here, so every sign-up sends that value.
     */
    @QueryParamName("os")
    private Integer os = 2;
    @QueryParamName("appversion")
    private String appVersion;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        return "/users/";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenKey(String accessTokenKey) {
        this.accessTokenKey = accessTokenKey;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Stores the id as text, for example 123456789L becomes "123456789"; a null id throws
     * NullPointerException from toString.
     */
    public void setFacebookId(Long id) {
        this.facebookId = id.toString();
    }

    /**
     * Same conversion as setFacebookId, with the same non-null requirement.
     */
    public void setTwitterId(Long id) {
        this.twitterId = id.toString();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppVersion(String verName) {
        this.appVersion = verName;
    }

}
