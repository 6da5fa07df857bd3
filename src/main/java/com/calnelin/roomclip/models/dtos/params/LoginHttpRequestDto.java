/*
 * Collects the parameters for "/users/@all/login" on Define.API_DOMAIN_URL. The type field selects
 * which fields matter, and PassCrypt turns the password into a digest as soon as it is set.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.infrastructure.misc.PassCrypt;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

/**
 * Login by "email" (email and password) or by "token" (user id and token login token).
 */
public class LoginHttpRequestDto extends BaseHttpRequestDto {

    /**
     * Set it to match the fields you filled in; the fields for the other login kind can stay null.
     */
    @QueryParamName("type")
    private String type;

    @QueryParamName("email")
    private String email;

    @QueryParamName("password")
    private String password;

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        return "/users/@all/login";
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Takes the password as typed; only its digest is sent.
     */
    public void setHashedPassword(String password) {
        // The digest is taken at set time, so the field never holds the typed text. Passing a
        // value that is already a digest digests it again.
        this.password = PassCrypt.encodePassdigest(password);
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
