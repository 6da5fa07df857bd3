/*
 * Performs one blocking HTTP call for a request DTO and turns the JSON reply into a typed result
 * DTO. request builds the URL from the DTO's domain and path and hands it to executeHttpRequest.
 * That method sets timeouts, standard headers and any body, runs the call through the shared
 * cookie store, and returns the status code and body text. request then passes the body through
 * the subclass hook createJsonString and maps the envelope fields data, status, error,
 * system_settings, auth and ad_settings onto the result. The HTTP method is fixed at construction,
 * and IO and JSON syntax failures are recorded on the returned container instead of being thrown.
 */
package com.calnelin.roomclip.models.logics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.calnelin.roomclip.app.system.external.LocalServices;
import com.calnelin.roomclip.common.api.CookieStoreManager;
import com.calnelin.roomclip.common.api.LoginStateTracker;
import com.calnelin.roomclip.common.failsafe.ErrorReport;
import com.calnelin.roomclip.common.failsafe.RcNetworkException;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.utils.StringUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.log_tracking.HttpLoggingDto;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Param supplies the domain, path, query string and body. Result is created reflectively through
 * classOfResult when the reply has no data or an empty body, so it needs an accessible no-argument
 * constructor for those cases.
 */
public abstract class BaseHttpLogic<Param extends BaseHttpRequestDto, Result extends BaseHttpResultDto> {
    private static final String TAG = BaseHttpLogic.class.getSimpleName();

    private Context context;
    private HttpMethod method;

    /**
     * Taken from the service registry once per logic object; the request interceptor reports each
     * call's outgoing Cookie headers to it.
     */
    private final LoginStateTracker loginStateTracker;

    public BaseHttpLogic(Context context, HttpMethod method) {
        this.context = context;
        this.method = method;
        this.loginStateTracker = LocalServices.getFromContext(context).getLoginStateTrackerForHttpAsyncTask();
    }

    /**
     * Builds the bare request without headers or body; the first argument receives the full URL
     * from executeHttpRequest. For DELETE and GET the DTO's query string is appended directly,
     * with no separator added here. POST and PUT keep the bare URL and get their parameters as an
     * entity in executeHttpRequest. Any other value yields null.
     */
    private HttpUriRequest prepareEmptyHttpUriRequest(String sessionId, BaseHttpRequestDto paramDto, HttpMethod method) {
        switch (method) {
            case DELETE:
                return new HttpDelete(String.format("%s%s", sessionId, paramDto.convertToQueryString()));
            case GET:
                return new HttpGet(String.format("%s%s", sessionId, paramDto.convertToQueryString()));
            case POST:
                return new HttpPost(sessionId);
            case PUT:
                return new HttpPut(sessionId);
            default:
                return null;
        }
    }

    /**
     * Builds the five headers sent on every call, in a fixed-size list. Accept-Language is the
     * default locale's language, plus "-country" when a country is set: en with US gives en-US,
     * while ja with no country gives ja. Each call also records the User-Agent value with the
     * error reporter.
     */
    public static List<Map.Entry<String, String>> standardHeaders(Context context) {
        StringBuilder acceptLanguageValueBuilder  = new StringBuilder();
        acceptLanguageValueBuilder.append(Locale.getDefault().getLanguage());
        String country = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(country)) {
            acceptLanguageValueBuilder.append("-");
            acceptLanguageValueBuilder.append(country);
        }
        String acceptLanguageKey = "Accept-Language";
        String acceptLanguageValue = acceptLanguageValueBuilder.toString();
        StringBuilder userAgentBuilder = new StringBuilder();
        String userAgentKey = "User-Agent";
        String userAgentValue = userAgentBuilder.append(String.format("%s", System.getProperty(
                "http.agent"))).append(" RoomClip").toString();

        ErrorReport.INSTANCE.recordUserAgent(userAgentValue);

        String rcVersionKey = "X-RC-Version";
        String rcVersionValue = "Android-Release/" + DeviceUtils.getAppVersionName(context);
        String rcLastUserIdKey = "X-RC-Last-User-Id";
        String rcLastUserIdValue = UserDefault.getUserIdStr(context);
        // A user with no stored id still sends the header, with an empty value.
        rcLastUserIdValue = (rcLastUserIdValue == null) ? "" : rcLastUserIdValue;

        String authorizationKey = "Authorization";
        // Base64.DEFAULT ends its output with a newline, so the trailing newline is stripped
        // before the value goes into the header.
        String authorizationValue=String.format("basic %s",new String(Base64.encode(Define.API_HTTP_AUTH_PASS.getBytes(), Base64.DEFAULT)).replaceAll("\\n$", ""));

