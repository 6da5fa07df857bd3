/*
 * Carries a new account name, email, password and token. The user id goes into the path and the
 * other values are parameters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

/**
 * Updates the account's name, email and password at "/users/{userId}/".
 */
public class UserProfilePutHttpRequestDto extends BaseHttpRequestDto {

    /**
     * This id is used only in the path, like the id in ProfileModifyingHttpRequestDto; it has no
     * QueryParamName.
     */
    private Integer userId;

    @QueryParamName("name")
    private String name;

    @QueryParamName("email")
    private String email;

    @QueryParamName("password")
    private String password;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // A userId of 7 gives "/users/7/"; an unset id gives "/users/null/".
        return String.format("/users/%d/", userId);
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored exactly as passed, with no digest applied, unlike
     * LoginHttpRequestDto.setHashedPassword, so the caller decides what form it takes.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
