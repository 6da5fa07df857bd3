package com.calnelin.roomclip.models.logics.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.LoginHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LoginHttpResultDto;
import com.calnelin.roomclip.utils.ApiTokenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's one-time token login, through LoginHttpAsyncTask against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginHttpAsyncTaskTest {

    @BeforeClass
    public static void startServer() {
        backend.ApiServer.start();
    }

    @Before
    public void resetServer() {
        backend.ApiServer.reset();
    }

    private final List<HttpResultContainer<LoginHttpResultDto>> finished = new ArrayList<>();
    private final List<List<Exception>> connectionErrors = new ArrayList<>();

    private LoginHttpResultDto tokenLogin(int userId, String token) throws Exception {
        finished.clear();
        LoginHttpAsyncTask task = new LoginHttpAsyncTask(RuntimeEnvironment.getApplication());
        task.setOnFinishListener(finished::add);
        task.setConnectionErrorHandler(connectionErrors::add);
        LoginHttpRequestDto dto = new LoginHttpRequestDto();
        dto.setType("token");
        dto.setUserId(userId);
        dto.setToken(token);
        task.executeAA(dto).get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.size());
        return finished.get(0).getResultDto();
    }

    @Test
    public void tokenLoginSignsInOnce() throws Exception {
        LoginHttpResultDto result = tokenLogin(1, ApiTokenUtils.createTokenLoginToken(1));
        assertTrue(result.isSucceeded());
        assertTrue(result.getAuth().isLogin());
        assertEquals(Integer.valueOf(1), result.getUserEntity().getUserId());

        // The server keeps a history: a second token login is refused with the message MainActivity checks.
        LoginHttpResultDto again = tokenLogin(1, ApiTokenUtils.createTokenLoginToken(1));
        assertFalse(again.isSucceeded());
        assertEquals("Auth token history exists", again.getError().getMessage());
        assertTrue(connectionErrors.isEmpty());
    }

    @Test
    public void tokenOfAnotherUserIsRefused() throws Exception {
        LoginHttpResultDto result = tokenLogin(1, ApiTokenUtils.createTokenLoginToken(2));
        assertFalse(result.isSucceeded());
        assertEquals("Invalid auth token", result.getError().getMessage());
    }
}