        List<Map.Entry<String, String>> ret = Arrays.asList(new Map.Entry[]{
                new AbstractMap.SimpleImmutableEntry<>(authorizationKey, authorizationValue),
                new AbstractMap.SimpleImmutableEntry<>(userAgentKey, userAgentValue),
                new AbstractMap.SimpleImmutableEntry<>(acceptLanguageKey, acceptLanguageValue),
                new AbstractMap.SimpleImmutableEntry<>(rcVersionKey, rcVersionValue),
                new AbstractMap.SimpleImmutableEntry<>(rcLastUserIdKey, rcLastUserIdValue)
        });
        return ret;
    }

    /**
     * Returns a two-element array: index 0 holds the status code as an Integer, and index 1 holds
     * the body decoded as UTF-8. A new client is created per call, with 20000 ms connect and
     * socket timeouts. loggingDto is filled with the time, request cookies and response Set-Cookie
     * list. ClientProtocolException and other IOExceptions are printed and rethrown to request.
     */
    protected final Object[] executeHttpRequest(String url, BaseHttpRequestDto paramsDto,
                                                final HttpLoggingDto loggingDto) throws IOException {
        Object[] results = new Object[2];

        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpParams httpParameters = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        HttpConnectionParams.setSoTimeout(httpParameters, 20000);

        HttpUriRequest request = prepareEmptyHttpUriRequest(url, paramsDto, this.method);

        for (Map.Entry<String, String> entry : standardHeaders(context)) {
            request.addHeader(entry.getKey(), entry.getValue());
        }

        // Only POST and PUT build entity-enclosing request types in prepareEmptyHttpUriRequest, so
        // the cast holds only for these two.
        if (this.method == HttpMethod.POST || this.method == HttpMethod.PUT) {
            HttpEntity postEntity = paramsDto.createPostEntity();
            ((HttpEntityEnclosingRequestBase) request).setEntity(postEntity);
        }

        try {
            CookieStoreManager cookieStoreManager = CookieStoreManager.getInstance(context);

            loggingDto.setTime(StringUtils.getCurrenTimeRegardlessTimeZone());

            // The interceptor reads the Cookie headers of the outgoing request as the client
            // processes it. When there are none, the log gets a placeholder text, and the tracker
            // is still called with the empty array.
            httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
                @Override
                public void process(HttpRequest request, HttpContext httpContext) throws HttpException, IOException {
                    Header[] headers = request.getHeaders("cookie");
                    if (headers.length == 0) {
                        loggingDto.setReqCookie("no req cookie");
                    }
                    loginStateTracker.onLoadCookie(url, headers);
                    for (Header header : headers) {
                        loggingDto.setReqCookie(header.getValue());
                    }
                }
            });
            // Executing with the cookie store's context sends cookies kept from earlier calls;
            // saveCookies then stores the cookies from this response against the URL.
            HttpResponse response = httpClient.execute(request, cookieStoreManager.getHttpContext());
            cookieStoreManager.saveCookies(url, response);
            // The content length is read before the body is consumed; Apache reports a negative
            // length when it is unknown.
            ErrorReport.INSTANCE.logResponse(JvmClassMappingKt.getKotlinClass(getClass()), this.method + " " + paramsDto.createPathString(), response.getStatusLine().getStatusCode(), response.getEntity().getContentLength());
            // EntityUtils consumes the entity, so the body can be read only this once.
            String responseString = EntityUtils.toString(response.getEntity(), "UTF-8");
            Header[] setCookieHeaders = response.getHeaders("set-cookie");
            // Set-Cookie headers are logged as a bracketed, comma-separated list of name=value
            // pairs. For example, two headers give "[Set-Cookie=a=1,Set-Cookie=b=2]", and none
            // gives "[]".
            StringBuilder stringBuilder = new StringBuilder("[");
            int momentArrayCount = setCookieHeaders.length;
            int momentArrayIndex = 0;
            for (Header header : setCookieHeaders) {
                stringBuilder.append(String.format("%s=%s", header.getName(), header.getValue()));
                if (momentArrayIndex != momentArrayCount - 1) stringBuilder.append(",");
                momentArrayIndex++;
            }
            stringBuilder.append("]");
            loggingDto.setResSetCookieList(stringBuilder.toString());
            results[1] = responseString;
            results[0] = response.getStatusLine().getStatusCode();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return results;
    }

    /**
     * Only JsonSyntaxException and IOException are caught here; other runtime failures, such as a
     * body that is not a JSON object or one with no status field, propagate to the caller.
     * Tracking strings are set only when the full mapping succeeds.
     */
    public HttpResultContainer<Result> request(Param paramsDto, Class<Result> classOfResult) {
        HttpResultContainer<Result> httpResultContainer = new HttpResultContainer<>();
        // The query string is not part of this URL; for GET and DELETE it is appended in
        // prepareEmptyHttpUriRequest.
        String url = paramsDto.getDomain() + paramsDto.createPathString();

        // http request-response logging
        HttpLoggingDto loggingDto = new HttpLoggingDto();

        Object[] results;
        try {
            Integer statusCode;

            loggingDto.setRequest(String.format("%s%s", paramsDto.getDomain(),
                    paramsDto.createPathString()) + " " + paramsDto.convertToQueryString());
            results = executeHttpRequest(url, paramsDto, loggingDto);
            statusCode = (Integer) results[0];
            if (statusCode != null) {
                httpResultContainer.setStatusCode(statusCode);
            }
            String receivedJsonString = (String) results[1];
            // log response
            loggingDto.setResponse(receivedJsonString);
            // The subclass hook may reshape the body before parsing; the three subclasses here
            // return it unchanged.
            String jsonString = createJsonString(receivedJsonString, paramsDto);
            // A null or empty JSON string returns early with a failed result of type
            // ResponseEmptyError and no tracking strings. If the result class cannot be
            // instantiated, the exceptions are only printed and control falls through to the
            // parsing below.
            if (TextUtils.isEmpty(jsonString)) {
                BaseHttpResultDto resultDto;
                try {
                    resultDto = classOfResult.newInstance();
                    BaseHttpResultDto.ResponseError e = new BaseHttpResultDto.ResponseError();
                    e.setMessage("Response should not be empty.");
                    e.setType("ResponseEmptyError");
                    resultDto.setError(e);
                    resultDto.setSucceeded(false);
                    httpResultContainer.setResultDto((Result) resultDto);
                    httpResultContainer.setHttpDto(loggingDto);
                    return httpResultContainer;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            Gson gson = new Gson();
            JsonObject jsonObject = (JsonObject)new JsonParser().parse(jsonString);
            JsonElement dataElement = jsonObject.get("data");
            // A missing or JSON null data field makes Gson return null, which is replaced by a
            // fresh instance so the envelope fields below can still be set.
            BaseHttpResultDto resultDto = gson.fromJson(dataElement, classOfResult);
            if (resultDto == null) {
                try {
                    resultDto = classOfResult.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // The status field must be present and boolean.
            boolean status = jsonObject.get("status").getAsBoolean();
            resultDto.setSucceeded(status);
            JsonElement failureElement = jsonObject.get("error");
            if (failureElement != null && !(failureElement instanceof JsonNull)) {
                resultDto.setError(gson.fromJson(failureElement, BaseHttpResultDto.ResponseError.class));
            }
            JsonElement versionElement = jsonObject.get("system_settings");
            // system_settings is also ignored when it is an array (an empty settings list), not
            // just when it is null.
            if (versionElement != null && !(versionElement instanceof JsonNull) && !(versionElement instanceof JsonArray)) {
                resultDto.setVersion(gson.fromJson(versionElement, BaseHttpResultDto.RequiredVersions.class));
            }
            // The auth block drives the login check in BaseHttpAsyncTask.onPostExecute; when it is
            // absent, no login decision is made.
            JsonElement authElement = jsonObject.get("auth");
            if (authElement != null && !(authElement instanceof JsonNull)) {
                resultDto.setAuth(gson.fromJson(authElement, BaseHttpResultDto.SessionsAuth.class));
            }
            JsonElement adSettingsElement = jsonObject.get("ad_settings");
            if (adSettingsElement != null && !(adSettingsElement instanceof JsonNull)) {
                resultDto.setAdSettings(gson.fromJson(adSettingsElement, BaseHttpResultDto.AdSettings.class));
            }
            httpResultContainer.setResultDto((Result) resultDto);

            // tracking save
            httpResultContainer.setRequestStringForTracking(paramsDto.getDomain() + paramsDto.createPathString() + " " + paramsDto.convertToQueryString());
            httpResultContainer.setResponseStringForTracking((String) results[1]);

            httpResultContainer.setHttpDto(loggingDto);
        } catch (JsonSyntaxException e) {
            ErrorReport.INSTANCE.error(TAG, "Failed Connection: " + url);
            ErrorReport.INSTANCE.recordException(RcNetworkException.Companion.apiError(paramsDto.createPathString(), loggingDto.getResponse(), e));
            httpResultContainer.addException(e);
            httpResultContainer.setHttpDto(loggingDto);
        } catch (IOException e) {
            httpResultContainer.addException(e);
            httpResultContainer.setHttpDto(loggingDto);
        }

        return httpResultContainer;
    }
    
    protected abstract String createJsonString(String response, Param httpRequestDto);

    /**
     * Static package-level access to a logic object's tracker.
     */
    static LoginStateTracker getLoginStateTracker(BaseHttpLogic item) {
        return item.loginStateTracker;
    }

    /**
     * GET and DELETE carry parameters in the URL, while POST and PUT send them as a request
     * entity.
     */
    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE,
    }
}
