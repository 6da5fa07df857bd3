/*
 * Request data for the /deactivations/ path on the API domain. It has four fields, each tagged
 * with its query parameter name, and the domain and path come through the BaseHttpRequestDto
 * overrides.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class DeactivationsHttpRequestDto extends BaseHttpRequestDto {

    /**
     * Integer rather than int, so an unset user id stays null instead of 0.
     */
    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("email")
    private String email;

    @QueryParamName("reason")
    private String reason;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // Keeps the trailing slash; nothing else is appended to the path here.
        return "/deactivations/";
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
