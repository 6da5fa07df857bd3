/*
 * Robolectric tests of the SQLite logic classes, run against the test application's context. The
 * cookie test requires one row per name-and-domain pair, with updates and removals matched on that
 * pair. The history test requires the thirty newest rows to be read back, newest first.
 */
package com.calnelin.roomclip.models.logics.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.models.entities.sqlite.CookieEntity;
import com.calnelin.roomclip.utils.log_tracking.HttpLoggingDto;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** roomClip.db: the cookies kept between launches and the request history sent with a dump. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The helper is a process-wide singleton; each test opens the database of its own app. */
    @Before
    public void forgetOpenDatabase() throws Exception {
        AppScreens.newProcess();
    }

    /**
     * Path, expiry (1000) and secure flag (1) are fixed so the test can check that these columns
     * survive a round trip. Only name, value and domain vary between calls.
     */
    private static CookieEntity cookie(String name, String value, String domain) {
        CookieEntity cookie = new CookieEntity();
        cookie.setName(name);
        cookie.setValue(value);
        cookie.setDomain(domain);
        cookie.setPath("/");
        cookie.setExpire(1000L);
        cookie.setSecure(1);
        return cookie;
    }

    @Test
    public void cookiesAreStoredUpdatedAndRemovedByNameAndDomain() {
        CookieSqliteLogic logic = new CookieSqliteLogic(context);
        // Starts from an empty table, so the count of 2 below depends only on this test's inserts.
        logic.removeAllCookies();
        logic.insertCookie(cookie("rc_autologin", "a", "api.example"));
        logic.insertCookie(cookie("rc_autologin", "b", "other.example"));
        // Same name and domain again: the unique pair keeps the first row.
        logic.insertCookie(cookie("rc_autologin", "c", "api.example"));

        List<CookieEntity> all = logic.getAllCookies();
        // The api.example and other.example rows remain, and the third insert added nothing. Index
        // 0 holding "a" means getAllCookies must list the first-inserted row first.
        assertEquals(2, all.size());
        assertEquals("a", all.get(0).getValue());
        assertEquals(Long.valueOf(1000L), all.get(0).getExpire());
        assertEquals(1, all.get(0).isSecure());

        // The row is matched on name and domain, so the api.example row, still first, must now
        // hold "d" instead of "a".
        logic.updateCookie(cookie("rc_autologin", "d", "api.example"));
        assertEquals("d", logic.getAllCookies().get(0).getValue());

        // The empty value shows that the value plays no part in choosing the row to delete.
        assertTrue(logic.removeCookie(cookie("rc_autologin", "", "other.example")));
        assertFalse(logic.containsName("rc_autologin", "other.example"));
        assertTrue(logic.containsName("rc_autologin", "api.example"));
    }

    @Test
    public void historyReadsTheNewestThirtyFirst() {
        HttpHistorySqliteLogic logic = new HttpHistorySqliteLogic(context);
        // Inserts 105 rows, more than the thirty read back, with time equal to the index so the
        // order can be checked.
        for (int i = 1; i <= 105; i++) {
            HttpLoggingDto dto = new HttpLoggingDto();
            dto.setRequest("GET /photos/" + i);
            dto.setResponse("{}");
            dto.setTime(i);
            assertTrue(logic.insertHttpHistory(dto));
        }

        List<HttpLoggingDto> recent = logic.getRecentHttpHistories();
        // Newest first by time: rows 105 down to 76, which is 105 − 76 + 1 = 30 rows.
        assertEquals(30, recent.size());
        assertEquals("GET /photos/105", recent.get(0).getRequest());
        assertEquals(105L, recent.get(0).getTime());
        assertEquals("GET /photos/76", recent.get(29).getRequest());
    }
}
