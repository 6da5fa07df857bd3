package com.calnelin.roomclip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored user id that MainActivity reads to decide whether a token login is needed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDefaultTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedIdIsKeptAndZeroOrEmptyMeanNoUser() {
        assertEquals("0", UserDefault.getUserId(context));
        assertNull(UserDefault.getUserIdStr(context));

        UserDefault.setUserId("42", context);
        assertEquals(Integer.valueOf(42), UserDefault.getUserIdNum(context));

        UserDefault.setUserId("", context);
        assertNull(UserDefault.getUserIdNum(context));
    }
}
