/*
 * Mutable holder for one logged HTTP exchange: a numeric time plus request, response, callback and
 * cookie text, each read and written through plain getters and setters with no checks or
 * conversion. Callers fill it through the setters and read it back through the getters, and
 * nothing ties the fields together, so any subset may be set.
 */
package com.calnelin.roomclip.utils.log_tracking;

public class HttpLoggingDto {

    /**
     * Stays 0 until setTime is called, and the string fields stay null until their setters run.
     */
    private long time;
    private String request;
    private String response;
    private String callbackValue;

    private String reqCookie;
    private String resSetCookieList;
    private String postAvailableCookie;

    public String getCallbackValue() {
        return callbackValue;
    }

    public String getPostAvailableCookie() {
        return postAvailableCookie;
    }

    public String getReqCookie() {
        return reqCookie;
    }

    public String getRequest() {
        return request;
    }

    public String getResSetCookieList() {
        return resSetCookieList;
    }

    public String getResponse() {
        return response;
    }

    public long getTime() {
        return time;
    }

    public void setCallbackValue(String callbackValue) {
        this.callbackValue = callbackValue;
    }

    public void setPostAvailableCookie(String postAvailableCookie) {
        this.postAvailableCookie = postAvailableCookie;
    }

    public void setReqCookie(String reqCookie) {
        this.reqCookie = reqCookie;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setResSetCookieList(String resSetCookieList) {
        this.resSetCookieList = resSetCookieList;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
