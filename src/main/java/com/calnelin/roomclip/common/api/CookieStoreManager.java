/*
 * Keeps the app's cookies in an in-memory Apache BasicCookieStore backed by a SQLite table through
 * CookieSqliteLogic. The constructor loads the persisted cookies and clears expired ones.
 * saveCookies parses Set-Cookie header values into CookieEntity records and writes those that have
 * an expiry to the database. It then rebuilds the store from the database and puts the session
 * cookies back. Readers get copies: a list, an Apache HttpContext, or OkHttp cookies. getInstance
 * finds the single manager through the application context, which must implement Provider.
 */
package com.calnelin.roomclip.common.api;

import android.app.Application;
import android.content.Context;

import com.calnelin.roomclip.models.entities.sqlite.CookieEntity;
import com.calnelin.roomclip.models.logics.sqlite.CookieSqliteLogic;
import com.calnelin.roomclip.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class CookieStoreManager {
    public interface Provider {
        CookieStoreManager getCookieStoreManager();
    }

    /**
     * This is the shared state. Every method that changes it, and getCookies, is synchronized on
     * this manager.
     */
    private final CookieStore cookieStore = new BasicCookieStore();
    private Context context;

    public CookieStoreManager(Application context) {
        this.context = context;

        // DBに保存されているCookieを読み込む
        for (Cookie c : convertCookieList(new CookieSqliteLogic(context).getAllCookies())) {
            // Cookies read back from the database carry an expiry only if one was stored.
            cookieStore.addCookie(c);
        }

        // 期限切れのCookieを削除する
        cookieStore.clearExpired(getCurrentDateForTimeZone());
    }

    /**
     * Every converted cookie is marked httpOnly, whatever the source cookie held.
     */
    private static okhttp3.Cookie ahcCookieToOkCookie(Cookie ahcCookie) {
        okhttp3.Cookie.Builder okCookieBuilder = new okhttp3.Cookie.Builder()
                .path(ahcCookie.getPath())
                .name(ahcCookie.getName())
                .value(ahcCookie.getValue())
                .httpOnly();

        String domainValue = ahcCookie.getDomain();
        // A domain with a leading dot has the dot removed and is set as a domain that also matches
        // subdomains. A domain without the dot, such as one filled in from the request host,
        // becomes host-only.
        if (domainValue.startsWith(".")) {
            okCookieBuilder.domain(domainValue.substring(1));
        } else {
            okCookieBuilder.hostOnlyDomain(domainValue);
        }

        if (ahcCookie.getExpiryDate() != null) {
            okCookieBuilder.expiresAt(ahcCookie.getExpiryDate().getTime());
        }

        if (ahcCookie.isSecure()) {
            okCookieBuilder.secure();
        }

        return okCookieBuilder.build();
    }

    /**
     * Cookieのexpireの形式であるRFC1123やRFC850の日時形式を[ミリ秒]で表す数値に変換する。失敗時は-1
     */
    public static long convertCookieExpireFormatToLong(String dateString) {
        // RFC1123はここで処理される
        ParsePosition parsePosition = new ParsePosition(0);
        // parse with a ParsePosition returns null instead of throwing, and it leaves the index at
        // 0 when nothing matched. That index is what decides whether to fall through.
        Date dRFC1123 = rfc1123dateFormat().parse(dateString, parsePosition);
        if(parsePosition.getIndex() != 0) {
            return dRFC1123.getTime();
        }

        try {
            // This is the fallback for the dashed day-month-year form. Its time zone comes from
            // the text, and a parse failure gives -1.
            return rfc850dateFormat().parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }

    }

    private static List<Cookie> convertCookieList(List<CookieEntity> cookieList) {
        List<Cookie> cookiesList = new ArrayList<>();
        for (CookieEntity c : cookieList) {
            BasicClientCookie apacheCookie = new BasicClientCookie(c.getName(), c.getValue());
            apacheCookie.setDomain(c.getDomain());
            apacheCookie.setPath(c.getPath());
            // The database stores the secure flag as an int, and only 1 counts as secure.
            apacheCookie.setSecure(c.isSecure() == 1);

            Long expair = c.getExpire();
            if (expair != null) {
                Date expireDate = new Date();
                expireDate.setTime(expair);
                apacheCookie.setExpiryDate(expireDate);
            } // 無かったら設定しない
            cookiesList.add(apacheCookie);
        }
        return cookiesList;
    }

    /**
     * Returns true when the incoming batch holds a cookie with the same name and domain that has
     * an expiry, so a stored session cookie is not put back over it. The domain is compared
     * ignoring case. The entities come from parseCookieHeader, which never returns a null name or
     * domain.
     */
    private static boolean isOverriddenByExpiring(Cookie cookie, List<CookieEntity> cookieList) {
        for (CookieEntity e : cookieList) {
            if (e.getExpire() != null && e.getName().equals(cookie.getName())
                    && e.getDomain().equalsIgnoreCase(cookie.getDomain())) {
                return true;
            }
        }
        return false;
    }

    private static Date getCurrentDateForTimeZone(){
        // Date holds an absolute instant, so the device time zone does not change the value used
        // by clearExpired.
        return Calendar.getInstance().getTime();
    }

    public static CookieStoreManager getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof CookieStoreManager.Provider) {
            return ((CookieStoreManager.Provider)applicationContext).getCookieStoreManager();
        } else {
            throw new IllegalArgumentException("context is not CookieStoreManager.Provider: " + context);
        }
    }

    /**
     * Treats each header value as one cookie and reads its attributes from the parts split on ';'.
     * Entries without a name=value pair are dropped. Entries without a domain get the host of the
     * request URL.
     */
    private static List<CookieEntity> parseCookieHeader(String url, List<String> headerValues) {
        List<CookieEntity> cookieList = new ArrayList<>();

        for (String headerValue : headerValues) {
            String[] elems = headerValue.split(";");
            CookieEntity cookieEntity = new CookieEntity();
            for (String elem : elems) {
                // split drops trailing empty strings, so "name=" yields one part and a null value.
                // Such an empty-valued pair is never taken as the cookie name.
                String[] keyAndValue = elem.trim().split("=");
                // For example, "a=b=c" splits into three parts and is skipped. If that was the
                // name pair, the whole cookie is later dropped for having no name.
                if (keyAndValue.length > 2) {
                    /*valueに=が含まれているときは一部の値しかValueに入らないため、何もしない。*/
                    continue;
                }

                String key = keyAndValue[0].trim();
                String value = null;
                if (keyAndValue.length == 2) {
                    value = keyAndValue[1].trim();
                }
                try {
                    if (key.equalsIgnoreCase("max-age")) {
                        // Expiry is now plus the seconds times 1000, so "max-age=60" gives now +
                        // 60000 ms. A missing or non-numeric value throws inside the try and is
                        // ignored. max-age is always applied, while expires is only used when no
                        // expiry is set yet, so max-age wins in either order.
                        cookieEntity.setExpire(StringUtils.getCurrenTimeForTimeZone() + (Long.parseLong(value) * 1000L));
                    } else if (key.equalsIgnoreCase("expires")) {
                        if (cookieEntity.getExpire() == null) {
                            long expire = convertCookieExpireFormatToLong(value);
                            if (expire != -1) {
                                cookieEntity.setExpire(expire);
                            }
                        }
                    } else if (key.equalsIgnoreCase("domain")) {
                        cookieEntity.setDomain(value);
                    } else if (key.equalsIgnoreCase("path")) {
                        cookieEntity.setPath(value);
                    } else if(key.equalsIgnoreCase("secure")) {
                        // A bare "secure" counts as secure. With a value, only "true" (any case)
                        // counts, and every other value is stored as 0.
                        if (value == null) {
                            cookieEntity.setSecure(1); /*secureフラグのみの場合はtrueとして扱う*/
                        } else {
                            cookieEntity.setSecure(Boolean.parseBoolean(value) ? 1 : 0);
                        }
                    } else if (key.equalsIgnoreCase("version")) {
                        // 取り扱わない
                    } else if (key.equalsIgnoreCase("comment")) {
                        // 取り扱わない
                    } else if (key.equalsIgnoreCase("HttpOnly")) {
                        // 取り扱わない
                    } else if (key.equalsIgnoreCase("$x-enc")) {
                        // 取り扱わない
                    } else {
                        // Any other key that has a value is taken as the cookie name; if a header
                        // holds several such pairs, the first one wins.
                        if (value != null && cookieEntity.getName() == null) {
                            // それ以外は "name=value" の組として扱う
                            cookieEntity.setName(key);
                            cookieEntity.setValue(value);
                        }
                    }
                } catch (Throwable ignore) {

                }
            } //--- for each elements of cookie

            String value = cookieEntity.getValue();
            String name = cookieEntity.getName();
            // A cookie with no name=value pair is dropped.
            if (value == null || name == null) { // need "key=value" set Cookie
                continue;
            }

            String entityDomain = cookieEntity.getDomain();
            if (entityDomain == null) {
                String domain = url.replaceAll("https?://([^/:]+)(:[0-9]+)?(/.*)?", "$1"); // ホスト部分だけ取得
                cookieEntity.setDomain(domain);
            }
            cookieList.add(cookieEntity);
        }
        return cookieList;
    }

    private static DateFormat rfc1123dateFormat(){
        DateFormat df;
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // Non-lenient parsing rejects out-of-range fields instead of rolling them over.
        df.setLenient(false);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df;
    }
    private static DateFormat rfc850dateFormat(){
        // This format stays lenient and takes the zone from the text instead of forcing GMT.
        return new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.ENGLISH);
    }

    /**
     * Clears both the database and the in-memory store, so the cookies are gone now and after a
     * restart.
     */
    public synchronized void clearAllCookies() {
        new CookieSqliteLogic(context).removeAllCookies();
        cookieStore.clear();
    }

    public synchronized List<Cookie> getCookies() {
        // Returns a copy, so callers can iterate it without holding the lock while saves go on.
        return new ArrayList<>(cookieStore.getCookies());
    }

    public HttpContext getHttpContext() {
        // A separate snapshot store is built here, so cookies a client adds to the returned
        // context do not reach this manager.
        BasicCookieStore cookieStore = new BasicCookieStore();
        cookieStore.addCookies(getCookies().toArray(new Cookie[0]));
        HttpContext c = new BasicHttpContext();
        c.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
        return c;
    }

    List<okhttp3.Cookie> getOkCookies() {
        List<okhttp3.Cookie> result = new ArrayList<>();
        for (Cookie apache : getCookies()) {
            result.add(ahcCookieToOkCookie(apache));
        }
        return result;
    }

    public void saveCookies(String url, HttpResponse response) {
        List<String> headerValues = new ArrayList<String>();
        for (Header header : response.getHeaders("set-cookie")) {
            headerValues.add(header.getValue());
        }
        saveCookies(url, headerValues);
    }

    public void saveCookies(String url, List<String> headerValues) {
        List<CookieEntity> cookieEntityList = parseCookieHeader(url, headerValues);
        saveCookies(cookieEntityList);
    }

    /**
     * Synchronized so the database writes and the rebuild of the store happen as one step with
     * respect to the other locked methods. Empty input returns early and leaves the store
     * untouched.
     */
    private synchronized void saveCookies(List<CookieEntity> cookieList) {
        if (cookieList.isEmpty()) {
            return;
        }
        List<CookieEntity> onlyOneRequestCookies = new ArrayList<>();
        for (CookieEntity c : cookieList) {
            String name = c.getName();
            String domain = c.getDomain();
            // A new CookieSqliteLogic is made for each cookie, and its existence check is by name
            // and domain.
            CookieSqliteLogic logic = new CookieSqliteLogic(context);
            boolean isExist = logic.containsName(name, domain);
            Long expair = c.getExpire();
            // A cookie with no expiry is kept only in memory and is never written to the database.
            if (expair == null) {
                //文面からこのCookieは永続Cookieではないと判断できる
                onlyOneRequestCookies.add(c);
                continue; // DBには保存しない
            }
            // Expiry at or after the current time counts as valid. The four cases are: exists and
            // expired means delete; exists and valid means update; new and valid means insert; new
            // and expired means nothing happens.
            boolean isValidCookie = expair >= StringUtils.getCurrenTimeForTimeZone();
            if ((isExist) && (!isValidCookie)) {
                logic.removeCookie(c);
            } else if (isExist) {
                logic.updateCookie(c);
            } else if (isValidCookie) {
                logic.insertCookie(c);
            }
        } //--- for each cookie entity list

        // 有効期限のないCookieを退避し、DBの内容でCookieストアを作り直した後に書き戻す

        ArrayList<Cookie> tempStore = new ArrayList<>(); //AHC用のcookie保存用の一時領域

        // Cookieストア上の有効期限のないCookieをtempに退避
        for (Cookie c : cookieStore.getCookies()) {
            // Only session cookies are saved aside here, because cookies with an expiry come back
            // from the database. A session cookie is not saved aside when this batch sets the same
            // name and domain with an expiry.
            if (c.getExpiryDate() == null && !isOverriddenByExpiring(c, cookieList)) {
                tempStore.add(c);
            }
        }

        // This batch's session cookies are queued after the older ones, so they are added to the
        // store last.
        tempStore.addAll(convertCookieList(onlyOneRequestCookies));

        // Cookieストアをクリア
        cookieStore.clear();

        // After the clear, the store holds exactly the database rows plus the cookies saved aside.
        // Without the temporary list, every session cookie would be lost at this point.
        for (Cookie c : convertCookieList(
                new CookieSqliteLogic(context).getAllCookies())) {
            cookieStore.addCookie(c);
        }

        // 退避したCookieを書き戻す
        for (Cookie tempCookie : tempStore) {
            cookieStore.addCookie(tempCookie);
        }
    }
}
