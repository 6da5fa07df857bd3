/*
 * Collects the values for a log entry sent to the API domain at the fixed "/logs/" path. The
 * caller fills each field through its setter, and every field carries a @QueryParamName key that
 * names it among the request parameters. getDomain and createPathString supply the fixed
 * destination.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class LoginCookieLoggingHttpRequestDto extends BaseHttpRequestDto
{

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString()
    {
        return "/logs/";
    }

    public LoginCookieLoggingHttpRequestDto()
    {
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public void setCookie(String cookie)
    {
        this.cookie = cookie;
    }

    public void setRequestUri(String requestUri)
    {
        this.requestUri = requestUri;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion)
    {
        this.osVersion = osVersion;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    public void setStrageInfo(String strageInfo)
    {
        this.strageInfo = strageInfo;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    @QueryParamName("user_id")
    private Integer userId;
    @QueryParamName("cookie")
    private String cookie;
    @QueryParamName("request_uri")
    private String requestUri;
    @QueryParamName("token")
    private String token;
    @QueryParamName("appversion")
    private String appVersion;
    /**
     * Always sent as "Android": there is no setter, so every instance reports the same os_type.
     */
    @QueryParamName("os_type")
    private String osType = "Android";
    @QueryParamName("os_version")
    private String osVersion;
    /**
     * The model name goes out under the key "hardware_info", not a key matching the field name.
     */
    @QueryParamName("hardware_info")
    private String modelName;
    /**
     * The key and the field share the spelling "strage", so renaming the field leaves the key
     * string untouched.
     */
    @QueryParamName("strage_info")
    private String strageInfo;
    @QueryParamName("message")
    private String message;

}
